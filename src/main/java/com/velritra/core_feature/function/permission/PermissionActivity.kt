/*
 * Asks for one runtime permission and, once it is granted, opens a gallery or camera screen. A
 * caller uses start to put the permission code, destination and option into the intent. init reads
 * them back, passes the request to PermissionManager and waits for its callback. On grant,
 * navigateToNextScreen opens the destination. The activity finishes on both grant and denial, so
 * it is only on screen for the request.
 */
package com.velritra.core_feature.function.permission

import android.content.Context
import android.content.Intent
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.R
import com.velritra.core_feature.core.PermissionManager
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.camera.CameraFragment
import com.velritra.core_feature.function.gallery.GalleryFragment

class PermissionActivity : BaseActivity() {
    companion object {

        /**
         * These are the request codes passed to start and checked in init; any other value starts
         * no request.
         */
        val PERMISSION_STORAGE = 1
        val PERMISSION_CAMERA = 2

        private const val ARG_PERMISSION = "arg_permission"
        private const val ARG_DESTINATION = "arg_destination"
        private const val ARG_OPTION = "arg_option"

        fun start(
            context: Context,
            permission: Int,
            destination: PermissionContract.Destination,
            option: OptionType?
        ) {
            // The destination and option travel as Serializable extras and are read back with
            // getSerializableExtra in init.
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(ARG_PERMISSION, permission)
            intent.putExtra(ARG_DESTINATION, destination)
            intent.putExtra(ARG_OPTION, option)
            context.startActivity(intent)
        }

    }

    override val layoutId: Int = R.layout.activity_permission

    private lateinit var permissionManager: PermissionManager

    override fun init() {
        permissionManager = PermissionManager.from(this)
        // A missing extra gives -1, which matches neither constant, so no permission is requested
        // and the activity is not finished here.
        val permission = intent.getIntExtra(ARG_PERMISSION, -1)
        val destination =
            intent.getSerializableExtra(ARG_DESTINATION) as? PermissionContract.Destination
        val optionType = intent.getSerializableExtra(ARG_OPTION) as? OptionType
        // If the destination is missing or is not a Destination, the whole request block is
        // skipped.
        destination?.let {
            if (permission == PERMISSION_STORAGE) {
                permissionManager.requestPermissionStorage { isGranted ->
                    if (isGranted) {
                        navigateToNextScreen(it, optionType)
                    } else {
                        finish()
                    }
                }
            } else if (permission == PERMISSION_CAMERA) {
                permissionManager.requestPermissionCamera { isGranted ->
                    if (isGranted) {
                        navigateToNextScreen(it, optionType)
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    private fun navigateToNextScreen(
        destination: PermissionContract.Destination,
        option: OptionType?
    ) {
        // Each branch finishes this activity after starting the destination, so going back does
        // not return to the permission screen.
        when (destination) {
            PermissionContract.Destination.Gallery -> {
                GalleryFragment.start(this, option)
                finish()
            }
            PermissionContract.Destination.Camera -> {
                CameraFragment.start(this, option)
                finish()
            }
        }
    }
}
