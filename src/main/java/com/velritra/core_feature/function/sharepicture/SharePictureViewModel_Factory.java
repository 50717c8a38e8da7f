/*
 * Produces SharePictureViewModel objects from a no-argument constructor. With nothing to inject,
 * create() hands out one shared factory held in a nested class.
 */
package com.velritra.core_feature.function.sharepicture;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharePictureViewModel_Factory implements Factory<SharePictureViewModel> {
  @Override
  public SharePictureViewModel get() {
    return newInstance();
  }

  public static SharePictureViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharePictureViewModel newInstance() {
    // Returns a new view model on each call, even though the factory itself is shared.
    return new SharePictureViewModel();
  }

  private static final class InstanceHolder {
    private static final SharePictureViewModel_Factory INSTANCE = new SharePictureViewModel_Factory();
  }
}
