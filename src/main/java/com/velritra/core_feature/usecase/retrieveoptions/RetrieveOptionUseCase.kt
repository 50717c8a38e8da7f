/*
 * Defines how the list of selectable options is loaded; it takes no input and gives either a
 * Success list or a bare Error.
 */
package com.velritra.core_feature.usecase.retrieveoptions

import com.velritra.core_feature.core.usecase.UseCase
import com.velritra.core_feature.domain.option.Option

interface RetrieveOptionUseCase : UseCase<Unit, RetrieveOptionUseCase.Result> {

    sealed class Result {

        data class Success(
            val options: List<Option>
        ) : Result()

        object Error : Result()
    }
}
