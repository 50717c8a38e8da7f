/*
 * Drives the save-picture screen: it shows a generated image, polls the retrieval use case until
 * generation finishes, and turns user actions into LiveData events. initialise stores the uri and
 * starts retrieveImageGen, which relaunches itself every three seconds while the result status is
 * INIT. The other actions only write values for the view to observe; none of them start work of
 * their own.
 */
package com.velritra.core_feature.function.savepicture

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritra.core_feature.core.SingleLiveEvent
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.imagegen.Status
import com.velritra.core_feature.function.savepicture.SavePictureContract.NextAction
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SavePictureViewModel @Inject constructor(
    private val retrieveImageUseCase: RetrieveImageUseCase
) : SavePictureContract.ViewModel() {


    private var _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private var _image = MutableLiveData<String>()
    private var _saveImage = MutableLiveData<String>()
    private var _originPicture = MutableLiveData<String>()
    /**
     * Fired through call() rather than by setting a value.
     */
    private var _openPremium = SingleLiveEvent<Unit>()
    private var _showMiniImage = MutableLiveData<Boolean>()
    private var _showConfirmDialog = MutableLiveData<NextAction>()
    private var _saveImageSuccessFully = MutableLiveData<Uri>()
    /**
     * Set only in initialise and read by retrieveImageGen, so reading it before initialise throws.
     */
    private lateinit var imageUri: Uri

    override val loading: LiveData<Boolean> = _isLoading
    override val image: LiveData<String> = _image
    override val originPicture: LiveData<String> = _originPicture
    override val openPremium: LiveData<Unit> = _openPremium
    override val saveImage: LiveData<String> = _saveImage
    override val showMiniImage: LiveData<Boolean> = _showMiniImage
    override val showConfirmDialog: LiveData<NextAction> = _showConfirmDialog
    override val saveImageSuccessFully: LiveData<Uri> = _saveImageSuccessFully
    /**
     * Exposed directly as MutableLiveData, unlike the other outputs, so it is also writable from
     * outside.
     */
    override val retrieveImageGenFail = MutableLiveData<Boolean>()

    override fun initialise(imageUri: Uri, picture: ImageGen?, originPicture: ImageGen?) {
        this.imageUri = imageUri
        _isLoading.value = true
        // Both URLs are shown right away, before retrieval finishes; a null image puts null here.
        _image.value = picture?.imageUrl
        _originPicture.value = originPicture?.imageUrl
        // The !! operators mean a null picture or originPicture throws here, after loading has
        // already been set to true.
        retrieveImageGen(picture!!, originPicture!!)
    }

    private fun retrieveImageGen(
        picture: ImageGen,
        originalPicture: ImageGen
    ) {
        viewModelScope.launch {
            try {
                // The input mixes both images: it takes the code from the original, but the option
                // type and style from the generated picture.
                val input = RetrieveImageUseCase.Input(
                    imageUri,
                    originalPicture.code,
                    picture.optionType.value,
                    picture.styleId
                )

                when (val result = retrieveImageUseCase.execute(input)) {
                    is RetrieveImageUseCase.Result.Error -> {
                        // isActive skips the LiveData writes once viewModelScope has been
                        // cancelled.
                        if (isActive) {
                            Log.d("RetrieveImageUseCaseResult", "Error")
                            // An Error result clears loading and raises retrieveImageGenFail.
                            _isLoading.value = false
                            retrieveImageGenFail.value = true
                        }
                    }
                    is RetrieveImageUseCase.Result.Success -> {
                        if (isActive) {
                            Log.d("RetrieveImageUseCaseResult", "Success")
                            val imageGen = result.imageGen
                            // Any status other than INIT counts as finished, and its imageUrl
                            // replaces the preview.
                            if (imageGen.status != Status.INIT) {
                                _image.value = imageGen.imageUrl
                                _isLoading.value = false
                            } else {
                                // still generating: poll again after a short wait
                                Log.d("RetrieveImageUseCaseResult", "Delay - call again")
                                delay(3000)
                                // Starts a fresh coroutine rather than looping, so each poll is a
                                // new launch with the same two images.
                                retrieveImageGen(picture, originalPicture)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A thrown exception raises this too. loading is left as it was.
                retrieveImageGenFail.value = true
            }
        }
    }

    override fun onSwitchChange(isChecked: Boolean) {
        // The switch state passes straight through to decide whether the mini image is shown.
        _showMiniImage.value = isChecked
    }

    override fun closeToonAi() {
        _openPremium.call()
    }


    override fun onSaveImageSuccessfully(imageUri: Uri) {
        _saveImageSuccessFully.value = imageUri
    }

    override fun saveImage() {
        // Copies whatever image URL is current: the generated one once retrieval has finished,
        // otherwise the one set in initialise.
        _saveImage.value = _image.value
    }

    override fun openGallery() {
        // Only records the pending action for the confirmation dialog; no navigation happens here.
        _showConfirmDialog.value = NextAction.NAVIGATE_TO_GALLERY
    }

    override fun navigateBack() {
        _showConfirmDialog.value = NextAction.NAVIGATE_BACK
    }
}
