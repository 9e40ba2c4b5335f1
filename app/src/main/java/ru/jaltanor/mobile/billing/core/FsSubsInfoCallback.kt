/*
 * Listener for subscription info whose three handlers, for the result list, onInfoAlready and
 * errors, all default to no-ops.
 */
package ru.jaltanor.mobile.billing.core

import ru.jaltanor.mobile.models.billing.SubscriptionInfo

abstract class FsSubsInfoCallback {
    open fun info(subscriptionsInfo: List<SubscriptionInfo>) {}
    open fun onInfoAlready() {}
    open fun onError(error: FsBillingError) {}
}
