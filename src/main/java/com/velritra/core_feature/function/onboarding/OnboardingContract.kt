/*
 * Declares the onboarding ViewModel base and the page record of resource ids.
 */
package com.velritra.core_feature.function.onboarding

import com.velritra.core_feature.core.base.BaseViewModel

interface OnboardingContract {
    abstract class ViewModel : BaseViewModel() {

    }

    data class OnboardingData(
        val title: Int,
        val subTitle: Int,
        val image: Int
    )
}
