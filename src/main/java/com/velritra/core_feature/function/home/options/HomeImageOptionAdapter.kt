/*
 * Turns a list of DisplayItem into RecyclerView rows, choosing the layout and holder from each
 * item's viewType. getItemViewType reads the ordinal stored in the item, and
 * createViewHolderByType maps that ordinal back to a layout and holder. ListAdapter compares
 * submitted lists with OptionDiffUtilCallback.
 */
package com.velritra.core_feature.function.home.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.velritra.core_feature.R

class HomeImageOptionAdapter(
    private val listener: HomeOptionViewHolder.OnOptionListener
) : ListAdapter<HomeOptionViewHolder.DisplayItem, HomeOptionViewHolder>(OptionDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeOptionViewHolder {
        return createViewHolderByType(parent, viewType)
    }

    override fun onBindViewHolder(holder: HomeOptionViewHolder, position: Int) { holder.bind(getItem(position)) }

    /**
     * The returned value is the ViewType ordinal the item was built with, so it always matches one
     * of the branches below.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    private fun createViewHolderByType(parent: ViewGroup, viewType: Int): HomeOptionViewHolder =
        when(viewType) {
            // Both sides use ordinals of the same enum, so reordering ViewType keeps items and
            // holders in step.
            HomeOptionViewHolder.ViewType.ImageOption.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_option, parent, false)
                ImageOptionOptionViewHolder(view, listener)
            }
            HomeOptionViewHolder.ViewType.Ads.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_ads, parent, false)
                AdsItemOptionViewHolder(view, listener)
            }
            else -> error("Does not support viewType$viewType")
        }

}
