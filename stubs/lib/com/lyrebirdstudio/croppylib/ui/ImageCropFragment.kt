// Stand-in for croppy's crop screen (not served here): shows the image; Apply hands it whole (free aspect).
package com.lyrebirdstudio.croppylib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lyrebirdstudio.croppylib.main.CropRequest

/**
 * Builds its views in code: the image above a Cancel and an Apply button.
 */
class ImageCropFragment : Fragment() {
    private var onApplyClicked: ((Bitmap) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null

    fun setOnApplyClicked(onApplyClicked: (Bitmap) -> Unit) {
        this.onApplyClicked = onApplyClicked
    }

    fun setOnCancelClicked(onCancelClicked: () -> Unit) {
        this.onCancelClicked = onCancelClicked
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val cropRequest = requireArguments().getParcelable<CropRequest>(KEY_BUNDLE_CROP_REQUEST) ?: CropRequest.empty()
        // An empty or unreadable source leaves the image blank, and Apply then does nothing.
        val bitmap = runCatching {
            context.contentResolver.openInputStream(cropRequest.sourceUri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()

        // Shows the image only, unlike croppy's crop view, which draws a movable crop rectangle
        // over it.
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(bitmap)
        }
        val cancelButton = Button(context).apply {
            text = "Cancel"
            setOnClickListener { onCancelClicked?.invoke() }
        }
        val applyButton = Button(context).apply {
            text = "Apply"
            setOnClickListener { bitmap?.let { onApplyClicked?.invoke(it) } }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(cancelButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(applyButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private const val KEY_BUNDLE_CROP_REQUEST = "KEY_BUNDLE_CROP_REQUEST"

        fun newInstance(cropRequest: CropRequest): ImageCropFragment =
            ImageCropFragment().apply { arguments = bundleOf(KEY_BUNDLE_CROP_REQUEST to cropRequest) }
    }
}
