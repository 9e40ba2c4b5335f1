/*
 * Implements FsBilling where only buy does real work. buy builds a parameter map from the session
 * token and FsBuyData, posts it through the billing API, reports an external payment and then
 * opens the returned payment link in the browser. init, price lookup and subscription lookup
 * answer their callbacks at once without fetching anything.
 */
package ru.jaltanor.mobile.billing.xsolla

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.billing.core.FsBilling
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.InitializationCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.utils.IntentUtils

class XsollaBilling(
    val retrofitManager: RetrofitManager,
) : FsBilling() {
    private var fsPurchaseCallback: FsPurchaseCallback? = null

    override fun init(
        fragment: Fragment,
        initializationCallback: InitializationCallback
    ) {
        // Reports success immediately, so buy can be called right after init.
        initializationCallback.onBillingInitialized(true)
    }

    override fun buy(
        activity: FragmentActivity,
        fsBuyData: FsBuyData,
        fsPurchaseCallback: FsPurchaseCallback
    ) {
        this.fsPurchaseCallback = fsPurchaseCallback

        // Optional fields (source, email, service id) are added only when non-null, so absent
        // values are left out of the request. payment_options falls back to an empty JSON array
        // string.
        val params = mutableMapOf<String, Any>()
        params["app_id"] = "APP_ID_PLACEHOLDER"
        params["access_token"] = FsOapiSession.getInstance().token
        params["product_id"] = fsBuyData.productId
        params["save_ppc"] = false
        fsBuyData.source?.let { params["source"] = it }
        fsBuyData.email?.let { params["receipt_email"] = it }
        fsBuyData.serviceId?.let { params["service_id"] = it }
        params["payment_options"] = fsBuyData.paymentOptions ?: "[]"


        // Both a failed call and a response body without data end in BuyError.
        retrofitManager.billingApi.xsollaBuy(params)
            .enqueueBase(
                onFailure = { fsPurchaseCallback.onError(FsBillingError.BuyError) },
                onResponse = { xsollaData ->
                    xsollaData?.data?.let { data ->
                        val browseUrlResult = data.paymentLink?.let { link ->
                            fsPurchaseCallback.onExternalPayment(PaymentMethod.SberPay, data)
                            // Runs only after onExternalPayment has fired, so the caller hears of
                            // the payment before the browser opens. Whatever browseUrl returns
                            // becomes browseUrlResult.
                            IntentUtils.browseUrl(activity, link)
                        }
                        // Only a missing payment link counts as an error; a failed browser launch does not
                        when (browseUrlResult) {
                            // Example: if data is present but paymentLink is null, the let is
                            // skipped, browseUrlResult is null and one BuyError is sent. If the
                            // body's data is null, this block is skipped and the elvis below
                            // reports the error instead.
                            null -> fsPurchaseCallback.onError(FsBillingError.BuyError)
                            else -> {}
                        }
                     } ?: fsPurchaseCallback.onError(FsBillingError.BuyError)
                }
            )
    }

    override fun getPrices(
        activity: Activity,
        inAppIds: List<String>?,
        subsIds: List<String>?,
        fsPricesCallback: FsPricesCallback
    ) {
        // Signals prices as ready without a query; inAppIds and subsIds are not read.
        fsPricesCallback.onPricesAlready()
    }

    override fun getSubscriptionsInfo(activity: Activity, productId: List<String>, callback: FsSubsInfoCallback) {
        // Same pattern for subscriptions: productId is not used.
        callback.onInfoAlready()
    }

}
