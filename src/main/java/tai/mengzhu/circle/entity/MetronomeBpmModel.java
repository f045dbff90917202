/*
 * Holds a tempo in beats per minute, fixed at construction, and a time signature as numerator over
 * denominator, which stays changeable. For example, (120, 3, 4) is 3/4 time at 120 BPM.
 */
package tai.mengzhu.circle.entity;

public class MetronomeBpmModel {
    private final int bpm;
    private int timeNumerator;
    private int timeDenominator;

    public MetronomeBpmModel(int bpm, int timeNumerator, int timeDenominator) {
        this.bpm = bpm;
        this.timeNumerator = timeNumerator;
        this.timeDenominator = timeDenominator;
    }

    public int getTimeNumerator() {
        return timeNumerator;
    }

    public void setTimeNumerator(int timeNumerator) {
        this.timeNumerator = timeNumerator;
    }

    public int getTimeDenominator() {
        return timeDenominator;
    }

    public void setTimeDenominator(int timeDenominator) {
        this.timeDenominator = timeDenominator;
    }
}
