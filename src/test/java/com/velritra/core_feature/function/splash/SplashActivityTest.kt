/*
 * Checks where SplashActivity sends the user for each combination of saved flags. route launches
 * the activity, lets its delayed work run, requires it to finish and returns the class of the next
 * started screen. Setting the language, onboarding and policy flags one at a time walks the chain
 * from language to home.
 */
package com.velritra.core_feature.function.splash

import android.net.ConnectivityManager
import com.velritra.core_feature.Application
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.confirm_policy.ConfirmPolicyActivity
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.language.SetLanguageActivity
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppTest() {
    private fun route(): String? {
        val splash = launch<SplashActivity>().get()
        // The splash does its work over time; idle is given a long bound so that work is done
        // before the finish check.
        idle(10_000)
        assertTrue(splash.isFinishing)
        return nextStarted()?.component?.className
    }

    @Test
    fun firstRunOpensLanguage() {
        assertEquals(SetLanguageActivity::class.java.name, route())
        // Routing to the language screen also stores the language as picked.
        assertTrue(SharePrefs.getInstance().get(SharePrefs.PREFS_HAVE_PICKED_LANGUAGE, Boolean::class.java))
    }

    @Test
    fun pickedLanguageRunFollowsSavedFlags() {
        val prefs = SharePrefs.getInstance()
        prefs.put(SharePrefs.PREFS_HAVE_PICKED_LANGUAGE, true)
        assertEquals(OnboardingActivity::class.java.name, route())
        // Flags add up across runs, so each route sees all the flags set before it.
        prefs.put(SharePrefs.FINISH_ONBOARDING, true)
        assertEquals(ConfirmPolicyActivity::class.java.name, route())
        prefs.put(SharePrefs.PREFS_HAVE_ACCEPT_POLICY, true)
        assertEquals(HomeActivity::class.java.name, route())
    }

    @Test
    fun offlineSkipsRemoteConfig() {
        // Online, a missing remote config stops the splash; offline it is never asked for.
        Application::class.java.getDeclaredField("remoteConfig").apply { isAccessible = true }.set(app, null)
        // Marks the default network inactive so the splash sees itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        assertEquals(SetLanguageActivity::class.java.name, route())
    }
}
