/*
 * Creates and fills one settings row for MultiViewAdapter and passes taps on the row to the
 * callback.
 */
package com.velritra.core_feature.function.setting

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.velritra.core_feature.R
import com.velritra.core_feature.core.multiviewadapter.ItemBinder
import com.velritra.core_feature.core.multiviewadapter.ItemViewHolder
import com.velritra.core_feature.core.setOpacityClick
import com.velritra.core_feature.core.views.FontTextView

class SettingBinder(var callback: (Setting) -> Unit) :
    ItemBinder<Setting, ItemViewHolder<Setting>>() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<Setting> {
        val holder = ItemViewHolder<Setting>(inflate(parent, R.layout.item_setting))
        // The listener is attached once per holder and reads holder.item when tapped, so a
        // recycled view reports the Setting it shows now.
        holder.itemView.setOpacityClick {
            callback(holder.item)
        }
        return holder
    }

    /**
     * A null holder or item skips binding. The !! calls throw if item_setting lacks ivSetting or
     * tvSetting.
     */
    override fun bindViewHolder(holder: ItemViewHolder<Setting>?, item: Setting?) {
        if (holder == null || item == null) return
        holder.containerView?.findViewById<AppCompatImageView>(R.id.ivSetting)!!
            .setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    item.drawable
                )
            )
        holder.containerView?.findViewById<FontTextView>(R.id.tvSetting)!!.text =
            holder.itemView.context.getString(item.title)
    }

    /**
     * Lets the adapter route Setting items, and only those, to this binder.
     */
    override fun canBindData(item: Any?): Boolean {
        return item is Setting
    }
}
