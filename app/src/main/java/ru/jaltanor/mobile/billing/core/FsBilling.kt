/*
 * Defines the contract a billing backend fills in: init and buy must be implemented, while web
 * purchase, prices, subscription info, consuming and web results default to doing nothing. Results
 * reach callers only through the callback arguments, so a subclass that leaves an optional method
 * as is never calls that callback.
 */
package ru.jaltanor.mobile.billing.core

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class FsBilling {
    /**
     * Связать биллинг с фрагментом
     */
    abstract fun init(fragment: Fragment, initializationCallback: InitializationCallback = InitializationCallback { })

    /**
     * Покупка в приложении
     */
    abstract fun buy(
        activity: FragmentActivity,
        fsBuyData: FsBuyData,
        fsPurchaseCallback: FsPurchaseCallback
    )

    /**
     * разрываем соединение БЕЗ  коллбеков!
     */
    open fun closeConnection() {}

    /**
     * Покупка на вебе
     */
    open fun buyWeb(
        activity: Activity,
        productId: String,
        isSub: Boolean,
        billId: String,
        callback: FsPurchaseCallback
    ) {
    }

    /**
     * Either id list may be null; this default ignores both and leaves fsPricesCallback uncalled.
     */
    open fun getPrices(
        activity: Activity,
        inAppIds: List<String>?,
        subsIds: List<String>?,
        fsPricesCallback: FsPricesCallback
    ) {
    }

    open fun getSubscriptionsInfo(activity: Activity, productId: List<String>, callback: FsSubsInfoCallback) {}

    open fun consumePurchases(activity: Activity, fsConsumeCallback: FsConsumeCallback) {}

    /**
     * This default ignores the Intent entirely.
     */
    open fun setWebBuyResult(activity: Activity, data: Intent) {}
}
