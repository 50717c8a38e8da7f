/*
 * Starts the next screen from saved flags: onboarding until FINISH_ONBOARDING is set, then policy
 * confirmation until PREFS_HAVE_ACCEPT_POLICY is set, then home. Both flags default to false, so
 * with neither saved the user goes to onboarding. The settings screen is opened directly.
 */
package com.velritra.core_feature.core

import android.content.Context
import android.content.Intent

import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.confirm_policy.ConfirmPolicyActivity
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import com.velritra.core_feature.function.setting.SettingActivity

object Navigator {
    fun Context.openMain() {
        val finishOnboardingFlow = SharePrefs.getInstance().get(SharePrefs.FINISH_ONBOARDING,
            Boolean::class.java, false)
        val isAcceptPolicy = SharePrefs.getInstance().get(SharePrefs.PREFS_HAVE_ACCEPT_POLICY,
            Boolean::class.java, false)
        // Onboarding is checked first, so an accepted policy alone does not skip it.
        when {
            finishOnboardingFlow.not() -> OnboardingActivity.start(this)
            isAcceptPolicy.not() -> ConfirmPolicyActivity.start(this)
            else -> HomeActivity.start(this)
        }
    }

    fun Context.openSetting() {
        startActivity(Intent(this, SettingActivity::class.java))
    }
}
