/*
 * Shared row types: each holder implements bind, and each item carries the ordinal of its ViewType
 * as viewType.
 */
package com.velritra.core_feature.function.home.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.domain.option.Option

abstract class HomeOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: DisplayItem)

    interface OnOptionListener {
        // Has a no-op default, so a listener only has to implement onOptionSelected.
        fun onAdsSelected() = Unit
        fun onOptionSelected(option: Option)
    }

    enum class ViewType {
        ImageOption,

        Ads;
    }

    /**
     * viewType is fixed by each subclass and drives both holder creation and diffing.
     */
    sealed class DisplayItem(val viewType: Int) {
        data class ImageOptionItem(val data: Option) : DisplayItem(ViewType.ImageOption.ordinal)

        object AdsItem : DisplayItem(ViewType.Ads.ordinal)
    }
}
