/*
 * Assigns a HandlePictureContract.ViewModel into the fragment's viewModel field.
 * DaggerAppComponent calls the static injectViewModel with the view model it built, while
 * injectMembers takes the value from the stored provider.
 */
package com.velritra.core_feature.function.handlepicture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandlePictureFragment_MembersInjector implements MembersInjector<HandlePictureFragment> {
  private final Provider<HandlePictureContract.ViewModel> viewModelProvider;

  public HandlePictureFragment_MembersInjector(
      Provider<HandlePictureContract.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HandlePictureFragment> create(
      Provider<HandlePictureContract.ViewModel> viewModelProvider) {
    return new HandlePictureFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HandlePictureFragment instance) {
    // The provider is asked again on each call, so injecting twice replaces the earlier view
    // model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HandlePictureFragment instance,
      HandlePictureContract.ViewModel viewModel) {
    // Direct assignment with no null check, so a null view model is stored as is.
    instance.viewModel = viewModel;
  }
}
