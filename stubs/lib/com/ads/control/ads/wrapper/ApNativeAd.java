// Stand-in for the com.ads.control ad and billing library (not served here): no ad ever loads.
package com.ads.control.ads.wrapper;

import com.google.android.gms.ads.nativead.NativeAd;

public class ApNativeAd {
    public ApNativeAd(int layoutCustomNative, NativeAd nativeAd) {
    }
}
