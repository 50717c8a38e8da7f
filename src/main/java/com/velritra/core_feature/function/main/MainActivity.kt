/*
 * Entry screen that opens Home once onboarding has been finished, and Onboarding otherwise, then
 * closes itself.
 */
package com.velritra.core_feature.function.main

import android.os.Bundle
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import javax.inject.Inject

class MainActivity : BaseActivity() {

    @Inject
    lateinit var sharePrefs: SharePrefs

    override val layoutId = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as Application).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        // A missing FINISH_ONBOARDING value counts as false, so a fresh install goes to
        // onboarding.
        if (sharePrefs.get(SharePrefs.FINISH_ONBOARDING, Boolean::class.java, false)) {
            HomeActivity.start(this)
        } else {
            OnboardingActivity.start(this)
        }
        // Finishing keeps this routing screen off the back stack.
        finish()
    }
}
