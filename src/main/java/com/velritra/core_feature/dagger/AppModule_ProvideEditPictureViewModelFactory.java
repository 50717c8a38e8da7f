/*
 * Supplies the SavePictureContract.ViewModel binding: get() pulls a SavePictureViewModel from its
 * provider and passes it, with the held AppModule, to provideEditPictureViewModel.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.function.savepicture.SavePictureContract;
import com.velritra.core_feature.function.savepicture.SavePictureViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEditPictureViewModelFactory implements Factory<SavePictureContract.ViewModel> {
  private final AppModule module;

  private final Provider<SavePictureViewModel> viewModelProvider;

  public AppModule_ProvideEditPictureViewModelFactory(AppModule module,
      Provider<SavePictureViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SavePictureContract.ViewModel get() {
    // No result is cached here; every call fetches a value from the provider and calls the module
    // again.
    return provideEditPictureViewModel(module, viewModelProvider.get());
  }

  /**
   * Builds a factory that only stores the two arguments; nothing is resolved until get().
   */
  public static AppModule_ProvideEditPictureViewModelFactory create(AppModule module,
      Provider<SavePictureViewModel> viewModelProvider) {
    return new AppModule_ProvideEditPictureViewModelFactory(module, viewModelProvider);
  }

  public static SavePictureContract.ViewModel provideEditPictureViewModel(AppModule instance,
      SavePictureViewModel viewModel) {
    // A null from the module method fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideEditPictureViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
