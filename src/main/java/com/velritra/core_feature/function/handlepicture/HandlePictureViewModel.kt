/*
 * Turns a chosen picture and style option into generated images. drawCartoon stores the picture
 * for display and runs the generation use case in the view model's coroutine scope. It then
 * publishes either the result list or an error flag through read-only LiveData views of private
 * mutable fields.
 */
package com.velritra.core_feature.function.handlepicture

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.usecase.genimage.GenImageUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class HandlePictureViewModel @Inject constructor(
    private val genImageUseCase: GenImageUseCase
) : HandlePictureContract.ViewModel() {
    private val _navigateToResultScreen = MutableLiveData<List<ImageGen>>()
    override val navigateToResultScreen: LiveData<List<ImageGen>> = _navigateToResultScreen
    private val _isError = MutableLiveData<Boolean>()
    override val isError: LiveData<Boolean> = _isError
    private val _image = MutableLiveData<Uri>()
    override val image: LiveData<Uri> = _image
    override fun drawCartoon(picture: Uri?, option: OptionType) {
        // A null picture is ignored, so no LiveData changes and no request starts.
        picture ?: return
        _image.value = picture
        viewModelScope.launch {
            when (val output = genImageUseCase.execute(GenImageUseCase.Input(picture, option.value))) {
                is GenImageUseCase.Result.Success -> {
                    _navigateToResultScreen.value = output.imageGens
                }

                is GenImageUseCase.Result.Error -> {
                    // The flag is only ever set to true; nothing in this class resets it after a
                    // later success.
                    _isError.value = true
                }
            }
        }
    }
}
