/*
 * Builds HomeViewModel objects, each given a RetrieveOptionUseCase taken from the provider this
 * factory holds. get() pulls the dependency and defers to newInstance(), which can also be called
 * directly with a use case already in hand.
 */
package com.velritra.core_feature.function.home;

import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<RetrieveOptionUseCase> retrieveOptionUseCaseProvider;

  public HomeViewModel_Factory(Provider<RetrieveOptionUseCase> retrieveOptionUseCaseProvider) {
    this.retrieveOptionUseCaseProvider = retrieveOptionUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nothing is cached here: each get() returns a new HomeViewModel and asks the provider again.
    return newInstance(retrieveOptionUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<RetrieveOptionUseCase> retrieveOptionUseCaseProvider) {
    return new HomeViewModel_Factory(retrieveOptionUseCaseProvider);
  }

  public static HomeViewModel newInstance(RetrieveOptionUseCase retrieveOptionUseCase) {
    return new HomeViewModel(retrieveOptionUseCase);
  }
}
