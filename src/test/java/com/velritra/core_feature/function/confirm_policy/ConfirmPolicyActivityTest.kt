/*
 * Checks the policy consent screen. Continue stays disabled until the agree box is clicked; after
 * that it stores PREFS_HAVE_ACCEPT_POLICY, starts HomeActivity and finishes. Each policy link
 * starts PrivacyActivity, and the test relaunches that intent and reads the WebView's last loaded
 * URL through its shadow.
 */
package com.velritra.core_feature.function.confirm_policy

import android.view.View
import android.webkit.WebView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.privacy.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ConfirmPolicyActivityTest : AppTest() {
    @Test
    fun continueWaitsForTheBoxThenSavesAcceptanceAndOpensHome() {
        val activity = launch<ConfirmPolicyActivity>().get()
        val next = activity.findViewById<View>(R.id.tvContinue)
        assertFalse(next.isEnabled)
        activity.findViewById<View>(R.id.cbxAgree).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        // The acceptance must be saved by the Continue click itself, before the next screen runs.
        assertTrue(SharePrefs.getInstance().get(SharePrefs.PREFS_HAVE_ACCEPT_POLICY, Boolean::class.java))
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyAndTermsOpenPagesLoadingTheirUrls() {
        val activity = launch<ConfirmPolicyActivity>().get()
        // Each link is clicked and its started intent launched in turn, so the result list follows
        // privacy then terms.
        val loaded = listOf(R.id.tvPrivacy, R.id.tvTermOfUse).map { link ->
            activity.findViewById<View>(link).performClick()
            val page = launch<PrivacyActivity>(nextStarted()!!).get()
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        assertEquals(listOf("https://policies.example/privacy", "https://policies.example/terms"), loaded)
    }
}
