package tai.mengzhu.circle.entity;

/**
 * progress is BPM - 20; needChange asks the observer to recompute the beat interval.
 */
public class RhythmBpmModel {
    private final int progress;
    private final boolean needChange;

    public RhythmBpmModel(int progress, boolean needChange) {
        this.progress = progress;
        this.needChange = needChange;
    }

    public int getProgress() {
        return progress;
    }

    public boolean getNeedChange() {
        return needChange;
    }
}
