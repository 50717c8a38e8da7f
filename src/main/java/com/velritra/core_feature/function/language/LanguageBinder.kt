/*
 * Binds Language items into item_language rows for a MultiViewAdapter: a localized name, a flag
 * image and a radio button that mirrors the row's selection state.
 */
package com.velritra.core_feature.function.language

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.velritra.chat_gpt.function.language.Language
import com.velritra.core_feature.R
import com.velritra.core_feature.core.multiviewadapter.ItemBinder
import com.velritra.core_feature.core.multiviewadapter.ItemViewHolder
import com.velritra.core_feature.core.views.FontTextView
import de.hdodenhof.circleimageview.CircleImageView

class LanguageBinder :
    ItemBinder<Language, ItemViewHolder<Language>>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<Language> {
        return ItemViewHolder<Language>(inflate(parent, R.layout.item_language)).apply {
            itemView.setOnClickListener {
                // Tapping an unselected row selects it, while tapping the selected row leaves it
                // selected, and no callback is raised.
                if (!isItemSelected()) {
                    this.toggleItemSelection()
                }
            }
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder<Language>?, item: Language?) {
        if (holder != null && item != null) {
            // item.name and item.flag are resource ids, resolved through the row's context.
            holder.containerView?.findViewById<FontTextView>(R.id.tvName)!!.setText(
                holder.itemView.context.getString(
                    item.name
                )
            )

            ContextCompat.getDrawable(holder.itemView.context, item.flag)
                ?.let {
                    holder.containerView?.findViewById<CircleImageView>(R.id.ivFlag)!!
                        .setImageDrawable(it)
                }
            // Set on every bind because row views are reused for other items.
            holder.containerView?.findViewById<RadioButton>(R.id.rbCheck)!!.isChecked =
                holder.isItemSelected()
        }
    }

    override fun canBindData(item: Any?): Boolean {
        return item is Language
    }
}
