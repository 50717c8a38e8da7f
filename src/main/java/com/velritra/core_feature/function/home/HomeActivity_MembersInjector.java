/*
 * Sets the homeViewModel field of a HomeActivity from a Provider. create() wraps the provider, and
 * injectMembers() asks it for a value and hands that value to the static injectHomeViewModel(),
 * which does the plain field assignment.
 */
package com.velritra.core_feature.function.home;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.ViewModel> homeViewModelProvider;

  public HomeActivity_MembersInjector(Provider<HomeContract.ViewModel> homeViewModelProvider) {
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.ViewModel> homeViewModelProvider) {
    return new HomeActivity_MembersInjector(homeViewModelProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The provider is asked again on every injection, so whether two activities share one view
    // model depends on what the provider returns.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(HomeActivity instance,
      HomeContract.ViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }
}
