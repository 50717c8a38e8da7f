/*
 * Supplies AiCartoonService to the Dagger graph by taking a Retrofit from its provider and handing
 * it to AppModule.provideAiCartoonService, rejecting a null result.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.data.service.AiCartoonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAiCartoonServiceFactory implements Factory<AiCartoonService> {
  private final AppModule module;

  /**
   * Queried on every get(), so whether the same Retrofit is reused or a new one is built depends
   * on how this provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAiCartoonServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AiCartoonService get() {
    return provideAiCartoonService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideAiCartoonServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAiCartoonServiceFactory(module, retrofitProvider);
  }

  public static AiCartoonService provideAiCartoonService(AppModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, instead of passing null on.
    return Preconditions.checkNotNull(instance.provideAiCartoonService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
