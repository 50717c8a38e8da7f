/*
 * Opens PictureResultFragment on an uploaded anime list and checks the rows it shows, the badges
 * on them and where a tap leads. Rows are looked up by adapter position after the fragment has
 * laid them out. A row with the premium icon must open Premium1Activity. A plain row must open the
 * save screen with the chosen picture serialised into its arguments.
 */
package com.velritra.core_feature.function.pictureresult

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.open
import com.velritra.core_feature.function.photo
import com.velritra.core_feature.function.premium.Premium1Activity
import com.velritra.core_feature.function.savepicture.SavePictureFragment
import com.velritra.core_feature.function.uploaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PictureResultFragmentTest : AppTest() {
    @Test
    fun stylesWithBadges_subOpensPremium_plainOpensSave() {
        val list = uploaded(OptionType.ANIME)
        val activity = open { PictureResultFragment.start(it, R.string.anime_title, Uri.fromFile(photo()), list, OptionType.ANIME) }
        val rv = activity.findViewById<RecyclerView>(R.id.rvResult)
        // The list shows one row fewer than the items given, and position 0 is style 1, as the
        // description check on the next lines confirms.
        assertEquals(list.size - 1, rv.adapter!!.itemCount)
        fun row(position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView
        // Reduces a row to a pair: whether the reward badge is visible, then whether the premium
        // icon is. badges(1) is style 2 and badges(3) is style 4.
        fun badges(position: Int) = listOf(R.id.tvReward, R.id.ivPremium).map { row(position).findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals("Anime 1", row(0).findViewById<TextView>(R.id.tvDescription).text.toString())
        // for anime, style 2 is a reward style and style 4 a sub style
        assertEquals(listOf(false, false), badges(0))
        assertEquals(listOf(true, false), badges(1))
        assertEquals(listOf(false, true), badges(3))

        // Tapping the sub style at position 3 must lead to the premium screen rather than to
        // saving.
        row(3).performClick()
        assertEquals(Premium1Activity::class.java.name, nextStarted()!!.component!!.className)
        row(0).performClick()
        val save = nextStarted()!!
        assertEquals(SavePictureFragment::class.java.name, save.getStringExtra("arg_fragment_class"))
        // The picture travels as a JSON string under ARG_PICTURE. Finding "styleId":1 shows that
        // the style in row 0 was passed on, not some other item.
        assertTrue(save.getBundleExtra("arg_fragment_data")!!.getString("ARG_PICTURE")!!.contains("\"styleId\":1,"))
    }
}
