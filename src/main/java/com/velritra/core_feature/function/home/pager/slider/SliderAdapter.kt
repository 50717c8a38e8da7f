/*
 * Turns a list of drawable ids into pages of item_view_pager_image. submitList diffs the new list
 * against the old by id, so pages whose id is unchanged are kept and only the rest rebind.
 */
package com.velritra.core_feature.function.home.pager.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velritra.core_feature.R

/**
 * Pages of the home slider, one drawable resource id each.
 */
class SliderAdapter : ListAdapter<Int, SliderViewHolder>(object : DiffUtil.ItemCallback<Int>() {
    /**
     * The id is its own content, so both checks compare the same value.
     */
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_pager_image, parent, false)
        return SliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
