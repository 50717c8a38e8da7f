/*
 * Defines the base view holder for the gallery lists and the DisplayItem model they bind. A
 * DisplayItem wraps either one picture or one album folder and stores its kind as a ViewType
 * ordinal.
 */
package com.velritra.core_feature.function.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.CodeBoy.MediaFacer.mediaHolders.pictureContent
import com.CodeBoy.MediaFacer.mediaHolders.pictureFolderContent

abstract class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: DisplayItem)

    enum class ViewType {
        ALL_IMAGE,
        ALBUM,
    }

    /**
     * The private constructor limits DisplayItem to the two nested subclasses. Their viewType
     * values depend on the order of the enum, so reordering ViewType changes them.
     */
    sealed class DisplayItem private constructor(val viewType: Int) {
        data class ImageItem(val pictureContent: pictureContent) : DisplayItem(
            viewType =
                ViewType.ALL_IMAGE.ordinal
        )

        data class AlbumItem(val pictureFoldersContent: pictureFolderContent) : DisplayItem(
            viewType = ViewType.ALBUM.ordinal
        )
    }
}
