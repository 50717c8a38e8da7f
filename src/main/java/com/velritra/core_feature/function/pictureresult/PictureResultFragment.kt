/*
 * Shows a two-column grid of generated pictures and sends the chosen one to the save screen,
 * holding some pictures behind a subscription or a reward ad. start packs the picture list as Gson
 * JSON, plus the option and the source image Uri, into the arguments of a SimpleFragmentActivity;
 * initialise reads them back and passes the option and list to the view model. The view model's
 * pictures feed the adapter, and its navigateToSavePicture event opens SavePictureFragment with
 * the stored option and Uri. All four reward ads are requested when initialise starts, and each is
 * requested again after it is shown or skipped.
 */
package com.velritra.core_feature.function.pictureresult

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridItemOffsetDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApRewardAd
import com.ads.control.ads.wrapper.ApRewardItem
import com.ads.control.billing.AppPurchase
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.nonNullObserve
import com.velritra.core_feature.core.openMainClearStack
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.core.base.SimpleFragmentToolbarBehavior
import com.velritra.core_feature.core.base.dialog.ConfirmDialog
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.premium.Premium1Activity
import com.velritra.core_feature.function.savepicture.SavePictureFragment
import javax.inject.Inject

class PictureResultFragment : BaseSimpleFragment(R.layout.fragment_picture_result),
    SimpleFragmentToolbarBehavior {

    companion object {

        private const val ARG_AI_PICTURE_RESULT = "ARG_AI_PICTURE_RESULT"
        private const val ARG_OPTION = "ARG_OPTION"
        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"

        /**
         * The list goes in as a JSON string that initialise parses back with a TypeToken; the
         * option and Uri are stored as they are, including null.
         */
        private fun data(imageUri : Uri?, list: List<ImageGen>, option: OptionType?) = bundleOf(
            ARG_AI_PICTURE_RESULT to Gson().toJson(list),
            ARG_OPTION to option,
            ARG_IMAGE_URI to imageUri,
        )

        /**
         * title is a string resource id, resolved here before it is put in the intent; no toolbar
         * actions are passed.
         */
        fun start(context: Context, title: Int, imageUri : Uri?,pictures: List<ImageGen>,option: OptionType?) {
            context.startActivity(
                SimpleFragmentActivity.buildIntent(
                    context = context,
                    title = context.getString(title),
                    fragmentClassName = PictureResultFragment::class.java.name,
                    action = emptyList(),
                    fragmentData = data(imageUri, pictures, option)
                )
            )
        }
    }

    /**
     * Set by doInject; the adapter callback only reaches it at tap time, so the adapter can be
     * built before injection.
     */
    @Inject
    lateinit var viewModel: PictureResultContract.ViewModel

    // Premium users pick directly; otherwise the picture is gated by a subscription or a reward ad
    private val pictureResultAdapter = PictureResultAdapter(
        onPictureSelected = {
            if (AppPurchase.getInstance().isPurchased) {
                viewModel.onPictureSelected(it)
            } else {
                // isSub is checked before isReward, so an item with both flags opens
                // Premium1Activity and never shows a reward ad.
                if (it.isSub) {
                    startActivity(Intent(context, Premium1Activity::class.java))
                } else if(it.isReward) {
                    // option is the value read in initialise; for any other option, or null, a
                    // reward picture is selected with no ad.
                    when (option) {
                        OptionType.ANIME -> {
                            showRewardAnime { viewModel.onPictureSelected(it) }
                        }
                        OptionType.THREED_CARTOON -> {
                            showRewardCartoon { viewModel.onPictureSelected(it) }
                        }
                        OptionType.PIXAR -> {
                            showRewardPixal { viewModel.onPictureSelected(it) }
                        }
                        OptionType.CARICATURE -> {
                            showRewardCaricature { viewModel.onPictureSelected(it) }
                        }
                        else -> {
                            viewModel.onPictureSelected(it)
                        }
                    }
                }else {
                    viewModel.onPictureSelected(it)
                }
            }
        },
        onAdsItemSelected = {
            Toast.makeText(requireContext(), "Ads Selected", Toast.LENGTH_SHORT).show()
        }
    )

    override fun onActionBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Filled in initialise and reused when navigating to the save screen.
     */
    private var imageUri: Uri? = null
    private var option: OptionType? = null

    override fun initialise() {
        loadRewardAds()
        // With no Uri in the arguments initialise stops here: reward ads have already been
        // requested, but the view model gets no list and no banner is requested.
        imageUri = arguments?.getParcelable(ARG_IMAGE_URI) as? Uri ?: return
        option = arguments?.getSerializable(ARG_OPTION) as? OptionType
        val string = arguments?.getString(ARG_AI_PICTURE_RESULT) ?: ""
        // The TypeToken keeps the generic element type, so Gson builds ImageGen objects rather
        // than untyped maps.
        val listType = object : TypeToken<List<ImageGen>>() {}.type
        val list = Gson().fromJson<List<ImageGen>>(string, listType)
        viewModel.initialise(option,list)
        // The banner is given its FrameLayout container before the request, so the loaded ad has
        // somewhere to go.
        bannerAdHelper = initBannerAd()
        bannerAdHelper?.setBannerContentView(requireView().findViewById<FrameLayout>(R.id.fr_ads))
        bannerAdHelper?.requestAds(BannerAdParam.Request.create())
    }

    override fun doInject() {
        appComponent.inject(this)
    }

    override fun setupView(view: View) {
        requireView().findViewById<RecyclerView>(R.id.rvResult).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Spacing is 8sdp with includeEdge, so the outer edges get an offset as well as the
            // gaps between the two columns.
            addItemDecoration(
                GridItemOffsetDecoration(
                    context = requireContext(),
                    itemOffset = com.intuit.sdp.R.dimen._8sdp,
                    spanCount = 2,
                    includeEdge = true
                )
            )
            adapter = pictureResultAdapter
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            pictures.nonNullObserve(this@PictureResultFragment) {
                pictureResultAdapter.submitList(it)
            }
            // The event carries a pair of picture and origin; option and imageUri come from this
            // fragment's own fields.
            navigateToSavePicture.nonNullObserve(this@PictureResultFragment) { (picture, origin) ->
                SavePictureFragment.start(requireActivity(), picture, origin, option, imageUri)
            }
            // Unlike the two observers above, this one is bound to viewLifecycleOwner and uses
            // plain observe.
            showConfirmDialog.observe(viewLifecycleOwner) {
                confirmExit()
            }
        }
    }

    /**
     * Confirming clears the back stack and opens the main screen, dropping this result screen.
     */
    private fun confirmExit() {
        ConfirmDialog.create()
            .setTitle(getString(R.string.exit_editing_title))
            .setContent(getString(R.string.you_will_lose_all_your_progress))
            .setPositiveText(getString(R.string.exit_editing))
            .setPositiveClick { openMainClearStack(requireContext()) }
            .showDialog(childFragmentManager)
    }

    /**
     * All four ads are requested regardless of the current option, so any of the four show paths
     * can find its ad loaded.
     */
    private fun loadRewardAds() {
        loadRewardAnime()
        loadRewardCartoon()
        loadRewardPixal()
        loadRewardCaricature()
    }

    /**
     * Null until the matching load runs; each is replaced by a new request after its ad has been
     * shown or skipped.
     */
    private var mRewardAnime : ApRewardAd? = null
    private var mRewardCartoon : ApRewardAd? = null
    private var mRewardPixal : ApRewardAd? = null
    private var mRewardCaricature : ApRewardAd? = null

    private fun loadRewardAnime() {
        mRewardAnime = AperoAd.getInstance().getRewardAd(requireActivity(), "YOUR_REWARD_ANIME_AD_UNIT_ID")
    }

    private fun loadRewardCartoon() {
        mRewardCartoon = AperoAd.getInstance().getRewardAd(requireActivity(), "YOUR_REWARD_CARTOON_AD_UNIT_ID")
    }

    private fun loadRewardPixal() {
        mRewardPixal = AperoAd.getInstance().getRewardAd(requireActivity(), "YOUR_REWARD_PIXAL_AD_UNIT_ID")
    }

    private fun loadRewardCaricature() {
        mRewardCaricature = AperoAd.getInstance().getRewardAd(requireActivity(), "YOUR_REWARD_CARICATURE_AD_UNIT_ID")
    }

    /**
     * The remote config flag counts as true when the config or its value is missing. The ad is
     * shown only when it reports ready and the flag is on; otherwise the callback runs at once. On
     * both paths a new ad is requested after the callback, so the next tap can use a fresh one.
     */
    private fun showRewardAnime(callback: () -> Unit) {
        val enableReward = Application.instance.getRemoteConfig()?.getBoolean(Constants.RC_REWARD_ANIME).value(true)
        if (mRewardAnime?.isReady?.value() == true && enableReward) {
            AperoAd.getInstance().forceShowRewardAd(requireActivity(), mRewardAnime, object : AperoAdCallback() {
                // Selection is tied to onNextAction, not to this callback, which does nothing.
                override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                }
                override fun onNextAction() {
                    callback.invoke()
                    loadRewardAnime()
                }
            })
        } else {
            callback.invoke()
            loadRewardAnime()
        }
    }


    /**
     * Same flow as showRewardAnime, gated by RC_REWARD_AI_CARTOON and using mRewardCartoon.
     */
    private fun showRewardCartoon(callback: () -> Unit) {
        val enableReward = Application.instance.getRemoteConfig()?.getBoolean(Constants.RC_REWARD_AI_CARTOON).value(true)
        if (mRewardCartoon?.isReady?.value() == true && enableReward) {

            AperoAd.getInstance()
                .forceShowRewardAd(requireActivity(), mRewardCartoon, object : AperoAdCallback() {
                    override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                    }

                    override fun onNextAction() {
                        callback.invoke()
                        loadRewardCartoon()
                    }
                })
        } else {
            callback.invoke()
            loadRewardCartoon()
        }
    }

    /**
     * Same flow as showRewardAnime, gated by RC_REWARD_PIXAL and using mRewardPixal.
     */
    private fun showRewardPixal(callback: () -> Unit) {
        val enableReward = Application.instance.getRemoteConfig()?.getBoolean(Constants.RC_REWARD_PIXAL).value(true)
        if (mRewardPixal?.isReady?.value() == true && enableReward) {

            AperoAd.getInstance()
                .forceShowRewardAd(requireActivity(), mRewardPixal, object : AperoAdCallback() {
                    override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                    }

                    override fun onNextAction() {
                        callback.invoke()
                        loadRewardPixal()
                    }
                })
        } else {
            callback.invoke()
            loadRewardPixal()
        }
    }

    /**
     * Same flow as showRewardAnime, gated by RC_REWARD_CARICATURE and using mRewardCaricature.
     */
    private fun showRewardCaricature(callback: () -> Unit) {
        val enableReward = Application.instance.getRemoteConfig()?.getBoolean(Constants.RC_REWARD_CARICATURE).value(true)
        if (mRewardCaricature?.isReady?.value() == true && enableReward) {

            AperoAd.getInstance()
                .forceShowRewardAd(requireActivity(), mRewardCaricature, object : AperoAdCallback() {
                    override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                    }

                    override fun onNextAction() {
                        callback.invoke()
                        loadRewardCaricature()
                    }
                })
        } else {
            callback.invoke()
            loadRewardCaricature()
        }
    }

    /**
     * Created and used only in initialise, so it stays null when initialise returns early.
     */
    private var bannerAdHelper: BannerAdHelper? = null

    /**
     * isShowAds is read from Firebase.remoteConfig directly, while the reward flags go through
     * Application.instance and default to true.
     */
    private fun initBannerAd(): BannerAdHelper {
        return BannerAdHelper(
            requireActivity(),
            this,
            BannerAdConfig(
                unitId = "YOUR_BANNER_AD_UNIT_ID",
                isShowAds = Firebase.remoteConfig.getBoolean(Constants.RC_BANNER).value(),
                isAutoTracking = true
            )
        )
    }
}
