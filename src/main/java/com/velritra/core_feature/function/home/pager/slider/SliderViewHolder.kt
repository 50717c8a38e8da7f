/*
 * Holds one slide of the home pager and shows the drawable resource id it is bound to in ivImage.
 */
package com.velritra.core_feature.function.home.pager.slider

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.R

class SliderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val ivImage : ImageView = view.findViewById(R.id.ivImage)

    fun bind(imageRes: Int) {
        ivImage.setImageResource(imageRes)
    }
}
