/*
 * Enumerates billing failures, each pairing a code string for the backend with a default string
 * resource for the user. Entries are enum singletons with mutable fields, so withText, withResId
 * and the payment-method setters change the shared constant for every later use; each returns the
 * same instance for chaining.
 */
package ru.jaltanor.mobile.billing.core

import android.content.Context
import ru.jaltanor.mobile.R

enum class FsBillingError constructor(
    val nameForBack: String,
    var resId: Int,
    private var errorText: String = "",
    private var paymentMethod: PaymentMethod = PaymentMethod.InApp
) {
    BillingNotAvailable("BILLING_NOT_AVAILABLE", R.string.billing_not_available),
    ScreenDestroyed("SCREEN_DESTROYED", R.string.add_purchase_error),
    MobileBuyV3Error("MOBILE_BUY_V3_ERROR", R.string.add_purchase_error),
    MobileBuyV3EmptyData("MOBILE_BUY_V3_EMPTY_DATA", R.string.add_purchase_error),
    PricesError("PRICES_ERROR", R.string.store_error_get_billing_prices),
    BuyError("BUY_ERROR", R.string.store_error_buy),
    SubsError("SUBS_ERROR", R.string.billing_subs_error),
    WaitingExternal("WAITING_EXTERNAL_ERROR", R.string.store_error_buy);

    fun getText(context: Context?): String? {
        // Text set by withText wins; an empty one falls back to the resource, and a null context
        // then gives null. Example: BuyError.withText("x").getText(null) returns "x".
        return errorText.ifEmpty { context?.getString(resId) }
    }

    fun withText(errorText: String) = this.apply {
        this.errorText = errorText
    }

    fun withResId(
        resId: Int
    ) = this.apply {
        this.resId = resId
    }

    fun inApp() = this.apply {
        paymentMethod = PaymentMethod.InApp
    }

    /**
     * Stores any method passed; isYooKassa is true only for YooKassaCard or YooKassaSber.
     */
    fun yooKassa(realizationPaymentMethod: PaymentMethod) = this.apply {
        paymentMethod = realizationPaymentMethod
    }

    fun tinkoff() = this.apply {
        paymentMethod = PaymentMethod.Tinkoff
    }

    fun isYooKassa(): Boolean {
        return paymentMethod == PaymentMethod.YooKassaCard || paymentMethod == PaymentMethod.YooKassaSber
    }

    fun isTinkoff(): Boolean {
        return paymentMethod == PaymentMethod.Tinkoff
    }

    fun isInApp(): Boolean {
        return paymentMethod == PaymentMethod.InApp
    }
}
