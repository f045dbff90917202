/*
 * Lets the user choose a start and end range inside an audio file, preview that range, and cut it
 * into a new mp3 with FFmpeg. The MediaModel from the intent, or one picked later, is loaded into
 * a single MediaPlayer. Once the player is prepared, its duration sets up the seek bar, the labels
 * and CropView, which reports range changes back through onCropRangeChanged into startMs and
 * endMs. While playing, a scheduled executor posts a message every 50 ms to the main-thread
 * handler, which moves the seek bar and stops playback at endMs. startCrop builds an FFmpeg
 * command from startMs and endMs, runs it through RxFFmpeg, then scans and reports the output
 * file.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.model.MediaModel
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.PickMediaUtils
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.quexin.pickmedialib.utils.formatDuration
import com.quexin.pickmedialib.utils.permission.PermissionUtils
import com.quexin.pickmedialib.utils.scanMediaFile
import com.sanren.yxiao.dkqdo.R

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.startActivity

import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.view.CropView

@SuppressLint("SetTextI18n")
class CropActivity : AdActivity(), CropView.CropRangeListener {

    /**
     * Runs on the main thread for each timer tick. Seek bar progress is relative to startMs: with
     * startMs 5000, endMs 20000 and the player at 8000, progress becomes 3000. Once the position
     * reaches endMs or the player is not playing, playback is paused, rewound to startMs and the
     * controls reset.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Ticks are ignored while the user drags the seek bar, so they do not overwrite the
            // dragged position.
            if (seeking) return
            val position = player.currentPosition
            if (player.isPlaying && position < endMs) {
                tv_play.text = "播放：${formatDuration(position)}"
                sb_music.progress = position - startMs
            } else {
                if (player.isPlaying) player.pause()
                player.seekTo(startMs)
                ib_play.setImageResource(R.mipmap.ic_play)
                tv_play.text = "播放：${formatDuration(startMs)}"
                sb_music.progress = 0
            }
        }
    }
    /**
     * Created by stopTimer(false). It is null before the first play and after stopTimer(true).
     */
    private var executor: ScheduledThreadPoolExecutor? = null
    /**
     * True while the executor is scheduled. Both startTimer and stopTimer check it before acting.
     */
    private var timerRunning = false
    private var seeking = false
    /**
     * Range bounds in milliseconds of file position. endMs is set to the full duration when a
     * source is prepared, and CropView updates both afterwards.
     */
    private var startMs = 0
    private var endMs = 0
    private var cropSubscriber: RxFFmpegSubscriber? = null
    private lateinit var mMediaModel: MediaModel
    private val player = MediaPlayer()
    /**
     * Makes onPrepared set up the views once per source. It is cleared when a different file is
     * picked.
     */
    private var prepared = false
    /**
     * Recorded in onPause only if the player was playing, and sought to in onResume. It keeps its
     * last value otherwise.
     */
    private var savedPosition = 0

    // The views of activity_crop.
    private val topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val tv_crop: TextView get() = findViewById(R.id.tv_crop)
    private val tv_play: TextView get() = findViewById(R.id.tv_play)
    private val tv_all: TextView get() = findViewById(R.id.tv_all)
    private val tv_time1: TextView get() = findViewById(R.id.tv_time1)
    private val tv_time2: TextView get() = findViewById(R.id.tv_time2)
    private val sb_music: SeekBar get() = findViewById(R.id.sb_music)
    private val ib_play: QMUIAlphaImageButton get() = findViewById(R.id.ib_play)
    private val ib_cut: QMUIAlphaImageButton get() = findViewById(R.id.ib_cut)
    private val crop_view: CropView get() = findViewById(R.id.crop_view)
    private val rl_select_aud: RelativeLayout get() = findViewById(R.id.rl_select_aud)
    private val adContainer: FrameLayout get() = findViewById(R.id.adContainer)

    companion object {
        // Passes the model under the key "Model", which initView reads back.
        fun start(context: Context?, model: MediaModel) {
            context?.startActivity<CropActivity>("Model" to model)
        }
    }

    override fun getLayoutId() = R.layout.activity_crop

    override fun initView() {
        topBar.setTitle("裁剪")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val model = intent.getParcelableExtra<MediaModel?>("Model")
        // Without a model there is nothing to play, so the activity closes before the player is
        // touched.
        if (model == null) {
            finish()
            return
        }
        mMediaModel = model
        preparePlayer()
        // Swipe-back is turned off only when the first child of the content view is a
        // SwipeBackLayout.
        if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(
                false
            )
        }
        // Posted so initSize runs after the view has been laid out.
        crop_view.post { crop_view.initSize() }

        //选择音频
        val launcher =
            registerForActivityResult(MediaPickerContract(), ActivityResultCallback { res ->
                if (res.isPicked()) {
                    val model = res.getData()[0]
                    // Picking the same path again is ignored. A different path resets the player
                    // and clears prepared, so the views are set up again for the new duration.
                    if (!mMediaModel.getPath().equals(model.getPath())) {
                        mMediaModel = model
                        prepared = false
                        preparePlayer()
                    }
                }
            })

        rl_select_aud.setOnClickListener {
            val pickIntent = MediaPickerParameter()
            pickIntent.audio()
            launcher.launch(pickIntent)
        }
        loadBannerAd(adContainer, findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun afterInit() {
        super.afterInit()
        // startCrop is posted onto topBar, so it runs on the main thread after the current init
        // work.
        topBar.post {
            startCrop()
        }
    }

    /**
     * Called by CropView with the new range in milliseconds. Only a changed start moves the
     * player. The seek bar max becomes the range length, so a range of 5000 to 20000 gives a max
     * of 15000.
     */
    override fun onCropRangeChanged(start: Int, end: Int) {
        if (startMs != start) {
            startMs = start
            player.seekTo(start)
        }
        if (endMs != end) {
            endMs = end
        }
        tv_time2.text = formatDuration(endMs - startMs)
        tv_crop.text = "已选：${tv_time2.text}"
        tv_play.text = "播放：${formatDuration(startMs)}"
        sb_music.max = endMs - startMs
    }

    /**
     * Stops the timer without creating a new executor, disposes any running crop and drops pending
     * ticks. The player is released last because ticks read from it.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer(true)
        cropSubscriber?.dispose()
        handler.removeCallbacksAndMessages(null)
        player.release()
    }

    override fun onPause() {
        if (player.isPlaying) {
            ib_play.setImageResource(R.mipmap.ic_play)
            savedPosition = player.currentPosition
            player.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player.seekTo(savedPosition)
    }

    /**
     * Loads the current model's path synchronously. reset comes first, so the same steps work on
     * the first load and when switching files. Every call installs the listeners again, replacing
     * the earlier ones.
     */
    private fun preparePlayer() {
        player.reset()
        player.setDataSource(mMediaModel.getPath())
        player.isLooping = false
        player.prepare()
        player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer?) {
                // Initialises the labels, seek bar, CropView and endMs from the new duration, with
                // the range starting as the whole file.
                if (!prepared) {
                    val duringStr: String = formatDuration(player.duration)
                    tv_crop.text = "已选：$duringStr"
                    tv_play.text = "播放：00:00:00"
                    tv_all.text = "全部：$duringStr"
                    tv_time1.text = "00:00:00"
                    tv_time2.text = duringStr
                    sb_music.max = player.duration
                    sb_music.progress = 0
                    crop_view.setup(player.duration, this@CropActivity)
                    endMs = player.duration
                    prepared = true
                }
            }
        })
        // At the natural end only the icon changes. The timer keeps running, so the handler's else
        // branch rewinds to startMs.
        player.setOnCompletionListener {
            ib_play.setImageResource(R.mipmap.ic_play)
        }
        tv_title.text = mMediaModel.getName()
        ib_play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The timer keeps running after a pause, so the next tick rewinds the player to
                // startMs and zeroes the bar.
                if (player.isPlaying) {
                    ib_play.setImageResource(R.mipmap.ic_play)
                    player.pause()
                } else {
                    ib_play.setImageResource(R.mipmap.ic_pause)
                    player.start()
                    // startTimer does nothing if the timer is already running.
                    startTimer()
                }
            }
        })

        sb_music.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows the offset from startMs, not the position in the file.
                tv_time1.text = formatDuration(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // Converts the bar's range-relative progress back to a file position.
                player.seekTo(sb_music.progress + startMs)
            }
        })

        ib_cut.setOnClickListener {
            // Ranges shorter than one second are refused with a tip.
            if (endMs - startMs < 1000) {
                showNormalTip(topBar,"裁剪时长最短1秒钟")
                return@setOnClickListener
            }
            PermissionUtils.request(
                activity,
                "需要存储权限，用于应用获取/写入/保存/缓存图片、音视频等信息，实现功能",
                object : PermissionUtils.PermissionListener {
                    override fun onGranted() {
                        // The crop itself starts from afterInit, after this call, not here.
                        showInterstitialAd()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun startCrop() {
        showLoading("裁剪中")
        // The output gets a new file name under the app's save path, with an mp3 extension.
        val outPath: String = App.getContext()
            .getSavePath() + "/" + PickMediaUtils.newFileName() + ".mp3"
        val command: RxFFmpegCommandList = RxFFmpegCommandList()
        command.append("-i")
        command.append(mMediaModel.getPath())
        command.append("-ss")
        // Seconds are integer-divided, so startMs 5500 and endMs 20000 give -ss 5 and -t 14.
        command.append((startMs / 1000).toString())
        command.append("-t")
        command.append(((endMs - startMs) / 1000).toString())
        command.append(outPath)

        // Kept in a field so that onDestroy can dispose it.
        cropSubscriber = object : RxFFmpegSubscriber() {
            // Scans the new file so it shows up in the media store, reports success and closes the
            // activity.
            override fun onFinish() {
                hideLoading()
                scanMediaFile(context, outPath)
                val toast: Toast = Toast.makeText(this@CropActivity, "已保存", Toast.LENGTH_SHORT)
                toast.show()
                finish()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Crop-progress: $progress")
            }

            override fun onCancel() {
                println("Crop-onCancel")
            }

            // The loading dialog is hidden and a tip is shown. The activity stays open.
            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(topBar,"音频有误或已被处理过！")
            }
        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(command.build())
            .subscribe(cropSubscriber)

    }

    private fun startTimer() {
        if (!timerRunning) {
            // The flag is set first because stopTimer does nothing unless it is true. That call
            // shuts down any earlier executor and creates a new one, so executor is non-null
            // below. It also clears the flag, so it is set again for onDestroy's stop.
            timerRunning = true
            stopTimer(false)
            timerRunning = true
            // Ticks start at once and repeat every 50 ms. Each tick only sends message 0, so all
            // view work happens in the handler on the main thread.
            executor!!.scheduleAtFixedRate({
                handler.sendEmptyMessage(0)
            }, 0, 50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * With shutdown false, the finally block creates a new two-thread executor, even if shutting
     * down the old one threw. With shutdown true, executor is left null.
     */
    private fun stopTimer(shutdown: Boolean) {
        if (timerRunning) {
            timerRunning = false
            try {
                executor?.shutdown()
                executor = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (!shutdown) {
                    executor = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }
}
