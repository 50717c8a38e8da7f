/*
 * Binds the RetrieveImageUseCase interface to the object AppModule.provideRetrieveImageUseCase
 * returns when handed a RetrieveImageUseCaseImpl from the provider.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCase;
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrieveImageUseCaseFactory implements Factory<RetrieveImageUseCase> {
  private final AppModule module;

  /**
   * Yields the concrete RetrieveImageUseCaseImpl; the module decides what is exposed as
   * RetrieveImageUseCase.
   */
  private final Provider<RetrieveImageUseCaseImpl> useCaseProvider;

  public AppModule_ProvideRetrieveImageUseCaseFactory(AppModule module,
      Provider<RetrieveImageUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RetrieveImageUseCase get() {
    // Each call re-queries the provider and re-runs the module method; nothing is stored on this
    // factory.
    return provideRetrieveImageUseCase(module, useCaseProvider.get());
  }

  public static AppModule_ProvideRetrieveImageUseCaseFactory create(AppModule module,
      Provider<RetrieveImageUseCaseImpl> useCaseProvider) {
    return new AppModule_ProvideRetrieveImageUseCaseFactory(module, useCaseProvider);
  }

  public static RetrieveImageUseCase provideRetrieveImageUseCase(AppModule instance,
      RetrieveImageUseCaseImpl useCase) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideRetrieveImageUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
