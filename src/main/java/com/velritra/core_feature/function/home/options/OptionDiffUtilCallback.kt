/*
 * Tells ListAdapter which rows stand for the same entry and when a row must be rebound.
 */
package com.velritra.core_feature.function.home.options

import androidx.recyclerview.widget.DiffUtil

class OptionDiffUtilCallback : DiffUtil.ItemCallback<HomeOptionViewHolder.DisplayItem>() {
    override fun areItemsTheSame(
        oldItem: HomeOptionViewHolder.DisplayItem,
        newItem: HomeOptionViewHolder.DisplayItem
    ): Boolean {
        // Image options count as the same entry when their image values are equal, even if name or
        // description differ.
        return if (oldItem is HomeOptionViewHolder.DisplayItem.ImageOptionItem && newItem is HomeOptionViewHolder.DisplayItem.ImageOptionItem) {
            oldItem.data.image == newItem.data.image
        } else {
            // Any other pair matches on viewType alone. The single AdsItem therefore matches
            // itself, and an ad never matches an option.
            oldItem.viewType == newItem.viewType
        }
    }

    override fun areContentsTheSame(
        oldItem: HomeOptionViewHolder.DisplayItem,
        newItem: HomeOptionViewHolder.DisplayItem
    ): Boolean {
        // Data class equality compares the wrapped Option, while AdsItem is one object and equals
        // only itself.
        return oldItem == newItem
    }
}
