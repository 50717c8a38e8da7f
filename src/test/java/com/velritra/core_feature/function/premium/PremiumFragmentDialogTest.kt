/*
 * Checks PremiumFragmentDialog shown over OnboardingActivity: the call each button reports, the
 * week and year toggle, and when the dialog removes itself. A recording listener collects call
 * names in order in calls. The close case passes the host activity as the listener to check how
 * the app reacts.
 */
package com.velritra.core_feature.function.premium

import android.view.View
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.confirm_policy.ConfirmPolicyActivity
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PremiumFragmentDialogTest : AppTest() {
    /**
     * Call names in the order received. JUnit creates a new test instance for each test method, so
     * every test starts with an empty list.
     */
    private val calls = mutableListOf<String>()
    private val recorder = object : PremiumListener {
        override fun onCloseClick() { calls += "close" }
        override fun onOneWeekClick() { calls += "week" }
        override fun onOneYearClick() { calls += "year" }
        override fun onThreeDaysFreeTrialClick() { calls += "trial" }
    }

    /**
     * Lazy so the activity is launched only when a test first shows a dialog, and both dialogs in
     * one test share that host.
     */
    private val host by lazy { launch<OnboardingActivity>().get() }

    private fun show(listener: PremiumListener) =
        PremiumFragmentDialog(listener).also { it.showDialog(host.supportFragmentManager); idle() }

    @Test
    fun weekAndYearSelectOneAnotherAway() {
        val view = show(recorder).requireView()
        val week = view.findViewById<View>(R.id.btnOneWeek)
        val year = view.findViewById<View>(R.id.btnOneYear)
        // Week starts selected and year does not.
        assertEquals(listOf(true, false), listOf(week.isSelected, year.isSelected))
        year.performClick()
        assertEquals(listOf(false, true), listOf(week.isSelected, year.isSelected))
        week.performClick()
        assertEquals(listOf(true, false), listOf(week.isSelected, year.isSelected))
        // Only the two clicks were reported; the initial week selection made no call.
        assertEquals(listOf("year", "week"), calls)
    }

    @Test
    fun trialAndCloseReportAndDismiss() {
        val trial = show(recorder)
        trial.requireView().findViewById<View>(R.id.btnThreeDaysFreeTrial).performClick()
        idle()
        assertEquals(listOf("trial"), calls)
        // isAdded is false once the dialog has dismissed itself after reporting the trial.
        assertFalse(trial.isAdded)

        // Onboarding, the app's listener, leaves for the policy when the dialog is closed.
        val close = show(host)
        close.requireView().findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertFalse(close.isAdded)
        // Closing from onboarding stores the finished-onboarding flag and then starts the policy
        // screen.
        assertTrue(SharePrefs.getInstance().get(SharePrefs.FINISH_ONBOARDING, Boolean::class.java))
        assertEquals(ConfirmPolicyActivity::class.java.name, nextStarted()?.component?.className)
    }
}
