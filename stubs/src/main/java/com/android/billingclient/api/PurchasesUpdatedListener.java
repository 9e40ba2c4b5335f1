/* Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing): the list is null unless a purchase was made. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
