// Stand-in for the media-picking library: runtime permission requests.
package com.quexin.pickmedialib.utils.permission

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Calls onGranted at once when every permission is held; otherwise a one-off launcher requests the
 * missing ones, unregisters itself and reports grant or denial.
 */
object PermissionUtils {
    interface PermissionListener {
        fun onGranted()
        fun onDenied() {}
    }

    /** Calls [listener] at once when all [permissions] are granted, else asks for the missing ones first. */
    @JvmStatic
    fun request(activity: ComponentActivity, description: String, listener: PermissionListener, vararg permissions: String) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onGranted()
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "pickmedia_permission_" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (result.isNotEmpty() && result.values.all { it }) {
                listener.onGranted()
            } else {
                listener.onDenied()
                Toast.makeText(activity, "未授予权限：$description", Toast.LENGTH_SHORT).show()
            }
        }
        launcher.launch(missing.toTypedArray())
    }
}
