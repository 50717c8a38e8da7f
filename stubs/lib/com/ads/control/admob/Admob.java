// Stand-in for the com.ads.control ad and billing library (not served here): no ad ever loads.
package com.ads.control.admob;

import android.content.Context;

import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void loadNativeAd(Context context, String id, AdCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }
}
