/*
 * Turns a list of generated images into picture rows and keeps the original image for the save
 * step. initialise marks some styles as sub or reward by their position, publishes the rows and
 * stores the image whose styleId is 0. onPictureSelected pairs the tapped image with that
 * original. navigateBack only sends the dialog event.
 */
package com.velritra.core_feature.function.pictureresult

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velritra.core_feature.core.DataFactory
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.pictureresult.PictureResultViewHolder.DisplayItem
import javax.inject.Inject

class PictureResultViewModel @Inject constructor()
    : PictureResultContract.ViewModel() {
    private var originPicture: ImageGen? = null

    private val _pictures = MutableLiveData<List<DisplayItem>>()
    override val pictures: LiveData<List<DisplayItem>> = _pictures

    private val _navigateToSavePicture = MutableLiveData<Pair<ImageGen, ImageGen>>()
    override val navigateToSavePicture: LiveData<Pair<ImageGen, ImageGen>> =
        _navigateToSavePicture

    private val _showConfirmDialog = MutableLiveData<Unit>()
    override val showConfirmDialog: LiveData<Unit> = _showConfirmDialog

    override fun initialise(option: OptionType?, result: List<ImageGen>) {

        // Both style lookups are checked with contains against positions counted after the first
        // result is dropped.
        val styleSub = DataFactory.getStyleSub(option)
        val styleReward = DataFactory.getStyleReward(option)
        // The first result is the original picture; only the styled ones are listed
        _pictures.value = result.drop(1).mapIndexed { index, imageGen ->

            if (styleSub.contains(index)) {
                // Index 0 here is result[1]. For example, with four results and styleSub
                // containing 1, result[2] gets isSub. The flags are only ever set to true, and
                // they are set on the same ImageGen objects the caller passed in.
                imageGen.isSub = true
            }

            if (styleReward.contains(index)) {
                imageGen.isReward = true
            }

            DisplayItem.PictureItem(imageGen)
        }
        // The original is found by styleId 0 anywhere in result, not by its position. If no image
        // matches, it stays null.
        originPicture = result.find { it.styleId == 0 }
    }

    override fun onPictureSelected(picture: ImageGen) {
        val origin = originPicture
        // Without an original, a selection only logs an error and sends no navigation event.
        if (origin != null) {
            _navigateToSavePicture.value = Pair(picture, origin)
        } else {
            Log.e("AI Cartoon", "originPicture null")
        }
    }

    override fun navigateBack() {
        _showConfirmDialog.value = Unit
    }
}
