// Stand-in for the com.ads.control ad and billing library (not served here): billing answers unpaid.
package com.ads.control.funtion;

public interface PurchaseListener {
    void onProductPurchased(String productId, String transactionDetails);

    void displayErrorMessage(String message);

    void onUserCancelBilling();
}
