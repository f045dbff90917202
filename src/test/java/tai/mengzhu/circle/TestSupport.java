package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.result.PickerMediaActivity;
import com.sanren.yxiao.dkqdo.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import tai.mengzhu.circle.activty.MainActivity;

/**
 * What a device gives the app under Robolectric: media durations read from the files themselves
 * (ffprobe), audio files made with ffmpeg, and the steps a user takes between screens.
 */
public final class TestSupport {
    /** The bundled clip that an asset player (opened through a file descriptor) is playing. */
    public static File assetPlaying;

    private TestSupport() {
    }

    public static void mediaFromFiles() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File file = new File(sourceOf(source));
            if (!file.exists()) file = assetPlaying;
            return new ShadowMediaPlayer.MediaInfo(durationMs(file), 0);
        });
    }

    /** An audio file of a plain tone, written where the device keeps its files. */
    public static File tone(String name, int seconds) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-ac", "1", file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs(file)));
        return file;
    }

    public static int durationMs(File file) {
        try {
            String out = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath());
            return (int) (Double.parseDouble(out.trim()) * 1000);
        } catch (Exception e) {
            throw new AssertionError("no duration for " + file, e);
        }
    }

    /** A duration the way the screens show it. */
    public static String formatted(int ms) {
        return String.format("%02d:%02d:%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60);
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertTrue(out, process.waitFor() == 0);
        return out;
    }

    private static String sourceOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, while background work (ffmpeg) goes on. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Opens the screen that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** From the app's start: page 1, the tool, the picked file (if any), then its screen. */
    public static <T extends Activity> T openTool(int toolId, File picked, Class<T> type) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_1).performClick();
        main.findViewById(toolId).performClick();
        if (picked != null) pick(main, picked);
        return next(main, type);
    }

    /** The user picks the file in the picker screen that the given one opened for a result. */
    public static void pick(Activity from, File file) throws InterruptedException {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, request).setup().get();
        View content = picker.findViewById(android.R.id.content);
        waitFor(() -> ((ViewGroup) content).getChildAt(0) instanceof ListView);
        ListView rows = (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i).toString().startsWith(file.getName() + "\n")) rows.performItemClick(null, i, i);
        }
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user plays, then leaves the screen: its player is released and no progress timer ticks on. */
    public static void leaveWhilePlaying(Class<? extends Activity> type, Intent intent, int playId, String playerField)
            throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screen.get().findViewById(playId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        assertTrue("a timer ticks on", shadowOf(Looper.getMainLooper()).isIdle());
        Field player = type.getDeclaredField(playerField);
        player.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(screen.get())).getState());
    }

    public static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Every text shown in the view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String latestDialogTexts() {
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
