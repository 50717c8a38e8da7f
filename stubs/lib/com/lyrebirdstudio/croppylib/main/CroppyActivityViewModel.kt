// Stand-in for croppy's activity view model (not served here): saves the crop to the cache dir.
package com.lyrebirdstudio.croppylib.main

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

class CroppyActivityViewModel(app: Application) : AndroidViewModel(app) {
    private val _saveBitmapLiveData = MutableLiveData<Uri>()
    val saveBitmapLiveData: LiveData<Uri> = _saveBitmapLiveData

    /**
     * Writes the bitmap as a PNG file and posts its file Uri.
     */
    fun saveBitmap(cropRequest: CropRequest, croppedBitmap: Bitmap) {
        val dir = when (cropRequest.storageType) {
            StorageType.CACHE -> getApplication<Application>().cacheDir
        }
        val file = File(dir, "croppy_${System.currentTimeMillis()}.png")
        file.outputStream().use { croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        _saveBitmapLiveData.postValue(Uri.fromFile(file))
    }
}
