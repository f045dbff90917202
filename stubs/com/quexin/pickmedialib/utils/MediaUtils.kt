// Stand-in for the media-picking library: finds audio files and keeps the media library in step.
package com.quexin.pickmedialib.utils

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.provider.MediaStore
import com.quexin.pickmedialib.model.MediaModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtils {
    private val AUDIO_EXTENSIONS = setOf("mp3", "wav", "m4a", "aac", "flac", "ogg", "amr")

    /** Lists the audio files under external storage on a background thread; [callback] runs on the main thread. */
    @JvmStatic
    fun loadAudio(activity: Activity, callback: (List<MediaModel>) -> Unit) {
        Thread {
            val files = ArrayList<File>()
            collect(Environment.getExternalStorageDirectory(), files)
            files.sortByDescending { it.lastModified() }
            val list = files.map { toModel(it) }
            activity.runOnUiThread { callback(list) }
        }.start()
    }

    /** Removes the file's entry from the media library; failures are ignored. */
    @JvmStatic
    fun delete(context: Context, path: String) {
        try {
            context.contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?", arrayOf(path)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Makes the file known to the media library. */
    @JvmStatic
    fun save(context: Context, path: String) {
        scanMediaFile(context, path)
    }

    private fun collect(dir: File?, out: MutableList<File>) {
        for (file in dir?.listFiles() ?: return) {
            if (file.isDirectory) {
                collect(file, out)
            } else if (file.extension.lowercase(Locale.ROOT) in AUDIO_EXTENSIONS) {
                out.add(file)
            }
        }
    }

    private fun toModel(file: File): MediaModel {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified()))
        return MediaModel(file.absolutePath, file.name, duration(file.absolutePath), readableSize(file.length()), date)
    }

    private fun duration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    private fun readableSize(bytes: Long): String = when {
        bytes < 1024 -> "${bytes}B"
        bytes < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", bytes / 1024.0)
        bytes < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.1fGB", bytes / (1024.0 * 1024 * 1024))
    }
}
