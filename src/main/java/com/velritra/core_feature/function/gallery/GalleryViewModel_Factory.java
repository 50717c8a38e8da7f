/*
 * Supplies GalleryViewModel instances: create returns one shared factory, and each get builds a
 * new view model with no arguments.
 */
package com.velritra.core_feature.function.gallery;

import dagger.internal.Factory;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  @Override
  public GalleryViewModel get() {
    return newInstance();
  }

  public static GalleryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalleryViewModel newInstance() {
    return new GalleryViewModel();
  }

  /**
   * This holder class is initialized on the first create call, so the shared factory is made
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final GalleryViewModel_Factory INSTANCE = new GalleryViewModel_Factory();
  }
}
