/*
 * Provides the base holder and the item model for the picture-result list. Each DisplayItem
 * carries the ordinal of its ViewType as an int.
 */
package com.velritra.core_feature.function.pictureresult

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.domain.imagegen.ImageGen

abstract class PictureResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(displayItem: DisplayItem)

    sealed class DisplayItem(val viewType: Int) {
        data class PictureItem(val imageGen: ImageGen) : DisplayItem(ViewType.Picture.ordinal)
        object AdsItem : DisplayItem(ViewType.Ads.ordinal)
    }

    /**
     * The ordinals are used as view-type ints, so reordering these entries changes the values.
     */
    enum class ViewType {
        Picture, Ads
    }
}
