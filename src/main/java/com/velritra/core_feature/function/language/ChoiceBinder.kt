/*
 * Binds String choices into item_choice rows for a MultiViewAdapter, showing the string as the
 * label and a check mark on the selected row.
 */
package com.velritra.core_feature.function.language

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.velritra.core_feature.R
import com.velritra.core_feature.core.invisible
import com.velritra.core_feature.core.multiviewadapter.ItemBinder
import com.velritra.core_feature.core.multiviewadapter.ItemViewHolder
import com.velritra.core_feature.core.views.FontTextView
import com.velritra.core_feature.core.visible

class ChoiceBinder(var onCheck: (String) -> Unit) :
    ItemBinder<String, ItemViewHolder<String>>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<String> {
        return ItemViewHolder<String>(inflate(parent, R.layout.item_choice)).apply {
            itemView.setOnClickListener {
                // A tap only selects: tapping the row that is already selected does nothing, so a
                // choice cannot be cleared by tapping it, and onCheck runs only on a new
                // selection.
                if (!isItemSelected()) {
                    this.toggleItemSelection()
                    onCheck(getItem())
                }
            }
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder<String>?, item: String?) {
        if (holder != null && item != null) {
            // The check is made invisible rather than gone, so unselected rows keep its space.
            if(holder.isItemSelected()) holder.containerView?.findViewById<AppCompatImageView>(R.id.ivCheck)!!.visible() else holder.containerView?.findViewById<AppCompatImageView>(R.id.ivCheck)!!.invisible()
            holder.containerView?.findViewById<FontTextView>(R.id.tvItem)!!.setText(item)
        }
    }

    override fun canBindData(item: Any?): Boolean {
        return item is String
    }
}
