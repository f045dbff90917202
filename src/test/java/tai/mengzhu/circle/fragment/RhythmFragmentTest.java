/*
 * Drives the metronome on the main screen's third tab. It covers tempo steps and limits, beat
 * sounds counted through Robolectric's SoundPool shadow, the time-signature dialog, and stopping
 * when the page or activity goes away. Each test starts from startOnTab3. Time moves only when the
 * helpers idle or advance the main looper by one beat interval per step, so the counts are exact.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.sanren.yxiao.dkqdo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;

import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RhythmFragmentTest {
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RhythmFragment fragment;

    @Before
    public void startOnTab3() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_3).performClick();
        // Once its tab is selected, the rhythm fragment is the first fragment in the manager.
        fragment = (RhythmFragment) main.getSupportFragmentManager().getFragments().get(0);
        idle();
    }

    @Test
    public void tempoBeatsAndTimeSignature() throws Exception {
        assertEquals("120", text(R.id.tv_bpm));
        click(R.id.qib_add);
        assertEquals("121", text(R.id.tv_bpm));
        click(R.id.qib_reduce);
        click(R.id.qib_reduce);
        assertEquals("119", text(R.id.tv_bpm));

        // Starting plays an accented beat at once: 1 accent, 0 ticks.
        click(R.id.qib_start);
        assertBeats(1, 0);
        assertEquals(R.mipmap.ic_metronome_pause, shadowOf(((android.widget.ImageView) view(R.id.qib_start)).getDrawable()).getCreatedFromResId());
        // At 119 bpm a beat is 60000 / 119 = 504 ms; three more beats are ticks, and the fourth
        // opens a new 4/4 bar with an accent.
        beats(3, 60000 / 119);
        assertBeats(1, 3);
        beats(1, 60000 / 119);
        assertBeats(2, 3);
        // Once stopped, four more intervals add no sound.
        click(R.id.qib_start);
        beats(4, 60000 / 119);
        assertBeats(2, 3);

        click(R.id.jp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView numerator = dialog.findViewById(R.id.wheel_view1);
        WheelView denominator = dialog.findViewById(R.id.wheel_view2);
        assertEquals("4", numerator.getCurrentItem());
        assertEquals("4", denominator.getCurrentItem());
        numerator.setDefaultValue("3");
        denominator.setDefaultValue("8");
        // cot applies the wheels' choice; con below closes without applying 5, so the label stays
        // 3/8.
        dialog.findViewById(R.id.cot).performClick();
        assertEquals("3/8", text(R.id.jp));
        click(R.id.jp);
        numerator.setDefaultValue("5");
        dialog.findViewById(R.id.con).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("3/8", text(R.id.jp));

        // The counts so far are 2 accents and 3 ticks; restarting adds an accent, then 3/8 gives
        // two ticks and a new bar's accent, for 4 and 5.
        click(R.id.qib_start);
        beats(3, 60000 / 119);
        assertBeats(4, 5);

        // 119 + 281 = 400 is the upper limit, where the add button is disabled; 400 − 380 = 20 is
        // the lower limit.
        for (int i = 0; i < 281; i++) click(R.id.qib_add);
        assertEquals("400", text(R.id.tv_bpm));
        assertFalse(view(R.id.qib_add).isEnabled());
        for (int i = 0; i < 380; i++) click(R.id.qib_reduce);
        assertEquals("20", text(R.id.tv_bpm));
        assertFalse(view(R.id.qib_reduce).isEnabled());
        assertTrue(view(R.id.qib_add).isEnabled());
    }

    @Test
    public void tempoChangeWhileRunningRestartsTheBarAtTheNewInterval() throws Exception {
        click(R.id.qib_start);
        // 60000 / 120 = 500 ms per beat, so two intervals give two ticks after the opening accent.
        beats(2, 500);
        assertBeats(1, 2);
        // A tempo change while running restarts the bar with an accent, and beats then come every
        // 60000 / 121 = 495 ms.
        click(R.id.qib_add);
        assertBeats(2, 2);
        beats(1, 60000 / 121);
        assertBeats(2, 3);
        // Leaving the page stops the metronome: no further beats, and the start button is no
        // longer selected.
        main.findViewById(R.id.tab_0).performClick();
        beats(3, 60000 / 121);
        assertBeats(2, 3);
        assertFalse(view(R.id.qib_start).isSelected());
    }

    @Test
    public void leavingWhileTickingEndsTheBeats() throws Exception {
        click(R.id.qib_start);
        controller.pause().stop().destroy();
        // The test passes only if advancing time after destroy raises no error.
        beats(2, 500);
    }

    private void assertBeats(int accents, int ticks) throws Exception {
        // soundPool is private, so reflection reads it to reach the shadow that logs each play by
        // resource; tone1_1 plays count as accents and tone1 plays as ticks.
        Field field = RhythmFragment.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(fragment));
        assertEquals(accents, pool.getResourcePlaybacks(R.raw.tone1_1).size());
        assertEquals(ticks, pool.getResourcePlaybacks(R.raw.tone1).size());
    }

    private static void beats(int count, long intervalMs) {
        // Each step moves the looper clock by one interval and runs whatever fell due.
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(intervalMs));
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        // Idling after each click lets the work the click posted finish before the next check.
        view(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
