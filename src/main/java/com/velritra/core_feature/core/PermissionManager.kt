package com.velritra.core_feature.core

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Requests one Permission group at a time. from() registers the launcher, so call it while the
 * activity is being created. A group already granted answers true without asking.
 */
class PermissionManager private constructor(private val activity: ComponentActivity) {
    private var callback: ((Boolean) -> Unit)? = null

    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // Granted only when every permission of the group is.
        callback?.invoke(result.isNotEmpty() && result.values.all { it })
        callback = null
    }

    /**
     * Storage below API 33, MediaOn33 from API 33 on.
     */
    fun requestPermissionStorage(callback: (Boolean) -> Unit) {
        request(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Permission.MediaOn33 else Permission.Storage,
            callback
        )
    }

    fun requestPermissionCamera(callback: (Boolean) -> Unit) {
        request(Permission.Camera, callback)
    }

    private fun request(permission: Permission, callback: (Boolean) -> Unit) {
        if (permission.permissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }) {
            callback(true)
            return
        }
        this.callback = callback
        launcher.launch(permission.permissions)
    }

    companion object {
        fun from(activity: ComponentActivity): PermissionManager = PermissionManager(activity)
    }
}
