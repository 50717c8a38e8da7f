/*
 * Assigns a SharePictureFragment's viewModel field, which is typed by the contract interface, from
 * a Provider<SharePictureContract.ViewModel>. injectMembers() performs one get() and forwards the
 * value to the static injectViewModel(), which does the write.
 */
package com.velritra.core_feature.function.sharepicture;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharePictureFragment_MembersInjector implements MembersInjector<SharePictureFragment> {
  private final Provider<SharePictureContract.ViewModel> viewModelProvider;

  public SharePictureFragment_MembersInjector(
      Provider<SharePictureContract.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SharePictureFragment> create(
      Provider<SharePictureContract.ViewModel> viewModelProvider) {
    return new SharePictureFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SharePictureFragment instance) {
    // A null from the provider would be stored as is, since nothing here checks the value.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SharePictureFragment instance,
      SharePictureContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
