/*
 * Handles SberPay purchases by asking the server for a payment and then sending the user to the
 * Sberbank app. Setup, price and subscription-info requests do no work and finish at once through
 * their callbacks. A purchase sends one asynchronous request built from the buy data. If the reply
 * carries data, it reports an external payment and then opens the returned link in the Sberbank
 * app; otherwise it reports BuyError. Activities are launched through the companion helper, which
 * logs the call first.
 */
package ru.jaltanor.mobile.billing.sberpay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.safedk.android.utils.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.billing.core.FsBilling
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.InitializationCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.models.billing.BillingBuy
import ru.jaltanor.mobile.utils.SharedPrefs

class SberPayBilling(
    val retrofitManager: RetrofitManager
) : FsBilling() {

    private var fsPurchaseCallback: FsPurchaseCallback? = null

    override fun init(fragment: Fragment, initializationCallback: InitializationCallback) {
        // Reports success at once, because no connection or setup has to happen before a purchase.
        initializationCallback.onBillingInitialized(true)
    }

    override fun buy(
        activity: FragmentActivity,
        fsBuyData: FsBuyData,
        fsPurchaseCallback: FsPurchaseCallback
    ) {
        this.fsPurchaseCallback = fsPurchaseCallback
        // The call is queued and returns at once, so results arrive only through the passed
        // callback and never as a return value.
        retrofitManager.billingApi.billingSberPay(
            hashMapOf<String, Any>().apply {
                put("app_id", "APP_ID_PLACEHOLDER")
                // The token is read from shared preferences on every purchase rather than cached
                // when the object is built.
                put("access_token", SharedPrefs.getInstance().get("accessToken"))
                put("product_id", fsBuyData.productId)
                put("save_ppc", fsBuyData.isSub)
                // Optional fields are added only when they are non-null, so the server sees them
                // as absent rather than as null.
                fsBuyData.source?.let {
                    put("source", it)
                }
                fsBuyData.email?.let {
                    put("receipt_email", it)
                }
                fsBuyData.serviceId?.let {
                    put("service_id", it)
                }
                // Without options the string "[]" is sent, so the key is always present.
                put("payment_options", fsBuyData.paymentOptions ?: "[]")
                put("deeplink", "fsapp2://fotostrana.app/sberpay")
            }
        ).enqueue(object : Callback<BaseResultResponse<BillingBuy>> {
            override fun onResponse(
                call: Call<BaseResultResponse<BillingBuy>>,
                response: Response<BaseResultResponse<BillingBuy>>
            ) {
                // If any level is missing, the call fails with BuyError. That covers no body
                // (Retrofit gives a null body for non-2xx replies), no result and no data.
                val billingBuy = response.body()?.result?.data
                if (billingBuy != null) {
                    // The external payment is reported before the launch, so the callback has it
                    // whether or not opening the app succeeds.
                    fsPurchaseCallback.onExternalPayment(PaymentMethod.SberPay, billingBuy)
                    openSberbank(
                        activity = activity,
                        link = billingBuy.paymentLink
                    )
                } else {
                    fsPurchaseCallback.onError(FsBillingError.BuyError)
                }
            }

            override fun onFailure(call: Call<BaseResultResponse<BillingBuy>>, t: Throwable) {
                // Network and conversion failures map to the same BuyError as an empty reply, so
                // callers cannot tell them apart.
                fsPurchaseCallback.onError(FsBillingError.BuyError)
            }
        })
    }

    override fun getPrices(
        activity: Activity,
        inAppIds: List<String>?,
        subsIds: List<String>?,
        fsPricesCallback: FsPricesCallback
    ) {
        // Prices are never fetched here, and the callback is told at once that they are ready.
        fsPricesCallback.onPricesAlready()
    }

    override fun getSubscriptionsInfo(
        activity: Activity,
        productId: List<String>,
        callback: FsSubsInfoCallback
    ) {
        // Subscription info is not looked up, and the callback is answered at once.
        callback.onInfoAlready()
    }

    /**
     * ACTION_VIEW tied to the Sberbank package means only that app may handle the link.
     * setDataAndNormalize lowercases the URI scheme before it is set.
     */
    private fun openSberbank(activity: FragmentActivity, link: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndNormalize(Uri.parse(link))
            setPackage("ru.sberbankmobile")
        }
        safedk_FragmentActivity_startActivity_d3edafe57f96ad3eaceffb43aee7b6ff(activity, intent)
    }

    companion object {
        // Logs the call, then starts the activity if an intent is given
        @JvmStatic
        fun safedk_FragmentActivity_startActivity_d3edafe57f96ad3eaceffb43aee7b6ff(
            activity: FragmentActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/FragmentActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
