/*
 * Declares the image-generation contract: the input is an image Uri plus an option string, and the
 * result is either a list of ImageGen or a single Error.
 */
package com.velritra.core_feature.usecase.genimage

import android.net.Uri
import com.velritra.core_feature.core.usecase.UseCase
import com.velritra.core_feature.domain.imagegen.ImageGen

interface GenImageUseCase: UseCase<GenImageUseCase.Input, GenImageUseCase.Result> {
    sealed class Result {
        data class Success(val imageGens: List<ImageGen>) : Result()
        object Error : Result()
    }

    data class Input(val imageUri: Uri, val option: String)
}
