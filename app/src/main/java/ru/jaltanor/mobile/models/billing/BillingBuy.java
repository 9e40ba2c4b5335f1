/*
 * Wraps one AndroidBuy under the field data and exposes it read-only.
 */
package ru.jaltanor.mobile.models.billing;

public class BillingBuy {
    private AndroidBuy data;

    public AndroidBuy getData() {
        return data;
    }
}
