// Stand-in for the com.ads.control ad and billing library (not served here): no app-open ad ever shows.
package com.ads.control.admob;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void enableAppResume() {
    }

    public void disableAppResume() {
    }

    public void disableAdResumeByClickAction() {
    }
}
