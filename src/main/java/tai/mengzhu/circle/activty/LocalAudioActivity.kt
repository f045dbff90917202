package tai.mengzhu.circle.activty

import android.Manifest
import android.media.MediaPlayer
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.model.MediaModel
import com.quexin.pickmedialib.utils.MediaUtils
import com.quexin.pickmedialib.utils.PermissionUtils

import d.c.a.j0

import kotlinx.android.synthetic.main.activity_local_audio.*

import tai.mengzhu.circle.R
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.LocalAudioAdapter

class LocalAudioActivity : AdActivity(), LocalAudioAdapter.AudioActionListener {

    private lateinit var adapter: LocalAudioAdapter
    private val player = MediaPlayer()

    override fun getLayoutId() = R.layout.activity_local_audio

    override fun initView() {
        val type = intent.getIntExtra("type", 1)
        val title = intent.getStringExtra("title")

        topbar.o("我的音频")
        topbar.j().setOnClickListener { finish() }
        adapter = LocalAudioAdapter(arrayListOf()).setListener(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        createTopAd(fl_top_ad, fl_bottom_ad)

        if (j0.f(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalAudios()
        } else {
            emptyView.m(false, "未授予文件访问权限，无法访问本地音频", "", "去授权") {
                PermissionUtils.request(activity, "本地音频播放",
                    object : PermissionUtils.PermissionListener {
                        override fun onGranted() {
                            loadLocalAudios()
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun loadLocalAudios() {
        emptyView.b()
        MediaUtils.loadAudio(activity) {
            hideLoading()
            adapter.U(it)
            adapter.R(R.layout.empty_view)
        }
    }

    override fun onPlay(model: MediaModel, lastPosition: Int, position: Int) {
        try {
            // Tapping the row that is playing pauses it and clears the selection; tapping another
            // row pauses the current audio and falls through to play the new one.
            if (player.isPlaying) {
                player.pause()
                if (lastPosition == position) {
                    adapter.setSelectedPosition(-1)
                    return
                }
            }
            // Reset returns the player to its idle state, which setDataSource needs whether it was
            // playing, paused, finished or never started.
            player.reset()
            player.setDataSource(model.path)
            player.isLooping = false
            // prepare() is synchronous, so the file is opened on the UI thread before start().
            player.prepare()
            // When playback finishes, -1 clears the selection so no row stays marked as playing.
            player.setOnCompletionListener {
                adapter.setSelectedPosition(-1)
            }
            player.start()
            adapter.setSelectedPosition(position)
        } catch (e: Exception) {
            Toast.makeText(this, "播放失败！", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun onMore(model: MediaModel) {
        // Only audio of up to three minutes can be converted to text
        if (model.duration > (180000)) {
            val mBuilder = QMUIDialog.c(this)
            mBuilder.B("非常抱歉，暂时只支持3分钟以内的音频转文字！")
            mBuilder.c("确定") { dialog, _ -> dialog.dismiss() }
            mBuilder.v()
        }
    }

    override fun onPause() {
        // Resetting here makes the next onPlay start from the beginning.
        if (player.isPlaying) {
            player.pause()
            player.reset()
            adapter.setSelectedPosition(-1)
        }
        super.onPause()
    }
}
