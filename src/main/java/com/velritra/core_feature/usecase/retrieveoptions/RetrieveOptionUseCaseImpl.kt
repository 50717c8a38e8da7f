/*
 * Fetches the option list from the cartoon service on the IO dispatcher and maps each returned DTO
 * to an Option.
 */
package com.velritra.core_feature.usecase.retrieveoptions

import com.velritra.core_feature.data.remote.options.OptionDto
import com.velritra.core_feature.data.service.AiCartoonService
import com.velritra.core_feature.domain.option.Option
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveOptionUseCaseImpl @Inject constructor(
    private val aiCartoonService: AiCartoonService
) : RetrieveOptionUseCase {

    override suspend fun execute(input: Unit) : RetrieveOptionUseCase.Result {
        return withContext(Dispatchers.IO) {
            // Exceptions from this call are not caught here, so they reach the caller of execute
            // instead of becoming Error.
            val response = aiCartoonService.getImageOptions()
            if (response.isSuccessful) {
                // A successful status with a missing body or null data still counts as Success,
                // with an empty list.
                RetrieveOptionUseCase.Result.Success(mapToAppDomain(response.body()?.data))
            } else {
                RetrieveOptionUseCase.Result.Error
            }
        }
    }

    /**
     * Mapping services DTO into local app domain.
     */
    private fun mapToAppDomain(categoriesResponse: List<OptionDto>?): List<Option> {
        categoriesResponse ?: return listOf()
        return categoriesResponse.map {
            Option(it)
        }
    }

}
