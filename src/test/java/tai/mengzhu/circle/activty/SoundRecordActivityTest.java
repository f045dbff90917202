/*
 * Tests the recording screen with real files. Recording writes a .wav into the app's save folder,
 * and the tab bar's record toggle pauses it. Complete saves only after recording has stopped,
 * reset deletes the file and zeroes the timer, and tab bar child 1 returns to the tools page. The
 * tab bar children are reached by index (1 leaves, 2 toggles recording, 4 resets), so reordering
 * that layout breaks these tests. The helpers press buttons and idle the main looper so that
 * posted UI work lands before the asserts.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.latestDialogTexts;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sanren.yxiao.dkqdo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SoundRecordActivityTest {

    @Test
    public void recordsSavesResetsAndReturnsToAPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_2).performClick();
        SoundRecordActivity screen = TestSupport.next(main, SoundRecordActivity.class);
        ViewGroup tabBar = screen.findViewById(R.id.il_sound_record_tabbar);

        // Completing before any recording must give the not-started-or-ended dialog.
        complete(screen);
        assertTrue(latestDialogTexts().contains("录音未开始或结束！"));

        screen.findViewById(R.id.bt_sound_recorder_record_start).performClick();
        File dir = new File(App.getContext().getSavePath());
        // Waits until exactly one file exists and has passed 10000 bytes, which shows audio is
        // really being written.
        waitFor(() -> dir.listFiles().length == 1 && dir.listFiles()[0].length() > 10000);
        File recording = dir.listFiles()[0];
        assertTrue(recording.getName().endsWith(".wav"));
        // Advancing the main looper clock by 2.5 s lets the timer label move off zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNotEquals("00:00:00", duration(screen));

        ImageView record = (ImageView) tabBar.getChildAt(2);
        // While recording, the toggle shows the stop icon; the press below pauses, and the wait
        // lasts until the start icon comes back.
        assertEquals(R.mipmap.ic_sound_record_stop, shadowOf(record.getDrawable()).getCreatedFromResId());
        record.performClick();
        waitFor(() -> shadowOf(record.getDrawable()).getCreatedFromResId() == R.mipmap.ic_sound_record_start);
        complete(screen);
        // The saved toast may come after later work, hence the wait instead of a direct check.
        waitFor(() -> "录音已保存！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.durationMs(recording) > 0);

        tabBar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:00", duration(screen));
        // Reset deletes the recorded file as well as zeroing the label, so a later complete
        // reports a failed save.
        assertFalse(recording.exists());
        complete(screen);
        assertTrue(latestDialogTexts().contains("录音保存失败，无法进行确认操作！"));

        tabBar.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        // Finishing returns to the main screen with the tools page shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.page_tools).getVisibility());
    }

    @Test
    public void onlyAFinishedRecordingIsSavedAndLeavingStopsTheRecorder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen is built directly, without the main screen, so the controller can later take
        // it through pause, stop and destroy.
        ActivityController<SoundRecordActivity> controller = Robolectric.buildActivity(SoundRecordActivity.class).setup();
        SoundRecordActivity screen = controller.get();
        ImageView record = (ImageView) ((ViewGroup) screen.findViewById(R.id.il_sound_record_tabbar)).getChildAt(2);
        File dir = new File(App.getContext().getSavePath());

        File first = record(screen, dir, null);
        record.performClick();
        waitFor(() -> shadowOf(record.getDrawable()).getCreatedFromResId() == R.mipmap.ic_sound_record_start);
        // The helper waits for a single file that is not the previous one, so starting again after
        // a pause leaves only the new recording.
        File second = record(screen, dir, first);
        // Completing while recording is refused with the same dialog as before any recording.
        complete(screen);
        assertTrue(latestDialogTexts().contains("录音未开始或结束！"));
        record.performClick();
        waitFor(() -> shadowOf(record.getDrawable()).getCreatedFromResId() == R.mipmap.ic_sound_record_start);

        // As the next asserts show, save here leaves the stopped recording deleted, and complete
        // then reports a failed save.
        screen.findViewById(R.id.bt_sound_recorder_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.exists());
        complete(screen);
        assertTrue(latestDialogTexts().contains("录音保存失败，无法进行确认操作！"));

        File third = record(screen, dir, second);
        // Destroying mid-recording must still finish the file: the wait passes once its first four
        // bytes read RIFF, the start of a WAV header.
        controller.pause().stop().destroy();
        waitFor(() -> {
            try (java.io.FileInputStream in = new java.io.FileInputStream(third)) {
                return "RIFF".equals(new String(in.readNBytes(4)));
            } catch (java.io.IOException e) {
                // The lambda cannot throw a checked exception, so a read failure is turned into a
                // test failure.
                throw new AssertionError(e);
            }
        });
    }

    /** Starts a recording and waits for its new file to fill. */
    private static File record(SoundRecordActivity screen, File dir, File previous) throws InterruptedException {
        screen.findViewById(R.id.bt_sound_recorder_record_start).performClick();
        // Requiring one file that differs from previous means the earlier recording is gone, not
        // just joined by a new one.
        waitFor(() -> dir.listFiles().length == 1 && !dir.listFiles()[0].equals(previous) && dir.listFiles()[0].length() > 10000);
        return dir.listFiles()[0];
    }

    private static void complete(SoundRecordActivity screen) {
        screen.findViewById(R.id.bt_sound_recorder_complete).performClick();
        // Idling runs what the click posted, so dialogs and toasts exist before the caller checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String duration(SoundRecordActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_sound_record_duration)).getText().toString();
    }
}
