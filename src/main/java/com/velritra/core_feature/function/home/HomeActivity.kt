/*
 * Home screen that shows a header section and a list of image-style options in one RecyclerView,
 * and opens the gallery for the chosen style. onCreate injects the view model, then
 * observeViewModel pushes its LiveData into the two adapters that init builds. A tap on an option
 * first asks for storage permission. It then shows that style's interstitial ad, if a manager
 * exists, before opening the gallery. All four interstitial managers are created and start loading
 * during init, so an ad can be ready by the time the user picks a style.
 */
package com.velritra.core_feature.function.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.ads.AdsInterManager
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.PermissionManager
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.value
import com.velritra.core_feature.domain.option.Option
import com.velritra.core_feature.function.gallery.GalleryFragment
import com.velritra.core_feature.function.home.options.HomeImageOptionAdapter
import com.velritra.core_feature.function.home.options.HomeOptionViewHolder
import com.velritra.core_feature.function.home.pager.HomeViewPagerAdapter
import com.velritra.core_feature.function.premium.Premium1Activity
import com.velritra.core_feature.function.setting.SettingActivity
import javax.inject.Inject

class HomeActivity : BaseActivity(), HomeOptionViewHolder.OnOptionListener {
    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras or flags.
         */
        fun start(context: Context) = context.startActivity(Intent(context, HomeActivity::class.java))
    }

    @Inject
    lateinit var homeViewModel: HomeContract.ViewModel
    private lateinit var homeViewPagerAdapter: HomeViewPagerAdapter
    private lateinit var homeImageOptionAdapter: HomeImageOptionAdapter
    private var permissionManager: PermissionManager? = null
    private var bannerAdHelper: BannerAdHelper? = null

    /**
     * One manager per style, picked in onOptionSelected by option id: 1 cartoon, 2 anime, 3 pixal,
     * 4 caricature. A null manager means the gallery opens with no ad.
     */
    internal var mInterManagerAnime: AdsInterManager? = null
    internal var mInterManagerCartoon: AdsInterManager? = null
    internal var mInterManagerPixal: AdsInterManager? = null
    internal var mInterManagerCaricature: AdsInterManager? = null

    override val layoutId: Int = R.layout.activity_home

    override fun init() {
        permissionManager = PermissionManager.from(this)

        bannerAdHelper = initBannerAd()
        // The helper was assigned on the line above, so it is non-null here. The banner renders
        // into the fr_ads frame and its request starts at once.
        bannerAdHelper!!.setBannerContentView(findViewById<FrameLayout>(R.id.fr_ads))
        bannerAdHelper!!.requestAds(BannerAdParam.Request.create())

        initAdsInterManager()
        loadInterAds()

        findViewById<RecyclerView>(R.id.homeRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            homeViewPagerAdapter = HomeViewPagerAdapter(
                onSettingClick = {
                    startActivity(Intent(this@HomeActivity, SettingActivity::class.java))
                },
                onPremiumClick = {
                    startActivity(Intent(this@HomeActivity, Premium1Activity::class.java))
                }
            ).apply {
                // Both adapters start empty, so the list shows nothing until the view model's
                // LiveData delivers data.
                submitList(emptyList())
            }

            // The activity is passed as the option listener, so taps on option rows arrive in
            // onOptionSelected and onAdsSelected.
            homeImageOptionAdapter = HomeImageOptionAdapter(this@HomeActivity).apply {
                submitList(emptyList())
            }

            // ConcatAdapter shows every header item first and then every option row, in one
            // scrolling list.
            adapter = ConcatAdapter(homeViewPagerAdapter, homeImageOptionAdapter)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Nothing happens if permission is denied. When it is granted, the option id picks the
     * matching interstitial manager. For example, id 3 uses mInterManagerPixal, and its showInter
     * callback opens GalleryFragment with option.type. Ids outside 1 to 4 do nothing.
     */
    override fun onOptionSelected(option: Option) {
        permissionManager?.requestPermissionStorage {
            if (it) {
                when (option.id) {
                    1 -> {
                        if (null != mInterManagerCartoon)
                            mInterManagerCartoon!!.showInter(
                                this,
                                callback = {
                                    GalleryFragment.start(this, option.type)
                                }
                            )
                        else GalleryFragment.start(this, option.type)
                    }

                    2 -> {
                        if (null != mInterManagerAnime)
                            mInterManagerAnime!!.showInter(
                                this,
                                callback = {
                                    GalleryFragment.start(this, option.type)
                                }
                            )
                        else GalleryFragment.start(this, option.type)
                    }

                    3 -> {
                        if (null != mInterManagerPixal)
                            mInterManagerPixal!!.showInter(
                                this,
                                callback = {
                                    GalleryFragment.start(this, option.type)
                                }
                            )
                        else GalleryFragment.start(this, option.type)
                    }

                    4 -> {
                        if (null != mInterManagerCaricature)
                            mInterManagerCaricature!!.showInter(
                                this,
                                callback = {
                                    GalleryFragment.start(this, option.type)
                                }
                            )
                        else GalleryFragment.start(this, option.type)
                    }
                }
            }
        }
    }

    override fun onAdsSelected() {
        Toast.makeText(this, "Ads Selected", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super so the view model is ready when the base class calls init()
        (application as Application).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        with(homeViewModel) {
            viewPagerData.observe(this@HomeActivity) {
                // Each emission is a single ViewPagerItem wrapped in a one-element list, so the
                // header section always holds exactly one row and each new value replaces the old
                // one.
                homeViewPagerAdapter.submitList(mutableListOf(it))
            }

            options.observe(this@HomeActivity) {
                // The whole option list is replaced on each emission, and the adapter compares it
                // against the previous list.
                homeImageOptionAdapter.submitList(it)
            }
        }
    }

    /**
     * Each style gets its own Remote Config keys for its interstitial and for its loading variant,
     * plus an ad unit id. The fields stay nullable, and every use below checks for null first.
     */
    private fun initAdsInterManager() {
        mInterManagerAnime = AdsInterManager.getPriority(
            Constants.RC_INTER_ANIME,
            Constants.RC_INTER_3_ANIME_LOADING,
            "",
            "",
            "YOUR_INTER_ANIME_AD_UNIT_ID"
        )

        mInterManagerCartoon = AdsInterManager.getPriority(
            Constants.RC_INTER_CARTOON,
            Constants.RC_INTER_3_CARTOON_LOADING,
            "",
            "",
            "YOUR_INTER_CARTOON_AD_UNIT_ID"
        )

        mInterManagerPixal = AdsInterManager.getPriority(
            Constants.RC_INTER_PIXAL,
            Constants.RC_INTER_3_PIXAL_LOADING,
            "",
            "",
            "YOUR_INTER_PIXAL_AD_UNIT_ID"
        )

        mInterManagerCaricature = AdsInterManager.getPriority(
            Constants.RC_INTER_CARICATURE,
            Constants.RC_INTER_3_CARICATURE_LOADING,
            "",
            "",
            "YOUR_INTER_CARICATURE_AD_UNIT_ID"
        )
    }

    private fun loadInterAds() {
        // Loading starts for all four interstitials up front. Safe calls skip any manager that
        // getPriority did not provide.
        mInterManagerAnime?.loadInter(this)
        mInterManagerCartoon?.loadInter(this)
        mInterManagerPixal?.loadInter(this)
        mInterManagerCaricature?.loadInter(this)
    }

    /**
     * The banner's enabled flag comes from the RC_BANNER Remote Config boolean through the value()
     * extension. Passing the activity as lifecycleOwner ties the helper to this screen's
     * lifecycle.
     */
    private fun initBannerAd(): BannerAdHelper {
        return BannerAdHelper(
            mActivity = this, lifecycleOwner = this, BannerAdConfig(
                "YOUR_BANNER_AD_UNIT_ID",
                Firebase.remoteConfig.getBoolean(Constants.RC_BANNER).value(),
                isAutoTracking = true
            )
        )
    }
}
