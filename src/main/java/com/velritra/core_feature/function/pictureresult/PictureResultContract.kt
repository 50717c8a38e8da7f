/*
 * Defines what the picture-result screen reads from its view model: the rows to list, a pair of
 * selected and original images for the save step, and an event that shows a confirm dialog. In the
 * shown implementation, initialise has to run before onPictureSelected, or the original is not yet
 * known.
 */
package com.velritra.core_feature.function.pictureresult

import androidx.lifecycle.LiveData
import com.velritra.core_feature.core.base.BaseViewModel
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem

interface PictureResultContract {

    abstract class ViewModel : BaseViewModel() {
        abstract val pictures: LiveData<List<DisplayItem>>
        abstract val navigateToSavePicture: LiveData<Pair<ImageGen, ImageGen>>
        abstract val showConfirmDialog: LiveData<Unit>

        abstract fun initialise(option: OptionType?, result: List<ImageGen>)
        abstract fun onPictureSelected(picture: ImageGen)
        abstract fun navigateBack()
    }

}
