/*
 * Full-screen dialog offering a one-week or one-year plan and a three-day free trial, reporting
 * each tap to the PremiumListener given at construction. onCreateDialog removes the title, sets
 * the animation, hides navigation and clears the not-focusable flag. init then paints the trial
 * text with a purple gradient and wires the views. The close and trial buttons notify the listener
 * and then dismiss, while the plan rows only toggle and notify.
 */
package com.velritra.core_feature.function.premium

import android.app.Dialog
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.dialog.BaseDialog

class PremiumFragmentDialog(private val listener: PremiumListener) : BaseDialog() {

    private val layoutId = R.layout.fragment_premium

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog's content is set, so it comes right after the
        // dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setWindowAnimations(R.style.DialogCenterAnimation)
        // Sticky immersive mode with hidden navigation keeps the navigation bar away, and a swipe
        // shows it only for a moment.
        dialog.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialog.window!!
            .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        return dialog
    }

    override fun init() {
        val textPaint = view!!.findViewById<TextView>(R.id.tvThreeDays).paint
        // The gradient runs from the top-left to (width, textSize), with the three colours spread
        // evenly; for 300 px wide text the middle colour sits at the halfway point, and CLAMP
        // repeats the end colours outside that span.
        val width: Float = textPaint.measureText(view!!.findViewById<TextView>(R.id.tvThreeDays).text.toString())

        val textShader: Shader = LinearGradient(
            0f, 0f, width, view!!.findViewById<TextView>(R.id.tvThreeDays).textSize,
            intArrayOf(
                Color.parseColor("#7448F2"),
                Color.parseColor("#9648F2"),
                Color.parseColor("#B648F2"),
            ), null, Shader.TileMode.CLAMP
        )
        view!!.findViewById<TextView>(R.id.tvThreeDays).paint.shader = textShader

        view!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            listener.onCloseClick()
            dismiss()
        }

        // The week row starts selected, and each row's click clears the other, so exactly one
        // stays selected; the listener is told even when the tapped row was already selected.
        view!!.findViewById<LinearLayout>(R.id.btnOneWeek).isSelected = true
        view!!.findViewById<LinearLayout>(R.id.btnOneWeek).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.btnOneWeek).isSelected = true
            view!!.findViewById<LinearLayout>(R.id.btnOneYear).isSelected = false
            listener.onOneWeekClick()
        }
        view!!.findViewById<LinearLayout>(R.id.btnOneYear).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.btnOneWeek).isSelected = false
            view!!.findViewById<LinearLayout>(R.id.btnOneYear).isSelected = true
            listener.onOneYearClick()
        }

        view!!.findViewById<Button>(R.id.btnThreeDaysFreeTrial).setOnClickListener {
            listener.onThreeDaysFreeTrialClick()
            dismiss()
        }
    }


    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    companion object {
        const val TAG = "PremiumFragmentDialog"
    }
}
