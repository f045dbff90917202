/*
 * Records microphone audio to a WAV file and lets the user delete, reset or publish it. Clicks
 * store a numeric code in pendingAction, and afterInit later reads that code on the main thread,
 * runs the matching step and clears it. startRecording toggles the recorder, and the
 * StatusListener it installs writes recording and saveState. The timer, the tab bar and
 * showSaveResultDialog read those two fields. filePath holds the single current recording, which a
 * new start, the delete action, a reset and a failed save all remove.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.PickMediaUtils;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.MessageEvent;
import tai.mengzhu.circle.entity.PageEvent;
import tai.mengzhu.circle.entity.UpdateDataEvent;
import tai.mengzhu.circle.view.ImageLayout2;
import tai.mengzhu.circle.view.WaveView;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * Recorder screen; every button click first shows an interstitial ad, and the clicked action runs
 * only in afterInit, chosen by pendingAction.
 */
public final class SoundRecordActivity extends AdActivity implements ImageLayout2.OnItemClickListener {
    /**
     * Code of the action waiting for afterInit: 1 starts or stops recording, 2 deletes the current
     * file, 3 shows the save result, 5 resets, and -1 means none.
     */
    private int pendingAction = -1;
    /**
     * Main-thread handler that drives the once-per-second duration clock.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;

    /**
     * Self-rescheduling tick that updates the duration label on whole-second boundaries while
     * recording is true; once it sees false it stops reposting, so stopping needs no explicit
     * removal.
     */
    private final Runnable timerTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            // Rounds up to the next whole second of uptime, e.g. now 12345 gives 12345 + 655 =
            // 13000; an exact 13000 gives 14000, so a tick never reposts itself for the same
            // instant.
            long next = now + (1000 - now % 1000);

            if (recording) {
                mainHandler.postAtTime(this, next);
                // the first time
                if (recordStartTime == 0L) {
                    recordStartTime = now;
                }
                // Elapsed time split into fields, e.g. 3725000 ms gives e 3725 s, s 5, m 62, h 1
                // and then m 2, shown as 01:02:05.
                long e = now - recordStartTime;
                e = e / 1000;
                long s = e % 60;
                long m = e / 60;
                long h = m / 60;
                m = m % 60;

                TextView textSoundRecordDuration = (TextView) findCachedView(R.id.tv_sound_record_duration);
                textSoundRecordDuration.setText(String.format("%02d:%02d:%02d", h, m, s));
            } else {
                // clear
                recordStartTime = 0;
            }
        }
    };

    private String filePath;
    private boolean recording;
    /**
     * Uptime at the first tick of the current recording; 0 means the clock has not started, which
     * is why the timer puts it back to 0 when recording ends.
     */
    private long recordStartTime;
    /**
     * Outcome of the latest recording as read by showSaveResultDialog; written by startRecording,
     * the delete and reset actions and the recorder callbacks.
     */
    private int saveState;
    private MediaPlayer mediaPlayer;
    /**
     * Checked by startRecording before it starts; starts true and is set true again when the
     * permission request is granted.
     */
    private boolean permissionGranted = true;
    private HashMap viewCache;

    /**
     * Looks each view up once and keeps it keyed by id, so the repeated lookups from the timer and
     * recorder callbacks skip the view-tree search.
     */
    public View findCachedView(int i) {
        if (viewCache == null) { // 初始化map
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i); //通过findviewById()方法取得View
            viewCache.put(i, view); //存储到map中
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return com.sanren.yxiao.dkqdo.R.layout.activity_sound_record;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout qmuiTopBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
        qmuiTopBar.setTitle("录音");

        idealRecorder = IdealRecorder.getInstance();
        // Microphone capture at 22050 Hz, mono, 16-bit PCM; applied to the recorder each time a
        // recording starts.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        // The three buttons map to codes 1, 2 and 3 of pendingAction; afterInit decides what each
        // code does.
        findCachedView(R.id.bt_sound_recorder_record_start).setOnClickListener(v -> {
            pendingAction = 1;
            showInterstitialAd();
        });

        findCachedView(R.id.bt_sound_recorder_save).setOnClickListener(v -> {
            pendingAction = 2;
            showInterstitialAd();
        });

        findCachedView(R.id.bt_sound_recorder_complete).setOnClickListener(v -> {
            pendingAction = 3;
            showInterstitialAd();
        });

        ImageLayout2 imageLayout = (ImageLayout2) findCachedView(R.id.il_sound_record_tabbar);
        imageLayout.setOnItemClickListener(this);

        loadBannerAd((FrameLayout) findCachedView(R.id.bannerView), findViewById(com.sanren.yxiao.dkqdo.R.id.bannerView2));
    }

    @Override
    protected void afterInit() {
        QMUITopBarLayout qmuiTopBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
        // Posting to the top bar defers the action to the main thread's message queue, so it runs
        // after the current callback returns.
        qmuiTopBar.post(() -> {
            if (pendingAction != -1) {
                switch (pendingAction) {
                    case 1:
                        // Asks for microphone and storage permission with an explanation; only the
                        // granted branch calls startRecording, which starts or stops depending on
                        // the recording flag.
                        PermissionUtils.request(activity, "存储权限用于应用获取/写入/保存/缓存图片、音视频等信息，" + "麦克风权限用于实现录音频功能，实现应用的基本功能",
                                new PermissionUtils.PermissionListener() {
                                    @Override
                                    public void onDenied() {
                                        // Denial falls back to the listener interface's default
                                        // behaviour and leaves the recorder untouched.
                                        PermissionUtils.PermissionListener.DefaultImpls.onDenied(this);
                                    }

                                    @Override
                                    public void onGranted() {
                                        permissionGranted = true;
                                        startRecording();
                                    }
                                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case 2:
                        // With no recording yet there is nothing to delete, and saveState is left
                        // as it is.
                        if (!TextUtils.isEmpty(filePath)) {
                            MediaUtils.delete(context, filePath);
                            FileUtils.deleteFile(filePath);
                            // As after a reset, the deleted recording can no longer be saved.
                            saveState = 1;
                        }
                        break;
                    case 3:
                        showSaveResultDialog();
                        break;
                    case 5:
                        // Reset clears the clock label at once; while recording it only stops the
                        // recorder, leaving the file and saveState to the recorder's save
                        // callbacks.
                        TextView textSoundRecordDuration = (TextView) findCachedView(R.id.tv_sound_record_duration);
                        textSoundRecordDuration.setText("00:00:00");

                        if (recording) {
                            idealRecorder.stop();
                            return;
                        } else {
                            //删除上次的录音
                            if (!TextUtils.isEmpty(filePath)) {
                                MediaUtils.delete(context, filePath);
                                FileUtils.deleteFile(filePath);
                            }
                            // After a reset, the save button reports failure until a new
                            // recording starts.
                            saveState = 1;
                        }

                        break;
                }
            }
            // Clearing the code keeps a later afterInit without a new click from repeating the
            // last action.
            pendingAction = -1;
        });
    }

    /**
     * Runs the complete step: publishes the finished file on success, otherwise explains why
     * nothing can be saved.
     */
    private void showSaveResultDialog() {
        // 1 means failed, reset or deleted, and 2 means the recorder reported success. Any other
        // value, including 0 at first and while recording, means no recording has finished.
        switch (saveState) {
            case 1: {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                builder.setMessage("录音保存失败，无法进行确认操作！");
                builder.addAction("确定", SaveFailedDismissListener.INSTANCE);
                builder.show();
                break;
            }
            case 2:
                // Passes the file to MediaUtils.save, then tells subscribers to switch away from
                // the recorder and reload their data; saveState stays 2, so another tap repeats
                // both steps.
                MediaUtils.save(context, filePath);
                Toast.makeText(context, "录音已保存！", Toast.LENGTH_SHORT).show();

                EventBus.getDefault().post(MessageEvent.soundRecordTurnEvent());
                EventBus.getDefault().post(new UpdateDataEvent());
                break;
            default: {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                builder.setMessage("录音未开始或结束！");
                builder.addAction("确定", NotStartedDismissListener.INSTANCE);
                builder.show();
                break;
            }
        }
    }

    /**
     * The tab bar's record and save items reuse codes 1 and 3, matching the start and complete
     * buttons.
     */
    @Override
    public void onRecordClick() {
        pendingAction = 1;
        showInterstitialAd();
    }

    @Override
    public void onSaveClick() {
        pendingAction = 3;
        showInterstitialAd();
    }

    /**
     * Page items post the target page index for other subscribers and close this screen, without
     * going through the ad.
     */
    @Override
    public void onPage1Click() {
        EventBus.getDefault().post(new PageEvent(1));
        finish();
    }

    @Override
    public void onPage3Click() {
        EventBus.getDefault().post(new PageEvent(3));
        finish();
    }

    @Override
    public void onPage0Click() {
        EventBus.getDefault().post(new PageEvent(0));
        finish();
    }

    @Override
    public void onResetClick() {
        pendingAction = 5;
        showInterstitialAd();
    }

    private StatusListener createRecorderCallback() {
        // Recorder callbacks. A failed save deletes the file at the activity's current filePath,
        // not at the argument. A successful one marks success. Start and stop set the recording
        // flag.
        return new StatusListener() {
            @Override
            public void onFileSaveFailed(String filePath) {
                saveState = 1;

                MediaUtils.delete(context, SoundRecordActivity.this.filePath);
                FileUtils.deleteFile(SoundRecordActivity.this.filePath);

                Toast.makeText(context, "录音保存失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFileSaveSuccess(String filePath) {
                saveState = 2;
            }

            @Override
            public void onRecordData(short[] data, int size) {
                WaveView waveView = (WaveView) findCachedView(R.id.wv_sound_recorder_wave);
                // Feeds every 60th sample to the wave view, e.g. size 1200 gives indices 0, 60 up
                // to 1140, which is 20 points, all below size.
                for (int i = 0; i < size; i += 60) {
                    waveView.addData(data[i]);
                }
            }

            @Override
            public void onStartRecording() {
                recording = true;
                // Starts the duration clock; the first tick that finds recordStartTime at 0
                // becomes the zero point.
                mainHandler.post(timerTask);
                Log.d("1", "状态" + recording);

                ImageLayout2 imageLayout = (ImageLayout2) findCachedView(R.id.il_sound_record_tabbar);
                imageLayout.setRecording(recording);
            }

            @Override
            public void onStopRecording() {
                // Clearing the flag is what stops the timer: its next tick resets the start time
                // instead of reposting.
                recording = false;
                Log.d("2", "状态" + recording);

                ImageLayout2 imageLayout = (ImageLayout2) findCachedView(R.id.il_sound_record_tabbar);
                imageLayout.setRecording(recording);
            }
        };
    }

    /**
     * Toggles the recorder: stops it if running, otherwise removes the previous file and starts a
     * fresh one under a new path.
     */
    private void startRecording() {
        if (!permissionGranted) {
            QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(context);
            dialog.setMessage("您未授予相关权限，录音无法使用！");
            dialog.addAction("确定", PermissionDeniedDismissListener.INSTANCE);
            dialog.show();
            return;
        }
        if (recording) {
            idealRecorder.stop();
        } else {
            //每次录制前删除上次的录音
            if (!TextUtils.isEmpty(filePath)) {
                MediaUtils.delete(context, filePath);
                FileUtils.deleteFile(filePath);
            }

            // Until the recorder reports the new file, complete shows the not-finished dialog.
            saveState = 0;
            // Each recording gets a new WAV name under the app's save directory, built from
            // PickMediaUtils.newFileName.
            filePath = App.getContext().getSavePath() + "/record_" + PickMediaUtils.newFileName() + ".wav";
            idealRecorder.setRecordFilePath(filePath);
            idealRecorder.setRecordConfig(recordConfig);
            // The largest int is passed as the time limit, so the recorder's cap is as high as
            // this setting allows.
            idealRecorder.setMaxRecordTime(Integer.MAX_VALUE);
            idealRecorder.setVolumeInterval(200L);
            // A fresh listener per recording; its callbacks write recording and saveState on this
            // activity.
            idealRecorder.setStatusListener(createRecorderCallback());
            // start recording
            idealRecorder.start();
        }
    }

    /**
     * Stops and frees the player if one exists and clears the field, so repeated calls do nothing.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // Leaving while recording stops the recorder, which finishes the file, and the timer.
        if (recording) {
            idealRecorder.stop();
        }
        // Removing the pending tick keeps the timer from touching views after the screen is gone.
        mainHandler.removeCallbacks(timerTask);
        super.onDestroy();
    }

}
