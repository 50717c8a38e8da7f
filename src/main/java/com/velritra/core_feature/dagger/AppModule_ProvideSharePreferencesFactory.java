/*
 * Supplies SharePrefs from AppModule.provideSharePreferences, which takes no arguments, so this
 * factory needs no provider and only stores the module.
 */
package com.velritra.core_feature.dagger;

import com.velritra.core_feature.core.share_pref.SharePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharePreferencesFactory implements Factory<SharePrefs> {
  private final AppModule module;

  public AppModule_ProvideSharePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharePrefs get() {
    // Calls the module method on each request; whether the same SharePrefs comes back is up to
    // that method.
    return provideSharePreferences(module);
  }

  public static AppModule_ProvideSharePreferencesFactory create(AppModule module) {
    return new AppModule_ProvideSharePreferencesFactory(module);
  }

  public static SharePrefs provideSharePreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSharePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
