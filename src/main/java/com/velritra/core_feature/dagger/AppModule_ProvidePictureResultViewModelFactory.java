/*
 * Provides PictureResultContract.ViewModel by fetching a PictureResultViewModel from its provider
 * and passing it, together with the stored AppModule, to providePictureResultViewModel.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.function.pictureresult.PictureResultContract;
import com.velritra.core_feature.function.pictureresult.PictureResultViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePictureResultViewModelFactory implements Factory<PictureResultContract.ViewModel> {
  private final AppModule module;

  /**
   * Source of the PictureResultViewModel argument; not called until get() runs.
   */
  private final Provider<PictureResultViewModel> viewModelProvider;

  public AppModule_ProvidePictureResultViewModelFactory(AppModule module,
      Provider<PictureResultViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PictureResultContract.ViewModel get() {
    // Delegates to the static method below, so both paths share the same null check.
    return providePictureResultViewModel(module, viewModelProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the arguments and resolves nothing.
   */
  public static AppModule_ProvidePictureResultViewModelFactory create(AppModule module,
      Provider<PictureResultViewModel> viewModelProvider) {
    return new AppModule_ProvidePictureResultViewModelFactory(module, viewModelProvider);
  }

  public static PictureResultContract.ViewModel providePictureResultViewModel(AppModule instance,
      PictureResultViewModel viewModel) {
    // Null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.providePictureResultViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
