/*
 * Provides GenImageUseCase through AppModule.provideSendImageUseCase, feeding it a
 * GenImageUseCaseImpl obtained from the provider on each get().
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.usecase.genimage.GenImageUseCase;
import com.velritra.core_feature.usecase.genimage.GenImageUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSendImageUseCaseFactory implements Factory<GenImageUseCase> {
  private final AppModule module;

  /**
   * Supplies the GenImageUseCaseImpl argument; the module method maps it to the GenImageUseCase
   * the graph injects.
   */
  private final Provider<GenImageUseCaseImpl> useCaseProvider;

  public AppModule_ProvideSendImageUseCaseFactory(AppModule module,
      Provider<GenImageUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GenImageUseCase get() {
    return provideSendImageUseCase(module, useCaseProvider.get());
  }

  /**
   * Stores the module and provider; resolves nothing until get() is called.
   */
  public static AppModule_ProvideSendImageUseCaseFactory create(AppModule module,
      Provider<GenImageUseCaseImpl> useCaseProvider) {
    return new AppModule_ProvideSendImageUseCaseFactory(module, useCaseProvider);
  }

  public static GenImageUseCase provideSendImageUseCase(AppModule instance,
      GenImageUseCaseImpl useCase) {
    // A null from provideSendImageUseCase throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSendImageUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
