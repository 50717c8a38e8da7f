/*
 * Shows a centered confirmation dialog with an optional title and message, a positive button and
 * an optional negative button. Callers set it up with chained setters, which only store values in
 * fields. When init runs, event attaches the click listeners and initData copies the stored values
 * into the views. Values set after init has run do not reach the views, because nothing else
 * copies them. Each button runs its callback, if one was set, and then dismisses the dialog.
 */
package com.velritra.core_feature.core.base.dialog

import android.view.View
import com.velritra.core_feature.R
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.views.FontTextView

class ConfirmDialog : BaseCenterDialog() {
    private var title: String? = null
    private var content: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null

    private var positiveClick: (() -> Unit)? = null
    private var negativeClick: (() -> Unit)? = null

    private var showNegative = true

    /**
     * Listeners are attached before the views are filled. Both steps call requireView, so init
     * needs the dialog's view to already exist.
     */
    override fun init() {
        event()
        initData()
    }

    private fun initData() {
        requireView().findViewById<FontTextView>(R.id.tvTitle).visibility =
            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Null and empty titles are treated the same way, so setTitle("") hides the title view
        // just as leaving it unset does.
        title.takeIf { !it.isNullOrEmpty() }?.let {
            requireView().findViewById<FontTextView>(R.id.tvTitle).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.tvTitle).text = this.title
        } ?: run {
            requireView().findViewById<FontTextView>(R.id.tvTitle).visibility = View.GONE
        }

        // The message follows the same rule as the title: it is shown only when content is
        // non-empty.
        content.takeIf { !it.isNullOrEmpty() }?.let {
            requireView().findViewById<FontTextView>(R.id.tvContent).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.tvContent).text = this.content
        } ?: run {
            requireView().findViewById<FontTextView>(R.id.tvContent).visibility = View.GONE
        }

        requireView().findViewById<FontTextView>(R.id.tvPositive).text =
            positiveText.value(getString(R.string.agree))

        // showNegative starts as true, so the negative button gets its text unless
        // showNegative(false) was called before init.
        if (showNegative) {
            requireView().findViewById<FontTextView>(R.id.tvNegative).text =
                negativeText.value(getString(R.string.cancel))
        }else{
            requireView().findViewById<FontTextView>(R.id.tvNegative).gone()
        }
    }

    private fun event() {
        // The callback runs before dismiss. A click with no callback set still dismisses the
        // dialog.
        requireView().findViewById<FontTextView>(R.id.tvPositive).setOnClickListener {
            this.positiveClick?.invoke()
            dismiss()
        }
        requireView().findViewById<FontTextView>(R.id.tvNegative).setOnClickListener {
            this.negativeClick?.invoke()
            dismiss()
        }
    }

    /**
     * This setter and the ones below only store a value and return this for chaining. None of them
     * touches a view.
     */
    fun setTitle(title: String): ConfirmDialog {
        this.title = title
        return this
    }
    fun setContent(content: String): ConfirmDialog {
        this.content = content
        return this
    }
    fun setPositiveText(positiveText: String): ConfirmDialog {
        this.positiveText = positiveText
        return this
    }
    fun setNegativeText(negativeText: String): ConfirmDialog {
        this.negativeText = negativeText
        return this
    }
    fun setPositiveClick(onClick: () -> Unit): ConfirmDialog {
        this.positiveClick = onClick
        return this
    }
    fun setNegativeClick(onClick: () -> Unit): ConfirmDialog {
        this.negativeClick = onClick
        return this
    }
    fun showNegative(isShow: Boolean) : ConfirmDialog{
        this.showNegative = isShow
        return this
    }
    /**
     * Sets the inherited isCancelable flag directly and returns this, so it chains like the other
     * setters.
     */
    fun setIsCancelable(b : Boolean) : ConfirmDialog{
        isCancelable = b
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    companion object {
        /**
         * Each call returns a new, unconfigured dialog, so separate dialogs share no settings.
         */
        fun create(): ConfirmDialog {
            return ConfirmDialog()
        }
    }
}
