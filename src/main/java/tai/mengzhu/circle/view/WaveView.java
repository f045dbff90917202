/*
 * Keeps a queue of samples and drops the oldest once more are held than fit across the width at
 * one line per step. Each sample is drawn as a vertical line centred on a midline, with its
 * half-height proportional to the sample's magnitude.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;

/** Scrolling view of the latest recorded samples, one vertical line each. */
public class WaveView extends View {

    private final ArrayDeque<Short> samples = new ArrayDeque<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float step;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        step = 3 * density;
        paint.setColor(Color.parseColor("#3F51B5"));
        paint.setStrokeWidth(1.5f * density);
    }

    public void addData(short sample) {
        samples.addLast(sample);
        // Before layout the width is 0 and up to 500 samples are kept. At width 1080 and density
        // 3, step is 9 and the cap is 121.
        int max = getWidth() > 0 ? (int) (getWidth() / step) + 1 : 500;
        while (samples.size() > max) samples.removeFirst();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        canvas.drawLine(0, mid, getWidth(), mid, paint);
        float x = 0;
        for (short s : samples) {
            // Full scale is 32768: a sample of -16384 reaches half of mid, and Short.MIN_VALUE
            // reaches exactly mid.
            float half = Math.abs(s) / 32768f * mid;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
            x += step;
        }
    }
}
