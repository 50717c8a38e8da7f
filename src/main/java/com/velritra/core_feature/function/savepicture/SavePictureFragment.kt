/*
 * Shows a generated picture with an optional small overlay of the original, lets the user save it,
 * and then moves on to the share screen. start packs the arguments into a bundle and launches the
 * host activity, and initialise unpacks them and hands them to the injected view model. The view
 * model drives the screen through observed LiveData: loading, images, premium, exit confirmation,
 * save request and save success. A save request makes the fragment download the bitmap with Glide,
 * watermark it for non-purchasers and write it to disk. The resulting uri goes back to the view
 * model, whose success signal opens the share screen and finishes this activity.
 */
package com.velritra.core_feature.function.savepicture

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.FileUtils
import com.velritra.core_feature.core.ToolbarAction
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.nonNullObserve
import com.velritra.core_feature.core.toPx
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.core.base.SimpleFragmentToolbarBehavior
import com.velritra.core_feature.core.base.dialog.ConfirmDialog
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.gallery.GalleryFragment
import com.velritra.core_feature.function.premium.Premium1Activity
import com.velritra.core_feature.function.premium.PremiumListener
import com.velritra.core_feature.function.sharepicture.SharePictureFragment

import kotlinx.android.synthetic.main.fragment_save_picture.*

import javax.inject.Inject

class SavePictureFragment :
    BaseSimpleFragment(R.layout.fragment_save_picture),
    SimpleFragmentToolbarBehavior, PremiumListener {

    /**
     * Set by doInject through appComponent; being lateinit, any callback that runs before
     * injection would throw.
     */
    @Inject
    lateinit var viewModel: SavePictureContract.ViewModel

    companion object {
        /**
         * The same name is passed to both FileUtils.createFolder and FileUtils.saveImage, so the
         * folder created and the folder written to always match.
         */
        private const val SAVED_FOLDER_NAME = "AiCartoon"
        private const val ARG_PICTURE = "ARG_PICTURE"
        private const val ARG_ORIGIN_PICTURE = "ARG_ORIGIN_PICTURE"
        private const val ARG_OPTION = "ARG_OPTION"
        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"

        /**
         * ImageGen values are stored as Gson JSON strings and read back with fromJson in
         * initialise, so the two sides must use the same type. A null picture is written as the
         * JSON text null and reads back as null. The option goes in as-is and is read with
         * getSerializable, and the uri is read with getParcelable.
         */
        private fun data(
            imageUri: Uri?,
            picture: ImageGen?,
            originPicture: ImageGen?,
            option: OptionType?
        ) = bundleOf(
            ARG_PICTURE to Gson().toJson(picture),
            ARG_ORIGIN_PICTURE to Gson().toJson(originPicture),
            ARG_OPTION to option,
            ARG_IMAGE_URI to imageUri
        )

        /**
         * Builds a host activity intent that carries this fragment's class name, an empty title,
         * two toolbar actions and the argument bundle from data.
         */
        fun start(
            context: Context,
            picture: ImageGen,
            originPicture: ImageGen,
            option: OptionType?,
            imageUri: Uri?
        ) {
            val actions: List<ToolbarAction> = listOf(
                ToolbarAction.COLLECTIONS,
                ToolbarAction.CHECK,
            )
            context.startActivity(
                SimpleFragmentActivity.buildIntent(
                    context = context,
                    title = "",
                    action = actions,
                    fragmentClassName = SavePictureFragment::class.java.name,
                    fragmentData = data(imageUri, picture, originPicture, option)
                )
            )
        }
    }

    /**
     * Filled only from the arguments in initialise. option is used only when opening the gallery,
     * and picture and originPicture are passed on to the view model.
     */
    private var imageUri: Uri? = null
    private var option: OptionType? = null
    private var originPicture: ImageGen? = null
    private var picture: ImageGen? = null

    override fun doInject() {
        appComponent.inject(this)
    }

    /**
     * Ads are requested before the arguments are checked, so they load even when there is no image
     * uri. If ARG_IMAGE_URI is missing, the method returns early: option and the pictures are left
     * null and viewModel.initialise is never called.
     */
    override fun initialise() {
        loadNativeAds()
        imageUri = arguments?.getParcelable<Uri>(ARG_IMAGE_URI) ?: return
        option = arguments?.getSerializable(ARG_OPTION) as? OptionType
        // A missing string arrives here as null, and Gson returns null for it instead of throwing.
        picture = Gson().fromJson<ImageGen>(
            arguments?.getString(ARG_PICTURE), object : TypeToken<ImageGen>() {}.type
        )
        originPicture = Gson().fromJson<ImageGen>(
            arguments?.getString(ARG_ORIGIN_PICTURE), object : TypeToken<ImageGen>() {}.type
        )
        // The early return above has already ruled out null, so the !! here cannot throw.
        viewModel.initialise(imageUri!!, picture, originPicture)
    }

    override fun setupView(view: View) {
        // Purchase state is read once at setup, so a purchase made while the screen is open does
        // not hide this view.
        ivToonAi.isVisible = !AppPurchase.getInstance().isPurchased
        ivToonAi.setOnClickListener {
            viewModel.closeToonAi()
        }

        // The switch's new checked state is passed on after the click has toggled it.
        scMiniImage.setOnClickListener {
            viewModel.onSwitchChange(scMiniImage.isChecked)
        }
    }

    override fun observeViewModel() {
        // The nonNullObserve calls are tied to the fragment itself, while the plain observe calls
        // below use viewLifecycleOwner.
        viewModel.loading.nonNullObserve(owner = this) {
            groupAnimation.isVisible = it
        }

        viewModel.image.nonNullObserve(owner = this) {
            // A corner radius of 8 is converted with toPx before Glide applies it.
            Glide.with(ivPicture).load(it)
                .apply(RequestOptions().transform(RoundedCorners(8.toPx())))
                .into(ivPicture)
        }

        viewModel.originPicture.nonNullObserve(owner = this) {
            Glide.with(ivMini).load(it)
                .apply(RequestOptions())
                .into(ivMini)
        }

        viewModel.showMiniImage.nonNullObserve(owner = this) {
            ivMini.isVisible = it
        }

        viewModel.openPremium.observe(viewLifecycleOwner) {
            startActivity(Intent(requireActivity(), Premium1Activity::class.java))
        }

        // The view model chooses which NextAction the dialog carries out if the user confirms.
        viewModel.showConfirmDialog.observe(viewLifecycleOwner) { nextAction ->
            confirmExit(nextAction)
        }

        // The view model only supplies the URL; the download and the file write happen in the
        // fragment, which has the context and resources they need.
        viewModel.saveImage.nonNullObserve(owner = this) { imageUrl ->
            saveImage(imageUrl)
        }

        // The activity is finished after the share screen starts, so pressing back there does not
        // return to this screen.
        viewModel.saveImageSuccessFully.nonNullObserve(owner = this) {
            SharePictureFragment.start(requireActivity(), it)
            requireActivity().finish()
        }

        // The dialog appears only for a true value. It has no negative button and cannot be
        // cancelled, so its positive button, which finishes the activity, is the only way out.
        viewModel.retrieveImageGenFail.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow == true) {
                ConfirmDialog
                    .create()
                    .setContent(getString(R.string.ms_fail_common))
                    .showNegative(false)
                    .setIsCancelable(false)
                    .setPositiveText(getString(R.string.exit_editing))
                    .setPositiveClick {
                        handleNextAction(SavePictureContract.NextAction.NAVIGATE_BACK)
                    }
                    .showDialog(childFragmentManager)
            }
        }
    }

    /**
     * The callback is registered with this fragment as its lifecycle owner and is always enabled.
     * System back therefore ends in viewModel.navigateBack, just like the toolbar back action
     * below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.navigateBack()
                }
            })
    }

    override fun onActionBackClicked() {
        viewModel.navigateBack()
    }

    override fun onActionCollectionsClicked() {
        viewModel.openGallery()
    }

    override fun onActionCheckClicked() {
        viewModel.saveImage()
    }

    override fun onThreeDaysFreeTrialClick() {
    }

    override fun onOneWeekClick() {
    }

    override fun onOneYearClick() {
    }

    override fun onCloseClick() {
    }

    /**
     * Called each time saveImage emits. The folder is created before anything is loaded, and the
     * watermark is decoded only for non-purchasers. Purchasers pass a null watermark to
     * createWatermarkedBitmap.
     */
    private fun saveImage(imageUrl: String) {
        FileUtils.createFolder(SAVED_FOLDER_NAME)
        val watermarkBitmap = if (AppPurchase.getInstance().isPurchased){
            null
        }else{
            BitmapFactory.decodeResource(resources, R.drawable.water_mark)
        }
        Glide.with(requireActivity())
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // Tạo ảnh có watermark
                    val watermarkedBitmap = FileUtils.createWatermarkedBitmap(
                        resource, watermarkBitmap
                    )
                    // A null uri means the write failed; only a non-null uri is reported to the
                    // view model, so the save flow continues from there.
                    val imageUri: Uri? = FileUtils.saveImage(
                        requireContext(), watermarkedBitmap, SAVED_FOLDER_NAME
                    )
                    if (imageUri != null) {
                        // callback
                        viewModel.onSaveImageSuccessfully(imageUri)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            requireActivity().getString(R.string.there_is_something_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Nothing needs releasing here, because the bitmap is used up entirely inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // An image that cannot be loaded gets the same toast as a failed write.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toast.makeText(requireContext(), getString(R.string.there_is_something_wrong), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Only the positive button does anything: it runs the nextAction it was given. Any other way
     * of closing the dialog leaves the user on this screen.
     */
    private fun confirmExit(nextAction: SavePictureContract.NextAction) {
        ConfirmDialog
            .create()
            .setTitle(getString(R.string.exit_editing_title))
            .setContent(getString(R.string.you_will_lose_all_your_progress))
            .setPositiveText(getString(R.string.exit_editing))
            .setPositiveClick {
                handleNextAction(nextAction)
            }
            .showDialog(childFragmentManager)
    }

    /**
     * NAVIGATE_BACK finishes the host activity. NAVIGATE_TO_GALLERY opens the gallery with the
     * stored option but does not finish, so this screen stays underneath. Any other value is
     * ignored.
     */
    internal fun handleNextAction(nextAction: SavePictureContract.NextAction) {
        when (nextAction) {
            SavePictureContract.NextAction.NAVIGATE_BACK -> {
                requireActivity().finish()
            }

            SavePictureContract.NextAction.NAVIGATE_TO_GALLERY -> {
                GalleryFragment.start(requireActivity(), option)
            }

            else -> {}
        }
    }

    /**
     * The ad container is hidden for purchasers, or when the result flag comes out false after
     * value(true). Otherwise the RC_RESULT_UI string picks the layout: only an exact match with
     * RC_RESULT_NEW selects the new one. Any other value, or a null remote config, falls back to
     * the old one.
     */
    private fun loadNativeAds() {
        val isShowNativeResult =
            Application.getInstance().remoteConfig?.getBoolean(Constants.RC_NATIVE_RESULT).value(true)
        if (AppPurchase.getInstance().isPurchased || !isShowNativeResult) {
            flAdsNative.gone()
            return
        }

        if (Application.getInstance().remoteConfig?.getString(Constants.RC_RESULT_UI) == Constants.RC_RESULT_NEW)
            loadNativeNew() else loadNativeOld()
    }

    /**
     * Same flow as loadNativeOld, except that it tints the placeholder black and inflates
     * ads_native_language_new.
     */
    private fun loadNativeNew() {
        fl_adplaceholder.backgroundTintList = ColorStateList.valueOf(
            requireActivity().getColor(R.color.black)
        )
        Admob.getInstance().loadNativeAd(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            object : AdCallback() {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                    super.onUnifiedNativeAdLoaded(unifiedNativeAd)
                    // The ad can arrive after the fragment has been detached, and requireActivity
                    // would throw in that case.
                    if (!isAdded) {
                        return
                    }
                    AperoAd.getInstance().populateNativeAdView(
                        requireActivity(),
                        ApNativeAd(R.layout.ads_native_language_new, unifiedNativeAd),
                        fl_adplaceholder,
                        shimmer_container_native
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.e("AperoAd", "onAdFailedToLoad : NativeAd")
                    // On failure the whole ad container is hidden rather than left as an empty
                    // placeholder, if the view still exists.
                    if (view != null) flAdsNative.gone()
                }
            }
        )
    }

    /**
     * Uses the ads_native_language layout and leaves the placeholder's tint unchanged.
     */
    private fun loadNativeOld() {
        Admob.getInstance().loadNativeAd(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            object : AdCallback() {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                    super.onUnifiedNativeAdLoaded(unifiedNativeAd)
                    if (!isAdded) {
                        return
                    }
                    AperoAd.getInstance().populateNativeAdView(
                        requireActivity(),
                        ApNativeAd(R.layout.ads_native_language, unifiedNativeAd),
                        fl_adplaceholder,
                        shimmer_container_native
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.e("AperoAd", "onAdFailedToLoad : NativeAd")
                    if (view != null) flAdsNative.gone()
                }
            }
        )
    }
}
