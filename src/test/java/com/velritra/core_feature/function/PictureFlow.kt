package com.velritra.core_feature.function

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.core.base.dialog.ConfirmDialog
import com.velritra.core_feature.dagger.AppModule
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.usecase.genimage.GenImageUseCase
import com.velritra.core_feature.usecase.genimage.GenImageUseCaseImpl
import kotlinx.coroutines.runBlocking
import java.io.File

/** Helpers for the picture screens: a photo, its upload to the AI server, a screen started as the app starts it. */
fun AppTest.photo(): File = File(app.cacheDir, "face.png").apply {
    outputStream().use {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}

fun AppTest.uploaded(option: OptionType): List<ImageGen> {
    val service = AppModule().run { provideAiCartoonService(provideRetrofit(provideOkHttpClients(provideLoggingInterceptor()))) }
    val result = runBlocking { GenImageUseCaseImpl(service).execute(GenImageUseCase.Input(Uri.fromFile(photo()), option.value)) }
    return (result as GenImageUseCase.Result.Success).imageGens
}

/** Runs the screen's own start(context, ...) from an app activity and launches the intent it started. */
fun AppTest.open(start: (Context) -> Unit): SimpleFragmentActivity {
    start(launch<SimpleFragmentActivity>().get())
    return launch<SimpleFragmentActivity>(nextStarted()!!).get()
}

val SimpleFragmentActivity.screen: Fragment get() = supportFragmentManager.fragments.first()

fun Fragment.confirmDialog(): ConfirmDialog? = childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().singleOrNull()
