/*
 * Defines what the picture-handling screen needs from its ViewModel: a source image to show, an
 * error flag, and the generated results that trigger navigation.
 */
package com.velritra.core_feature.function.handlepicture

import android.net.Uri

import androidx.lifecycle.LiveData

import com.velritra.core_feature.core.base.BaseViewModel
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType

interface HandlePictureContract {
    abstract class ViewModel : BaseViewModel() {
        abstract val navigateToResultScreen: LiveData<List<ImageGen>>
        abstract val isError: LiveData<Boolean>
        abstract val image: LiveData<Uri>

        /**
         * Starts generation for the given picture in the chosen style; results arrive through
         * navigateToResultScreen or isError.
         */
        abstract fun drawCartoon(
                picture: Uri?,
                option: OptionType
        )
    }
}
