/*
 * Holds the ad row in the result list. When it is bound to AdsItem, the whole row becomes
 * clickable and each tap calls the callback with Unit.
 */
package com.velritra.core_feature.function.pictureresult

import android.view.View
import android.widget.ImageView
import com.velritra.core_feature.R
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem

class AdsItemViewHolder (
    view: View,
    private val onAdsItemSelected: (Unit) -> Unit
) : PictureResultViewHolder(view) {
    private val ivImage = itemView.findViewById<ImageView>(R.id.ivItemPicture)


    override fun bind(displayItem: DisplayItem) {
        // For any other item type, bind does nothing.
        if (displayItem is DisplayItem.AdsItem) {
            itemView.setOnClickListener {
                onAdsItemSelected.invoke(Unit)
            }
        }
    }
}
