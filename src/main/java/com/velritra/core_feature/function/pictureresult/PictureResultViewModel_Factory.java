/*
 * Supplies PictureResultViewModel objects, which take no constructor arguments, so this factory
 * holds no providers and one shared factory object is enough.
 */
package com.velritra.core_feature.function.pictureresult;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PictureResultViewModel_Factory implements Factory<PictureResultViewModel> {
  @Override
  public PictureResultViewModel get() {
    return newInstance();
  }

  public static PictureResultViewModel_Factory create() {
    // Returns the same factory every time; the JVM initialises the holder class on its first use,
    // so the instance is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static PictureResultViewModel newInstance() {
    return new PictureResultViewModel();
  }

  private static final class InstanceHolder {
    private static final PictureResultViewModel_Factory INSTANCE = new PictureResultViewModel_Factory();
  }
}
