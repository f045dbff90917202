/*
 * Covers the format conversion screen. While MP3 is still checked for an MP3 source, confirming is
 * refused. After WAV is checked, a 500 ms range is refused, and 1000–5000 ms is converted into one
 * .wav of about 4000 ms in the save folder. A second test leaves while playing through
 * TestSupport, and a third checks the adapter's check-moving rule on its own.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.latestDialogTexts;
import static tai.mengzhu.circle.TestSupport.pick;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
import tai.mengzhu.circle.adapter.TransformTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class TransformActivityTest {

    @Test
    public void pickedMp3IsConvertedToTheCheckedFormat() throws Exception {
        TestSupport.mediaFromFiles();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File song = TestSupport.tone("song.mp3", 6);
        TransformActivity screen = TestSupport.openTool(R.id.tool_transform, song, TransformActivity.class);
        TransformTypeAdapter formats = (TransformTypeAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_transform)).getAdapter();
        assertEquals("MP3", formats.getCheckData().getType());

        screen.findViewById(R.id.ibQd).performClick();
        // The default checked format equals the source's, so confirm shows the no-change-needed
        // dialog.
        assertTrue(latestDialogTexts().contains("未改变格式，无需转换"));

        TestSupport.clickItem(screen, R.id.recycler_transform, 1);
        assertEquals("WAV", formats.getCheckData().getType());
        // 1500 − 1000 = 500 ms, below the one-second minimum, so the conversion is refused.
        screen.onCropRangeChanged(1000, 1500);
        screen.findViewById(R.id.ibQd).performClick();
        assertTrue(latestDialogTexts().contains("裁剪时长最短1秒钟"));

        screen.onCropRangeChanged(1000, 5000);
        screen.findViewById(R.id.ibQd).performClick();
        waitFor(screen::isFinishing);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(App.getContext().getSavePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".wav"));
        // 5000 − 1000 = 4000 ms of output, accepted within 100 ms; the long duration is compared
        // as a double.
        assertEquals(4000, TestSupport.durationMs(saved[0]), 100);
    }

    @Test
    public void leavingWhilePlayingReleasesThePlayer() throws Exception {
        TestSupport.mediaFromFiles();
        File song = TestSupport.tone("leave.mp3", 4);
        TestSupport.leaveWhilePlaying(TransformActivity.class, new Intent().putExtra("Model",
                new MediaModel(song.getPath(), song.getName(), 4000, "", "")), R.id.ibPlay, "player");
    }

    @Test
    public void checkMovesOnlyToAnotherRow() {
        TransformTypeAdapter formats = new TransformTypeAdapter();
        // A new adapter starts on row 0, so moving there reports false; row 2 is AAC, and a second
        // move to it also reports false.
        assertFalse(formats.updateCheckPosition(0));
        assertTrue(formats.updateCheckPosition(2));
        assertEquals("AAC", formats.getCheckData().getType());
        assertFalse(formats.updateCheckPosition(2));
    }
}
