/*
 * Wraps BillingImpl so that callers receive it only after it reports itself available for the
 * given activity.
 */
package ru.jaltanor.mobile.managers;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.billing.Billing;
import ru.jaltanor.mobile.billing.BillingImpl;

@Singleton
public class BillingManager {
    private BillingImpl billing;
    Context context;

    @Inject
    public BillingManager(BillingImpl billing) {
        this.billing = billing;
    }

    /**
     * The callback receives the wrapped billing when isAvailable reports true and null otherwise,
     * so callers must check the result for null before using it.
     */
    public void getBilling(Activity activity, boolean setupFirstBuy, GetBillingCallback callback) {
        billing.isAvailable(activity, setupFirstBuy, isAvailable -> {
            if (isAvailable) {
                callback.onResult(billing);
            } else {
                callback.onResult(null);
            }
        });
    }

    public interface GetBillingCallback {
        void onResult(Billing billing);
    }
}
