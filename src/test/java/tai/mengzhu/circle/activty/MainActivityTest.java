/*
 * Starts the main screen, saves a rendering of it as target/main-screen.png, and walks the tabs
 * and page events. After each step it checks that only the expected one of the three pages is
 * visible. Tab 2 opens the recording screen without changing the page, and a posted PageEvent
 * switches the page by its index.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sanren.yxiao.dkqdo.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tai.mengzhu.circle.entity.PageEvent;
import tai.mengzhu.circle.fragment.RhythmFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsEachTabAndFollowsPageEvents() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The NATIVE graphics mode set on the class is what lets draw fill this bitmap with real
        // pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertPage(activity, R.id.page_voice);

        activity.findViewById(R.id.tab_1).performClick();
        assertPage(activity, R.id.page_tools);
        activity.findViewById(R.id.tab_3).performClick();
        assertPage(activity, R.id.page_rhythm);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof RhythmFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isVisible());

        activity.findViewById(R.id.tab_2).performClick();
        // The tab starts another activity, read from the shadow's queue of started intents, while
        // the rhythm page stays the visible one.
        assertEquals(SoundRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertPage(activity, R.id.page_rhythm);

        // PageEvent(0) must show the voice page and PageEvent(3) the rhythm page.
        EventBus.getDefault().post(new PageEvent(0));
        assertPage(activity, R.id.page_voice);
        EventBus.getDefault().post(new PageEvent(3));
        assertPage(activity, R.id.page_rhythm);
    }

    private static void assertPage(MainActivity activity, int page) {
        // The expected page must be VISIBLE and every other page must not be, so a page left
        // INVISIBLE and one left GONE both pass.
        for (int id : new int[]{R.id.page_voice, R.id.page_tools, R.id.page_rhythm}) {
            assertEquals(id == page, activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
