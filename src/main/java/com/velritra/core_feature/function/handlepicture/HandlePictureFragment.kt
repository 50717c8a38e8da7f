/*
 * Screen that shows the chosen picture while a cartoon is generated from it, then opens the result
 * screen. It is hosted in SimpleFragmentActivity, and its Uri and OptionType travel in the
 * arguments Bundle built by start. initialise reads those arguments and starts generation. The
 * observers then react to the ViewModel's outputs: showing the image, moving to the result screen,
 * or revealing the error and reselect controls. Back presses and the close button both route
 * through a confirmation dialog that finishes the activity.
 */
package com.velritra.core_feature.function.handlepicture

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.velritra.core_feature.R
import com.velritra.core_feature.core.getStringDateSGTime
import com.velritra.core_feature.core.nonNullObserve
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.core.base.dialog.ConfirmDialog
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.gallery.GalleryFragment
import com.velritra.core_feature.function.pictureresult.PictureResultFragment

import javax.inject.Inject

class HandlePictureFragment : BaseSimpleFragment(R.layout.fragment_handle_picture) {

    @Inject
    lateinit var viewModel: HandlePictureContract.ViewModel

    private var imageUri: Uri? = null
    private var option: OptionType? = null

    override fun doInject() {
        appComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as the lifecycle owner means the callback is active only
        // while the fragment is at least started. It replaces the default back behaviour with the
        // exit dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })
    }

    override fun initialise() {
        option = arguments?.getSerializable(ARG_OPTION) as? OptionType
        // Without a Uri argument, initialise returns here, so no analytics event is logged and no
        // generation is started.
        imageUri = arguments?.getParcelable<Uri>(ARG_DROP_IMAGE_URI) ?: return

        FirebaseAnalytics.getInstance(requireContext())
                .logEvent("api_upload_date_${getStringDateSGTime()}", bundleOf())

        // When a Uri is present, option must also have been supplied, or the non-null assertion
        // throws.
        viewModel.drawCartoon(imageUri, option!!)
    }

    override fun setupView(view: View) {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { confirmExit() }
        // Opens the gallery again with the same style so the user can pick a different picture
        // after an error.
        requireView().findViewById<Button>(R.id.btnReselect).setOnClickListener {
           GalleryFragment.start(requireContext(), option)
        }
    }

    override fun observeViewModel() {
        viewModel.image.nonNullObserve(this) {
            Glide.with(requireView().findViewById<ImageView>(R.id.ivPicture))
                    .load(it)
                    .into(requireView().findViewById<ImageView>(R.id.ivPicture))
        }
        viewModel.navigateToResultScreen.nonNullObserve(this) { list ->
            val titleRes = when(option) {
                OptionType.ANIME -> R.string.anime_title
                OptionType.PIXAR -> R.string.pixar_title
                OptionType.THREED_CARTOON -> R.string.three_d_title
                OptionType.FULL_PHOTO_CARTOON -> R.string.full_photo_title
                OptionType.CARICATURE -> R.string.caricature_title
                else -> 0
            }
            PictureResultFragment.start(
                    requireContext(),
                    titleRes,
                    imageUri, list, option)
            // Finishing the activity after the result screen is started means Back from the
            // results does not return here.
            requireActivity().finish()
        }
        viewModel.isError.nonNullObserve(this) { hasError ->
            requireView().findViewById<TextView>(R.id.tvError).visibility = if (hasError) View.VISIBLE else View.GONE
            requireView().findViewById<Button>(R.id.btnReselect).visibility = if (hasError) View.VISIBLE else View.GONE
            // The animation group is hidden whether or not an error is reported, so any value on
            // isError ends the loading display.
            requireView().findViewById<Group>(R.id.groupAnimation).visibility = View.GONE
        }
    }


    private fun confirmExit() {
        // Only the positive action finishes the activity; dismissing the dialog leaves the screen
        // and its work running.
        ConfirmDialog.create()
                .setTitle(getString(R.string.confirm_exit))
                .setContent(getString(R.string.exit_without_saving))
                .setPositiveText(getString(R.string.btn_continue))
                .setPositiveClick { requireActivity().finish() }
                .showDialog(childFragmentManager)
    }

    companion object {
        private const val ARG_DROP_IMAGE_URI = "ARG_DROP_IMAGE_URI"
        private const val ARG_OPTION = "ARG_OPTION"

        /**
         * Keys here must match the ones initialise reads; a null Uri is stored as a null entry,
         * which initialise treats as absent.
         */
        private fun data(imageUri: Uri?, option: OptionType?): Bundle = bundleOf(
                ARG_DROP_IMAGE_URI to imageUri,
                ARG_OPTION to option
        )

        /**
         * Starts a new activity hosting this fragment by class name, with the Uri and option
         * passed as fragment arguments.
         */
        fun start(context: Context, imageUri: Uri?, option: OptionType?) {
            Log.d("AiCartoon", "HandlePictureFragment - start")
            context.startActivity(SimpleFragmentActivity
                    .buildIntent(context = context, title = null,
                            fragmentClassName = HandlePictureFragment::class.java.name,
                            fragmentData = data(imageUri, option)))
        }
    }
}
