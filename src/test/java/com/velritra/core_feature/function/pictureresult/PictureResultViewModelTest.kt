/*
 * Checks PictureResultViewModel on its own, with no views. initialise takes an option and a list
 * of ImageGen and publishes the pictures to list, each marked as sub, reward or neither depending
 * on the option. onPictureSelected then pairs the pick with the style-0 origin in
 * navigateToSavePicture, and emits nothing when no origin is present.
 */
package com.velritra.core_feature.function.pictureresult

import com.velritra.core_feature.AppTest
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.imagegen.Status
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PictureResultViewModelTest : AppTest() {
    /**
     * Builds finished anime results for the given style ids. Only the style id changes, together
     * with the title and file name built from it.
     */
    private fun gens(vararg styleIds: Int) = styleIds.map { ImageGen("code", it, OptionType.ANIME, Status.DONE, "Style $it", "origin", "file$it") }

    /**
     * Feeds styles 0 to 25, requires that style 0 is dropped and 1 to 25 stay in order, then
     * returns the sub ids followed by the reward ids. For ANIME that gives subs starting 4, 8 and
     * rewards starting 2, 5.
     */
    private fun flagged(option: OptionType?): Pair<List<Int>, List<Int>> {
        val viewModel = PictureResultViewModel()
        viewModel.initialise(option, gens(*(0..25).toList().toIntArray()))
        // Every listed entry must be a PictureItem; any other DisplayItem fails this cast and the
        // test with it.
        val listed = viewModel.pictures.value!!.map { (it as DisplayItem.PictureItem).imageGen }
        assertEquals((1..25).toList(), listed.map { it.styleId })
        return listed.filter { it.isSub }.map { it.styleId } to listed.filter { it.isReward }.map { it.styleId }
    }

    @Test
    fun subAndRewardStylesByOption() {
        assertEquals(listOf(4, 8, 13, 21, 24, 25) to listOf(2, 5, 12, 16, 20), flagged(OptionType.ANIME))
        assertEquals(listOf(3, 6, 16, 19, 23, 25) to listOf(2, 5, 8, 17), flagged(OptionType.THREED_CARTOON))
        assertEquals(listOf(4, 11, 22) to listOf(2, 8, 17, 25), flagged(OptionType.PIXAR))
        assertEquals(listOf(11, 21, 25) to listOf(3, 13), flagged(OptionType.CARICATURE))
        // With no option, the same 25 styles are listed but none is flagged as sub or reward.
        assertEquals(emptyList<Int>() to emptyList<Int>(), flagged(null))
    }

    @Test
    fun selectionGoesToSaveWithStyleZeroAsOrigin_notWithoutOne() {
        val viewModel = PictureResultViewModel()
        // The origin sits second in the list, showing that it is found by its style id 0 and not
        // by its position.
        val (first, origin, picked) = gens(1, 0, 2)
        viewModel.initialise(OptionType.ANIME, listOf(first, origin, picked))
        viewModel.onPictureSelected(picked)
        assertEquals(picked to origin, viewModel.navigateToSavePicture.value)

        val withoutOrigin = PictureResultViewModel()
        withoutOrigin.initialise(OptionType.ANIME, gens(1, 2))
        // picked belongs to the other list, but the reason for the null is that this list has no
        // style 0, so no navigation is emitted.
        withoutOrigin.onPictureSelected(picked)
        assertNull(withoutOrigin.navigateToSavePicture.value)
    }
}
