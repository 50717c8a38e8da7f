/*
 * Shows a picture passed by URI and lets the user share it or return home. Below the picture it
 * shows a native ad unless the app is purchased or remote config turns the ad off. start() puts
 * the URI in the arguments, initialise() hands it to the view model, and observeViewModel()
 * renders the image, toast and navigation events the view model sends back. The fragment is also
 * the ShareDialogListener for dialogs shown in its child fragment manager. Both the toolbar back
 * icon and system back finish the activity.
 */
package com.velritra.core_feature.function.sharepicture

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.core.views.FontTextView
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.nonNullObserve
import com.velritra.core_feature.core.openMainClearStack
import com.velritra.core_feature.core.shareFile
import com.velritra.core_feature.core.toPx
import com.velritra.core_feature.core.value
import javax.inject.Inject

class SharePictureFragment : BaseSimpleFragment(R.layout.fragment_share_picture), ShareDialogListener {

    /**
     * Filled by doInject() through appComponent, and must be set before any view model call.
     */
    @Inject
    lateinit var viewModel: SharePictureContract.ViewModel

    companion object {
        private const val ARG_PICTURE_URI = "ARG_PICTURE_URI"

        private fun data(pictureUri: Uri) = bundleOf(
            ARG_PICTURE_URI to pictureUri
        )

        /**
         * Passes the fragment's class name and the URI bundle to
         * SimpleFragmentActivity.buildIntent, then starts the resulting intent.
         */
        fun start(context: Context, pictureUri: Uri) {
            context.startActivity(
                SimpleFragmentActivity.buildIntent(
                    context,
                    null,
                    listOf(),
                    SharePictureFragment::class.java.name,
                    data(pictureUri)
                )
            )
        }
    }

    override fun doInject() {
        appComponent.inject(this)
    }

    override fun initialise() {
        // loadNativeAds() calls requireView(), so this must run after the view exists or it
        // throws.
        loadNativeAds()
        // If the argument is absent, the view model is never initialised, the image stays empty
        // and no toast is shown.
        arguments?.getParcelable<Uri>(ARG_PICTURE_URI)?.let { pictureUri ->
            viewModel.initialise(pictureUri)
        }
    }

    override fun setupView(view: View) {
        setupToolbar()
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            viewModel.image.value?.apply {
                context?.shareFile(this, "image/*")
            }
        }
        // The view model answers with a navigateHome event, which the observer below turns into
        // openMainClearStack.
        requireView().findViewById<Button>(R.id.btnBackToHome).setOnClickListener {
            viewModel.backToHome()
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<FontTextView>(R.id.tvTitle).text = ""
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Glide.with(view) ties the request to that view. The corner radius is 8 converted by
            // toPx().
            image.nonNullObserve(this@SharePictureFragment) {
                Glide.with(requireView().findViewById<AppCompatImageView>(R.id.ivPicture))
                    .asBitmap()
                    .load(it)
                    .apply(
                        RequestOptions()
                            .transform(RoundedCorners(8.toPx()))
                    )
                    .into(requireView().findViewById<AppCompatImageView>(R.id.ivPicture))
            }
            // Uses childFragmentManager so that ShareDialog's parentFragment is this fragment,
            // which its listener cast depends on.
            openShareDialog.observe(this@SharePictureFragment) {
                ShareDialog().show(childFragmentManager, ShareDialog.TAG)
            }
            navigateHome.observe(this@SharePictureFragment) {
                openMainClearStack(requireContext())
            }
            // showToast keeps its last value, so an observer registered again receives the stored
            // true and shows the toast again.
            showToast.nonNullObserve(this@SharePictureFragment) {
                this@SharePictureFragment.showToast()
            }
        }
    }

    /**
     * Each share callback only shows a short toast with its own name.
     */
    override fun onShareFacebook() {
        Toast.makeText(requireContext(), "onShareFacebook", Toast.LENGTH_SHORT).show()
    }

    override fun onShareInstagram() {
        Toast.makeText(requireContext(), "onShareInstagram", Toast.LENGTH_SHORT).show()
    }

    override fun onShareTiktok() {
        Toast.makeText(requireContext(), "onShareTiktok", Toast.LENGTH_SHORT).show()
    }

    override fun onCopyLink() {
        Toast.makeText(requireContext(), "onCopyLink", Toast.LENGTH_SHORT).show()
    }

    private fun showToast() {
        // toast_layout_root is looked up in the activity's views and passed as the parent for
        // inflation.
        val layout = requireActivity().findViewById<ViewGroup>(R.id.toast_layout_root)
        val toastView = layoutInflater.inflate(R.layout.layout_custom_toast, layout)

        val toast = Toast(requireContext())
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastView
        toast.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback follows its lifecycle.
        // Back finishes the whole activity instead of popping a back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    private fun loadNativeAds() {
        val isLoadNativeResult =
            Application.instance.remoteConfig?.getBoolean(Constants.RC_NATIVE_RESULT).value(true)
        // Ads load only when nothing is purchased and the remote flag allows it. RC_RESULT_UI
        // equal to RC_RESULT_NEW picks the new layout, and any other value picks the old one.
        // Otherwise the whole ad container is hidden.
        if (!AppPurchase.getInstance().isPurchased && isLoadNativeResult)
            if (Application.instance.remoteConfig?.getString(Constants.RC_RESULT_UI) == Constants.RC_RESULT_NEW)
                loadNativeNew()
            else
                loadNativeOld()
        else requireView().findViewById<FrameLayout>(R.id.flAdsNative).gone()
    }

    /**
     * Unlike loadNativeOld, this tints the placeholder black before loading and uses the
     * ads_native_language_new layout.
     */
    private fun loadNativeNew() {
        requireView().findViewById<FrameLayout>(R.id.fl_adplaceholder)
            .setBackgroundTintList(
                ColorStateList.valueOf(
                    requireActivity().getColor(
                        R.color.black
                    )
                )
            )
        Admob.getInstance().loadNativeAd(
            requireContext(),
            "YOUR_NATIVE_RESULT_AD_UNIT_ID",
            object : AdCallback() {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                    super.onUnifiedNativeAdLoaded(unifiedNativeAd)
                    // The ad can arrive after the fragment detaches, when requireActivity() and
                    // requireView() would throw.
                    if (!isAdded) return
                    // Inflates the chosen native layout into fl_adplaceholder and passes the
                    // shimmer container along with it.
                    AperoAd.getInstance().populateNativeAdView(
                        requireActivity(),
                        ApNativeAd(R.layout.ads_native_language_new, unifiedNativeAd),
                        requireView().findViewById<FrameLayout>(R.id.fl_adplaceholder),
                        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("AperoAd", "onAdFailedToLoad : NativeAd")
                    // On failure the whole ad container is hidden, not just the placeholder. The
                    // failure can come after the view is gone, which then has nothing to hide.
                    view?.findViewById<FrameLayout>(R.id.flAdsNative)?.gone()
                }
            })
    }

    /**
     * Same flow as loadNativeNew, but without the black tint and with the ads_native_language
     * layout.
     */
    private fun loadNativeOld() {
        Admob.getInstance().loadNativeAd(
            requireContext(),
            "YOUR_NATIVE_RESULT_AD_UNIT_ID",
            object : AdCallback() {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                    super.onUnifiedNativeAdLoaded(unifiedNativeAd)
                    if (!isAdded) return
                    AperoAd.getInstance().populateNativeAdView(
                        requireActivity(),
                        ApNativeAd(R.layout.ads_native_language, unifiedNativeAd),
                        requireView().findViewById<FrameLayout>(R.id.fl_adplaceholder),
                        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("AperoAd", "onAdFailedToLoad : NativeAd")
                    // Same handling as the failure path in loadNativeNew.
                    view?.findViewById<FrameLayout>(R.id.flAdsNative)?.gone()
                }
            })
    }

}
