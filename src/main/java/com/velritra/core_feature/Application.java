/*
 * Holds the process-wide objects that the rest of the app reaches through the static instance.
 * onCreate builds them in a fixed order: it publishes the instance, creates the Dagger component,
 * and starts Firebase before asking it for the remote config. Only then does it start ads and
 * billing with the two subscription ids.
 */
package com.velritra.core_feature;

import androidx.annotation.Nullable;

import com.ads.control.ads.AperoAd;
import com.ads.control.billing.AppPurchase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velritra.core_feature.core.Constants;
import com.velritra.core_feature.dagger.AppComponent;
import com.velritra.core_feature.dagger.DaggerAppComponent;

import java.util.Arrays;

/**
 * Set up before any screen: the dagger component, the remote config with its defaults, and the ad
 * and billing library, whose init ends the splash screen's waits.
 */
public class Application extends android.app.Application {
    public static Application instance;

    private AppComponent appComponent;
    /**
     * Null until onCreate runs, so readers such as AdsInterManager go through a safe call.
     */
    @Nullable
    private FirebaseRemoteConfig remoteConfig;

    public static Application getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Nullable
    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.factory().create(this);

        FirebaseApp.initializeApp(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        AperoAd.getInstance().init(this);
        AppPurchase.getInstance().initBilling(this, Arrays.asList(Constants.SUB_ID_MONTHLY, Constants.SUB_ID_YEARLY));
    }
}
