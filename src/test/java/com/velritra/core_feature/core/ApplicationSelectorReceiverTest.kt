/*
 * Fires the app's own broadcast sender with hand-built extras and reads
 * ApplicationSelectorReceiver's static flag after each. The tests expect a ComponentName extra to
 * set it, an empty extra to leave it and a later activity start to clear it.
 */
package com.velritra.core_feature.core

import android.content.ComponentName
import android.content.Intent
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.function.permission.PermissionActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApplicationSelectorReceiverTest : AppTest() {
    /** What the chooser does once the user picks an app: fills the chosen component into our broadcast. */
    private fun chooserPicks(extra: Intent) {
        app.createIntentSenderWithBroadcast().sendIntent(app, 0, extra, null, null)
        // Idling delivers the broadcast before the caller asserts.
        idle()
    }

    @Test
    fun chooserReturnMarksTheNextStartOnce() {
        chooserPicks(Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "Share")))
        assertTrue(ApplicationSelectorReceiver.HAS_BACK_FROM_APP_SHARE)
        launch<PermissionActivity>()
        assertFalse(ApplicationSelectorReceiver.HAS_BACK_FROM_APP_SHARE)
    }

    @Test
    fun onlyAComponentExtraMarksTheReturn() {
        chooserPicks(Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "Share")))
        chooserPicks(Intent())
        assertTrue(ApplicationSelectorReceiver.HAS_BACK_FROM_APP_SHARE)
        // A plain string under the same key is expected to leave the flag false.
        chooserPicks(Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, "com.example.chat"))
        assertFalse(ApplicationSelectorReceiver.HAS_BACK_FROM_APP_SHARE)
    }
}
