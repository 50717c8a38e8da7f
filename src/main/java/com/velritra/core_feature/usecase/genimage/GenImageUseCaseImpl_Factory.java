/*
 * Builds GenImageUseCaseImpl objects around an AiCartoonService. The constructor or create()
 * stores a provider for the service, and get() resolves it. The static newInstance() does the
 * construction, so callers already holding a service can skip the provider.
 */
package com.velritra.core_feature.usecase.genimage;

import com.velritra.core_feature.data.service.AiCartoonService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenImageUseCaseImpl_Factory implements Factory<GenImageUseCaseImpl> {
  private final Provider<AiCartoonService> aiCartoonServiceProvider;

  public GenImageUseCaseImpl_Factory(Provider<AiCartoonService> aiCartoonServiceProvider) {
    this.aiCartoonServiceProvider = aiCartoonServiceProvider;
  }

  @Override
  public GenImageUseCaseImpl get() {
    // No scope is applied: two get() calls give two use case objects, each with whatever service
    // the provider returns.
    return newInstance(aiCartoonServiceProvider.get());
  }

  public static GenImageUseCaseImpl_Factory create(
      Provider<AiCartoonService> aiCartoonServiceProvider) {
    return new GenImageUseCaseImpl_Factory(aiCartoonServiceProvider);
  }

  public static GenImageUseCaseImpl newInstance(AiCartoonService aiCartoonService) {
    return new GenImageUseCaseImpl(aiCartoonService);
  }
}
