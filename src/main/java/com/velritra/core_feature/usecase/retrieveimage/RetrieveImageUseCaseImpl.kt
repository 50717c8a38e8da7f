/*
 * Sends the code, style name and style id to the cartoon service as multipart text parts on the IO
 * dispatcher. From the response it picks the entry whose style id matches the requested one and
 * wraps it in an ImageGen. A thrown call, a non-2xx status, a null body or no matching entry all
 * give Error.
 */
package com.velritra.core_feature.usecase.retrieveimage

import android.util.Log
import com.velritra.core_feature.data.service.AiCartoonService
import com.velritra.core_feature.domain.imagegen.ImageGen
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RetrieveImageUseCaseImpl @Inject constructor(
    private val aiCartoonService: AiCartoonService
) : RetrieveImageUseCase {

    override suspend fun execute(input: RetrieveImageUseCase.Input): RetrieveImageUseCase.Result {
        return withContext(Dispatchers.IO) {
            Log.d("RetrieveImageUseCase", "execute")
            // Each value becomes its own text part with the multipart/form-data media type, and
            // the int id is sent as its decimal string, so styleId 7 goes out as "7".
            val stylePart = input.style.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val styleIdPart = input.styleId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val codePart = input.code.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // A failed call (no connection, a timeout, an unreadable body) gives Error too.
            val response = try {
                aiCartoonService.getImageGen(
                    codeRequestBody = codePart,
                    styleRequestBody = stylePart,
                    styleIdRequestBody = styleIdPart
                )
            } catch (e: Exception) {
                return@withContext RetrieveImageUseCase.Result.Error
            }
            if (response.isSuccessful) {
                val body = response.body()
                body?.let {
                    // Only the first datum whose style_id equals input.styleId is kept, so entries
                    // with ids 3, 7 and 7 and a styleId of 7 yield the first 7.
                    val match = it.data.find { datum ->
                        datum.style_id == input.styleId
                    } ?: return@withContext RetrieveImageUseCase.Result.Error
                    RetrieveImageUseCase.Result.Success(ImageGen(match))
                } ?: RetrieveImageUseCase.Result.Error
            } else {
                RetrieveImageUseCase.Result.Error
            }
        }

    }

}
