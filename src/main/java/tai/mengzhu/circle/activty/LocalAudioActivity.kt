/*
 * Lists the device's audio files, plays one at a time through a single MediaPlayer, and shows a
 * dialog on the "more" action for files that are too long. initView sets up the top bar, list and
 * banner ads, then loads the audio straight away if storage permission is granted, or shows an
 * empty view whose button requests it. Row taps arrive in onPlay, which drives the player and
 * tells the adapter which row to mark as selected. onPause stops playback and onDestroy releases
 * the player.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.model.MediaModel
import com.quexin.pickmedialib.utils.MediaUtils
import com.quexin.pickmedialib.utils.permission.PermissionUtils

import androidx.core.content.ContextCompat

import tai.mengzhu.circle.R
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.LocalAudioAdapter

class LocalAudioActivity : AdActivity(), LocalAudioAdapter.AudioActionListener {

    private lateinit var adapter: LocalAudioAdapter
    /**
     * A single player is shared by every row; after onDestroy releases it, it must not be used
     * again.
     */
    private val player = MediaPlayer()

    // The views of activity_local_audio.
    private val topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)
    /**
     * Each of these getters calls findViewById on every access; nothing is cached.
     */
    private val list: RecyclerView get() = findViewById(R.id.list)
    private val fl_top_ad: FrameLayout get() = findViewById(R.id.fl_top_ad)
    private val fl_bottom_ad: FrameLayout get() = findViewById(R.id.fl_bottom_ad)
    private val emptyView: QMUIEmptyView get() = findViewById(R.id.emptyView)

    override fun getLayoutId() = R.layout.activity_local_audio

    override fun initView() {
        topbar.setTitle("我的音频")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        // The adapter starts empty and is filled only by loadLocalAudios.
        adapter = LocalAudioAdapter(arrayListOf()).setActionListener(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        loadBannerAd(fl_top_ad, fl_bottom_ad)

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadLocalAudios()
        } else {
            emptyView.show(false, "未授予文件访问权限，无法访问本地音频", "", "去授权") {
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
        emptyView.hide()
        // The result replaces the whole list; the empty layout is set afterwards so an empty
        // result shows it.
        MediaUtils.loadAudio(activity) {
            hideLoading()
            adapter.setList(it)
            adapter.setEmptyView(R.layout.empty_view)
        }
    }

    /**
     * A tap on the row that is playing pauses it and clears the selection. Any other tap restarts
     * playback from the beginning. For example, while row 2 plays, tapping row 2 sets the
     * selection to -1, and tapping row 5 plays row 5 and selects it.
     */
    override fun onPlay(model: MediaModel, lastPosition: Int, position: Int) {
        try {
            if (player.isPlaying) {
                player.pause()
                if (lastPosition == position) {
                    adapter.setSelectedPosition(-1)
                    return
                }
            }
            // reset puts the player back to idle, which setDataSource requires.
            player.reset()
            player.setDataSource(model.path)
            player.isLooping = false
            // prepare runs synchronously, so the file is loaded on the calling thread.
            player.prepare()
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
            val mBuilder = QMUIDialog.MessageDialogBuilder(this)
            mBuilder.setMessage("非常抱歉，暂时只支持3分钟以内的音频转文字！")
            mBuilder.addAction("确定") { dialog, _ -> dialog.dismiss() }
            mBuilder.show()
        }
    }

    override fun onPause() {
        if (player.isPlaying) {
            player.pause()
            // Reset instead of only pausing, so returning to the screen does not resume the old
            // track.
            player.reset()
            adapter.setSelectedPosition(-1)
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Released before super so the player's resources are freed when the activity goes away.
        player.release()
        super.onDestroy()
    }
}
