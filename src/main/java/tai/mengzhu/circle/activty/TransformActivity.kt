/*
 * Lets the user play an audio file, choose a time range on a crop view, pick a target format from
 * a grid and run an FFmpeg command that cuts and converts that range into a new file.
 * prepareMediaPlayer loads the file into one shared MediaPlayer and wires the controls.
 * onCropRangeChanged keeps cropStart and cropEnd in step with the crop view. While playing, a
 * scheduled executor posts a message every 50 ms to a main-thread handler, which moves the seek
 * bar and stops playback at cropEnd. runTransform builds the command from the current range and
 * format and subscribes to the RxFFmpeg run. onDestroy tears these down.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.PickMediaUtils
import com.quexin.pickmedialib.model.MediaModel
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.quexin.pickmedialib.utils.formatDuration
import com.quexin.pickmedialib.utils.scanMediaFile
import com.quexin.pickmedialib.utils.permission.PermissionUtils
import com.sanren.yxiao.dkqdo.R

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import org.jetbrains.anko.startActivity

import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.TransformTypeAdapter
import tai.mengzhu.circle.entity.TransformTypeModel
import tai.mengzhu.circle.view.CropView

@SuppressLint("SetTextI18n")
class TransformActivity : AdActivity(), CropView.CropRangeListener {

    /**
     * Set from the launching intent in initView and replaced when the user picks a different file,
     * so it must be assigned before prepareMediaPlayer runs.
     */
    private lateinit var mediaModel: MediaModel
    private val player = MediaPlayer()

    /**
     * Crop bounds in milliseconds of the source file; cropEnd starts at the full duration once the
     * player is first prepared.
     */
    private var cropStart = 0
    private var cropEnd = 0
    /**
     * Guards the one-time UI setup in the prepared listener and is cleared when a new file is
     * picked, so that file's duration resets the labels and crop view.
     */
    private var prepared = false

    /**
     * Recreated on each start of the progress timer and shut down on stop; null between those
     * calls.
     */
    private var progressScheduler: ScheduledThreadPoolExecutor? = null
    private var progressTimerRunning = false

    private val progressHandler = ProgressHandler()
    /**
     * True while the user drags the seek bar, so the handler does not overwrite the drag position.
     */
    private var seeking = false
    /**
     * Playback position saved in onPause and sought back to in onResume.
     */
    private var pausedPosition = 0

    private var subscriber: RxFFmpegSubscriber? = null
    private lateinit var transformType: TransformTypeModel

    /**
     * Reuses the single player through reset(), so picking a new file replaces the old source
     * instead of creating another player.
     */
    private fun prepareMediaPlayer() {
        player.reset()
        player.setDataSource(mediaModel.path)
        player.isLooping = false
        player.prepare()

        player.setOnPreparedListener {
            if (!prepared) {
                val endTime = formatDuration(player.duration)
                findViewById<TextView>(R.id.tv_crop).text = "已选：$endTime"
                findViewById<TextView>(R.id.tv_play).text = "播放：00:00:00"
                findViewById<TextView>(R.id.tv_all).text = "全部：$endTime"
                findViewById<TextView>(R.id.tv_time1).text = "00:00:00"
                findViewById<TextView>(R.id.tv_time2).text = endTime
                findViewById<SeekBar>(R.id.sb_music).max = player.duration
                findViewById<SeekBar>(R.id.sb_music).progress = 0
                findViewById<CropView>(R.id.cv).setup(player.duration, this)
                cropEnd = player.duration
                prepared = true
            }
        }

        player.setOnCompletionListener {
            findViewById<QMUIAlphaImageButton>(R.id.ibPlay).setImageResource(R.mipmap.ic_play)
        }

        findViewById<TextView>(R.id.tv_title).text = mediaModel.name

        findViewById<QMUIAlphaImageButton>(R.id.ibPlay).setOnClickListener {
            if (player.isPlaying) {
                findViewById<QMUIAlphaImageButton>(R.id.ibPlay).setImageResource(R.mipmap.ic_play)
                player.pause()
            } else {
                findViewById<QMUIAlphaImageButton>(R.id.ibPlay).setImageResource(R.mipmap.ic_pause)
                player.start()
                startProgressTimer()
            }
        }
        findViewById<SeekBar>(R.id.sb_music).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    findViewById<TextView>(R.id.tv_time1).text = formatDuration(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    seeking = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    seeking = false
                    // The seek bar runs from 0 to the crop length, so its value is offset by
                    // cropStart: progress 3000 with cropStart 2000 seeks to 5000 ms in the file.
                    player.seekTo(findViewById<SeekBar>(R.id.sb_music).progress + cropStart)
                }
            })

        val adapter = TransformTypeAdapter()
        // The adapter's checked item is the default target format until the user taps another
        // cell; the selection only changes when updateCheckPosition returns true.
        transformType = adapter.checkData
        adapter.setOnItemClickListener { _, _, i ->
            if (adapter.updateCheckPosition(i)) transformType = adapter.getItem(i)
        }
        findViewById<RecyclerView>(R.id.recycler_transform).layoutManager = GridLayoutManager(this, 3)
        (findViewById<RecyclerView>(R.id.recycler_transform).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        findViewById<RecyclerView>(R.id.recycler_transform).adapter = adapter

        findViewById<QMUIAlphaImageButton>(R.id.ibQd).setOnClickListener {
            // A case-insensitive suffix match means a file ending in ".MP3" counts as already
            // being an "mp3" target.
            if (mediaModel.path.endsWith(transformType.type, true)) {
                showNormalTip(findViewById(R.id.topbar), "未改变格式，无需转换")
                return@setOnClickListener
            }
            // Both bounds are in milliseconds, so the range must be at least one second;
            // runTransform also passes whole seconds to FFmpeg.
            if (cropEnd - cropStart < 1000) {
                showNormalTip(findViewById(R.id.topbar), "裁剪时长最短1秒钟")
                return@setOnClickListener
            }
            PermissionUtils.request(activity,
                "需要存储权限，用于应用获取/写入/保存/缓存图片、音视频等信息，实现功能",
                object : PermissionUtils.PermissionListener {
                    override fun onGranted() {
                        showInterstitialAd()
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    /**
     * Output goes to the app save path with a new file name and the lower-cased target extension;
     * the input range and the format's extra arguments sit between the input and output paths.
     */
    private fun runTransform() {
        showLoading("转换中")
        val outPath = App.getContext().getSavePath() + "/" + PickMediaUtils.newFileName() + "."+transformType.type.lowercase(
            Locale.CHINA)
        val commands = RxFFmpegCommandList()
        commands.append("-i")
        commands.append(mediaModel.path)
        commands.append("-ss")
        // Integer division truncates to whole seconds: cropStart 2500 and cropEnd 9800 give "-ss
        // 2" and "-t 7", since 7300 / 1000 is 7.
        commands.append((cropStart / 1000).toString())
        commands.append("-t")
        commands.append(((cropEnd - cropStart) / 1000).toString())
        val cmd = transformType.cmd
        if (cmd != null) {
            // Extra arguments are split on single spaces, so a value that itself contains a space
            // would be split into two arguments.
            for (s in cmd.split(" ")) {
                commands.append(s)
            }
        }
        commands.append(outPath)

        // Kept in a field so onDestroy can dispose of it. On success the file is scanned into the
        // media store and the activity closes; on error the loading view is hidden and the screen
        // stays open.
        subscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                println("Transform-onFinish")
                hideLoading()
                scanMediaFile(context, outPath)
                Toast.makeText(this@TransformActivity, "已保存", Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Transform-progress: $progress")
            }

            override fun onCancel() {
                println("Transform-onCancel")
            }

            override fun onError(message: String) {
                hideLoading()
                showErrorTip(findViewById(R.id.topbar), "音频有误或已被处理过！")
            }
        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands.build()).subscribe(subscriber)
    }

    /**
     * Runs on the main looper, so the timer thread can post to it and the view updates happen on
     * the UI thread.
     */
    private inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (seeking) {
                return
            }
            val position = player.currentPosition
            // Inside the range, the label shows the absolute time and the seek bar the offset from
            // cropStart: position 5000 with cropStart 2000 sets the bar to 3000.
            if (player.isPlaying && position < cropEnd) {
                findViewById<TextView>(R.id.tv_play).text =
                    "播放：" + formatDuration(position)
                findViewById<SeekBar>(R.id.sb_music).progress = position - cropStart
            } else {
                // Reached when playback has paused, finished or passed cropEnd: the player rewinds
                // to cropStart and the controls reset to the start of the range.
                if (player.isPlaying) {
                    player.pause()
                }
                player.seekTo(cropStart)
                findViewById<QMUIAlphaImageButton>(R.id.ibPlay).setImageResource(R.mipmap.ic_play)
                findViewById<TextView>(R.id.tv_play).text =
                    "播放：" + formatDuration(cropStart)
                findViewById<SeekBar>(R.id.sb_music).progress = 0
            }
        }
    }

    /**
     * Init and start the progress timer
     */
    private fun startProgressTimer() {
        // The flag is set, then cleared by stopProgressTimer(false) so that call runs, which shuts
        // down any old executor and creates a fresh one, then set again. Without that middle call
        // progressScheduler would be null on the first start.
        if (!progressTimerRunning) {
            progressTimerRunning = true
            stopProgressTimer(false)
            progressTimerRunning = true
            progressScheduler!!.scheduleAtFixedRate(object : Runnable {
                override fun run() {
                    progressHandler.sendEmptyMessage(MSG_WHAT)
                }
            }, 0, 50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Stop the progress timer if started
     */
    private fun stopProgressTimer(forRelease: Boolean) {
        if (progressTimerRunning) {
            progressTimerRunning = false
            try {
                try {
                    progressScheduler?.run {
                        shutdown()
                        progressScheduler = null
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } finally {
                // With forRelease false a new two-thread executor is always created, even if
                // shutting down the old one threw; onDestroy passes true so none is left behind.
                if (!forRelease) {
                    progressScheduler = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transform
    }

    override fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topbar).run {
            setTitle("格式转换")
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        // The activity can't run without a media model and closes at once if the intent has none.
        val model = intent.getParcelableExtra<MediaModel>("Model")
        if (model == null) {
            finish()
            return
        }
        mediaModel = model
        prepareMediaPlayer()
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.run {
            if (this is SwipeBackLayout) {
                setEnableSwipeBack(false)
            }
        }
        // Posted so the crop view runs initSize after it has been laid out.
        findViewById<CropView>(R.id.cv).post {
            findViewById<CropView>(R.id.cv).initSize()
        }
        val pickMediaLauncher: ActivityResultLauncher<MediaPickerParameter> =
            registerForActivityResult(MediaPickerContract(), ActivityResultCallback {
                if (it.isPicked()) {
                    val picked = it.getData()[0]
                    // Re-preparing only happens for a different path; clearing prepared lets the
                    // new file's duration reset the crop range and labels.
                    if (!mediaModel.path
                            .equals(picked.path)
                    ) {
                        mediaModel = picked
                        prepared = false
                        prepareMediaPlayer()
                    }
                }
            })
        findViewById<LinearLayout>(R.id.ll_choiceFile).setOnClickListener(PickMediaClickListener(pickMediaLauncher))
        loadBannerAd(findViewById<FrameLayout>(R.id.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun afterInit() {
        super.afterInit()
        // Posting runs runTransform on a later pass of the main queue, after afterInit returns.
        findViewById<QMUITopBarLayout>(R.id.topbar).post {
            runTransform()
        }
    }

    /**
     * Only a change of start moves the playhead, so dragging just the end handle does not
     * interrupt playback.
     */
    override fun onCropRangeChanged(start: Int, end: Int) {
        if (cropStart != start) {
            cropStart = start
            player.seekTo(cropStart)
        }
        if (cropEnd != end) {
            cropEnd = end
        }
        findViewById<TextView>(R.id.tv_time2).text = formatDuration(cropEnd - cropStart)
        findViewById<TextView>(R.id.tv_crop).text =
            "已选：" + findViewById<TextView>(R.id.tv_time2).text
        findViewById<TextView>(R.id.tv_play).text = "播放：" + formatDuration(cropStart)
        // The seek bar spans only the selected range, matching the offsets used in the handler and
        // the seek listener.
        findViewById<SeekBar>(R.id.sb_music).max = cropEnd - cropStart
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer stops first and the handler queue is cleared before the player is released, so
        // no late tick reads a released player.
        stopProgressTimer(true)
        subscriber?.dispose()
        progressHandler.removeCallbacksAndMessages(null)
        player.release()
    }

    override fun onPause() {
        if (player.isPlaying) {
            findViewById<QMUIAlphaImageButton>(R.id.ibPlay).setImageResource(R.mipmap.ic_play)
            // The position is saved only if playing; otherwise onResume seeks to the last saved
            // value, which starts at 0.
            pausedPosition = player.currentPosition
            player.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player.seekTo(pausedPosition)
    }

    private inner class PickMediaClickListener(private val launcher: ActivityResultLauncher<MediaPickerParameter>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val pick = MediaPickerParameter()
            // Restricts the picker to audio files.
            pick.audio()
            launcher.launch(pick)
        }

    }

    companion object {
        private const val MSG_WHAT = 0
        /**
         * A null context is ignored silently; the model goes under the "Model" extra that initView
         * reads.
         */
        fun start(context: Context?, model: MediaModel) {
            if (context != null) {
                context.startActivity<TransformActivity>("Model" to model)
            }
        }
    }
}
