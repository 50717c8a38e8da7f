/*
 * Holds fixed integer ids: _all is 0 and viewState is 1.
 */
package com.velritra.core_feature;

public class BR {
  public static final int _all = 0;

  public static final int viewState = 1;
}
