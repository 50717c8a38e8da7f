/*
 * Opens a screen inside SimpleFragmentActivity that immediately sends the given image to
 * ExtendCroppyActivity for a free-ratio crop. It then forwards the cropped Uri, with the chosen
 * option, to HandlePictureFragment. start packs the image, option and error flag into the argument
 * bundle that initialise reads back. Whatever the crop result, the host activity is finished, as
 * it also is on back press. When the error flag is set, a no-face snackbar is shown.
 */
package com.velritra.core_feature.function.dropimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.StorageType
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.crop_image.ExtendCroppyActivity
import com.velritra.core_feature.function.handlepicture.HandlePictureFragment

class DropImageFragment : BaseSimpleFragment(R.layout.fragment_drop_image) {

    private var imageUri: Uri? = null
    private var option: OptionType? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press finishes the whole host activity instead of popping the fragment, and the
        // callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun initialise() {
        imageUri = arguments?.getParcelable<Uri>(ARG_IMAGE_URI)
        // With no image argument, no crop is started and the screen only shows its layout.
        imageUri?.let {
            val cropRequest = CropRequest.Auto(
                it,
                REQUEST_CODE_CROP,
                StorageType.CACHE,
                arrayListOf(AspectRatio.ASPECT_FREE)
            )
            val intent = ExtendCroppyActivity.newIntent(requireContext(), cropRequest)
            // The crop is launched through the host activity with request code 4312
            // (REQUEST_CODE_CROP).
            activity?.startActivityForResult(intent, cropRequest.requestCode)
        }
        // The safe cast gives null when the option is missing or has another type, and that null
        // is passed on to HandlePictureFragment.
        option = arguments?.getSerializable(ARG_OPTION) as? OptionType
        // Missing arguments compare as not true, so no snackbar is shown.
        if (arguments?.getBoolean(ARG_IS_ERROR) == true) {
            Snackbar.make(
                requireView().findViewById<LinearLayout>(R.id.root),
                resources.getString(R.string.no_face_found),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("AiCartoon", "DropImage - onActivityResult")
        // Both checks must hold, so a cancelled crop or a different request code skips forwarding.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CROP) {
            HandlePictureFragment.start(requireActivity(), data?.data, option)
        }
        // This runs in every case, so after a cancelled crop the user leaves this screen too.
        requireActivity().finish()
    }

    override fun setupView(view: View) {
    }

    companion object {

        private const val ARG_OPTION = "ARG_OPTION"
        private const val ARG_IS_ERROR = "ARG_IS_ERROR"
        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"
        private const val REQUEST_CODE_CROP = 4312

        /**
         * isError defaults to false, so callers only pass it when face detection failed.
         */
        private fun data(image: Uri?, option: OptionType?, isError: Boolean = false): Bundle {
            return bundleOf(
                ARG_OPTION to option,
                ARG_IMAGE_URI to image,
                ARG_IS_ERROR to isError,
            )
        }

        fun start(context: Context, image: Uri?, option: OptionType?, isError: Boolean = false) {
            val name = DropImageFragment::class.java.name
            context.startActivity(
                SimpleFragmentActivity.buildIntent(
                    context,
                    null,
                    emptyList(),
                    name,
                    data(image, option, isError)
                )
            )
        }
    }
}
