/*
 * Plays an audio item passed in the intent, lets the user pick a sub-range with a CropView, and
 * saves the audio to the app's save path. initView reads the model and type, then initPlayer loads
 * the audio from a URL (type 2) or from an asset descriptor and wires the play, seek and export
 * controls. A 50 ms executor posts ticks to a main-thread handler, which moves the seek bar and
 * stops playback at endPosition. That handler shares startPosition, endPosition and seeking with
 * the crop and seek-bar callbacks. After init, type 2 runs an FFmpeg trim and other types copy the
 * file on a background thread; both end in a dialog that finishes the screen.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.utils.formatDuration
import com.quexin.pickmedialib.utils.scanMediaFile
import com.quexin.pickmedialib.utils.permission.PermissionUtils
import com.sanren.yxiao.dkqdo.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.AudioModel
import tai.mengzhu.circle.view.CropView

//音频下载页面
@SuppressLint("SetTextI18n")
class AudioPlayActivity : AdActivity(), CropView.CropRangeListener {
    /**
     * Assigned in initView before initPlayer runs, because initPlayer reads url, title and img
     * from it.
     */
    private lateinit var mediaModel: AudioModel
    /**
     * Both bounds are absolute milliseconds, while the seek bar's progress is relative to
     * startPosition.
     */
    private var startPosition = 0 //起点
    private var endPosition = 0 //终点
    /**
     * Holds -1 when the extra is absent; 2 selects the URL source and the FFmpeg export, and any
     * other value selects assets and a plain copy.
     */
    private var mediaType = 0
    private val mediaPlayer = MediaPlayer()
    /**
     * Makes the prepared listener's UI setup run at most once.
     */
    private var prepared = false
    /**
     * True while the user drags the seek bar, so the timer handler does not move the thumb under
     * their finger.
     */
    private var seeking = false
    /**
     * Set in onPause only if audio was playing; otherwise onResume seeks to the last stored value,
     * starting at 0.
     */
    private var savedPosition = 0
    private var ffmpegSubscriber: RxFFmpegSubscriber? = null

    //数据定时刷新，如播放到哪了
    private var timerRunning = false
    private var progressExecutor: ScheduledThreadPoolExecutor? = null
    private val progressHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            if (seeking) return
            val cur = mediaPlayer.currentPosition
            // Any tick while not playing also rewinds to startPosition and resets the bar.
            // Example: start 2000, end 5000, cur 5010 pauses the player, seeks to 2000 and sets
            // progress to 0.
            if (!mediaPlayer.isPlaying || cur >= endPosition) {
                if (mediaPlayer.isPlaying)mediaPlayer.pause()
                mediaPlayer.seekTo(startPosition)
                findViewById<QMUIAlphaImageButton>(R.id.btn_play).setImageResource(R.mipmap.ic_play)
                findViewById<TextView>(R.id.tv_play).text = "播放：${formatDuration(startPosition)}"
                findViewById<SeekBar>(R.id.sb_music).progress = 0
            } else {
                findViewById<TextView>(R.id.tv_play).text = "播放：${formatDuration(cur)}"
                // Example: cur 3500 with start 2000 gives progress 1500, within the bar max of
                // endPosition - startPosition.
                findViewById<SeekBar>(R.id.sb_music).progress = cur - startPosition
            }
        }
    }

    private fun startProgressTimer() {
        if (timerRunning) return
        timerRunning = true
        // timerRunning is set first so this call does not return early; it shuts down any earlier
        // executor and its finally block creates a fresh one, which is why the !! below cannot
        // fail. The call clears the flag, so it is set again for onDestroy's stop.
        stopProgressTimer(false)
        timerRunning = true
        // The task runs on an executor thread, so it only posts a message and all view work
        // happens on the main looper; the first tick is immediate.
        progressExecutor!!.scheduleAtFixedRate({
            progressHandler.sendEmptyMessage(0)
        }, 0, 50, TimeUnit.MILLISECONDS)
    }

    /**
     * With force false it acts as a reset and leaves a new executor behind; with force true the
     * executor stays null.
     */
    private fun stopProgressTimer(force: Boolean) {
        if (!timerRunning) return
        timerRunning = false
        try {
            if (progressExecutor != null) {
                progressExecutor!!.shutdown()
                progressExecutor = null
            }
            // Returning from try still runs finally, which checks force again.
            if (force) return
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (!force) progressExecutor = ScheduledThreadPoolExecutor(2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audio_play
    }

    override fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("语音包下载")
        findViewById<QMUITopBarLayout>(R.id.topBar)
                .addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener { finish() }
        // A missing extra yields null, and the screen closes before mediaModel is ever read.
        val serializableExtra: AudioModel? = intent.getSerializableExtra("model") as AudioModel?
        if (serializableExtra == null) {
            finish(); return
        }
        mediaType = intent.getIntExtra("type", -1)
        mediaModel = serializableExtra
        initPlayer()
        // The swipe-back gesture is turned off only when the content's first child is a
        // SwipeBackLayout.
        if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
                        is SwipeBackLayout) {
            ((findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(false)
        }
        findViewById<CropView>(R.id.crop_view).setCropMusicResource(R.mipmap.icon_wave)
        // Posting defers initSize until the view has been laid out and has a size.
        findViewById<CropView>(R.id.crop_view).post { findViewById<CropView>(R.id.crop_view).initSize() }
        loadBannerAd(findViewById<FrameLayout>(R.id.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun afterInit() {
        super.afterInit()
        // The post queues the export behind the current initialization work on the main thread.
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            if (mediaType == 2) {
                cutAudioWithFfmpeg()
            } else {
                exportAudio()
            }
        }
    }

    private fun exportAudio() {
        showLoading("正在导出")
        Thread {
            // The target name is the save path plus title plus ".mp3", the same as in
            // cutAudioWithFfmpeg.
            val path: String = App.getContext().getSavePath().toString() + "/" + mediaModel.title + ".mp3"
            FileUtils.copyFile(mediaModel.url, path)
            // The copy runs off the main thread, and the dialog is shown back on the UI thread.
            runOnUiThread {
                hideLoading()
                scanMediaFile(activity, path)
                // Example: "/storage/emulated/0/Music/a.mp3" is shown as "Music/a.mp3"; a path
                // under any other root is shown as an empty string.
                val replace: String = if (path.startsWith("/storage/emulated/0/"))
                    path.replace("/storage/emulated/0/", "") else ""
                val builder: QMUIDialog.MessageDialogBuilder = QMUIDialog.MessageDialogBuilder(activity).apply {
                    setMessage("已保存，保存路径：$replace")
                    // Pressing OK closes the whole screen, not just the dialog.
                    addAction("OK", QMUIDialogAction.ActionListener { dialog, index ->
                        finish()
                        dialog.dismiss()
                    })
                }
                builder.show()
            }
        }.start()
    }

    private fun initPlayer() {
        mediaPlayer.reset()
        if (mediaType == 2) {
            // For type 2 the url is handed to the player directly; otherwise it names an asset.
            mediaPlayer.setDataSource(mediaModel.url)
        } else {
            val openFd = context.assets.openFd(mediaModel.url)
            // The offset and length select the asset's bytes within the package file, so the
            // descriptor can be closed right after.
            mediaPlayer.setDataSource(openFd.fileDescriptor, openFd.startOffset, openFd.length)
            openFd.close()
        }
        mediaPlayer.isLooping = false
        // prepare() is synchronous and blocks the calling thread until the source is ready.
        mediaPlayer.prepare()
        mediaPlayer.setOnPreparedListener {
            if (!prepared) {
                val strTime = formatDuration(mediaPlayer.duration)
                findViewById<TextView>(R.id.tv_crop).text = "已选：$strTime"
                findViewById<TextView>(R.id.tv_play).text = "播放：00:00:00"
                findViewById<TextView>(R.id.tv_all).text = "全部：$strTime"
                findViewById<TextView>(R.id.tv_time1).text = "00:00:00"
                findViewById<TextView>(R.id.tv_time2).text = strTime
                findViewById<SeekBar>(R.id.sb_music).max = mediaPlayer.duration
                findViewById<SeekBar>(R.id.sb_music).progress = 0
                // Registering this activity means each crop drag arrives in onCropRangeChanged.
                findViewById<CropView>(R.id.crop_view).setup(mediaPlayer.duration, this)
                endPosition = mediaPlayer.duration
                prepared = true
            }
        }
        // Completion only restores the play icon; the position is reset by the timer handler.
        mediaPlayer.setOnCompletionListener { findViewById<QMUIAlphaImageButton>(R.id.btn_play).setImageResource(R.mipmap.ic_play) }
        findViewById<TextView>(R.id.tv_title).text = mediaModel.title
        Glide.with(activity).load(mediaModel.img).into(findViewById<QMUIRadiusImageView2>(R.id.iv_img))

        //播放按钮点击
        findViewById<QMUIAlphaImageButton>(R.id.btn_play).setOnClickListener {
            if (!mediaPlayer.isPlaying) {
                findViewById<QMUIAlphaImageButton>(R.id.btn_play).setImageResource(R.mipmap.ic_pause)
                mediaPlayer.start()
                // Only the first press creates the timer; later presses return early because
                // timerRunning stays true.
                startProgressTimer()
            } else {
                findViewById<QMUIAlphaImageButton>(R.id.btn_play).setImageResource(R.mipmap.ic_play)
                // Pausing leaves the timer running, so the next tick rewinds to startPosition.
                mediaPlayer.pause()
            }
        }
        //拖动进度条
        findViewById<SeekBar>(R.id.sb_music).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Shows the relative position within the selection, because progress is offset by
                // startPosition.
                findViewById<TextView>(R.id.tv_time1).text = formatDuration(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // Converts back to absolute time: start 2000 plus progress 1500 seeks to 3500.
                mediaPlayer.seekTo(startPosition + findViewById<SeekBar>(R.id.sb_music).progress)
            }
        })
        //导出按钮点击
        findViewById<QMUIAlphaImageButton>(R.id.btn_export).setOnClickListener {
            // Example: a range of 2000 to 2800 is 800 ms and is rejected.
            if (endPosition - startPosition < 1000) {
                showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "裁剪时长最短1秒钟")
            } else {
                PermissionUtils.request(activity, "保存下载音频", object : PermissionUtils.PermissionListener {
                    override fun onGranted() {
                        // A granted permission only leads to the interstitial ad here.
                        showInterstitialAd()
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE")
            }
        }
    }

    //使用FFmpeg裁剪
    private fun cutAudioWithFfmpeg() {
        showLoading("正在导出（文件过大，请耐心等待）")
        val path: String = App.getContext().getSavePath().toString() + "/" + mediaModel.title + ".mp3"
        val commands = RxFFmpegCommandList()
        commands.append("-i")
        commands.append(mediaModel.url)
        commands.append("-ss")
        // Integer division truncates to whole seconds: start 2500 gives "2", and a 3700 ms range
        // gives "3".
        commands.append((startPosition / 1000).toString())
        commands.append("-t")
        commands.append(((endPosition - startPosition) / 1000).toString())
        // -vn drops any video stream and -acodec mp3 encodes the audio; the output path must come
        // last.
        commands.append("-vn")
        commands.append("-acodec")
        commands.append("mp3")
        commands.append(path)
        // Kept in a field so onDestroy can dispose it.
        ffmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                hideLoading()
                scanMediaFile(context, path)
                val replace: String = if (path.startsWith("/storage/emulated/0/"))
                    path.replace("/storage/emulated/0/", "") else ""
                val builder: QMUIDialog.MessageDialogBuilder = QMUIDialog.MessageDialogBuilder(activity).apply {
                    setMessage("已保存，保存路径：$replace")
                    addAction("OK", QMUIDialogAction.ActionListener { dialog, index ->
                        finish()
                        dialog.dismiss()
                    })
                }
                builder.show()
                Log.d("89757", "onFinish: $path")
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Audio-progress: $progress")
            }

            override fun onCancel() {
                println("Audio-onCancel")
            }

            // On failure the loading is hidden and the screen stays open with an error tip.
            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "音频有误或已被处理过！")
            }
        }
        // Subscribing is what starts the FFmpeg command.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands.build()).subscribe(ffmpegSubscriber)
    }

    override fun onCropRangeChanged(start: Int, end: Int) {
        // Only a changed start moves the playhead; a changed end is just stored for the timer
        // check.
        if (startPosition != start) {
            startPosition = start
            mediaPlayer.seekTo(start)
        }
        if (endPosition != end) endPosition = end
        // Example: start 1000 and end 4000 show 3000 ms formatted here, and the bar max below
        // becomes 3000.
        findViewById<TextView>(R.id.tv_time2).text = formatDuration(endPosition - startPosition)
        //已选
        findViewById<TextView>(R.id.tv_crop).text = "已选：" + findViewById<TextView>(R.id.tv_time2).text
        //播放
        findViewById<TextView>(R.id.tv_play).text = "播放：${formatDuration(startPosition)}"
        findViewById<SeekBar>(R.id.sb_music).max = endPosition - startPosition
    }

    override fun onDestroy() {
        super.onDestroy()
        // Force keeps the timer from being recreated; disposing the subscriber stops FFmpeg
        // callbacks after the screen is gone, and the player is released.
        stopProgressTimer(true)
        ffmpegSubscriber?.dispose()
        // Drops ticks already queued before the executor shut down, so none reach the released
        // player.
        progressHandler.removeCallbacksAndMessages(null)
        mediaPlayer.release()
    }

    override fun onPause() {
        if (mediaPlayer.isPlaying) {
            findViewById<QMUIAlphaImageButton>(R.id.btn_play).setImageResource(R.mipmap.ic_play)
            // The position is saved only while playing; a paused player keeps the older value.
            savedPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only seeks; playback is not restarted, and the icon already shows play.
        mediaPlayer.seekTo(savedPosition)
    }
}
