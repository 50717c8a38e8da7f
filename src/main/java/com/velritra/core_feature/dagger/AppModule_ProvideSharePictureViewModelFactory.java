/*
 * Provides SharePictureContract.ViewModel by taking a SharePictureViewModel from its provider and
 * returning what AppModule.provideSharePictureViewModel gives back, once it is checked for null.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.function.sharepicture.SharePictureContract;
import com.velritra.core_feature.function.sharepicture.SharePictureViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharePictureViewModelFactory implements Factory<SharePictureContract.ViewModel> {
  private final AppModule module;

  /**
   * Called on every get(), never at construction.
   */
  private final Provider<SharePictureViewModel> viewModelProvider;

  public AppModule_ProvideSharePictureViewModelFactory(AppModule module,
      Provider<SharePictureViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SharePictureContract.ViewModel get() {
    // Goes through the static method so direct callers and the graph share one null check.
    return provideSharePictureViewModel(module, viewModelProvider.get());
  }

  public static AppModule_ProvideSharePictureViewModelFactory create(AppModule module,
      Provider<SharePictureViewModel> viewModelProvider) {
    return new AppModule_ProvideSharePictureViewModelFactory(module, viewModelProvider);
  }

  public static SharePictureContract.ViewModel provideSharePictureViewModel(AppModule instance,
      SharePictureViewModel viewModel) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(instance.provideSharePictureViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
