/*
 * Declares the contract between the save-picture screen and its view model. The view observes the
 * LiveData outputs and calls the action methods. NextAction tells the view which navigation a
 * pending confirmation dialog is for.
 */
package com.velritra.core_feature.function.savepicture

import android.net.Uri
import androidx.lifecycle.LiveData
import com.velritra.core_feature.core.base.BaseViewModel
import com.velritra.core_feature.domain.imagegen.ImageGen

interface SavePictureContract {


    enum class NextAction {
        NAVIGATE_BACK, NAVIGATE_TO_GALLERY
    }

    abstract class ViewModel : BaseViewModel() {
        abstract val loading: LiveData<Boolean>
        abstract val image: LiveData<String>
        abstract val originPicture: LiveData<String>
        abstract val openPremium: LiveData<Unit>
        abstract val saveImage: LiveData<String>
        abstract val showMiniImage: LiveData<Boolean>
        abstract val showConfirmDialog: LiveData<NextAction>
        abstract val saveImageSuccessFully: LiveData<Uri>
        abstract val retrieveImageGenFail: LiveData<Boolean>

        /**
         * Expected to be called first: it supplies the source uri and the two images that the rest
         * of the screen works from.
         */
        abstract fun initialise(imageUri: Uri, picture: ImageGen?, originPicture: ImageGen?)

        abstract fun onSwitchChange(isChecked: Boolean)

        abstract fun closeToonAi()

        abstract fun onSaveImageSuccessfully(imageUri: Uri)
        abstract fun saveImage()
        abstract fun openGallery()
        abstract fun navigateBack()
    }
}
