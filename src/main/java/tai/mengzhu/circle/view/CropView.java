/*
 * Maps milliseconds linearly onto a strip that runs from one knob radius inside the left edge to
 * one radius inside the right. msToX converts times to positions and xToMs converts back. setup
 * resets the range to the whole duration and reports it. Each drag step clamps the moving handle
 * so start never passes end, reports the pair and redraws. The wave bitmap is decoded lazily in
 * onDraw and is decoded again after setCropMusicResource clears it.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sanren.yxiao.dkqdo.R;

/** Wave image with two draggable handles that pick a start/end range of the audio. */
public class CropView extends View {

    public interface CropRangeListener {
        void onCropRangeChanged(int startMs, int endMs);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int waveRes = R.mipmap.icon_wave;
    private Bitmap wave;
    private float handleRadius;
    private float lineWidth;
    private int duration;
    private int startMs;
    private int endMs;
    /**
     * -1 means no drag is in progress; it is set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private int dragging = -1; // 0 start handle, 1 end handle
    private CropRangeListener listener;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize();
    }

    public void setCropMusicResource(int drawableRes) {
        waveRes = drawableRes;
        // Dropping the cached bitmap makes the next onDraw decode the new resource.
        wave = null;
        invalidate();
    }

    /** Recomputes the sizes from the density and the current view size. */
    public void initSize() {
        // At density 2 the knob radius is 16 px and the handle line is 4 px wide.
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 8 * density;
        lineWidth = 2 * density;
        invalidate();
    }

    public void setup(int durationMs, CropRangeListener l) {
        // A negative duration becomes 0. With 0, handles are drawn at the two ends and drags
        // change nothing.
        duration = Math.max(0, durationMs);
        startMs = 0;
        endMs = duration;
        listener = l;
        notifyRange();
        invalidate();
    }

    private void notifyRange() {
        if (listener != null) listener.onCropRangeChanged(startMs, endMs);
    }

    private float left() {
        return handleRadius;
    }

    private float right() {
        // The right end never falls left of the left end, so a view narrower than two radii gives
        // a zero-width strip.
        return Math.max(left(), getWidth() - handleRadius);
    }

    /**
     * whenEmpty places a handle when duration is 0: start at 0f (left end), end at 1f (right end).
     * For example, width 416 and radius 16 give a strip from 16 to 400; with duration 10000, ms
     * 2500 maps to 16 + 0.25 * 384 = 112.
     */
    private float msToX(int ms, float whenEmpty) {
        float f = duration > 0 ? ms / (float) duration : whenEmpty;
        return left() + f * (right() - left());
    }

    /**
     * Inverse of msToX, clamped to the strip. x = 112 gives 2500 in the example above, and any x
     * past the right end gives the full duration.
     */
    private int xToMs(float x) {
        float w = right() - left();
        if (w <= 0 || duration <= 0) return 0;
        float f = Math.max(0f, Math.min(1f, (x - left()) / w));
        return Math.round(f * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = 0;
        // The bottom band of two radii is left free for the knobs.
        float bottom = getHeight() - 2 * handleRadius;
        float l = left();
        float r = right();
        if (wave == null && waveRes != 0) {
            wave = BitmapFactory.decodeResource(getResources(), waveRes);
        }
        if (wave != null) {
            // The wave is inset by one radius above and below.
            rect.set(l, top + handleRadius, r, bottom - handleRadius);
            canvas.drawBitmap(wave, null, rect, paint);
        }
        float sx = msToX(startMs, 0f);
        float ex = msToX(endMs, 1f);
        // Dim the parts outside the range.
        paint.setColor(0x88000000);
        canvas.drawRect(l, top, sx, bottom, paint);
        canvas.drawRect(ex, top, r, bottom, paint);
        // Handles: a line plus a knob under it.
        paint.setColor(Color.parseColor("#FF9800"));
        drawHandle(canvas, sx, top, bottom);
        drawHandle(canvas, ex, top, bottom);
    }

    private void drawHandle(Canvas canvas, float x, float top, float bottom) {
        canvas.drawRect(x - lineWidth / 2, top, x + lineWidth / 2, bottom, paint);
        // The knob centre sits one radius below the line's end, inside the reserved band.
        canvas.drawCircle(x, bottom + handleRadius, handleRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float sx = msToX(startMs, 0f);
                float ex = msToX(endMs, 1f);
                float ds = Math.abs(x - sx);
                float de = Math.abs(x - ex);
                // Coinciding handles: the touch side decides.
                dragging = ds < de || (ds == de && x <= sx) ? 0 : 1;
                // Keeps a scrolling parent from taking over the gesture while a handle is dragged.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move before any down, or with no duration, is consumed without changing the
                // range.
                if (dragging < 0 || duration <= 0) return true;
                int ms = xToMs(x);
                if (dragging == 0) {
                    // Start is clamped to end and end to start, so the two can meet in a
                    // zero-length range.
                    startMs = Math.min(ms, endMs);
                } else {
                    endMs = Math.max(ms, startMs);
                }
                notifyRange();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
