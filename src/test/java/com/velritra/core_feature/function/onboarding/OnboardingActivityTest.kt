/*
 * Drives the onboarding pager. Three taps on Next read each page's title in turn, then store
 * FINISH_ONBOARDING, start ConfirmPolicyActivity and finish. When the policy is already accepted,
 * Next on the last page starts HomeActivity instead.
 */
package com.velritra.core_feature.function.onboarding

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.function.confirm_policy.ConfirmPolicyActivity
import com.velritra.core_feature.function.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingActivityTest : AppTest() {
    /**
     * Dispatches a lone ACTION_UP touch event at the origin to the view instead of calling
     * performClick.
     */
    private fun View.tap() = dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    @Test
    fun nextWalksThreePagesThenSavesFinishedAndOpensPolicy() {
        val activity = launch<OnboardingActivity>().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's first child is its inner RecyclerView, which is used to find the bound
        // page.
        val pages = pager.getChildAt(0) as RecyclerView
        val titles = mutableListOf<String>()
        repeat(3) {
            // Laid out on every turn so the page at the current item is bound before its title is
            // read.
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 480, 800)
            titles += pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
                .findViewById<TextView>(com.aiart.imagegenerator.artcreator.R.id.tvTitle).text.toString()
            activity.findViewById<View>(R.id.tvNext).tap()
            idle()
        }
        assertEquals(listOf("Turn photos into cartoons", "Choose your style", "Save and share"), titles)
        assertTrue(SharePrefs.getInstance().get(SharePrefs.FINISH_ONBOARDING, Boolean::class.java))
        assertEquals(ConfirmPolicyActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lastPageOpensHomeOnceThePolicyIsAccepted() {
        SharePrefs.getInstance().put(SharePrefs.PREFS_HAVE_ACCEPT_POLICY, true)
        val activity = launch<OnboardingActivity>().get()
        // Jumps straight to the last page, index 2, without animation.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        activity.findViewById<View>(R.id.tvNext).tap()
        // With the policy flag already true, the last page skips the policy screen and opens home.
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
    }
}
