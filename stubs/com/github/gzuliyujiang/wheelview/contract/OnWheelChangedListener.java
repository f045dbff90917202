// Small stand-in for the gzuliyujiang WheelView library: wheel change listener.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The item at position became the selection. */
    void onWheelSelected(WheelView view, int position);

    /** The wheel scrolled; offset is the drag offset in pixels. */
    void onWheelScrolled(WheelView view, int offset);

    /** Scroll state changed: 1 dragging, 0 idle. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** A cyclic wheel finished a loop (this wheel does not loop). */
    void onWheelLoopFinished(WheelView view);
}
