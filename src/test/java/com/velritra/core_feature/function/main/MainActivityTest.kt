/*
 * Checks launcher routing. With FINISH_ONBOARDING unset, MainActivity starts OnboardingActivity.
 * Once the flag is stored as true, a second launch starts HomeActivity instead.
 */
package com.velritra.core_feature.function.main

import com.velritra.core_feature.AppTest
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityTest : AppTest() {
    @Test
    fun opensOnboardingOrHomeByTheFinishedFlag() {
        launch<MainActivity>()
        assertEquals(OnboardingActivity::class.java.name, nextStarted()?.component?.className)
        // Stored between the two launches, so each launch reads the flag as it starts.
        SharePrefs.getInstance().put(SharePrefs.FINISH_ONBOARDING, true)
        launch<MainActivity>()
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
    }
}
