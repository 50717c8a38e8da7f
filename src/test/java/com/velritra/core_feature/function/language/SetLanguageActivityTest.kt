/*
 * Runs the language picker under a French device qualifier. The list must show French first and
 * checked, followed by the five others. Tapping a row must move the single check to that row. Save
 * must apply the chosen locale through LocaleHelper, start OnboardingActivity and finish.
 */
package com.velritra.core_feature.function.language

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import com.zeugmasolutions.localehelper.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The "fr" qualifier makes the device language French, which the list shows first and checked.
 */
@Config(qualifiers = "fr")
class SetLanguageActivityTest : AppTest() {
    @Test
    fun currentLanguageFirstAndSavingAnotherAppliesItAndOpensMain() {
        val activity = launch<SetLanguageActivity>().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 3000)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // Reads the check state of all six rows in list order.
        fun checked() = (0 until 6).map { row(it).findViewById<RadioButton>(R.id.rbCheck).isChecked }

        assertEquals(listOf("French", "English", "Spanish", "Hindi", "Portuguese", "Russian"),
            (0 until 6).map { row(it).findViewById<TextView>(R.id.tvName).text.toString() })
        assertEquals(listOf(true, false, false, false, false, false), checked())

        // Row 2 is Spanish, and after the tap it must be the only checked row.
        row(2).performClick()
        idle()
        assertEquals(listOf(false, false, true, false, false, false), checked())
        activity.findViewById<View>(R.id.save).performClick()
        // The saved locale is Spanish, code "es", read back through LocaleHelper.
        assertEquals("es", LocaleHelper.getLocale(app).language)
        assertEquals(OnboardingActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
