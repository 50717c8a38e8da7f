/*
 * Creates RetrieveImageUseCaseImpl objects that wrap an AiCartoonService. The factory keeps only
 * the service provider, so it holds no state of its own between calls. get() fetches the service
 * and passes it to newInstance(), which performs the construction.
 */
package com.velritra.core_feature.usecase.retrieveimage;

import com.velritra.core_feature.data.service.AiCartoonService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrieveImageUseCaseImpl_Factory implements Factory<RetrieveImageUseCaseImpl> {
  private final Provider<AiCartoonService> aiCartoonServiceProvider;

  public RetrieveImageUseCaseImpl_Factory(Provider<AiCartoonService> aiCartoonServiceProvider) {
    this.aiCartoonServiceProvider = aiCartoonServiceProvider;
  }

  @Override
  public RetrieveImageUseCaseImpl get() {
    // The service is resolved at call time, not when the factory is created.
    return newInstance(aiCartoonServiceProvider.get());
  }

  public static RetrieveImageUseCaseImpl_Factory create(
      Provider<AiCartoonService> aiCartoonServiceProvider) {
    return new RetrieveImageUseCaseImpl_Factory(aiCartoonServiceProvider);
  }

  public static RetrieveImageUseCaseImpl newInstance(AiCartoonService aiCartoonService) {
    return new RetrieveImageUseCaseImpl(aiCartoonService);
  }
}
