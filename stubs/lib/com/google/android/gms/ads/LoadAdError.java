// Stand-in for Google Mobile Ads' LoadAdError (not served here): the type only.
package com.google.android.gms.ads;

public class LoadAdError {
}
