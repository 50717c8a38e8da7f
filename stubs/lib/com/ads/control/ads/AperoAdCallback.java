// Stand-in for the com.ads.control ad and billing library (not served here): no ad ever loads.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.ads.wrapper.ApRewardItem;

public class AperoAdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onAdSplashReady() {
    }

    public void onAdSplashPriorityReady() {
    }

    public void onAdSplashPriorityMediumReady() {
    }

    public void onNormalInterSplashLoaded() {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onUserEarnedReward(ApRewardItem rewardItem) {
    }
}
