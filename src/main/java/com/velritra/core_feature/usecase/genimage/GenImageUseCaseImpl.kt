package com.velritra.core_feature.usecase.genimage

import android.net.Uri
import androidx.core.net.toFile
import com.velritra.core_feature.core.FileUtils
import com.velritra.core_feature.data.remote.imagegen.ImageGenDto
import com.velritra.core_feature.data.service.AiCartoonService
import com.velritra.core_feature.domain.imagegen.ImageGen
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GenImageUseCaseImpl @Inject constructor(private val aiCartoonService: AiCartoonService): GenImageUseCase {
    /**
     * Compression and upload block, so the whole call runs on the IO dispatcher.
     */
    override suspend fun execute(input: GenImageUseCase.Input): GenImageUseCase.Result = withContext(Dispatchers.IO) {

        // Any exception from compressing, building parts or uploading ends as Error.
        val response =  try {
            // The compressed result is what gets uploaded, not input.imageUri.
            val compressedImage = FileUtils.reduceImageSize(input.imageUri, 50)
            val partAndRequestBody = createPartAndRequestBody(compressedImage, input.option)
            aiCartoonService.uploadImage(partAndRequestBody.first, partAndRequestBody.second)
        } catch (e: Exception) {
            return@withContext GenImageUseCase.Result.Error
        }

        try {
            if (response.isSuccessful) {
                // Handle success response
                val hasFace = response.body()?.hasFace == true
                // A successful HTTP response still gives Error when no face was detected or the
                // body is null.
                if (hasFace) {
                    return@withContext GenImageUseCase.Result.Success(mapToAppDomain(response.body()?.data))
                } else {
                    return@withContext GenImageUseCase.Result.Error
                }

            } else {
                // Handle error response
                return@withContext GenImageUseCase.Result.Error
            }
        } catch (e: Exception) {
            // Handle error when calling the method
            return@withContext GenImageUseCase.Result.Error
        }
    }


    /**
     * toFile() throws for a Uri whose scheme isn't "file". The caller's catch turns that into
     * Error. The image goes in the form field "file", and the style goes as a separate text part.
     */
    private fun createPartAndRequestBody(imageUri: Uri, style: String): Pair<MultipartBody.Part, RequestBody> {

        // Convert the Uri to a File
        val imageFile: File = imageUri.toFile()

        // Create RequestBody for the image file
        val requestFile = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // Create MultipartBody.Part using the image file
        val filePart = MultipartBody.Part.createFormData(
            "file", // The parameter name defined in the API
            imageFile.name,
            requestFile
        )

        // Create RequestBody for the string field
        val stylePart = style.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        return Pair(filePart, stylePart)
    }

    private fun mapToAppDomain(data: List<ImageGenDto>?): List<ImageGen> {
        if (data == null) return emptyList()
        // After sorting, the lowest style_id entry is treated as the origin image. For example,
        // style_ids 3,1,2 make the id-1 entry the origin, and the other two get its code as their
        // code.
        val sortedData = data.sortedBy { it.style_id }
        // mapIndexed runs in order, so index 0 sets this before any later entry reads it.
        var originImage = ""
        return sortedData.mapIndexed { index, dto ->
            if (index == 0) {
                originImage = dto.code
                ImageGen(dto)
            } else {
                ImageGen(originImage, dto)
            }
        }
    }
}
