/*
 * Supplies HomeContract.ViewModel to Dagger by routing a HomeViewModel from its provider through
 * AppModule.provideHomeViewModel.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.function.home.HomeContract;
import com.velritra.core_feature.function.home.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeViewModelFactory implements Factory<HomeContract.ViewModel> {
  private final AppModule module;

  private final Provider<HomeViewModel> viewModelProvider;

  public AppModule_ProvideHomeViewModelFactory(AppModule module,
      Provider<HomeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public HomeContract.ViewModel get() {
    // The provider is asked first, then the module; each call repeats both steps, so instance
    // sharing depends on the provider's scope.
    return provideHomeViewModel(module, viewModelProvider.get());
  }

  public static AppModule_ProvideHomeViewModelFactory create(AppModule module,
      Provider<HomeViewModel> viewModelProvider) {
    return new AppModule_ProvideHomeViewModelFactory(module, viewModelProvider);
  }

  public static HomeContract.ViewModel provideHomeViewModel(AppModule instance,
      HomeViewModel viewModel) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideHomeViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
