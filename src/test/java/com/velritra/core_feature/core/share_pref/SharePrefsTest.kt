/*
 * Checks SharePrefs boolean flags. A missing key reads as the supplied default, or false when none
 * is given. A stored value wins over any default, and storing one key leaves the other flags at
 * false.
 */
package com.velritra.core_feature.core.share_pref

import com.velritra.core_feature.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SharePrefsTest : AppTest() {
    @Test
    fun flagsReadTheirDefaultUntilStoredAndStayApart() {
        val prefs = SharePrefs.getInstance()
        val key = SharePrefs.FINISH_ONBOARDING
        assertFalse(prefs.get(key, Boolean::class.java))
        assertTrue(prefs.get(key, Boolean::class.java, true))
        prefs.put(key, false)
        // A stored false beats the default true, so `get` tests whether the key is present, not
        // whether its value is truthy.
        assertFalse(prefs.get(key, Boolean::class.java, true))
        prefs.put(key, true)
        assertTrue(prefs.get(key, Boolean::class.java))
        // After FINISH_ONBOARDING was set to true, the two other flags still read false.
        assertFalse(prefs.get(SharePrefs.PREFS_HAVE_ACCEPT_POLICY, Boolean::class.java))
        assertFalse(prefs.get(SharePrefs.PREFS_HAVE_PICKED_LANGUAGE, Boolean::class.java))
    }
}
