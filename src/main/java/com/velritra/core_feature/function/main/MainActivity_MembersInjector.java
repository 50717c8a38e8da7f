/*
 * Assigns a SharePrefs value to MainActivity's sharePrefs field. injectMembers() fetches the value
 * from the stored provider and passes it to the static injectSharePrefs(), which callers can also
 * use to set the field with a value they already have.
 */
package com.velritra.core_feature.function.main;

import com.velritra.core_feature.core.share_pref.SharePrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharePrefs> sharePrefsProvider;

  public MainActivity_MembersInjector(Provider<SharePrefs> sharePrefsProvider) {
    this.sharePrefsProvider = sharePrefsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SharePrefs> sharePrefsProvider) {
    return new MainActivity_MembersInjector(sharePrefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on each injection rather than once at construction.
    injectSharePrefs(instance, sharePrefsProvider.get());
  }

  public static void injectSharePrefs(MainActivity instance, SharePrefs sharePrefs) {
    instance.sharePrefs = sharePrefs;
  }
}
