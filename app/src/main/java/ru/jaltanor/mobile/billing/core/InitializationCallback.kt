/*
 * Interface with a single method, so Kotlin callers can pass a lambda that receives billing
 * availability.
 */
package ru.jaltanor.mobile.billing.core

fun interface InitializationCallback {
    fun onBillingInitialized(billingAvailable: Boolean)
}
