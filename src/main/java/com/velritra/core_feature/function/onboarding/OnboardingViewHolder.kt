/*
 * Holds one onboarding page's views and fills them from a page record, resolving string ids
 * through the item view's context.
 */
package com.velritra.core_feature.function.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aiart.imagegenerator.artcreator.R

class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val subTitle: TextView = view.findViewById(com.velritra.core_feature.R.id.tvSubTile)
    private val ivImage: ImageView = view.findViewById(com.velritra.core_feature.R.id.ivPhoto)

    /**
     * Every call overwrites all three views, so a recycled holder keeps no earlier content.
     */
    fun bind(item: OnboardingContract.OnboardingData) {
        title.text = itemView.context.getString(item.title)
        subTitle.text = itemView.context.getString(item.subTitle)
        ivImage.setImageResource(item.image)
    }
}
