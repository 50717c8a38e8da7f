/*
 * Gates entry to the home screen behind accepting the policy. The Continue button stays disabled
 * until the agree box is checked. Pressing it records acceptance in shared preferences, opens the
 * home screen and closes this screen. The privacy and terms links open their pages, and a banner
 * ad is loaded into the ads container, enabled or disabled by a remote config flag.
 */
package com.velritra.core_feature.function.confirm_policy

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatCheckBox
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.views.FontTextView
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.privacy.PrivacyActivity

class ConfirmPolicyActivity : BaseActivity() {

    private var bannerAdHelper: BannerAdHelper? = null

    override val layoutId: Int
        get() = R.layout.activity_confirm_policy

    override fun init() {
        // Disabled up front because the checkbox listener only fires on later changes, so an
        // unchecked box must start with Continue off.
        findViewById<FontTextView>(R.id.tvContinue).isEnabled = false
        findViewById<AppCompatCheckBox>(R.id.cbxAgree).setOnCheckedChangeListener { _, isChecked ->
            findViewById<FontTextView>(R.id.tvContinue).isEnabled = isChecked
        }
        findViewById<FontTextView>(R.id.tvContinue).setOnClickListener {
            SharePrefs.getInstance().put(SharePrefs.PREFS_HAVE_ACCEPT_POLICY, true)

            HomeActivity.start(this)

            // Finishing removes this screen from the back stack, so pressing Back from home does
            // not return to the policy prompt.
            finish()
        }
        findViewById<FontTextView>(R.id.tvPrivacy).setOnClickListener {
            PrivacyActivity.openPrivacySub(this)
        }
        findViewById<FontTextView>(R.id.tvTermOfUse).setOnClickListener {
            PrivacyActivity.openTermOfUseSub(this)
        }

        bannerAdHelper = initBannerAd()

        bannerAdHelper!!.setBannerContentView(findViewById(R.id.fr_ads))
        bannerAdHelper!!.requestAds(
            BannerAdParam.Request.create()
        )
    }

    private fun initBannerAd(): BannerAdHelper {
        // Whether the banner is enabled comes from the remote config flag Constants.RC_BANNER,
        // read each time the screen initialises.
        val bannerAdConfig = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            Firebase.remoteConfig.getBoolean(Constants.RC_BANNER).value(),
            true
        )
        return BannerAdHelper(this, this, bannerAdConfig)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    ConfirmPolicyActivity::class.java
                )
            )
        }
    }
}
