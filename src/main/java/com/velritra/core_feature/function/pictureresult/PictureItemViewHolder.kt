/*
 * Binds one generated picture row. It shows the style name, loads the image with Glide and clips
 * it, reports taps with the row's ImageGen, and shows at most one of two badges. Items of any
 * other DisplayItem type are ignored.
 */
package com.velritra.core_feature.function.pictureresult

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ads.control.billing.AppPurchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velritra.core_feature.R
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.toPx
import com.velritra.core_feature.core.visible
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem

class PictureItemViewHolder(
    view: View,
    private val onPictureSelected: (imageGen: ImageGen) -> Unit
) : PictureResultViewHolder(view) {
    private val ivImage = itemView.findViewById<ImageView>(R.id.ivItemPicture)
    private val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
    private val tvReward = itemView.findViewById<View>(R.id.tvReward)
    private val ivPremium = itemView.findViewById<View>(R.id.ivPremium)

    override fun bind(displayItem: DisplayItem) {
        if (displayItem is DisplayItem.PictureItem) {

            tvDescription.text = displayItem.imageGen.styleName

            // The image is centre-cropped before the corners are rounded, so the rounding applies
            // to the cropped image. The corner radius is 8 passed through toPx.
            Glide.with(ivImage)
                .load(displayItem.imageGen.imageUrl)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(8.toPx())))
                .into(ivImage)

            itemView.setOnClickListener {
                onPictureSelected.invoke(displayItem.imageGen)
            }

            // Badge order: a purchase hides both badges; otherwise the reward flag wins over the
            // sub flag. For example, an item with both isReward and isSub true shows only
            // tvReward. Every branch sets both views, because a recycled holder keeps the
            // visibility from its previous item.
            if (AppPurchase.getInstance().isPurchased) {
                tvReward.gone()
                ivPremium.gone()
            } else if (displayItem.imageGen.isReward) {
                tvReward.visible()
                ivPremium.gone()
            } else if (displayItem.imageGen.isSub) {
                tvReward.gone()
                ivPremium.visible()
            } else {
                tvReward.gone()
                ivPremium.gone()
            }
        }
    }
}
