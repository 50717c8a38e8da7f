/*
 * Row holder for the ads entry. Binding an AdsItem calls the listener's onAdsSelected, and any
 * other item is ignored.
 */
package com.velritra.core_feature.function.home.options

import android.view.View

class AdsItemOptionViewHolder(
    view: View,
    private val listener: HomeOptionViewHolder.OnOptionListener
) : HomeOptionViewHolder(view) {

    override fun bind(item: HomeOptionViewHolder.DisplayItem) {
        when(item) {
            is HomeOptionViewHolder.DisplayItem.AdsItem -> {
                listener.onAdsSelected()
            }
            else -> {}
        }
    }
}
