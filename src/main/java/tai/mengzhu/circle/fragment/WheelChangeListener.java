package tai.mengzhu.circle.fragment;

import com.github.gzuliyujiang.wheelview.a.a;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Both wheels in the time-signature dialog share this listener. Every callback is empty, so values
 * are only read on confirm.
 */
public final class WheelChangeListener implements a {
    WheelChangeListener() {
    }

    @Override
    public void b(WheelView wheelView, int i) {
    }

    @Override
    public void c(WheelView wheelView, int i) {
    }

    @Override
    public void d(WheelView wheelView, int i) {
    }

    @Override
    public void a(WheelView wheelView) {

    }
}
