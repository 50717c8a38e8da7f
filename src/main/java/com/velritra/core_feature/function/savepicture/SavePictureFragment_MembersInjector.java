/*
 * Injects the SavePictureContract.ViewModel field of a SavePictureFragment. create() stores the
 * provider, and injectMembers() calls get() on it and passes the result to the static
 * injectViewModel(), which performs the assignment.
 */
package com.velritra.core_feature.function.savepicture;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavePictureFragment_MembersInjector implements MembersInjector<SavePictureFragment> {
  private final Provider<SavePictureContract.ViewModel> viewModelProvider;

  public SavePictureFragment_MembersInjector(
      Provider<SavePictureContract.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SavePictureFragment> create(
      Provider<SavePictureContract.ViewModel> viewModelProvider) {
    return new SavePictureFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SavePictureFragment instance) {
    // The field is overwritten on each call, and the provider decides whether the value is new or
    // shared.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SavePictureFragment instance,
      SavePictureContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
