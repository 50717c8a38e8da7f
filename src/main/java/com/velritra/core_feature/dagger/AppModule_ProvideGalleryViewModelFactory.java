/*
 * Binds GalleryContract.ViewModel by taking a GalleryViewModel from its provider and passing it
 * through AppModule.provideGalleryViewModel, with a null check on the result.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.function.gallery.GalleryContract;
import com.velritra.core_feature.function.gallery.GalleryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGalleryViewModelFactory implements Factory<GalleryContract.ViewModel> {
  private final AppModule module;

  /**
   * Resolved lazily, once per get() call, not when the factory is created.
   */
  private final Provider<GalleryViewModel> viewModelProvider;

  public AppModule_ProvideGalleryViewModelFactory(AppModule module,
      Provider<GalleryViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public GalleryContract.ViewModel get() {
    return provideGalleryViewModel(module, viewModelProvider.get());
  }

  public static AppModule_ProvideGalleryViewModelFactory create(AppModule module,
      Provider<GalleryViewModel> viewModelProvider) {
    return new AppModule_ProvideGalleryViewModelFactory(module, viewModelProvider);
  }

  /**
   * Static form that callers can use with instances they already hold; it throws
   * NullPointerException if the module returns null.
   */
  public static GalleryContract.ViewModel provideGalleryViewModel(AppModule instance,
      GalleryViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideGalleryViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
