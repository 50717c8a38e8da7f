package com.velritra.core_feature.function.home

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeActivityTest : AppTest() {
    @Test
    fun showsSliderAndServerOptionsAndOpensGalleryForTappedOption() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val home = launch<HomeActivity>().get()
        val list = home.findViewById<RecyclerView>(R.id.homeRecyclerView)
        waitFor { list.adapter!!.itemCount == 5 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 5000)

        val slider = list.findViewById<ViewPager2>(com.aiart.imagegenerator.artcreator.R.id.viewPager)
        assertEquals(3, slider.adapter!!.itemCount)
        val options = (1..4).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Cartoon", "Anime", "Pixar", "Caricature"),
            options.map { it.findViewById<TextView>(com.aiart.imagegenerator.artcreator.R.id.tvTitle).text.toString() })

        options[1].performClick()
        idle()
        val next = nextStarted()!!
        assertEquals(SingleTaskActivity::class.java.name, next.component?.className)
        assertEquals(GalleryFragment::class.java.name, next.getStringExtra("arg_fragment_class"))
        assertEquals(OptionType.ANIME, next.getBundleExtra("arg_fragment_data")!!.getSerializable("ARG_OPTION"))
    }
}
