/*
 * Fills an option row with the option's name, description and image, and reports taps on the row
 * as that option.
 */
package com.velritra.core_feature.function.home.options

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aiart.imagegenerator.artcreator.R
import com.bumptech.glide.Glide
import java.util.Locale

class ImageOptionOptionViewHolder(
    view: View,
    private val listener: HomeOptionViewHolder.OnOptionListener
) : HomeOptionViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val subTitle: TextView = view.findViewById(com.velritra.core_feature.R.id.tvDescription)
    private val ivImage: ImageView = view.findViewById(com.velritra.core_feature.R.id.ivImage)

    override fun bind(item: HomeOptionViewHolder.DisplayItem) {
        when(item) {
            is HomeOptionViewHolder.DisplayItem.ImageOptionItem -> {
                // title formatting: capitalize the first character
                title.text = item.data.name.replaceFirstChar {
                    // For example, "sunset" becomes "Sunset". An uppercase or non-letter first
                    // character is left as it is, and an empty name stays empty.
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                subTitle.text = item.data.description
                // Glide ties the load to this view, so a new load on rebind replaces the earlier
                // one.
                Glide.with(ivImage).load(item.data.image).into(ivImage)
                // The click listener is set again on every bind, so a recycled row reports the
                // option it now shows.
                this.itemView.setOnClickListener {
                    listener.onOptionSelected(item.data)
                }
            }
            else -> {}
        }
    }
}
