// Stand-in for the media-picking library: time formatting and media scanning helpers.
package com.quexin.pickmedialib.utils

import android.content.Context
import android.media.MediaScannerConnection
import java.util.Locale

/** Milliseconds as "HH:mm:ss", e.g. 3725000 -> "01:02:05". */
fun formatDuration(ms: Int): String {
    val seconds = ms.coerceAtLeast(0) / 1000
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}

/** Asks the media scanner to (re)read the file so it shows up in the media library. */
fun scanMediaFile(context: Context, path: String) {
    MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
}
