/*
 * Builds the OkHttpClient binding: get() obtains an HttpLoggingInterceptor from its provider and
 * passes it to AppModule.provideOkHttpClients, which returns the client.
 */
package com.velritra.core_feature.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientsFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * Read on each get(), so each call hands the module whatever interceptor the provider currently
   * yields.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public AppModule_ProvideOkHttpClientsFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClients(module, loggingInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientsFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientsFactory(module, loggingInterceptorProvider);
  }

  /**
   * Usable without a factory instance; checkNotNull throws NullPointerException with the given
   * message if the module returns null.
   */
  public static OkHttpClient provideOkHttpClients(AppModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClients(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
