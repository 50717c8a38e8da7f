package com.velritra.core_feature.core.base

import androidx.fragment.app.Fragment

/**
 * Empty defaults let a fragment override only the toolbar actions it uses; back defaults to
 * finishing the host activity.
 */
interface SimpleFragmentToolbarBehavior {
    fun onActionBackClicked() {
        (this as? Fragment)?.activity?.finish()
    }

    fun onActionCameraClicked() {}

    fun onActionCollectionsClicked() {}

    fun onActionCheckClicked() {}

    fun onActionArrowUpClicked() {}

    fun onActionArrowDownClicked() {}
}
