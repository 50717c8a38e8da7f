/*
 * A LinearLayout that serves as its own LayoutContainer. Its constructors, the onFinishInflate
 * override and onShowEmpty add no behaviour of their own.
 */
package com.velritra.core_feature.core.multiviewadapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlinx.android.extensions.LayoutContainer

class EmptyDataView : LinearLayout, LayoutContainer {
    /**
     * Since containerView is this view, synthetic view lookups search this layout's own children.
     */
    override val containerView: View = this

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun onShowEmpty(textEmpty : Int){
    }

}
