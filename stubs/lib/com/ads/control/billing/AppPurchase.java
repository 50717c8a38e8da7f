// Stand-in for the com.ads.control ad and billing library (not served here): billing answers unpaid.
package com.ads.control.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.funtion.PurchaseListener;

import java.util.List;

/**
 * There is no store here: nothing is ever purchased, no product has a price, and a subscribe
 * reports an error to the purchase listener.
 */
public class AppPurchase {
    private static final AppPurchase INSTANCE = new AppPurchase();

    private boolean isPurchased = false;
    private boolean initBillingFinish = false;
    private BillingListener billingListener;
    private PurchaseListener purchaseListener;

    public interface TYPE_IAP {
        int SUBSCRIPTION = 2;
    }

    public interface BillingListener {
        void onInitBillingFinished();
    }

    public static AppPurchase getInstance() {
        return INSTANCE;
    }

    /** Called by the app's Application; finishes at once and calls a waiting billing listener. */
    public void initBilling(Application application, List<String> subscriptionIds) {
        initBillingFinish = true;
        callBillingListener();
    }

    public boolean getInitBillingFinish() {
        return initBillingFinish;
    }

    /** Calls back at once when billing is initialised, else on init or when timeout (ms) passes. */
    public void setBillingListener(BillingListener listener, int timeout) {
        if (initBillingFinish) {
            listener.onInitBillingFinished();
            return;
        }
        billingListener = listener;
        new Handler(Looper.getMainLooper()).postDelayed(this::callBillingListener, timeout);
    }

    private void callBillingListener() {
        if (billingListener != null) {
            BillingListener listener = billingListener;
            billingListener = null;
            listener.onInitBillingFinished();
        }
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
    }

    public String subscribe(Activity activity, String subsId) {
        String message = "Billing is not available";
        if (purchaseListener != null) {
            purchaseListener.displayErrorMessage(message);
        }
        return message;
    }

    /** Price in micros; 0 as no product has a price here. */
    public double getPriceWithoutCurrency(String productId, int typeIAP) {
        return 0;
    }

    /** Empty: no product has a currency here. */
    public String getCurrency(String productId, int typeIAP) {
        return "";
    }
}
