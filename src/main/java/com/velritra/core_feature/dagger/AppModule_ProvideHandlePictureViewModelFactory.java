/*
 * Provides HandlePictureContract.ViewModel: each get() asks the HandlePictureViewModel provider
 * for an instance, hands it with the stored AppModule to provideHandlePictureViewModel and returns
 * the non-null result.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.function.handlepicture.HandlePictureContract;
import com.velritra.core_feature.function.handlepicture.HandlePictureViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHandlePictureViewModelFactory implements Factory<HandlePictureContract.ViewModel> {
  /**
   * The module object whose provideHandlePictureViewModel method does the actual binding; held for
   * the factory's lifetime.
   */
  private final AppModule module;

  private final Provider<HandlePictureViewModel> viewModelProvider;

  public AppModule_ProvideHandlePictureViewModelFactory(AppModule module,
      Provider<HandlePictureViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public HandlePictureContract.ViewModel get() {
    return provideHandlePictureViewModel(module, viewModelProvider.get());
  }

  /**
   * Only stores its arguments, so creating the factory resolves no dependency.
   */
  public static AppModule_ProvideHandlePictureViewModelFactory create(AppModule module,
      Provider<HandlePictureViewModel> viewModelProvider) {
    return new AppModule_ProvideHandlePictureViewModelFactory(module, viewModelProvider);
  }

  public static HandlePictureContract.ViewModel provideHandlePictureViewModel(AppModule instance,
      HandlePictureViewModel viewModel) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(instance.provideHandlePictureViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
