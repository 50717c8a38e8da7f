/*
 * Base RecyclerView holder for items of type D; subclasses implement bind and can get the context
 * and formatted strings from itemView.
 */
package com.velritra.core_feature.core.base

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<D>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: D, position: Int)

    protected val context: Context get() = itemView.context
    /**
     * formatArgs are spread into Context.getString, which fills the resource's placeholders in
     * order.
     */
    protected fun getString(@StringRes resId: Int, vararg formatArgs: Any) : String {
        return itemView.context.getString(resId, *formatArgs)
    }

}
