/*
 * Built once, on first access to the object, and never changed; each entry's list position is its
 * page index.
 */
package com.velritra.core_feature

import com.velritra.core_feature.function.onboarding.OnboardingContract

/**
 * Fixed content of the home slider and the onboarding pages, as resource ids.
 */
object DataProvider {
    /**
     * Drawable ids, the item type SliderAdapter takes.
     */
    val homeViewPagerData: List<Int> = listOf(
        R.drawable.home_view_pager1,
        R.drawable.home_view_pager2,
        R.drawable.home_view_pager3
    )

    /**
     * Arguments run title string, body string, image drawable.
     */
    val onboardingData: List<OnboardingContract.OnboardingData> = listOf(
        OnboardingContract.OnboardingData(R.string.onboard_title_1, R.string.onboard_text_1, R.drawable.img_onboard_1),
        OnboardingContract.OnboardingData(R.string.onboard_title_2, R.string.onboard_text_2, R.drawable.img_onboard_2),
        OnboardingContract.OnboardingData(R.string.onboard_title_3, R.string.onboard_text_3, R.drawable.img_onboard_3)
    )
}
