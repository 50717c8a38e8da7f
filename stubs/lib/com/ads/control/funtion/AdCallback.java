// Stand-in for the com.ads.control ad and billing library (not served here): no ad ever loads.
package com.ads.control.funtion;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public void onUnifiedNativeAdLoaded(NativeAd unifiedNativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
