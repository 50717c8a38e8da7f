/*
 * Binds an album row: the cover is the album's first photo, followed by the folder name and photo
 * count. A click hands the album's full photo list to the callback. Items that are not AlbumItem
 * are left unbound.
 */
package com.velritra.core_feature.function.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.CodeBoy.MediaFacer.mediaHolders.pictureContent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velritra.core_feature.R

class AlbumViewHolder(view: View, private val onAlbumSelected: (List<pictureContent>) -> Unit) :
    GalleryViewHolder(view) {

    private val ivImage = view.findViewById<ImageView>(R.id.ivImage)
    private val albumName = view.findViewById<TextView>(R.id.tvAlbumName)
    private val size = view.findViewById<TextView>(R.id.tvSize)

    override fun bind(data: DisplayItem) {
        if (data is DisplayItem.AlbumItem) {
            // Index 0 requires a non-empty photo list, so an empty album throws
            // IndexOutOfBoundsException here.
            Glide
                .with(ivImage)
                .load(data.pictureFoldersContent.photos[0].assertFileStringUri)
                .apply(RequestOptions())
                .into(ivImage)
            albumName.text = data.pictureFoldersContent.folderName
            // The label is the raw count, e.g. 12 photos shows "12".
            size.text = data.pictureFoldersContent.photos.size.toString()
            itemView.setOnClickListener {
                onAlbumSelected(data.pictureFoldersContent.photos)
            }
        }
    }
}
