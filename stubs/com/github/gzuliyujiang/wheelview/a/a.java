// Small stand-in for the gzuliyujiang WheelView library: wheel change listener.
package com.github.gzuliyujiang.wheelview.a;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface a {
    /** Item i became the selection. */
    void b(WheelView v, int i);

    /** The wheel scrolled; i is the drag offset in pixels. */
    void c(WheelView v, int i);

    /** Scroll state changed: 1 dragging, 0 idle. */
    void d(WheelView v, int i);

    /** A cyclic wheel finished a loop (this wheel does not loop). */
    void a(WheelView v);
}
