/*
 * Covers two parts of the base activity layer. One is toolbar back handling when the hosted
 * fragment keeps the default behavior. The other is BasePagerAdapter swapping its fragments when
 * given a new list inside a real ViewPager2.
 */
package com.velritra.core_feature.core.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import org.junit.Assert.assertTrue
import org.junit.Test

class SimpleFragmentActivityTest : AppTest() {
    /**
     * Implements the toolbar behavior interface with no overrides, so the default back handling
     * applies.
     */
    class Plain : Fragment(), SimpleFragmentToolbarBehavior

    @Test
    fun toolbarBackFinishesWhenTheFragmentKeepsTheDefault() {
        // The fragment is named by class, so the activity must instantiate Plain itself from that
        // name.
        val activity = launch<SimpleFragmentActivity>(
            SimpleFragmentActivity.buildIntent(app, "Title", fragmentClassName = Plain::class.java.name)).get()
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pagerAdapterShowsTheFragmentsOfANewList() {
        val activity = launch<SimpleFragmentActivity>().get()
        val adapter = BasePagerAdapter(activity)
        val pager = ViewPager2(activity).apply { this.adapter = adapter }
        activity.addContentView(pager, ViewGroup.LayoutParams(400, 400))
        // After `set`, measuring and laying out at 400×400 gives the pager's inner list a size so
        // it binds the item and adds its fragment.
        fun show(page: Fragment) {
            adapter.set(listOf(page))
            pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 400, 400)
            idle()
        }
        val first = Fragment()
        show(first)
        assertTrue(first.isAdded)
        val second = Fragment()
        show(second)
        // The new list's fragment is added and the old one is removed, so `set` replaces rather
        // than appends.
        assertTrue(second.isAdded && !first.isAdded)
    }
}
