/*
 * Retrofit interface declaring suspend HTTP calls relative to the client's base URL: two multipart
 * POSTs to the same gen endpoint and one GET for options. Each returns a raw Response, so callers
 * must check the HTTP status and null body themselves, since Retrofit does not throw on non-2xx
 * codes.
 */
package com.velritra.core_feature.data.service

import com.velritra.core_feature.data.remote.imagegen.AiGenResponse
import com.velritra.core_feature.data.remote.imagegen.ImageGenDto
import com.velritra.core_feature.data.remote.options.AiOptionsResponse
import com.velritra.core_feature.data.remote.options.OptionDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AiCartoonService {

    /**
     * Sends code, style and style_id as form text parts, with no file attached.
     */
    @Multipart
    @POST("gen")
    suspend fun getImageGen(
        @Part("code") codeRequestBody: RequestBody,
        @Part("style") styleRequestBody: RequestBody,
        @Part("style_id") styleIdRequestBody: RequestBody
    ): Response<AiGenResponse<List<ImageGenDto>>>

    /**
     * Same endpoint, but the unnamed file part takes its part name and filename from the
     * MultipartBody.Part itself.
     */
    @Multipart
    @POST("gen")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("style") requestBody: RequestBody,
    ): Response<AiGenResponse<List<ImageGenDto>>>

    @GET("options")
    suspend fun getImageOptions(): Response<AiOptionsResponse<List<OptionDto>>>

}
