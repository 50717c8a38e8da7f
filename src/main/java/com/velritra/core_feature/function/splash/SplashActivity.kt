/*
 * Startup screen that waits for billing setup, then, when online, fetches remote config and loads
 * a splash interstitial through AperoAd before leaving. The ad callbacks, the offline branch and
 * the disabled remote flag all end in nextScreen. nextScreen opens the main screen once the
 * language flag is saved; otherwise it saves the flag and opens language selection, then finishes.
 * onResume registers three fail-state checks, each passed 1000, and each can also lead to
 * nextScreen. isLoaded is shared state: the ready callbacks set it and the priority-3 check reads
 * it.
 */
package com.velritra.core_feature.function.splash

import android.content.Intent
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.billing.AppPurchase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.Navigator
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.isOnline
import com.velritra.core_feature.core.setDefaultAdsOpenResume
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.core.value
import com.velritra.core_feature.function.language.SetLanguageActivity

class SplashActivity: BaseActivity() {

    /**
     * Set true by the ad-ready callbacks; the priority-3 fail check in onResume moves on only once
     * this is true.
     */
    private var isLoaded = false
    /**
     * Any of the three ready events shows the priority-3 ad, which leaves the screen when it is
     * closed.
     */
    private val adCallbackSplash3 = object : AperoAdCallback() {
        override fun onAdSplashPriorityReady() {
            super.onAdSplashPriorityReady()
            isLoaded = true
            showInterSplash3()
        }

        override fun onAdSplashPriorityMediumReady() {
            super.onAdSplashPriorityMediumReady()
            isLoaded = true
            showInterSplash3()
        }

        override fun onAdSplashReady() {
            super.onAdSplashReady()
            isLoaded = true
            showInterSplash3()
        }

        override fun onNextAction() {
            super.onNextAction()
            nextScreen()
        }
    }

    /**
     * Sends a priority-ready event and a normal-interstitial load to different show calls; each
     * moves on when the ad flow ends, unless the activity is already destroyed.
     */
    private var adCallbackSplash2: AperoAdCallback = object : AperoAdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            nextScreen()
        }

        override fun onAdSplashReady() {
            super.onAdSplashReady()
            AperoAd.getInstance().onShowSplashPriority(this@SplashActivity, object : AperoAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    if (!isDestroyed) {
                        nextScreen()
                    }
                }

                override fun onAdFailedToShow(adError: ApAdError) {
                    super.onAdFailedToShow(adError)
                    if (!isDestroyed) {
                        nextScreen()
                    }
                }
            })
        }

        override fun onNormalInterSplashLoaded() {
            super.onNormalInterSplashLoaded()
            AperoAd.getInstance().onShowSplash(this@SplashActivity, object : AperoAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    if (!isDestroyed) {
                        nextScreen()
                    }
                }
            })
        }
    }

    /**
     * Handed to loadSplashInterstitialAds; when ready it marks isLoaded and shows the priority
     * splash, then leaves.
     */
    private var adCallback: AperoAdCallback = object : AperoAdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            nextScreen()
        }

        override fun onAdSplashReady() {
            super.onAdSplashReady()
            isLoaded = true
            AperoAd.getInstance().onShowSplashPriority(this@SplashActivity, object : AperoAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    nextScreen()
                }
            })
        }
    }

    override fun init() {
        // If billing setup has already finished, this goes on at once; otherwise the same step
        // runs from the billing listener.
        if (AppPurchase.getInstance().initBillingFinish) {
            fetchRCLoadInterSplash()
        } else {
            AppPurchase.getInstance().setBillingListener({
                fetchRCLoadInterSplash()
            }, 5000)
        }
    }

    override fun onResume() {
        super.onResume()
        AperoAd.getInstance().onCheckShowSplashPriority3WhenFail(this, object : AperoAdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                // Leaves only if an ad was reported ready, so this check does not navigate before
                // a load.
                if (isLoaded) {
                    nextScreen()
                }
            }
        }, 1000)

        AperoAd.getInstance().onCheckShowSplashPriorityWhenFail(this, object : AperoAdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                if (!isDestroyed) {
                    nextScreen()
                }
            }
        }, 1000)

        AperoAd.getInstance().onCheckShowSplashWhenFail(this, object : AperoAdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                nextScreen()
            }
        }, 1000)
    }

    private fun fetchRCLoadInterSplash() {
        // When offline, remote config and ads are skipped and the app goes straight to the next
        // screen.
        if (this.isOnline()) {
            fetchRemoteConfig {
                setDefaultAdsOpenResume()
                registerAdsSplash()
            }
        } else {
            nextScreen()
        }
    }

    private fun showInterSplash3() {
        AperoAd.getInstance().onShowSplashPriority3(this, object : AperoAdCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                nextScreen()
            }
        })
    }

    fun nextScreen() {
        // On first launch this reads false, so the flag is saved before the language screen opens
        // and the next launch goes to main; finish drops the splash either way.
        if (SharePrefs.getInstance().get(SharePrefs.PREFS_HAVE_PICKED_LANGUAGE, Boolean::class.java)) {
            with(Navigator) { openMain() }
        } else {
            SharePrefs.getInstance().put(SharePrefs.PREFS_HAVE_PICKED_LANGUAGE, true)
            startActivity(Intent(this@SplashActivity, SetLanguageActivity::class.java))
        }
        finish()
    }

    private fun fetchRemoteConfig(callback: () -> Unit) {
        // Without a remote config instance this returns with no callback, so neither ads nor
        // nextScreen run from this path.
        val remoteConfig = Application.instance.remoteConfig ?: return
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {})
        // The callback runs on completion whether the fetch succeeded or failed, so ad loading
        // also proceeds after a failed fetch.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            callback()
        }
    }

    private fun registerAdsSplash() {
        // With the interstitial flag off, no ad is loaded and the app moves on directly.
        if (Firebase.remoteConfig.getBoolean(Constants.RC_INTER_SPLASH).value(true)) {
            // The load waits until AperoAd reports its initialization, and its results go to
            // adCallback.
            AperoAd.getInstance().setInitCallback {
                AperoAd.getInstance().loadSplashInterstitialAds(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    30000,
                    5000,
                    adCallback)
            }
        } else {
            nextScreen()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the whole process is ended rather than only this
        // screen.
        Runtime.getRuntime().exit(0)
    }

    override val layoutId: Int = R.layout.activity_splash
}
