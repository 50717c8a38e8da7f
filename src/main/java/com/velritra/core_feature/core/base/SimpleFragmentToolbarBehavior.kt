package com.velritra.core_feature.core.base

/**
 * Empty defaults let a fragment override only the toolbar actions it uses.
 */
interface SimpleFragmentToolbarBehavior {
    fun onActionBackClicked() {}

    fun onActionCameraClicked() {}

    fun onActionCollectionsClicked() {}

    fun onActionCheckClicked() {}

    fun onActionArrowUpClicked() {}

    fun onActionArrowDownClicked() {}
}
