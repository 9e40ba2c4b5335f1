/*
 * Callbacks reporting a subscription's outcome: success with its AndroidBuy, pending, error or
 * cancel.
 */
package ru.jaltanor.mobile.ui.fragments.vip.delegates;

import ru.jaltanor.mobile.models.billing.AndroidBuy;

public interface SubscribeDelegate {
    void subscribeSuccess(AndroidBuy androidBuy);
    void subscribePending();

    void subscribeError();
    void subscribeCancel();
}
