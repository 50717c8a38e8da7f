/*
 * Holds compile-time constants used across the app: two product identifier strings, a provider
 * suffix, numeric ids for four options, and remote config key names alongside value strings such
 * as "old" and "new".
 */
package com.velritra.core_feature.core

object Constants {
    const val SUB_ID_MONTHLY = "aiartwork.vip.monthly"
    const val SUB_ID_YEARLY = "aiartwork.vip.yearly"

    const val PROVIDER_POSTFIX = ".provider"

    //ai tools
    const val OPTION_ID_ANIME = 1
    /**
     * The ids run 1 to 4 in declaration order; nothing here maps them to the OptionType enum used
     * by DataFactory.
     */
    const val OPTION_ID_CARTOON = 2
    const val OPTION_ID_PIXAL = 3
    const val OPTION_ID_CARICATURE = 4


    //Remote config
    const val RC_ADS_OLD = "old"
    /**
     * RC_ADS_OLD, RC_FIRST_OPEN_LANGUAGE_OLD, RC_RESULT_OLD and RC_INTER_3_OLD all hold "old", and
     * the _NEW entries all hold "new", so an equality check against a fetched value cannot tell
     * these constants apart; which key was read decides the meaning.
     */
    const val RC_ADS_SAMETIME = "sametime"
    const val RC_ADS_ALTERNATE = "alternate"

    const val RC_APP_OPEN_RESUME = "open_resume"

    /**
     * This constant, RC_RESULT_UI and RC_APP_OPEN_RESUME hold key strings, while the _OLD and _NEW
     * entries next to them hold value strings.
     */
    const val RC_FIRST_OPEN_LANGUAGE = "first_open_language"
    const val RC_FIRST_OPEN_LANGUAGE_OLD = "old"
    const val RC_FIRST_OPEN_LANGUAGE_NEW = "new"

    const val RC_RESULT_OLD = "old"
    const val RC_RESULT_NEW = "new"
    const val RC_RESULT_UI = "result_ui"

    const val RC_INTER_3_OLD = "old"
    const val RC_INTER_3_NEW = "new"

    const val RC_INTER_ANIME = "inter_anime"
    const val RC_INTER_CARTOON = "inter_cartoon"
    const val RC_INTER_PIXAL = "inter_pixal"
    const val RC_INTER_CARICATURE = "inter_caricature"

    const val RC_INTER_SPLASH = "inter_splash"
    const val RC_SPLASH_2 = "inter_splash_2"
    const val RC_SPLASH_3 = "inter_splash_3"
    const val RC_BANNER = "banner"

    const val RC_REWARD_AI_CARTOON = "reward_ai_cartoon"
    const val RC_REWARD_ANIME = "reward_anime"
    const val RC_REWARD_PIXAL = "reward_pixal"
    const val RC_REWARD_CARICATURE = "reward_caricature"


    const val RC_NATIVE_TUTORIAL = "native_tutorial"
    const val RC_NATIVE_TUTORIAL_2 = "native_tutorial_2"
    const val RC_NATIVE_TUTORIAL_3 = "native_tutorial_3"
    const val RC_NATIVE_3_TUTORIAL = "native_3_tutorial"

    const val RC_NATIVE_LANGUAGE = "native_language"
    const val RC_NATIVE_LANGUAGE_2 = "native_2_language"

    const val RC_NATIVE_RESULT = "native_result"

    const val RC_INTER_3_CARTOON_LOADING = "inter_3_cartoon_loading"
    const val RC_INTER_3_ANIME_LOADING = "inter_3_anime_loading"
    const val RC_INTER_3_PIXAL_LOADING = "inter_3_pixal_loading"
    const val RC_INTER_3_CARICATURE_LOADING = "inter_3_caricature_loading"
}
