/*
 * Implements every wheel callback with an empty body; the time-signature dialog attaches one
 * instance to both wheels and reads their values only when the choice is confirmed.
 */
package tai.mengzhu.circle.fragment;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class WheelChangeListener implements OnWheelChangedListener {
    WheelChangeListener() {
    }

    @Override
    public void onWheelSelected(WheelView wheelView, int position) {
    }

    @Override
    public void onWheelScrolled(WheelView wheelView, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView wheelView, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView wheelView) {

    }
}
