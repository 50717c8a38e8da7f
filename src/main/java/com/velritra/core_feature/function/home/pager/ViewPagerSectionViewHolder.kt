package com.velritra.core_feature.function.home.pager

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aiart.imagegenerator.artcreator.R
import com.velritra.core_feature.function.home.pager.slider.SliderAdapter
import me.relex.circleindicator.CircleIndicator3

class ViewPagerSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewPager: ViewPager2 = view.findViewById(R.id.viewPager)
    private val indicator: CircleIndicator3 = view.findViewById(com.velritra.core_feature.R.id.indicator)
    private val ivSettings: ImageView = view.findViewById(R.id.ivSetting)
    private var data: List<Int> = listOf()

    // One countdown and one page callback per holder, so binding the row again adds neither.

    // Moves to the next page, wrapping back to the first after the last one
    private val runnable = Runnable {
        viewPager.setCurrentItem(if (viewPager.currentItem + 1 > data.size - 1) 0 else viewPager.currentItem + 1)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Each selection, including a manual swipe, restarts the 2-second countdown, so a page
        // always stays up for a full 2 seconds. It is posted on the pager, so once the row is
        // detached (scrolled off, or its screen gone) no new countdown runs until it is attached
        // again.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewPager.removeCallbacks(runnable)
            viewPager.postDelayed(runnable, 2000)
        }
    }

    fun bind(item: ViewPagerItem) {
        ivSettings.setOnClickListener {

        }
        data = item.images
        val adapter = SliderAdapter()
        adapter.submitList(data)
        initViewPager(adapter)
        indicator.setViewPager(viewPager)
    }

    private fun initViewPager(adapter: SliderAdapter) {
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    data class ViewPagerItem(val images: List<Int>)
}
