// Stand-in for the com.ads.control ad and billing library (not served here): no ad ever loads.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.ads.wrapper.ApRewardAd;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Each load reports its failure, each show its next action, to the callback once; no splash ad is
 * ever waiting, so the "check when fail" calls do nothing.
 */
public class AperoAd {
    private static final AperoAd INSTANCE = new AperoAd();

    private boolean initialised = false;
    private InitCallback initCallback;

    public interface InitCallback {
        void initAdSuccess();
    }

    public static AperoAd getInstance() {
        return INSTANCE;
    }

    /** Called by the app's Application; runs an init callback that was set before. */
    public void init(Application application) {
        initialised = true;
        if (initCallback != null) {
            InitCallback callback = initCallback;
            initCallback = null;
            callback.initAdSuccess();
        }
    }

    /** Runs at once when the library is initialised, else once init runs. */
    public void setInitCallback(InitCallback callback) {
        if (initialised) {
            callback.initAdSuccess();
        } else {
            initCallback = callback;
        }
    }

    public void loadSplashInterstitialAds(Context context, String id, long timeOut, long timeDelay, AperoAdCallback adListener) {
        adListener.onAdFailedToLoad(new ApAdError());
        adListener.onNextAction();
    }

    public void onShowSplash(Activity activity, AperoAdCallback adListener) {
        adListener.onNextAction();
    }

    public void onShowSplashPriority(Activity activity, AperoAdCallback adListener) {
        adListener.onNextAction();
    }

    public void onShowSplashPriority3(Activity activity, AperoAdCallback adListener) {
        adListener.onNextAction();
    }

    public void onCheckShowSplashWhenFail(Activity activity, AperoAdCallback callback, int timeDelay) {
    }

    public void onCheckShowSplashPriorityWhenFail(Activity activity, AperoAdCallback callback, int timeDelay) {
    }

    public void onCheckShowSplashPriority3WhenFail(Activity activity, AperoAdCallback callback, int timeDelay) {
    }

    public void getInterstitialAds(Context context, String id, AperoAdCallback adListener) {
        adListener.onAdFailedToLoad(new ApAdError());
    }

    public void forceShowInterstitial(Context context, AperoAdCallback callback) {
        callback.onNextAction();
    }

    /** The returned ad is never ready. */
    public ApRewardAd getRewardAd(Activity activity, String id) {
        return new ApRewardAd();
    }

    public void forceShowRewardAd(Activity activity, ApRewardAd apRewardAd, AperoAdCallback callback) {
        callback.onNextAction();
    }

    public void loadNativePrioritySameTime(Activity activity, String idPriority, String idNormal, int layoutCustomNative, AperoAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError());
    }

    /** Never reached: no native ad loads. */
    public void populateNativeAdView(Activity activity, ApNativeAd apNativeAd, FrameLayout adPlaceHolder, ShimmerFrameLayout containerShimmerLoading) {
    }
}
