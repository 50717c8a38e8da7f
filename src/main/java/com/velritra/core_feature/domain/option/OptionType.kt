/*
 * Maps option codes from remote data to a fixed set of option types.
 */
package com.velritra.core_feature.domain.option

enum class OptionType(val value: String) {
    THREED_CARTOON("cartoon"),
    FULL_PHOTO_CARTOON("full_photo_cartoon"),
    ANIME("anime"),
    PIXAR("pixar"),
    CARICATURE("caricature"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Exact, case-sensitive match on value; any unmatched code, such as "Anime", yields
         * UNKNOWN.
         */
        fun fromString(value: String): OptionType {
            return OptionType.values().find { it.value == value } ?: UNKNOWN
        }
    }
}
