/*
 * Holds the share screen's picture URI and its UI signals. image and showToast are
 * MutableLiveData, which hand their last value to new observers. navigateHome and openShareDialog
 * are SingleLiveEvents fired with call().
 */
package com.velritra.core_feature.function.sharepicture

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velritra.core_feature.core.SingleLiveEvent
import javax.inject.Inject

class SharePictureViewModel @Inject constructor(
) : SharePictureContract.ViewModel() {

    private val _image = MutableLiveData<Uri>()
    override val image: LiveData<Uri>
        get() = _image

    private val _showToast = MutableLiveData<Boolean>()
    override val showToast: LiveData<Boolean>
        get() = _showToast

    private val _navigateHome = SingleLiveEvent<Unit>()
    override val navigateHome: LiveData<Unit>
        get() = _navigateHome

    private val _openShareDialog = SingleLiveEvent<Unit>()
    override val openShareDialog: LiveData<Unit>
        get() = _openShareDialog

    /**
     * Uses setValue, so it must be called on the main thread. One call sets both the picture and
     * the toast flag.
     */
    override fun initialise(pictureUri: Uri) {
        _image.value = pictureUri
        _showToast.value = true
    }

    /**
     * Fires a one-off event that the fragment turns into a cleared-stack return to the main
     * screen.
     */
    override fun backToHome() {
        _navigateHome.call()
    }

    /**
     * Fires a one-off event that the fragment answers by showing ShareDialog.
     */
    override fun openShareDialog() {
        _openShareDialog.call()
    }
}
