/*
 * Tells the RecyclerView list differ whether two gallery entries are the same item and whether
 * their shown data changed. Images are matched by picture id and albums by bucket id. Any other
 * pairing falls back to comparing view type. Content checks then compare the fields shown for each
 * kind, so an edited item is rebound in place instead of being removed and re-inserted.
 */
package com.velritra.core_feature.function.gallery

import androidx.recyclerview.widget.DiffUtil
import com.velritra.core_feature.function.gallery.GalleryViewHolder.DisplayItem

class GalleryDiffUtilCallback : DiffUtil.ItemCallback<DisplayItem>() {
    override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
        return if (oldItem is DisplayItem.ImageItem && newItem is DisplayItem.ImageItem) {
            oldItem.pictureContent.pictureId == newItem.pictureContent.pictureId
        } else if (oldItem is DisplayItem.AlbumItem && newItem is DisplayItem.AlbumItem) {
            oldItem.pictureFoldersContent.bucket_id == newItem.pictureFoldersContent.bucket_id
        } else {
            // An image paired with an album has different ordinals (ALL_IMAGE 0, ALBUM 1), so the
            // result is false.
            oldItem.viewType == newItem.viewType
        }
    }

    override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
        return if (oldItem is DisplayItem.ImageItem && newItem is DisplayItem.ImageItem) {
            // pictureId is not checked again because areItemsTheSame has already matched it. Every
            // other displayed field must be equal.
            oldItem.pictureContent.picturName == newItem.pictureContent.picturName &&
                    oldItem.pictureContent.assertFileStringUri == newItem.pictureContent.assertFileStringUri &&
                    oldItem.pictureContent.date_added == newItem.pictureContent.date_added &&
                    oldItem.pictureContent.picturePath == newItem.pictureContent.picturePath &&
                    oldItem.pictureContent.date_taken == newItem.pictureContent.date_taken &&
                    oldItem.pictureContent.pictureSize == newItem.pictureContent.pictureSize &&
                    oldItem.pictureContent.date_modified == newItem.pictureContent.date_modified
        }
        else if (oldItem is DisplayItem.AlbumItem && newItem is DisplayItem.AlbumItem) {
            // bucket_id is compared again even though areItemsTheSame already required it to
            // match.
            oldItem.pictureFoldersContent.bucket_id == newItem.pictureFoldersContent.bucket_id &&
                    oldItem.pictureFoldersContent.folderName == newItem.pictureFoldersContent.folderName &&
                    oldItem.pictureFoldersContent.folderPath == newItem.pictureFoldersContent.folderPath
        }
        else {
            // This is data-class equality. Items of different classes never compare equal here.
            oldItem == newItem
        }
    }
}
