/*
 * Captures one photo with the system camera into an app-private file, then hands its URI and the
 * chosen option to DropImageFragment. start packs the option into fragment arguments for a hosting
 * SimpleFragmentActivity; initialise reads it back, builds the file URI and launches the camera at
 * once. The result callback opens the next screen only when capture succeeds and finishes the host
 * activity either way, so this fragment never shows a screen of its own.
 */
package com.velritra.core_feature.function.camera

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.ads.control.admob.AppOpenManager
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.dropimage.DropImageFragment
import java.io.File

class CameraFragment : BaseSimpleFragment(R.layout.fragment_camera) {
    private var imageUri: Uri? = null
    private var option: OptionType? = null
    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * activity result API requires. A cancelled or failed capture still finishes the host
     * activity.
     */
    private val contract: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            DropImageFragment.start(requireActivity(), imageUri, option)
        }

        requireActivity().finish()
    }

    override fun setupView(view: View) {
    }

    override fun initialise() {
        option = arguments?.getSerializable(ARG_OPTION) as? OptionType

        imageUri = createImageUri()
        openCamera()
    }

    private fun openCamera() {
        // Returning from the camera app must not trigger an app-open ad
        AppOpenManager.getInstance().disableAdResumeByClickAction()
        contract.launch(imageUri)
    }

    private fun createImageUri(): Uri? {
        // Fixed file name, so each capture overwrites the previous photo.
        val photoFile = File(requireContext().filesDir, "camera_photo.png")
        return FileProvider.getUriForFile(
            requireContext(),
            "com.velritra.core_feature.fileProvider",
            photoFile
        )
    }

    companion object {
        private const val ARG_OPTION = "ARG_OPTION"

        private fun data(option: OptionType?): Bundle {
            return bundleOf(ARG_OPTION to option)
        }

        fun start(
            context: Context,
            option: OptionType?
        ) {
            context.startActivity(
                SimpleFragmentActivity.buildIntent(
                    context, null, fragmentClassName = CameraFragment::class.java.name,
                    fragmentData = data(option = option)
                )
            )
        }
    }
}
