/*
 * Creates SavePictureViewModel objects whose single constructor argument is a
 * RetrieveImageUseCase. The factory keeps a provider for that use case. get() resolves it and
 * passes the result to newInstance(), the static path that builds the view model from an already
 * resolved use case.
 */
package com.velritra.core_feature.function.savepicture;

import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavePictureViewModel_Factory implements Factory<SavePictureViewModel> {
  private final Provider<RetrieveImageUseCase> retrieveImageUseCaseProvider;

  public SavePictureViewModel_Factory(
      Provider<RetrieveImageUseCase> retrieveImageUseCaseProvider) {
    this.retrieveImageUseCaseProvider = retrieveImageUseCaseProvider;
  }

  @Override
  public SavePictureViewModel get() {
    // Each call yields a distinct view model; any sharing of the use case is up to its provider.
    return newInstance(retrieveImageUseCaseProvider.get());
  }

  public static SavePictureViewModel_Factory create(
      Provider<RetrieveImageUseCase> retrieveImageUseCaseProvider) {
    return new SavePictureViewModel_Factory(retrieveImageUseCaseProvider);
  }

  public static SavePictureViewModel newInstance(RetrieveImageUseCase retrieveImageUseCase) {
    return new SavePictureViewModel(retrieveImageUseCase);
  }
}
