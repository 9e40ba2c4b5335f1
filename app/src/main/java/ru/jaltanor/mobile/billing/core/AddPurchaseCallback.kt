package ru.jaltanor.mobile.billing.core

abstract class AddPurchaseCallback {
    /**
     * Вызывается в ошибке покупки
     */
    open fun onError(error: FsBillingError) {}
    /**
     * Вызывается после закрытия диалога покупки
     */
    open fun onClose() {}

    open fun onExternal() {}

    open fun onPending() {}

    /**
     * The only required member; every other hook does nothing by default.
     */
    abstract fun goTo(redirectUrl: String)
}
