/*
 * Shows a list of DisplayItem as picture or album rows, with diffing done by
 * GalleryDiffUtilCallback through ListAdapter. getItemViewType returns each item's viewType.
 * createViewHolderByType matches it against ViewType ordinals to inflate the layout and build the
 * holder, giving each holder its matching callback.
 */
package com.velritra.core_feature.function.gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.CodeBoy.MediaFacer.mediaHolders.pictureContent
import com.velritra.core_feature.R

class GalleryAdapter(
    private val onPictureSelected: (Uri?) -> Unit,
    private val onAlbumSelected: (List<pictureContent>) -> Unit
) : ListAdapter<GalleryViewHolder.DisplayItem, GalleryViewHolder>(GalleryDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return createViewHolderByType(parent, viewType)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // The value must equal a ViewType ordinal, or createViewHolderByType fails.
        return getItem(position).viewType
    }

    private fun createViewHolderByType(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        // ALL_IMAGE maps to item_picture and ALBUM to item_album, and any other value throws
        // IllegalStateException through error.
        return when (viewType) {
            GalleryViewHolder.ViewType.ALL_IMAGE.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_picture, parent, false)
                return AllImageViewHolder(view, onPictureSelected)
            }
            GalleryViewHolder.ViewType.ALBUM.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_album, parent, false)
                return AlbumViewHolder(view, onAlbumSelected)
            }
            else -> error("Does not support viewType$viewType")
        }
    }
}
