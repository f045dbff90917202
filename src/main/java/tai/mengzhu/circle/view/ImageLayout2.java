/*
 * Builds its children in code, in this order: two text tabs, the record image, save, reset, then a
 * third text tab, each given equal width by weight 1. Text clicks go through click with an action
 * code; the image calls onRecordClick directly. Nothing is called until a listener is set.
 * setRecording swaps the image between the start and stop icons.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sanren.yxiao.dkqdo.R;

/** Bottom bar of the record screen: tabs, record button, save and reset. */
public class ImageLayout2 extends LinearLayout {

    public interface OnItemClickListener {
        void onPage0Click();

        void onPage1Click();

        void onRecordClick();

        void onPage3Click();

        void onSaveClick();

        void onResetClick();
    }

    private OnItemClickListener listener;
    private ImageView recordView;

    public ImageLayout2(Context context) {
        this(context, null);
    }

    public ImageLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Action codes: 0 and 1 are the first two tabs, 3 the last tab, 4 save and 5 reset. Code 2
        // is never passed, because the record image has its own handler.
        addText("语音包", 0);
        addText("工具", 1);
        recordView = new ImageView(context);
        recordView.setId(View.generateViewId());
        recordView.setImageResource(R.mipmap.ic_sound_record_start);
        recordView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        recordView.setContentDescription("录音");
        int size = dp(56);
        // Width 0 with weight 1 gives the image the same share of the bar as each text, and a
        // height of 56 dp.
        LayoutParams lp = new LayoutParams(0, size, 1f);
        recordView.setLayoutParams(lp);
        recordView.setOnClickListener(v -> {
            if (listener != null) listener.onRecordClick();
        });
        addView(recordView);
        addText("保存", 4);
        addText("重置", 5);
        addText("节拍器", 3);
    }

    private void addText(String text, int action) {
        TextView tv = new TextView(getContext());
        tv.setId(View.generateViewId());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(12), 0, dp(12));
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Each text keeps its own action code, so the code, not the text's place in the bar,
        // decides the callback.
        tv.setOnClickListener(v -> click(action));
        addView(tv);
    }

    private void click(int action) {
        if (listener == null) return;
        switch (action) {
            case 0:
                listener.onPage0Click();
                break;
            case 1:
                listener.onPage1Click();
                break;
            case 3:
                listener.onPage3Click();
                break;
            case 4:
                listener.onSaveClick();
                break;
            // Code 5, and any code not listed, calls onResetClick.
            default:
                listener.onResetClick();
                break;
        }
    }

    private int dp(int v) {
        // For example, at density 2.75, dp(56) is round(154.0) = 154 px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /**
     * The bar does not track recording itself; the caller must call this whenever recording starts
     * or stops.
     */
    public void setRecording(boolean recording) {
        recordView.setImageResource(recording
                ? R.mipmap.ic_sound_record_stop : R.mipmap.ic_sound_record_start);
    }
}
