/*
 * Binds one gallery picture: it parses the stored string into a Uri, loads it with Glide and
 * reports that same Uri on click. Items that are not ImageItem are left unbound.
 */
package com.velritra.core_feature.function.gallery

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velritra.core_feature.R

class AllImageViewHolder(view: View, private val onPictureSelected: (Uri?) -> Unit) :
    GalleryViewHolder(view) {

    override fun bind(data: DisplayItem) {
        if (data is DisplayItem.ImageItem) {
            val image = itemView.findViewById<ImageView>(R.id.ivItemPicture)
            // A parse failure is logged and yields null, so Glide gets a null model and the click
            // reports null.
            val uri = try {
                Uri.parse(data.pictureContent.assertFileStringUri)
            } catch (e: Exception) {
                Log.d("GalleryViewHolder", "e=${e}")
                null
            }
            Glide
                .with(itemView)
                .load(uri)
                .apply(RequestOptions())
                .into(image)
            itemView.setOnClickListener {
                onPictureSelected(uri)
            }
        }
    }
}
