/*
 * Shows picture-result items through ListAdapter, which diffs each submitted list with
 * PictureResultDiffCallback. When a row is created, a holder class is chosen by view type. When a
 * row is bound, the item goes to that holder's bind, which checks the item's subtype itself. Each
 * of the two constructor callbacks is passed to the holder that uses it.
 */
package com.velritra.core_feature.function.pictureresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.velritra.core_feature.R
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.ViewType

class PictureResultAdapter(
    private val onPictureSelected: (imageGen: ImageGen) -> Unit,
    private val onAdsItemSelected: (Unit) -> Unit
) :
    ListAdapter<DisplayItem, PictureResultViewHolder>(PictureResultDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureResultViewHolder {
        return createViewHolderByType(parent, viewType)
    }

    override fun onBindViewHolder(holder: PictureResultViewHolder, position: Int) {
        val displayItem = getItem(position)
        holder.bind(displayItem)
    }

    private fun createViewHolderByType(
        parent: ViewGroup,
        viewType: Int
    ): PictureResultViewHolder {
        // viewType is compared with the ViewType ordinals. Both types inflate the same item
        // layout, and any other value throws IllegalStateException.
        return if (viewType == ViewType.Picture.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_picture_result, parent, false)
            PictureItemViewHolder(view, onPictureSelected)
        } else if (viewType == ViewType.Ads.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_picture_result, parent, false)
            AdsItemViewHolder(view, onAdsItemSelected)
        } else {
            throw IllegalStateException("Does not support viewType$viewType")
        }

    }
}
