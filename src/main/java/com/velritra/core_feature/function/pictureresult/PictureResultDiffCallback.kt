/*
 * Tells ListAdapter how to match picture-result items between list updates and whether a matched
 * item has changed.
 */
package com.velritra.core_feature.function.pictureresult

import androidx.recyclerview.widget.DiffUtil
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem

class PictureResultDiffCallback : DiffUtil.ItemCallback<DisplayItem>() {

    override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
        // Two pictures match when their styleId is equal. Any other pair matches by viewType, so
        // the single AdsItem matches itself and a picture never matches an ad.
        return if (oldItem is DisplayItem.PictureItem && newItem is DisplayItem.PictureItem) {
            oldItem.imageGen.styleId == newItem.imageGen.styleId
        } else {
            oldItem.viewType == newItem.viewType
        }
    }

    override fun areContentsTheSame(
        oldItem: DisplayItem,
        newItem: DisplayItem
    ): Boolean {
        // A matched picture is redrawn when its ImageGen differs by equals. AdsItem is an object,
        // so it always equals itself.
        return if (oldItem is DisplayItem.PictureItem && newItem is DisplayItem.PictureItem) {
            oldItem.imageGen == newItem.imageGen
        } else {
            oldItem == newItem
        }
    }
}
