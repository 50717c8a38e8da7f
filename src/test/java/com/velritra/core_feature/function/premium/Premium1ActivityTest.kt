/*
 * Checks that Premium1Activity lists exactly two plans, Monthly and Yearly, with the first
 * selected. A tap on a row moves the single selection. Pressing continue while billing cannot be
 * reached only shows a toast and leaves the screen open.
 */
package com.velritra.core_feature.function.premium

import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class Premium1ActivityTest : AppTest() {
    @Test
    fun twoPlansFirstSelectedAndContinuingWithAnotherAnswersUnpaid() {
        val activity = launch<Premium1Activity>().get()
        val plans = activity.findViewById<RecyclerView>(R.id.rvSub)
        // The list is measured and laid out at a fixed size before each lookup so both view
        // holders exist. findViewHolderForAdapterPosition returns null for a row that has not been
        // laid out.
        fun row(i: Int): View {
            plans.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            plans.layout(0, 0, 480, 2000)
            return plans.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun checked() = (0..1).map { row(it).findViewById<RadioButton>(R.id.rbCheck).isChecked }

        assertEquals(2, plans.adapter!!.itemCount)
        assertEquals(listOf("Monthly", "Yearly"), (0..1).map { row(it).findViewById<TextView>(R.id.tvName).text.toString() })
        assertEquals(listOf(true, false), checked())
        // Selection is single: checking Yearly clears Monthly.
        row(1).performClick()
        assertEquals(listOf(false, true), checked())

        // A bare ACTION_UP at the origin is sent straight to the button's touch handling instead
        // of calling performClick.
        activity.findViewById<View>(R.id.tvContinue)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("Billing is not available", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
