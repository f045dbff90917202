/*
 * Checks the local audio list from the permission prompt onward. Before storage access the empty
 * view asks for it, and the grant is then fed back by hand. After that, two generated tones must
 * be listed, their play icons must toggle so that only one row plays at a time, and speech-to-text
 * must be refused for the longer one. Rows are fetched through row, which forces a layout first so
 * their holders exist.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.latestDialogTexts;
import static tai.mengzhu.circle.TestSupport.texts;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sanren.yxiao.dkqdo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LocalAudioActivityTest {

    @Test
    public void grantedStorageListsPlaysAndPausesTheDevicesAudio() throws Exception {
        TestSupport.mediaFromFiles();
        // 181 s is just past the three-minute limit checked at the end, so this row gets the
        // apology dialog.
        TestSupport.tone("long.mp3", 181);
        // Dating short.mp3 a minute into the future puts it at row 0 and long.mp3 at row 1, which
        // the icon and dialog checks below rely on.
        TestSupport.tone("short.mp3", 2).setLastModified(System.currentTimeMillis() + 60000);
        LocalAudioActivity screen = TestSupport.openTool(R.id.tool_local, null, LocalAudioActivity.class);
        View emptyView = screen.findViewById(R.id.emptyView);
        assertTrue(texts(emptyView).contains("未授予文件访问权限，无法访问本地音频"));
        assertTrue(texts(emptyView).contains("去授权"));

        emptyView.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission and then passes the recorded request's code and permissions to
        // onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = screen.findViewById(R.id.list);
        // The list fills after the grant rather than at once, so the test polls until both files
        // are in the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, emptyView.getVisibility());
        String rows = texts(row(list, 0)) + texts(row(list, 1));
        // The short row's text must hold the name, a newline, the file's duration in milliseconds
        // and then two spaces.
        assertTrue(rows, rows.contains("short.mp3\n" + TestSupport.durationMs(new java.io.File(
                android.os.Environment.getExternalStorageDirectory(), "short.mp3")) + "  "));
        assertTrue(rows, rows.contains("long.mp3\n"));

        row(list, 0).findViewById(R.id.iv_item).performClick();
        // Playing row 0 shows its stop icon; pressing it again pauses it, and starting row 1
        // leaves row 0 on the start icon.
        assertIcons(list, R.mipmap.ic_sound_record_stop, R.mipmap.ic_sound_record_start);
        row(list, 0).findViewById(R.id.iv_item).performClick();
        assertIcons(list, R.mipmap.ic_sound_record_start, R.mipmap.ic_sound_record_start);
        row(list, 1).findViewById(R.id.iv_item).performClick();
        assertIcons(list, R.mipmap.ic_sound_record_start, R.mipmap.ic_sound_record_stop);

        row(list, 0).findViewById(R.id.tv_item3).performClick();
        assertFalse(latestDialogTexts().contains("非常抱歉"));
        row(list, 1).findViewById(R.id.tv_item3).performClick();
        assertTrue(latestDialogTexts().contains("非常抱歉，暂时只支持3分钟以内的音频转文字！"));
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out first makes the list bind holders, since
        // findViewHolderForAdapterPosition returns null for a position that has no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertIcons(RecyclerView list, int first, int second) {
        // The shadow records which drawable resource made each icon, so the test compares resource
        // ids instead of bitmaps.
        assertEquals(first, shadowOf(((ImageView) row(list, 0).findViewById(R.id.iv_item)).getDrawable()).getCreatedFromResId());
        assertEquals(second, shadowOf(((ImageView) row(list, 1).findViewById(R.id.iv_item)).getDrawable()).getCreatedFromResId());
    }
}
