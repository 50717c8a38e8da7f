/*
 * Sets a PictureResultFragment's viewModel field, typed as the PictureResultContract.ViewModel
 * interface, from a provider given to the constructor or to create(). injectMembers() pulls one
 * value and routes it through the static injectViewModel(), which just assigns the field.
 */
package com.velritra.core_feature.function.pictureresult;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PictureResultFragment_MembersInjector implements MembersInjector<PictureResultFragment> {
  private final Provider<PictureResultContract.ViewModel> viewModelProvider;

  public PictureResultFragment_MembersInjector(
      Provider<PictureResultContract.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PictureResultFragment> create(
      Provider<PictureResultContract.ViewModel> viewModelProvider) {
    return new PictureResultFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PictureResultFragment instance) {
    // The concrete type behind the interface is decided by whatever binds the provider, not here.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PictureResultFragment instance,
      PictureResultContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
