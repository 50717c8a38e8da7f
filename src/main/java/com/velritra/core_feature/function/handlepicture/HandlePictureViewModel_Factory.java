/*
 * Builds HandlePictureViewModel from a GenImageUseCase. get pulls a use case from the stored
 * provider on each call and passes it to newInstance, while newInstance alone builds from a use
 * case the caller already holds.
 */
package com.velritra.core_feature.function.handlepicture;

import com.velritra.core_feature.usecase.genimage.GenImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlePictureViewModel_Factory implements Factory<HandlePictureViewModel> {
  /**
   * Queried only when get is called, once per call, so each view model gets the use case current
   * at that moment.
   */
  private final Provider<GenImageUseCase> genImageUseCaseProvider;

  public HandlePictureViewModel_Factory(Provider<GenImageUseCase> genImageUseCaseProvider) {
    this.genImageUseCaseProvider = genImageUseCaseProvider;
  }

  @Override
  public HandlePictureViewModel get() {
    return newInstance(genImageUseCaseProvider.get());
  }

  public static HandlePictureViewModel_Factory create(
      Provider<GenImageUseCase> genImageUseCaseProvider) {
    return new HandlePictureViewModel_Factory(genImageUseCaseProvider);
  }

  /**
   * DaggerAppComponent does not go through this method; it calls the HandlePictureViewModel
   * constructor directly.
   */
  public static HandlePictureViewModel newInstance(GenImageUseCase genImageUseCase) {
    return new HandlePictureViewModel(genImageUseCase);
  }
}
