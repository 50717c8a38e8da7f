// Stand-in for Google Mobile Ads' NativeAd (not served here): the type only.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
