package com.velritra.core_feature.core.base.dialog

import android.view.Gravity
import android.view.WindowManager

/**
 * A dialog in the middle of the screen, full width and as tall as its content.
 */
abstract class BaseCenterDialog : BaseDialog() {

    override fun setWindow() {
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
