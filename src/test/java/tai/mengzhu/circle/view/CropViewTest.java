/*
 * Checks how CropView turns handle drags into a millisecond range over a 10000 ms duration,
 * including the stop at the other handle and at both ends.
 */
package tai.mengzhu.circle.view;

import static org.junit.Assert.assertArrayEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropViewTest {
    private final int[] range = new int[2];
    private CropView view;

    @Test
    public void handlesReportTheRangeInMillisecondsOfTheDuration() {
        view = new CropView(RuntimeEnvironment.getApplication());
        float edge = 8 * view.getResources().getDisplayMetrics().density;
        // The view is 8 dp of edge on each side plus a 1000 px track, so 1 px is 10 ms: x = edge +
        // 200 maps to 2000 ms.
        view.layout(0, 0, (int) (1000 + 2 * edge), 100);
        view.setup(10000, (start, end) -> {
            range[0] = start;
            range[1] = end;
        });
        // setup reports the full range at once, before any drag.
        assertArrayEquals(new int[]{0, 10000}, range);

        drag(edge, edge + 200);
        assertArrayEquals(new int[]{2000, 10000}, range);
        drag(edge + 1000, edge + 700);
        assertArrayEquals(new int[]{2000, 7000}, range);
        // The start stops at the end and the end at the start; neither leaves the duration.
        drag(edge + 200, edge + 900);
        assertArrayEquals(new int[]{7000, 7000}, range);
        // With both handles at x = edge + 700, a press at 701 moves the end, which stops at the
        // start.
        drag(edge + 701, edge - 50);
        assertArrayEquals(new int[]{7000, 7000}, range);
        drag(edge + 701, edge + 2000);
        assertArrayEquals(new int[]{7000, 10000}, range);
        // A press at 699 takes the start, which stops at 0 when dragged past the left edge.
        drag(edge + 699, edge - 50);
        assertArrayEquals(new int[]{0, 10000}, range);
    }

    private void drag(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Each drag is a down at fromX, a single move to toX and an up there, all at the same
        // vertical position.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 50, 0));
    }
}
