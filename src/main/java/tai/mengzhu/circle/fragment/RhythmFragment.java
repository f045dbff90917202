/*
 * Runs a metronome screen: a tempo held in bpmData sets the beat interval, a main-thread handler
 * loop plays one sound per beat, and a reusable dialog picks the time signature whose numerator
 * sets the bar length. initView creates the SoundPool, wires the start button and posts the
 * starting tempo, and bindListeners reacts to each tempo change. The start button's selected state
 * is the shared flag that the click handler, the start path and the beat loop all read to decide
 * whether ticking continues. Views are found through a cache that is emptied when the view is
 * destroyed.
 */
package tai.mengzhu.circle.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sanren.yxiao.dkqdo.R;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.entity.MetronomeBpmModel;
import tai.mengzhu.circle.entity.RhythmBpmModel;

@SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
public final class RhythmFragment extends AdFragment {

    // Bound to the main looper, so beat playback and the start-button checks run on the UI thread.
    private final TickHandler tickHandler = new TickHandler();
    // Holds the tempo as an offset from 20 BPM; the needChange flag marks updates that should
    // recompute the interval and restart a running loop.
    private final MutableLiveData<RhythmBpmModel> bpmData = new MutableLiveData<>();
    // Milliseconds between beats, set by the tempo observer and read each time a beat is
    // scheduled, so a new value applies from the next scheduled beat.
    private long beatIntervalMs;
    private Dialog timeDialog;
    // Only the numerator is read by the beat loop, as the number of beats per bar; the dialog
    // updates both parts.
    private final MetronomeBpmModel metronomeModel = new MetronomeBpmModel(120, 4, 4);
    private SoundPool soundPool;
    // Sound IDs returned by SoundPool.load, or -1 when there is no pool.
    private int tickSoundId = -1;
    private int accentSoundId = -1;
    // Position within the current bar; startTicking resets it to 1 right after playing the
    // downbeat.
    private int beatIndex = 1;
    private HashMap<Integer, View> viewCache;

    private final class TickHandler extends Handler {
        TickHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Turns each delayed post into message 0 so handleMessage does the beat work.
         */
        private final Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                sendEmptyMessage(0);
            }
        };

        /**
         * Queues the next beat one interval from now; each handled beat calls this again, which
         * keeps the loop going.
         */
        public void scheduleTick() {
            postDelayed(tickRunnable, beatIntervalMs);
        }

        /**
         * Plays a beat only while the start button is selected; once it is deselected, the next
         * message neither plays nor reschedules, ending the loop. If the fragment is hidden or not
         * resumed, the button is deselected instead, so the loop stops one beat later. In 4/4,
         * indexes 1, 2 and 3 play ticks and 4 plays the accent, giving accent, tick, tick, tick.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedView(R.id.qib_start);
            if (button.isSelected()) {
                if (isFragmentVisible() && isResumed()) {
                    // the last beat of a bar plays the accent and restarts the count
                    if (beatIndex >= metronomeModel.getTimeNumerator()) {
                        if (soundPool != null) {
                            soundPool.play(accentSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        // Set to 0 because the increment below brings it to 1 for the next bar.
                        beatIndex = 0;
                    } else {
                        if (soundPool != null) {
                            soundPool.play(tickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                    }
                    beatIndex++;
                } else {
                    button.setSelected(false);
                    button.setImageResource(R.mipmap.ic_metronome_start);
                }
                scheduleTick();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rhythm;
    }

    @Override
    protected void initView() {
        loadAd((FrameLayout) findCachedView(R.id.ad));
        ((QMUITopBarLayout) findCachedView(R.id.circle_topbar)).setTitle("节拍器");

        // Media usage with a music content type plays the beats on the media audio stream.
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .build();
        tickSoundId = soundPool != null ? soundPool.load(context, R.raw.tone1, 0) : -1;
        accentSoundId = soundPool != null ? soundPool.load(context, R.raw.tone1_1, 0) : -1;

        // Stopping only needs the deselect, because the beat loop checks the selected state before
        // every beat.
        findCachedView(R.id.qib_start).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedView(R.id.qib_start);
                        if (button.isSelected()) {
                            button.setSelected(false);
                            button.setImageResource(R.mipmap.ic_metronome_start);
                        } else {
                            onStartRequested();
                        }
                    }
                });

        // Progress 100 means 120 BPM; postValue dispatches later on the main thread, after
        // bindListeners has attached the observer, so the first onChanged sets a 500 ms interval.
        bpmData.postValue(new RhythmBpmModel(100, true));
        bindListeners();
    }

    private void bindListeners() {
        final Ref.FloatRef position = new Ref.FloatRef();
        position.element = 0.0f;
        final Ref.IntRef maxPosition = new Ref.IntRef();
        maxPosition.element = 0;
        // Refreshes the label and the button limits on every update: progress runs from 0 to 380,
        // so the shown tempo spans 20 to 400 BPM and each button disables at its end.
        bpmData.observe(this, new Observer<RhythmBpmModel>() {
            @Override
            public void onChanged(RhythmBpmModel rhythmBpmModel) {
                TextView bpmText = (TextView) findCachedView(R.id.tv_bpm);
                bpmText.setText(
                        String.valueOf(rhythmBpmModel.getProgress() + 20));

                QMUIAlphaImageButton addButton = (QMUIAlphaImageButton) findCachedView(R.id.qib_add);
                addButton.setEnabled(rhythmBpmModel.getProgress() < 380);

                QMUIAlphaImageButton reduceButton = (QMUIAlphaImageButton) findCachedView(R.id.qib_reduce);
                reduceButton.setEnabled(rhythmBpmModel.getProgress() > 0);

                if (rhythmBpmModel.getNeedChange()) {
                    position.element = maxPosition.element - (maxPosition.element
                            / 380f) * rhythmBpmModel.getProgress();
                    if (position.element > maxPosition.element) {
                        position.element = maxPosition.element;
                    } else if (position.element < 0) {
                        position.element = 0f;
                    }

                    // Seconds per beat times 1000: progress 100 gives 60 / 120 * 1000 = 500 ms,
                    // and progress 380 gives 150 ms.
                    beatIntervalMs = (long) (60 / (rhythmBpmModel.getProgress() + 20f) * 1000);
                    QMUIAlphaImageButton startButton = (QMUIAlphaImageButton) findCachedView(R.id.qib_start);
                    // A running metronome restarts at the new interval; a stopped one keeps the
                    // value for its next start.
                    if (startButton.isSelected()) {
                        startTicking();
                    }
                }
            }
        });

        findCachedView(R.id.qib_add).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the next value from the current one; the observer disables this
                        // button at 380, which keeps progress from passing the top.
                        RhythmBpmModel value = bpmData.getValue();
                        bpmData.postValue(new RhythmBpmModel(value.getProgress() + 1, true));
                    }
                });

        findCachedView(R.id.qib_reduce).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RhythmBpmModel value = bpmData.getValue();
                        bpmData.postValue(new RhythmBpmModel(value.getProgress() - 1, true));
                    }
                });

        findCachedView(R.id.jp).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTimeSignatureDialog();
                    }
                });
    }

    // Plays the accent at once as the bar's first beat, then sets beatIndex to 1 so the next
    // accent falls after numerator - 1 ticks.
    private void startTicking() {
        beatIndex = 1;
        RotateAnimation rotateAnimation = new RotateAnimation(-15.0f, 15.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        rotateAnimation.setDuration(beatIntervalMs);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);

        if (soundPool != null) {
            soundPool.play(accentSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // Posted runnables carry what code 0, so this also drops the beat already queued by
        // scheduleTick and leaves a single loop running.
        tickHandler.removeMessages(0);
        tickHandler.scheduleTick();
    }

    // Builds the dialog once and reuses it, so the wheels keep their last positions between
    // openings.
    private void showTimeSignatureDialog() {
        if (timeDialog == null) {
            timeDialog = new Dialog(context, R.style.CustomDialog);
            timeDialog.setContentView(R.layout.dialog_metronome);

            ArrayList<String> timeNumeratorList = new ArrayList<>();
            // Numerators run from 1 to 16, and denominators are limited to 1, 2, 4 and 8; both
            // wheels start at 4.
            for (int index = 1; index <= 16; index++) {
                timeNumeratorList.add(String.valueOf(index));
            }
            WheelView wheelView1 = timeDialog.findViewById(R.id.wheel_view1);
            wheelView1.setData(timeNumeratorList);
            wheelView1.setDefaultValue("4");

            WheelView wheelView2 = timeDialog.findViewById(R.id.wheel_view2);
            wheelView2.setData(Arrays.asList("1", "2", "4", "8"));
            wheelView2.setDefaultValue("4");

            final WheelChangeListener wheelChangeListener = new WheelChangeListener();
            wheelView1.setOnWheelChangedListener(wheelChangeListener);
            wheelView2.setOnWheelChangedListener(wheelChangeListener);

            // Closes the dialog without applying the wheel values.
            timeDialog.findViewById(R.id.con).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeDialog.dismiss();
                }
            });

            // Parses both wheel items as integers, stores them in the model the beat loop reads,
            // and shows them as numerator/denominator, for example 3/4.
            timeDialog.findViewById(R.id.cot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    metronomeModel.setTimeNumerator(Integer.parseInt(
                            (String) wheelView1.getCurrentItem()));
                    metronomeModel.setTimeDenominator(Integer.parseInt(
                            (String) wheelView2.getCurrentItem()));

                    QMUIAlphaTextView jp = (QMUIAlphaTextView) findCachedView(R.id.jp);
                    jp.setText(metronomeModel.getTimeNumerator() + "/" + metronomeModel.getTimeDenominator());
                    timeDialog.dismiss();
                }
            });
        }

        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
    }

    // Calls the base start handling first, then posts startPlaying to the button's queue so it
    // runs after the current event completes.
    @Override
    protected void onStartRequested() {
        super.onStartRequested();
        findCachedView(R.id.qib_start).post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
            }
        });
    }

    // Marks the button as playing, switches to the pause icon and starts the beat loop.
    private void startPlaying() {
        QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedView(R.id.qib_start);
        button.setSelected(true);

        if (button.isSelected()) {
            button.setImageResource(R.mipmap.ic_metronome_pause);
            startTicking();
        }
    }

    @Override
    public void onDestroy() {
        // After the pool is released and set to null, every play call here is behind a null check,
        // so a late beat plays nothing.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(tickSoundId);
            soundPool.release();
            soundPool = null;
            tickSoundId = -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // A pending beat would look up the destroyed start button: the loop ends with the view.
        tickHandler.removeCallbacksAndMessages(null);
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up a view by ID in the fragment's current root view and caches it by ID; returns null
    // when the fragment has no view. A cached null is looked up again on the next call, and the
    // cache must be emptied when the view is destroyed so old views are not returned.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

}
