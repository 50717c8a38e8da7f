/*
 * Callbacks PremiumFragmentDialog invokes for its close, plan and trial buttons.
 */
package com.velritra.core_feature.function.premium

interface PremiumListener {
    fun onCloseClick()

    fun onOneWeekClick()

    fun onOneYearClick()

    fun onThreeDaysFreeTrialClick()
}
