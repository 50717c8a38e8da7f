/*
 * Runs a horizontally paged onboarding flow built from DataProvider.onboardingData, with a native
 * ad slot below the pages. The slot is shown only when the user has not purchased and a remote
 * config flag allows it. init sets up the pages and the Next button. Each Next press before the
 * last page requests a new ad and moves forward one page. The last press records that onboarding
 * is finished and routes to either the home screen or the policy screen. The nativeLoadSuccess
 * flag is shared state: the ad callbacks write it and showNativeAdsView reads it.
 */
package com.velritra.core_feature.function.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velritra.core_feature.Application
import com.velritra.core_feature.DataProvider
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.setOpacityClick
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.visible
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.confirm_policy.ConfirmPolicyActivity
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.premium.PremiumListener
import kotlinx.android.synthetic.main.activity_onboarding.*
import javax.inject.Inject

class OnboardingActivity : BaseActivity(), PremiumListener {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OnboardingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set to true once a callback has filled the ad placeholder and to false on a load failure;
     * while it is false, showNativeAdsView shows the shimmer.
     */
    private var nativeLoadSuccess = false

    /**
     * Filled by the inject call in onCreate, which runs before super.onCreate.
     */
    @Inject
    lateinit var sharePrefs: SharePrefs
    /**
     * Stays empty until init; the Next handler compares the current page against its size.
     */
    private var data: List<OnboardingContract.OnboardingData> = emptyList()

    override val layoutId: Int
        get() = R.layout.activity_onboarding

    /**
     * These flags are read once, while the activity instance is constructed, so a config fetch
     * that completes later does not change this screen.
     */
    private val remoteConfig: FirebaseRemoteConfig? = Application.instance.remoteConfig
    /**
     * Only this flag gates loadNativeAds.
     */
    private val rcTutorial = remoteConfig?.getBoolean(Constants.RC_NATIVE_TUTORIAL).value()
    private val rcLoadNew = remoteConfig?.getBoolean(Constants.RC_NATIVE_3_TUTORIAL).value()
    private val rcLoadTutorial2 = remoteConfig?.getBoolean(Constants.RC_NATIVE_TUTORIAL_2).value()
    private val rcLoadTutorial3 = remoteConfig?.getBoolean(Constants.RC_NATIVE_TUTORIAL_3).value()

    override fun init() {

        loadNativeAds()

        val adapter = ViewPagerAdapter()
        data = DataProvider.onboardingData
        adapter.submitList(data)

        initViewPager(adapter)

        // Attached after the adapter is assigned, so the indicator sees the page count.
        dotIndicator.attachTo(viewPager)
        event()
    }


    private fun event() {
        tvNext.setOpacityClick {
            // With three pages, presses on pages 0 and 1 each load an ad and advance; a press on
            // page 2 leaves the screen.
            if (viewPager.currentItem != data.size - 1) {
                loadNativeAds()
                viewPager.currentItem += 1
            } else {
                nextScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as Application).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun initViewPager(adapter: ViewPagerAdapter) {
        viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.adapter = adapter
        }
    }

    private fun nextScreen() {
        // The finish flag is written before routing, whichever screen comes next.
        sharePrefs.put(SharePrefs.FINISH_ONBOARDING, true)
        // Users who already accepted the policy skip the confirmation screen; finish removes
        // onboarding from the back stack.
        if (sharePrefs.get(SharePrefs.PREFS_HAVE_ACCEPT_POLICY, Boolean::class.java))
            HomeActivity.start(this)
        else ConfirmPolicyActivity.start(this)
        finish()
    }

    private fun loadNativeAds() {

        // Purchased users, or a false flag, get the ad area hidden instead of a request.
        if (!AppPurchase.getInstance().isPurchased && rcTutorial) {
            Admob.getInstance().loadNativeAd(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                object : AdCallback() {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        super.onUnifiedNativeAdLoaded(unifiedNativeAd)
                        // Inflates ads_native_onboard into fl_adplaceholder and passes the shimmer
                        // container to the library.
                        AperoAd.getInstance().populateNativeAdView(
                            this@OnboardingActivity,
                            ApNativeAd(
                                R.layout.ads_native_onboard,
                                unifiedNativeAd
                            ),
                            findViewById<FrameLayout>(R.id.fl_adplaceholder),
                            findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
                        )

                        nativeLoadSuccess = true
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.e("AperoAd", "onAdFailedToLoad : NativeAd")
                        // This path hides only the outer container, not the shimmer view.
                        flAdsNative.gone()
                        nativeLoadSuccess = false
                    }
                }
            )
        } else {
            hideNativeAdsView()
        }
    }

    private fun showNativeAdsView() {
        // The shimmer placeholder appears only while no ad has loaded.
        if (!nativeLoadSuccess) {
            flAdsNative.visible()
            fl_adplaceholder.gone()
            shimmer_container_native.visible()
            shimmer_container_native.startShimmer()
        }
    }

    private fun hideNativeAdsView() {
        flAdsNative.gone()
        shimmer_container_native.gone()
    }

    private fun loadNative2SameTime(priority: String, normal: String) {
        // Requests a priority and a normal ad unit at once through the library and fills the same
        // placeholder views.
        AperoAd.getInstance().loadNativePrioritySameTime(
            this,
            priority,
            normal,
            R.layout.ads_native_onboard,
            object : AperoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    AperoAd.getInstance().populateNativeAdView(
                        this@OnboardingActivity,
                        nativeAd,
                        findViewById<FrameLayout>(R.id.fl_adplaceholder),
                        findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
                    )
                    nativeLoadSuccess = true

                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    // Hides both the container and the shimmer.
                    hideNativeAdsView()
                    nativeLoadSuccess = false
                }
            }
        )
    }

    /**
     * Closing the premium prompt continues exactly as finishing the last page does.
     */
    override fun onCloseClick() {
        nextScreen()
    }

    override fun onThreeDaysFreeTrialClick() {
    }

    override fun onOneYearClick() {
    }

    override fun onOneWeekClick() {
    }
}
