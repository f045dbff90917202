// Small stand-in for the gzuliyujiang WheelView library: a vertical picker wheel.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight = px(TypedValue.COMPLEX_UNIT_DIP, 40);
    private final float textSize = px(TypedValue.COMPLEX_UNIT_SP, 16);
    private final float selectedTextSize = px(TypedValue.COMPLEX_UNIT_SP, 22);
    private int selected;
    private float lastY, offset; // offset: drag distance not yet turned into a selection change
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes reach only View here: unlike the library's WheelView, which reads its own
     * styled attributes from XML (such as text sizes and colours), this stub always uses the fixed
     * item height, text sizes and colours above.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        selected = 0;
        offset = 0;
        invalidate();
    }

    /** Selects the first item equal to value (by equals or by its text). */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item.equals(value) || String.valueOf(item).equals(String.valueOf(value))) {
                selected = i;
                invalidate();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(selected);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) px(TypedValue.COMPLEX_UNIT_DIP, 80), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight * 5), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        int rows = (int) (getHeight() / itemHeight / 2) + 1;
        for (int d = -rows; d <= rows; d++) {
            int i = selected + d;
            if (i < 0 || i >= data.size()) continue;
            boolean current = d == 0;
            paint.setTextSize(current ? selectedTextSize : textSize);
            paint.setColor(current ? Color.BLACK : Color.GRAY);
            paint.setFakeBoldText(current);
            float y = cy + d * itemHeight + offset;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(data.get(i)), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onWheelScrollStateChanged(this, 1);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging up by one item height moves to the next item, down to the previous one.
                while (offset <= -itemHeight && selected < data.size() - 1) {
                    offset += itemHeight;
                    select(selected + 1);
                }
                while (offset >= itemHeight && selected > 0) {
                    offset -= itemHeight;
                    select(selected - 1);
                }
                // At either end the wheel does not move further.
                if ((selected == data.size() - 1 && offset < 0) || (selected == 0 && offset > 0)) offset = 0;
                if (listener != null) listener.onWheelScrolled(this, (int) offset);
                invalidate();
                return true;
            // On release this stub only drops the leftover offset, so the wheel jumps back onto
            // the selected item at once; the library's WheelView instead flings with the finger's
            // speed and scrolls smoothly until an item sits in the middle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                if (listener != null) listener.onWheelScrollStateChanged(this, 0);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        selected = index;
        if (listener != null) listener.onWheelSelected(this, index);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
