/*
 * Robolectric tests of AudioPlayActivity. Each test builds the screen from an intent carrying an
 * AudioModel and a type, drives it with clicks or a direct range call, and checks the labels, the
 * saved file or the tip dialog. setUp makes the shadow player report durations read with ffprobe
 * and grants storage management so files can be written under the save path. Tone files are made
 * with ffmpeg, so ffmpeg and ffprobe must be installed where the tests run.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.latestDialogTexts;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.sanren.yxiao.dkqdo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.TestSupport;
import tai.mengzhu.circle.entity.AudioModel;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

    @Before
    public void setUp() {
        // This must be set before any screen creates its player, or the player would get no
        // duration.
        TestSupport.mediaFromFiles();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void bundledClipsOfEachListOpenAndExportWhole() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        exportBundled(main, R.id.rv_packs, 0, "我爱你", "r01.mp3");
        exportBundled(main, R.id.rv_packs2, 1, "生日快乐", "r22.mp3");
        exportBundled(main, R.id.rv_music, 0, "代表月亮消灭你", "audio/代表月亮消灭你.mp3");
    }

    private void exportBundled(MainActivity main, int list, int position, String title, String asset) throws Exception {
        // assetPlaying is set before the click because an asset player is opened through a file
        // descriptor and has no path. The media info provider falls back to this file.
        File clip = new File("src/main/assets/" + asset);
        TestSupport.assetPlaying = clip;
        TestSupport.clickItem(main, list, position);
        AudioPlayActivity screen = TestSupport.next(main, AudioPlayActivity.class);
        assertEquals(title, text(screen, R.id.tv_title));
        assertEquals("全部：" + TestSupport.formatted(TestSupport.durationMs(clip)), text(screen, R.id.tv_all));

        screen.findViewById(R.id.btn_export).performClick();
        File saved = new File(App.getContext().getSavePath(), title + ".mp3");
        waitFor(() -> latestDialogTexts().contains("已保存，保存路径："));
        // A byte-for-byte match shows that a type 1 export copies the asset whole rather than
        // re-encoding it.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void rangeUnderOneSecondGivesTheTip() throws Exception {
        AudioPlayActivity screen = open(TestSupport.tone("short.mp3", 4), 2);
        // 1000 to 1999 is 999 ms, just under one second. The tip is checked without waiting
        // because it appears at once, before any ffmpeg work.
        screen.onCropRangeChanged(1000, 1999);
        screen.findViewById(R.id.btn_export).performClick();
        assertTrue(latestDialogTexts().contains("裁剪时长最短1秒钟"));
    }

    @Test
    public void addressedAudioIsCutToTheRangeWithFfmpeg() throws Exception {
        AudioPlayActivity screen = open(TestSupport.tone("cut.mp3", 10), 2);
        // 7000 - 2000 = 5000 ms, shown as 00:00:05. The saved file must then measure within 200 ms
        // of 5000.
        screen.onCropRangeChanged(2000, 7000);
        assertEquals("已选：00:00:05", text(screen, R.id.tv_crop));
        screen.findViewById(R.id.btn_export).performClick();
        waitFor(() -> latestDialogTexts().contains("已保存，保存路径："));
        int cut = TestSupport.durationMs(new File(App.getContext().getSavePath(), "cut.mp3"));
        assertTrue(String.valueOf(cut), Math.abs(cut - 5000) < 200);
    }

    @Test
    public void audioThatFfmpegCannotReadEndsInTheErrorTip() throws Exception {
        File gone = TestSupport.tone("gone.mp3", 3);
        AudioPlayActivity screen = open(gone, 2);
        // The file is deleted only after the screen has read its duration, so only the ffmpeg step
        // meets the missing input.
        assertTrue(gone.delete());
        screen.findViewById(R.id.btn_export).performClick();
        waitFor(() -> latestDialogTexts().contains("音频有误或已被处理过！"));
    }

    @Test
    public void leavingWhilePlayingStopsTheTimerAndReleasesThePlayer() throws Exception {
        TestSupport.leaveWhilePlaying(AudioPlayActivity.class, intent(TestSupport.tone("leave.mp3", 4), 2),
                R.id.btn_play, "mediaPlayer");
    }

    private static Intent intent(File file, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class)
                .putExtra("model", new AudioModel("", file.getName().replace(".mp3", ""), "", "", file.getPath()))
                .putExtra("type", type);
    }

    private static AudioPlayActivity open(File file, int type) throws Exception {
        AudioPlayActivity screen = Robolectric.buildActivity(AudioPlayActivity.class, intent(file, type)).setup().get();
        // tv_all starts as its three-character label alone; a longer text means the duration has
        // been filled in.
        waitFor(() -> text(screen, R.id.tv_all).length() > 3);
        return screen;
    }

    private static String text(AudioPlayActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
