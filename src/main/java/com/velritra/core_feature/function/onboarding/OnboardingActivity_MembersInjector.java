/*
 * Fills OnboardingActivity's sharePrefs field from a Provider<SharePrefs>, following the same
 * steps as the MainActivity injector: create() builds the injector, and injectMembers() routes the
 * provided value through the static injectSharePrefs().
 */
package com.velritra.core_feature.function.onboarding;

import com.velritra.core_feature.core.share_pref.SharePrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<SharePrefs> sharePrefsProvider;

  public OnboardingActivity_MembersInjector(Provider<SharePrefs> sharePrefsProvider) {
    this.sharePrefsProvider = sharePrefsProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<SharePrefs> sharePrefsProvider) {
    return new OnboardingActivity_MembersInjector(sharePrefsProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each call takes a new value from the provider and overwrites whatever the field held before.
    injectSharePrefs(instance, sharePrefsProvider.get());
  }

  public static void injectSharePrefs(OnboardingActivity instance, SharePrefs sharePrefs) {
    instance.sharePrefs = sharePrefs;
  }
}
