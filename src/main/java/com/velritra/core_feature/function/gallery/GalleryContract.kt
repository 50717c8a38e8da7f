/*
 * Declares the gallery view model contract on top of BaseViewModel. It exposes picture and album
 * items as LiveData, along with the selected picture. Loaders fetch the images and albums, and
 * callbacks take a picked Uri or an album's photo list.
 */
package com.velritra.core_feature.function.gallery

import android.net.Uri
import androidx.lifecycle.LiveData
import com.CodeBoy.MediaFacer.mediaHolders.pictureContent
import com.velritra.core_feature.core.base.BaseViewModel

interface GalleryContract {
  abstract class ViewModel : BaseViewModel() {

        /**
         * This is nullable because AllImageViewHolder reports null when a picture's Uri cannot be
         * parsed.
         */
        abstract val selectedPicture: LiveData<Uri?>

        abstract val pictureContents: LiveData<List<GalleryViewHolder.DisplayItem.ImageItem>>

        abstract val pictureFolderContents: LiveData<List<GalleryViewHolder.DisplayItem.AlbumItem>>

        abstract fun onPictureSelected(uri: Uri?)

        abstract fun onAlbumSelected(pictureContents: List<pictureContent>)

        abstract fun getAllImages()

        abstract fun getAlbums()
    }
}
