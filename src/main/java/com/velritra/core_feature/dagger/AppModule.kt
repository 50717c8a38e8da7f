/*
 * Dagger bindings for the whole graph. Contract interfaces are mapped to concrete ViewModels, and
 * use-case interfaces to their implementations. Networking is built as a chain: a logging
 * interceptor feeds the OkHttpClient, which feeds Retrofit, which creates AiCartoonService. No
 * provider carries a scope, so Dagger calls it again for each injection that needs its type, and a
 * new client and Retrofit are built each time.
 */
package com.velritra.core_feature.dagger

import com.velritra.core_feature.BuildConfig
import com.velritra.core_feature.core.share_pref.SharePrefs
import com.velritra.core_feature.data.service.AiCartoonService
import com.velritra.core_feature.function.gallery.GalleryContract
import com.velritra.core_feature.function.gallery.GalleryViewModel
import com.velritra.core_feature.function.handlepicture.HandlePictureContract
import com.velritra.core_feature.function.handlepicture.HandlePictureViewModel
import com.velritra.core_feature.function.home.HomeContract
import com.velritra.core_feature.function.home.HomeViewModel
import com.velritra.core_feature.function.pictureresult.PictureResultContract
import com.velritra.core_feature.function.pictureresult.PictureResultViewModel
import com.velritra.core_feature.function.savepicture.SavePictureContract
import com.velritra.core_feature.function.savepicture.SavePictureViewModel
import com.velritra.core_feature.function.sharepicture.SharePictureContract
import com.velritra.core_feature.function.sharepicture.SharePictureViewModel
import com.velritra.core_feature.usecase.genimage.GenImageUseCase
import com.velritra.core_feature.usecase.genimage.GenImageUseCaseImpl
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCase
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCaseImpl
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCase
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCaseImpl
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {

  @Provides
  fun provideSharePreferences(): SharePrefs = SharePrefs.getInstance()

  // MARK: - Contract ViewModel
  @Provides
  fun provideHomeViewModel(viewModel: HomeViewModel): HomeContract.ViewModel = viewModel

  @Provides
  fun provideGalleryViewModel(viewModel: GalleryViewModel): GalleryContract.ViewModel = viewModel

  @Provides
  fun providePictureResultViewModel(viewModel: PictureResultViewModel): PictureResultContract.ViewModel = viewModel

  @Provides
  fun provideHandlePictureViewModel(viewModel: HandlePictureViewModel): HandlePictureContract.ViewModel = viewModel

  @Provides
  fun provideEditPictureViewModel(viewModel: SavePictureViewModel): SavePictureContract.ViewModel = viewModel

  @Provides
  fun provideSharePictureViewModel(viewModel: SharePictureViewModel): SharePictureContract.ViewModel = viewModel

  // MARK: - AiCartoon Services and Retrofit
  @Provides
  fun provideAiCartoonService(retrofit: Retrofit): AiCartoonService {
    // Retrofit builds a proxy from the interface's annotated methods. Their relative paths resolve
    // against the base URL set in provideRetrofit.
    return retrofit.create(AiCartoonService::class.java)
  }

  // init okHttp
  @Provides
  fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    // Debug builds log the full headers and bodies of every request and response; release builds
    // log nothing, as those carry the user's photos.
    return HttpLoggingInterceptor().setLevel(
      if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    )
  }

  /**
   * Reads and writes each time out after 30 seconds. The connect timeout keeps OkHttp's default of
   * 10 seconds.
   */
  @Provides
  fun provideOkHttpClients(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
    return OkHttpClient.Builder()
      .addInterceptor(loggingInterceptor)
      .readTimeout(30, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .build()
  }

  @Provides
  fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // The base URL comes from the JVM system property ai.base.url when it is set, and otherwise
    // from the literal. Retrofit throws IllegalArgumentException for a base URL without a trailing
    // slash, so an override such as ".../ai-photos" must end in "/". Gson converts JSON bodies to
    // and from the service's declared types.
    return Retrofit.Builder()
      .baseUrl(System.getProperty("ai.base.url", "https://api.example/api/photos/ai-photos/"))
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }

  // MARK: - Domain Layer
  @Provides
  fun provideRetrieveOptionUseCase(useCase: RetrieveOptionUseCaseImpl): RetrieveOptionUseCase {
    // Each Impl must be injectable, as with the ViewModels above.
    return useCase
  }

  @Provides
  fun provideSendImageUseCase(useCase: GenImageUseCaseImpl): GenImageUseCase {
    return useCase
  }

  @Provides
  fun provideRetrieveImageUseCase(useCase: RetrieveImageUseCaseImpl): RetrieveImageUseCase {
    return useCase
  }
}
