/*
 * Defines how one generated image is fetched from a code and a style, giving either Success with
 * an ImageGen or a bare Error.
 */
package com.velritra.core_feature.usecase.retrieveimage

import android.net.Uri
import com.velritra.core_feature.core.usecase.UseCase
import com.velritra.core_feature.domain.imagegen.ImageGen

interface RetrieveImageUseCase :
    UseCase<RetrieveImageUseCase.Input, RetrieveImageUseCase.Result> {

    data class Input(
        val imageUri: Uri,
        val code: String,
        val style: String,
        val styleId: Int,
    )

    sealed class Result {
        data class Success(
            val imageGen: ImageGen
        ) : Result()

        /**
         * Error carries no detail, so callers cannot tell which step failed.
         */
        object Error : Result()
    }
}
