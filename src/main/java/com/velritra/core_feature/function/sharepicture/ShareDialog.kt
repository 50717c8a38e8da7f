/*
 * A centered dialog with four share targets. Each tap calls the matching ShareDialogListener
 * method on the parent fragment and then dismisses the dialog. The listener is looked up again on
 * every click, so the dialog works only when shown through the child fragment manager of a
 * fragment that implements the interface. onCreateDialog changes the window: no title, the
 * DialogCenterAnimation style, and a hidden navigation bar.
 */
package com.velritra.core_feature.function.sharepicture

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.dialog.BaseCenterDialog

/**
 * Shown in its listener's child fragment manager, so the listener is found again when the dialog
 * is re-created.
 */
class ShareDialog : BaseCenterDialog() {

    /**
     * The getter casts on every access. It throws if the parent fragment is missing or does not
     * implement ShareDialogListener.
     */
    private val listener: ShareDialogListener get() = parentFragment as ShareDialogListener

    companion object {
        val TAG: String = ShareDialog::class.java.name
    }

    override fun getLayoutId(): Int = R.layout.layout_share

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setWindowAnimations(R.style.DialogCenterAnimation)

        // The !! throws if the dialog has no window. With sticky immersive mode, the navigation
        // bar comes back only briefly after a swipe.
        dialog.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        return dialog
    }

    override fun init() {

        // The listener is called before dismiss(), so parentFragment is read while the dialog is
        // still attached.
        requireView().findViewById<ImageView>(R.id.ivInstagram).setOnClickListener {
            listener.onShareInstagram()
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.ivFacebook).setOnClickListener {
            listener.onShareFacebook()
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.ivTiktok).setOnClickListener {
            listener.onShareTiktok()
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.ivCopyLink).setOnClickListener {
            listener.onCopyLink()
            dismiss()
        }
    }
}
