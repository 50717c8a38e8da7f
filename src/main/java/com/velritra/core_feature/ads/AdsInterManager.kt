package com.velritra.core_feature.ads

import android.app.Activity
import android.util.Log
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.billing.AppPurchase
import com.velritra.core_feature.Application
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.value

/**
 * One interstitial slot. Purchased users and a slot whose remote config flag is off get no ad;
 * showInter runs its callback whether or not an ad showed.
 */
class AdsInterManager private constructor(
    private val rcKey: String,
    private val adUnitIds: List<String>
) {

    private val isEnabled: Boolean
        get() = !AppPurchase.getInstance().isPurchased &&
                Application.instance.remoteConfig?.getBoolean(rcKey).value(true)

    fun loadInter(activity: Activity) {
        if (!isEnabled) return
        adUnitIds.forEach { adUnitId ->
            AperoAd.getInstance().getInterstitialAds(activity, adUnitId, object : AperoAdCallback() {
                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.e("AdsInterManager", "onAdFailedToLoad : $adUnitId")
                }
            })
        }
    }

    fun showInter(activity: Activity, callback: () -> Unit) {
        if (!isEnabled) {
            callback()
            return
        }
        AperoAd.getInstance().forceShowInterstitial(activity, object : AperoAdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                callback()
            }
        })
    }

    companion object {
        /**
         * When rc3LoadingKey holds "new", the priority, medium and normal units are all loaded
         * (empty ids skipped); otherwise only the normal one.
         */
        fun getPriority(
            rcKey: String,
            rc3LoadingKey: String,
            adUnitIdPriority: String,
            adUnitIdMedium: String,
            adUnitId: String
        ): AdsInterManager {
            val isLoad3 = Application.instance.remoteConfig?.getString(rc3LoadingKey) == Constants.RC_INTER_3_NEW
            val adUnitIds = if (isLoad3) listOf(adUnitIdPriority, adUnitIdMedium, adUnitId) else listOf(adUnitId)
            return AdsInterManager(rcKey, adUnitIds.filter { it.isNotEmpty() })
        }
    }
}
