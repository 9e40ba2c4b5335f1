/*
 * Listener for price lookups where only onPricesReceived must be overridden, and it receives a
 * string-to-string map.
 */
package ru.jaltanor.mobile.billing.core

import java.util.HashMap

abstract class FsPricesCallback {
    open fun onError(error: FsBillingError) {}
    open fun onPricesAlready() {}
    abstract fun onPricesReceived(prices: HashMap<String, String>)
}
