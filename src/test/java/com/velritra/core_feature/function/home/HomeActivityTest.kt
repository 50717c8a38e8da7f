/*
 * Covers the home screen. Its RecyclerView uses a ConcatAdapter whose first adapter is the slider
 * row, followed by four option rows. The slider has three pages and advances on a two-second clock
 * only while attached to the window. Tapping an option starts GalleryFragment in
 * SingleTaskActivity with that option type. Separately, an AdsItem bound in HomeImageOptionAdapter
 * must call the listener's ads callback.
 */
package com.velritra.core_feature.function.home

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.domain.option.Option
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.gallery.GalleryFragment
import com.velritra.core_feature.function.home.options.HomeImageOptionAdapter
import com.velritra.core_feature.function.home.options.HomeOptionViewHolder
import com.velritra.core_feature.function.home.pager.HomeViewPagerAdapter
import com.velritra.core_feature.function.home.pager.ViewPagerSectionViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeActivityTest : AppTest() {
    @Test
    fun showsSliderAndServerOptionsAndOpensGalleryForTappedOption() {
        // Granted up front, so the tap is checked on the path where the permission is already
        // held.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val home = launch<HomeActivity>().get()
        val list = home.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // Five items are one slider row plus four option rows.
        waitFor { list.adapter!!.itemCount == 5 }
        // A 5000-pixel height binds every row so all holders can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 5000)

        val slider = list.findViewById<ViewPager2>(com.aiart.imagegenerator.artcreator.R.id.viewPager)
        assertEquals(3, slider.adapter!!.itemCount)
        // Position 0 is the slider, so positions 1 to 4 are the option rows.
        val options = (1..4).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Cartoon", "Anime", "Pixar", "Caricature"),
            options.map { it.findViewById<TextView>(com.aiart.imagegenerator.artcreator.R.id.tvTitle).text.toString() })

        // The second option row is Anime, which must become the ANIME extra.
        options[1].performClick()
        idle()
        val next = nextStarted()!!
        assertEquals(SingleTaskActivity::class.java.name, next.component?.className)
        assertEquals(GalleryFragment::class.java.name, next.getStringExtra("arg_fragment_class"))
        assertEquals(OptionType.ANIME, next.getBundleExtra("arg_fragment_data")!!.getSerializable("ARG_OPTION"))
    }

    @Test
    fun sliderAdvancesEveryTwoSecondsOnlyWhileShown() {
        val list = launch<HomeActivity>().get().findViewById<RecyclerView>(R.id.homeRecyclerView)
        waitFor { list.adapter!!.itemCount == 5 }
        // A 300-pixel-tall layout lets rows scroll out of view; the list is laid out again after
        // scrolling so attach state updates.
        fun scrollTo(y: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 300)
            list.scrollBy(0, y)
            list.layout(0, 0, 480, 300)
            idle()
        }
        scrollTo(0)
        val slider = list.findViewById<ViewPager2>(com.aiart.imagegenerator.artcreator.R.id.viewPager)
        val row = list.findContainingViewHolder(slider) as ViewPagerSectionViewHolder
        ((list.adapter as ConcatAdapter).adapters[0] as HomeViewPagerAdapter).onBindViewHolder(row, 0) // bound again
        idle()
        // Two seconds of clock time move the slider from page 0 to page 1.
        idle(2000)
        assertEquals(1, slider.currentItem)
        // Scrolling 5000 pixels down pushes the slider row out and detaches it.
        scrollTo(5000)
        assertFalse(slider.isAttachedToWindow)
        var turns = 0
        slider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { turns++ }
        })
        idle(10_000)
        assertTrue(turns <= 1) // the turn already counting down, then none
        val page = slider.currentItem
        scrollTo(-5000)
        idle(2000)
        // Once reattached, two seconds give one step, wrapping at three pages; for example, page 2
        // goes to 0.
        assertEquals((page + 1) % 3, slider.currentItem)
    }

    @Test
    fun adsItemGetsTheAdsRow() {
        // Counts calls to the ads callback.
        var adsBound = 0
        val adapter = HomeImageOptionAdapter(object : HomeOptionViewHolder.OnOptionListener {
            override fun onOptionSelected(option: Option) = Unit
            override fun onAdsSelected() { adsBound++ }
        }).apply { submitList(listOf(HomeOptionViewHolder.DisplayItem.AdsItem)) }
        // The FrameLayout only serves as a parent for inflation; the view type at position 0
        // selects the ads holder.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(1, adsBound)
    }
}
