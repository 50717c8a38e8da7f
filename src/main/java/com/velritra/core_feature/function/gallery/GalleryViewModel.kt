/*
 * Loads the device's pictures and picture folders through MediaFacer and exposes them to the view
 * as LiveData of display items. Both loads run on the IO dispatcher inside viewModelScope, so they
 * are cancelled with the ViewModel and publish with postValue. Picking an album replaces the shown
 * picture list with that album's pictures, while the chosen picture's Uri is held separately in
 * selectedPicture.
 */
package com.velritra.core_feature.function.gallery

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.CodeBoy.MediaFacer.MediaFacer
import com.CodeBoy.MediaFacer.PictureGet
import com.CodeBoy.MediaFacer.mediaHolders.pictureContent
import com.velritra.core_feature.Application

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryViewModel @Inject constructor() : GalleryContract.ViewModel() {
    private val _pictureContents = MutableLiveData<List<GalleryViewHolder.DisplayItem.ImageItem>>()
    override val pictureContents: LiveData<List<GalleryViewHolder.DisplayItem.ImageItem>> = _pictureContents

    private val _pictureFolderContents = MutableLiveData<List<GalleryViewHolder.DisplayItem.AlbumItem>>()
    override val pictureFolderContents: LiveData<List<GalleryViewHolder.DisplayItem.AlbumItem>> = _pictureFolderContents

    private val _selectedPicture = MutableLiveData<Uri?>()
    override val selectedPicture: LiveData<Uri?> = _selectedPicture

    /**
     * Queries all pictures under the external content Uri and wraps each one as an ImageItem.
     * Calling this after onAlbumSelected overwrites the album's list with every picture.
     */
    override fun getAllImages() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = MediaFacer.withPictureContex(Application.instance)
                    .getAllPictureContents(PictureGet.externalContentUri)
                    .map { GalleryViewHolder.DisplayItem.ImageItem(it) }
            _pictureContents.postValue(list)
        }
    }

    override fun onPictureSelected(uri: Uri?) {
        _selectedPicture.value = uri
    }

    /**
     * Runs one folder query plus a further query per folder, so the cost grows with the folder
     * count. Each AlbumItem already carries its photos when it is posted.
     */
    override fun getAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = MediaFacer.withPictureContex(Application.instance)
                    .pictureFolders
                    .map {
                        // Each album is loaded together with the pictures of its bucket
                        it.photos = MediaFacer.withPictureContex(Application.instance).getAllPictureContentByBucket_id(it.bucket_id)
                        GalleryViewHolder.DisplayItem.AlbumItem(it)
                    }
            _pictureFolderContents.postValue(list)
        }
    }

    /**
     * Assigns with setValue, so this must be called on the main thread, unlike the background
     * loads above.
     */
    override fun onAlbumSelected(pictureContents: List<pictureContent>) {
       _pictureContents.value = pictureContents.map { GalleryViewHolder.DisplayItem.ImageItem(it) }
    }
}
