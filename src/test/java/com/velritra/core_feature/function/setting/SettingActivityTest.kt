/*
 * Checks SettingActivity's list: row titles and order, the intent each row fires, the language
 * dialog and the extra subscription row for paying users. Rows come from a measured and laid-out
 * RecyclerView and are tapped with a bare release event. chosen() unwraps the chooser that most
 * rows start, so each check looks at the intent actually offered.
 */
package com.velritra.core_feature.function.setting

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.function.language.ChoiceDialog
import com.velritra.core_feature.function.privacy.PrivacyActivity
import com.zeugmasolutions.localehelper.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingActivityTest : AppTest() {
    /**
     * Measures and lays out at a fixed size so every row has a view holder before it is looked up;
     * a row that was not laid out would make the lookup null and fail on !!.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 3000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * A single ACTION_UP at the origin, sent straight to the view's touch handling.
     */
    private fun View.tap() = dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    private fun settings(): RecyclerView = launch<SettingActivity>().get().findViewById(R.id.rvSetting)

    /**
     * Requires the started intent to be a chooser and returns the intent wrapped inside it under
     * EXTRA_INTENT.
     */
    private fun chosen(): Intent = nextStarted()!!.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
        .getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun rowsOpenRateShareFeedbackAndPrivacy() {
        val rows = settings()
        // Five rows when unpaid; the paid test below gets six, with Manage subscription first.
        assertEquals(listOf("Language", "Rate us", "Share with friends", "Privacy policy", "Feedback"),
            (0 until rows.adapter!!.itemCount).map { rows.row(it).findViewById<TextView>(R.id.tvSetting).text.toString() })

        rows.row(1).tap()
        chosen().let {
            assertEquals("https://play.google.com/store/apps/details?id=com.aiart.imagegenerator.artcreator", it.dataString)
            // The rating intent is limited to the store app's package, so only that app receives
            // it.
            assertEquals("com.android.vending", it.`package`)
        }
        rows.row(2).tap()
        chosen().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.aiart.imagegenerator.artcreator"))
        }
        rows.row(3).tap()
        nextStarted()!!.let {
            assertEquals(PrivacyActivity::class.java.name, it.component?.className)
            // The privacy screen receives its page address in the bundle_url extra.
            assertEquals("https://policies.example/privacy", it.getStringExtra("bundle_url"))
        }
        rows.row(4).tap()
        chosen().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // mailto: is set as the selector so only mail apps answer, while the SENDTO intent
            // itself carries the recipient in EXTRA_EMAIL.
            assertEquals("mailto:", it.selector?.dataString)
            assertEquals(listOf("support@app.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
    }

    @Test
    fun languageDialogAppliesThePickedLocale() {
        val activity = launch<SettingActivity>().get()
        activity.findViewById<RecyclerView>(R.id.rvSetting).row(0).tap()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(ChoiceDialog::class.java.name) as DialogFragment
        val choices = dialog.requireView().findViewById<RecyclerView>(R.id.rvChoice)
        // The current language is marked at position 0, and Spanish sits at position 1.
        assertEquals(View.VISIBLE, choices.row(0).findViewById<View>(R.id.ivCheck).visibility)
        assertEquals("Spanish", choices.row(1).findViewById<TextView>(R.id.tvItem).text.toString())
        choices.row(1).performClick()
        dialog.requireView().findViewById<View>(R.id.tvDone).performClick()
        // The locale is not applied synchronously, so the test polls until LocaleHelper reports
        // es.
        waitFor { LocaleHelper.getLocale(app).language == "es" }
    }

    @Test
    fun manageSubscriptionOnlyWhenPaid() {
        // Set before the activity launches so the list is built for a paying user.
        setPaid(true)
        val rows = settings()
        assertEquals(6, rows.adapter!!.itemCount)
        assertEquals("Manage subscription", rows.row(0).findViewById<TextView>(R.id.tvSetting).text.toString())
        rows.row(0).tap()
        assertEquals("https://play.google.com/store/account/subscriptions", chosen().dataString)
    }
}
