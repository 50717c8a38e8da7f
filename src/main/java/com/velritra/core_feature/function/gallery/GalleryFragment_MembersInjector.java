/*
 * Sets a GalleryFragment's viewModel field. injectMembers takes the value from a stored Provider,
 * while the static injectViewModel takes one directly, and that is the path DaggerAppComponent
 * uses.
 */
package com.velritra.core_feature.function.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<GalleryContract.ViewModel> viewModelProvider;

  public GalleryFragment_MembersInjector(Provider<GalleryContract.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<GalleryContract.ViewModel> viewModelProvider) {
    return new GalleryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // get() is called on every injection, so each fragment receives whatever the provider hands
    // out at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(GalleryFragment instance, GalleryContract.ViewModel viewModel) {
    // Writes the field directly, so viewModel must stay visible to this package.
    instance.viewModel = viewModel;
  }
}
