/*
 * Exercises the crop screen end to end under Robolectric. It opens the screen from the tools page
 * on a generated ten-second tone and checks that a sub-second range is refused with a dialog. It
 * checks how re-picking audio changes the selected-length label, then requires a 2000–7000 ms cut
 * to finish the screen and leave one file of about five seconds in the app's save folder. The
 * second test only builds an intent model and hands the leave-while-playing checks to TestSupport,
 * naming the play button and the player field.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.latestDialogTexts;
import static tai.mengzhu.circle.TestSupport.pick;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.quexin.pickmedialib.model.MediaModel;
import com.sanren.yxiao.dkqdo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void pickedAudioIsCutToTheRange() throws Exception {
        TestSupport.mediaFromFiles();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File first = TestSupport.tone("first.mp3", 10);
        File second = TestSupport.tone("second.mp3", 10);
        CropActivity screen = TestSupport.openTool(R.id.tool_crop, first, CropActivity.class);
        assertEquals("first.mp3", text(screen, R.id.tv_title));
        assertEquals("全部：00:00:10", text(screen, R.id.tv_all));

        // 2999 − 2000 = 999 ms, one millisecond short of the one-second minimum, so pressing cut
        // must show that dialog instead of cutting.
        screen.onCropRangeChanged(2000, 2999);
        screen.findViewById(R.id.ib_cut).performClick();
        assertTrue(latestDialogTexts().contains("裁剪时长最短1秒钟"));

        screen.onCropRangeChanged(2000, 7000);
        screen.findViewById(R.id.rl_select_aud).performClick();
        pick(screen, first);
        // Picking the file that is already open keeps the 2000–7000 range, so the label shows 5 s;
        // picking a different file below resets it to that file's whole 10 s.
        assertEquals("已选：00:00:05", text(screen, R.id.tv_crop));
        screen.findViewById(R.id.rl_select_aud).performClick();
        pick(screen, second);
        assertEquals("second.mp3", text(screen, R.id.tv_title));
        assertEquals("已选：00:00:10", text(screen, R.id.tv_crop));

        // The range is set again because loading the second file reset it to its full length.
        screen.onCropRangeChanged(2000, 7000);
        screen.findViewById(R.id.ib_cut).performClick();
        waitFor(screen::isFinishing);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(App.getContext().getSavePath()).listFiles();
        assertEquals(1, saved.length);
        // The saved file's length is accepted within 200 ms either way of 7000 − 2000 = 5000 ms
        // rather than exactly.
        assertTrue(Math.abs(TestSupport.durationMs(saved[0]) - 5000) < 200);
    }

    @Test
    public void leavingWhilePlayingStopsTheTimerAndReleasesThePlayer() throws Exception {
        TestSupport.mediaFromFiles();
        File song = TestSupport.tone("leave.mp3", 4);
        TestSupport.leaveWhilePlaying(CropActivity.class, new Intent().putExtra("Model",
                new MediaModel(song.getPath(), song.getName(), 4000, "", "")), R.id.ib_play, "player");
    }

    private static String text(CropActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
