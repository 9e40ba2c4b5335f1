/*
 * Starts a YooKassa payment: the billing API creates the payment, and the user is then sent to the
 * returned payment page in the browser. Each subclass supplies the PaymentMethod that is passed
 * back through the callbacks, and the payment method type string that is sent to the server. buy
 * builds the request form from FsBuyData and the stored access token, then reports the outcome
 * asynchronously through FsPurchaseCallback. init, getPrices and getSubscriptionsInfo answer at
 * once, with no network call.
 */
package ru.jaltanor.mobile.billing.yookassa

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.billing.core.FsBilling
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.InitializationCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.models.billing.BillingBuy
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * YooKassa payment (billing.yoomoneyBuy): the server creates the payment, the user pays on its page
 * in the browser, and the bill status is then awaited like every external payment.
 */
abstract class YooKassaBilling(
    val retrofitManager: RetrofitManager,
    private val paymentMethod: PaymentMethod,
    private val paymentMethodType: String
) : FsBilling() {

    override fun init(fragment: Fragment, initializationCallback: InitializationCallback) {
        // Nothing needs setting up here, so readiness is reported synchronously as true.
        initializationCallback.onBillingInitialized(true)
    }

    override fun buy(activity: FragmentActivity, fsBuyData: FsBuyData, fsPurchaseCallback: FsPurchaseCallback) {
        val fields = hashMapOf<String, Any>(
            "app_id" to "YOUR_APP_ID",
            "access_token" to SharedPrefs.getInstance()["accessToken"],
            "product_id" to fsBuyData.productId,
            "save_ppc" to fsBuyData.isSub,
            "payment_method_type" to paymentMethodType
        )
        // Optional fields are added only when set, so a null source, email or service id is left
        // out of the form rather than sent as null.
        fsBuyData.source?.let { fields["source"] = it }
        fsBuyData.email?.let { fields["receipt_email"] = it }
        fsBuyData.serviceId?.let { fields["service_id"] = it }
        // payment_options is sent in every request; when FsBuyData has none, an empty JSON array
        // string is sent in its place.
        fields["payment_options"] = fsBuyData.paymentOptions ?: "[]"
        retrofitManager.billingApi.billingYoomoney(fields)
            .enqueue(object : Callback<BaseResultResponse<BillingBuy>> {
                override fun onResponse(call: Call<BaseResultResponse<BillingBuy>>, response: Response<BaseResultResponse<BillingBuy>>) {
                    val androidBuy = response.body()?.result?.data
                    val link = androidBuy?.paymentLink
                    // The data and its payment link must both be present; a body that has data but
                    // no link is treated as a failure.
                    if (androidBuy != null && link != null) {
                        // The caller learns of the pending external payment before the browser
                        // opens, so it can track the payment while the user is away.
                        fsPurchaseCallback.onExternalPayment(paymentMethod, androidBuy)
                        IntentUtils.browseUrl(activity, link)
                    } else {
                        // Retrofit gives a null body for non-2xx responses, so server errors also
                        // end up here, with the same error as a malformed body.
                        fsPurchaseCallback.onError(FsBillingError.BuyError.yooKassa(paymentMethod))
                    }
                }

                override fun onFailure(call: Call<BaseResultResponse<BillingBuy>>, t: Throwable) {
                    // Transport failures, such as no network, give the same yooKassa error as a
                    // bad response.
                    fsPurchaseCallback.onError(FsBillingError.BuyError.yooKassa(paymentMethod))
                }
            })
    }

    override fun getPrices(activity: Activity, inAppIds: List<String>?, subsIds: List<String>?, fsPricesCallback: FsPricesCallback) {
        fsPricesCallback.onPricesAlready()
    }

    override fun getSubscriptionsInfo(activity: Activity, productId: List<String>, callback: FsSubsInfoCallback) {
        callback.onInfoAlready()
    }
}
