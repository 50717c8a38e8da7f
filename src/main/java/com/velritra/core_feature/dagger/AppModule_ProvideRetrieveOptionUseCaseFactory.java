/*
 * Supplies RetrieveOptionUseCase: get() takes a RetrieveOptionUseCaseImpl from its provider and
 * returns what AppModule.provideRetrieveOptionUseCase makes of it, after a null check.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCase;
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrieveOptionUseCaseFactory implements Factory<RetrieveOptionUseCase> {
  private final AppModule module;

  private final Provider<RetrieveOptionUseCaseImpl> useCaseProvider;

  /**
   * Stores both references only; the provider is not called until get().
   */
  public AppModule_ProvideRetrieveOptionUseCaseFactory(AppModule module,
      Provider<RetrieveOptionUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RetrieveOptionUseCase get() {
    return provideRetrieveOptionUseCase(module, useCaseProvider.get());
  }

  /**
   * Static builder equivalent to calling the constructor.
   */
  public static AppModule_ProvideRetrieveOptionUseCaseFactory create(AppModule module,
      Provider<RetrieveOptionUseCaseImpl> useCaseProvider) {
    return new AppModule_ProvideRetrieveOptionUseCaseFactory(module, useCaseProvider);
  }

  public static RetrieveOptionUseCase provideRetrieveOptionUseCase(AppModule instance,
      RetrieveOptionUseCaseImpl useCase) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideRetrieveOptionUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
