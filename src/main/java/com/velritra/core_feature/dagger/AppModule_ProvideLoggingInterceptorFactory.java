/*
 * Each get() asks the module again and keeps nothing, so whether callers share one interceptor is
 * decided outside this class. create() and the static method let the component use it as an object
 * or call straight through.
 */
package com.velritra.core_feature.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Takes no dependencies. HttpLoggingInterceptor comes only from the module's
 * provideLoggingInterceptor.
 */
public final class AppModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public AppModule_ProvideLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static AppModule_ProvideLoggingInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(AppModule instance) {
    // A null from the module fails here, at the point of injection.
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
