/*
 * Pins DataFactory's sub and reward style index lists per OptionType: exact lists for two types,
 * range and overlap checks for four, and empty results for the rest, null included.
 */
package com.velritra.core_feature.core

import com.velritra.core_feature.AppTest
import com.velritra.core_feature.domain.option.OptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataFactoryTest : AppTest() {
    @Test
    fun subAndRewardStylesAreZeroBasedApartAndNoneForOtherTypes() {
        assertEquals(listOf(3, 7, 12, 20, 23, 24), DataFactory.getStyleSub(OptionType.ANIME))
        assertEquals(listOf(2, 12), DataFactory.getStyleReward(OptionType.CARICATURE))
        listOf(OptionType.THREED_CARTOON, OptionType.ANIME, OptionType.PIXAR, OptionType.CARICATURE).forEach {
            val sub = DataFactory.getStyleSub(it)
            val reward = DataFactory.getStyleReward(it)
            // Indexes lie in 0..24 inclusive and none is in both lists; the type name labels a
            // failure.
            assertTrue(it.name, (sub + reward).all { i -> i in 0..24 } && sub.intersect(reward.toSet()).isEmpty())
        }
        listOf(OptionType.FULL_PHOTO_CARTOON, OptionType.UNKNOWN, null).forEach {
            assertEquals(emptyList<Int>(), DataFactory.getStyleSub(it) + DataFactory.getStyleReward(it))
        }
    }
}
