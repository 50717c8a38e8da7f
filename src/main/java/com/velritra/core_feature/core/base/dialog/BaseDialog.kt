package com.velritra.core_feature.core.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Inflates getLayoutId() as the dialog's content and runs init() once the view exists. setWindow()
 * runs each time the dialog starts, when its window can be laid out.
 */
abstract class BaseDialog : DialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun init()

    open fun setWindow() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.name)
    }
}
