/*
 * Supplies RetrieveOptionUseCaseImpl objects, each built around an AiCartoonService. create() and
 * the constructor take a provider for the service rather than the service itself, so resolution
 * waits until get(). get() then hands the result to the static newInstance() for construction.
 */
package com.velritra.core_feature.usecase.retrieveoptions;

import com.velritra.core_feature.data.service.AiCartoonService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrieveOptionUseCaseImpl_Factory implements Factory<RetrieveOptionUseCaseImpl> {
  private final Provider<AiCartoonService> aiCartoonServiceProvider;

  public RetrieveOptionUseCaseImpl_Factory(Provider<AiCartoonService> aiCartoonServiceProvider) {
    this.aiCartoonServiceProvider = aiCartoonServiceProvider;
  }

  @Override
  public RetrieveOptionUseCaseImpl get() {
    // No instance is cached, so every call constructs a new use case object.
    return newInstance(aiCartoonServiceProvider.get());
  }

  public static RetrieveOptionUseCaseImpl_Factory create(
      Provider<AiCartoonService> aiCartoonServiceProvider) {
    return new RetrieveOptionUseCaseImpl_Factory(aiCartoonServiceProvider);
  }

  public static RetrieveOptionUseCaseImpl newInstance(AiCartoonService aiCartoonService) {
    return new RetrieveOptionUseCaseImpl(aiCartoonService);
  }
}
