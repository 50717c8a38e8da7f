package com.velritra.core_feature.core.base.dialog

import android.view.Gravity
import android.view.WindowManager

/**
 * A dialog along the bottom of the screen, full width and as tall as its content.
 */
abstract class BaseBottomDialog : BaseDialog() {

    override fun setWindow() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
