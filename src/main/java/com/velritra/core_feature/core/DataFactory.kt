/*
 * Returns a fixed list of integers for each OptionType, with getStyleSub and getStyleReward
 * keeping separate tables; both shift every listed value down by one before returning, and give an
 * empty list for null or any type not listed.
 */
package com.velritra.core_feature.core

import com.velritra.core_feature.domain.option.OptionType

object DataFactory {

    fun getStyleSub(optionType: OptionType?): List<Int> {
        return when (optionType) {
            OptionType.ANIME -> listOf(
                4,
                8,
                13,
                21,
                24,
                25
            )

            OptionType.THREED_CARTOON -> listOf(
                3,
                6,
                16,
                19,
                23,
                25
            )

            OptionType.PIXAR -> listOf(
                4,
                11,
                22
            )

            OptionType.CARICATURE -> listOf(
                11,
                21,
                25
            )

            else -> listOf(
            )

        }.map {
            // For example, ANIME's [4, 8, 13, 21, 24, 25] comes back as [3, 7, 12, 20, 23, 24], so
            // callers receive already-shifted values.
            it - 1
        }
    }

    /**
     * Within each type, the values here do not overlap those in getStyleSub, so a value appears in
     * at most one of the two lists for that type.
     */
    fun getStyleReward(optionType: OptionType?): List<Int> {
        return when (optionType) {
            OptionType.ANIME -> listOf(
                2,
                5,
                12,
                16,
                20
            )

            OptionType.THREED_CARTOON -> listOf(
                2,
                5,
                8,
                17
            )

            OptionType.PIXAR -> listOf(
                2,
                8,
                17,
                25
            )

            OptionType.CARICATURE -> listOf(
                3,
                13
            )

            else -> listOf(
            )
        }.map {
            // For example, CARICATURE's [3, 13] becomes [2, 12].
            it - 1
        }
    }
}
