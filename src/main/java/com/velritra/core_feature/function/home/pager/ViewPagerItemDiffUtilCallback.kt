/*
 * Diff rules for home pager rows: two rows are the same row when their image lists have equal
 * size, and are unchanged only when the lists are equal, so [1,2] followed by [3,4] rebinds one
 * row.
 */
package com.velritra.core_feature.function.home.pager

import androidx.recyclerview.widget.DiffUtil

class ViewPagerItemDiffUtilCallback : DiffUtil.ItemCallback<ViewPagerSectionViewHolder.ViewPagerItem>() {
    override fun areItemsTheSame(
        oldItem: ViewPagerSectionViewHolder.ViewPagerItem,
        newItem: ViewPagerSectionViewHolder.ViewPagerItem
    ): Boolean {
        return oldItem.images.size == newItem.images.size
    }

    override fun areContentsTheSame(
        oldItem: ViewPagerSectionViewHolder.ViewPagerItem,
        newItem: ViewPagerSectionViewHolder.ViewPagerItem
    ): Boolean {
        return  oldItem == newItem
    }
}
