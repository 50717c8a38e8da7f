/*
 * Tests the three use cases over a fake AiCartoonService whose every method returns whatever
 * answer currently yields. Each test sets answer to a canned response, calls execute and checks
 * the result. The shared httpError, noBody and badBody answers, along with case-specific ones,
 * show which inputs turn into Error and which still succeed.
 */
package com.velritra.core_feature.usecase

import android.net.Uri
import com.google.gson.JsonSyntaxException
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.data.remote.imagegen.AiGenResponse
import com.velritra.core_feature.data.remote.imagegen.ImageGenDto
import com.velritra.core_feature.data.remote.options.AiOptionsResponse
import com.velritra.core_feature.data.remote.options.OptionDto
import com.velritra.core_feature.data.service.AiCartoonService
import com.velritra.core_feature.domain.imagegen.Status
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.photo
import com.velritra.core_feature.usecase.genimage.GenImageUseCase
import com.velritra.core_feature.usecase.genimage.GenImageUseCaseImpl
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCase
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCaseImpl
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCase
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCaseImpl
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** The use cases against canned answers of the AI service: success, no face, HTTP error, empty and bad bodies. */
@Suppress("UNCHECKED_CAST")
class UseCasesTest : AppTest() {
    /**
     * Replaced in each case; a call made before any answer is set throws "no answer".
     */
    private var answer: () -> Response<*> = { error("no answer") }
    /**
     * All three methods share answer, so a test sets only the response its use case reads. The
     * casts are unchecked and rely on the answer having the matching body type.
     */
    private val service = object : AiCartoonService {
        override suspend fun getImageGen(codeRequestBody: RequestBody, styleRequestBody: RequestBody, styleIdRequestBody: RequestBody) =
            answer() as Response<AiGenResponse<List<ImageGenDto>>>
        override suspend fun uploadImage(file: MultipartBody.Part, requestBody: RequestBody) =
            answer() as Response<AiGenResponse<List<ImageGenDto>>>
        override suspend fun getImageOptions() = answer() as Response<AiOptionsResponse<List<OptionDto>>>
    }
    /**
     * A 500 status with an empty body.
     */
    private val httpError = { Response.error<Any>(500, "".toResponseBody()) }
    /**
     * Throws the way a parser does on malformed JSON, so the exception escapes the service call
     * itself.
     */
    private val badBody = { throw JsonSyntaxException("not json") }
    /**
     * A success status with a null body.
     */
    private val noBody = { Response.success<Any>(null) }

    /**
     * Builds an answer in which each pair is a style id and its raw status string, all under
     * option anime. hasFace is passed to the response as its last argument.
     */
    private fun gen(hasFace: Boolean, vararg styles: Pair<Int, String>) = {
        Response.success(AiGenResponse("", styles.map { (id, status) ->
            ImageGenDto("code$id", "anime", id, status, "true", "origin", "name", "Style $id", "file$id")
        }, "", hasFace))
    }

    @Test
    fun genImage_originFirst_elseError() = runBlocking {
        val input = GenImageUseCase.Input(Uri.fromFile(photo()), "anime")
        // Styles arrive in the order 2, 0, 1.
        answer = gen(true, 2 to "init", 0 to "init", 1 to "init")
        val gens = (GenImageUseCaseImpl(service).execute(input) as GenImageUseCase.Result.Success).imageGens
        // They come back as 0, 1, 2, with the origin first.
        assertEquals(listOf(0, 1, 2), gens.map { it.styleId })
        // Every result takes the origin's code, code0, even though each DTO carried its own.
        assertEquals(listOf("code0", "code0", "code0"), gens.map { it.code })
        // An answer without a face fails just like an HTTP error, an empty body or a parse error.
        for (failure in listOf(gen(false, 0 to "init"), httpError, noBody, badBody)) {
            answer = failure
            assertEquals(GenImageUseCase.Result.Error, GenImageUseCaseImpl(service).execute(input))
        }
    }

    @Test
    fun retrieveImage_requestedStyleAndStatus_elseError() = runBlocking {
        val input = RetrieveImageUseCase.Input(Uri.EMPTY, "code0", "anime", 2)
        // Style 2 is the one asked for, and its mixed-case status Done is read as DONE.
        answer = gen(true, 1 to "done", 2 to "Done", 3 to "init")
        val gen = (RetrieveImageUseCaseImpl(service).execute(input) as RetrieveImageUseCase.Result.Success).imageGen
        assertEquals(2 to Status.DONE, gen.styleId to gen.status)
        // A failed status still yields Success, with the status read as INIT.
        answer = gen(true, 2 to "failed")
        assertEquals(Status.INIT, (RetrieveImageUseCaseImpl(service).execute(input) as RetrieveImageUseCase.Result.Success).imageGen.status)
        // An answer lacking the requested style gives Error, the same as the transport, empty and
        // parse failures.
        for (failure in listOf(gen(true, 1 to "done"), httpError, noBody, badBody)) {
            answer = failure
            assertEquals(RetrieveImageUseCase.Result.Error, RetrieveImageUseCaseImpl(service).execute(input))
        }
    }

    @Test
    fun retrieveOptions_typesByExactCode_emptyBodyIsEmpty_httpErrorIsError() = runBlocking {
        // Five codes, of which only exact lowercase ones are known: cartoon maps to
        // THREED_CARTOON, while Anime and sketch map to UNKNOWN.
        answer = {
            Response.success(AiOptionsResponse("", listOf("cartoon", "full_photo_cartoon", "anime", "Anime", "sketch").mapIndexed { i, code ->
                OptionDto(i, "name$i", code, "full$i", "image$i")
            }, 5, "", false))
        }
        val options = (RetrieveOptionUseCaseImpl(service).execute(Unit) as RetrieveOptionUseCase.Result.Success).options
        assertEquals(listOf(OptionType.THREED_CARTOON, OptionType.FULL_PHOTO_CARTOON, OptionType.ANIME, OptionType.UNKNOWN, OptionType.UNKNOWN),
            options.map { it.type })
        answer = noBody
        // For options, a null body is an empty success rather than an Error, unlike in the other
        // two use cases.
        assertEquals(RetrieveOptionUseCase.Result.Success(emptyList()), RetrieveOptionUseCaseImpl(service).execute(Unit))
        answer = httpError
        assertEquals(RetrieveOptionUseCase.Result.Error, RetrieveOptionUseCaseImpl(service).execute(Unit))
    }
}
