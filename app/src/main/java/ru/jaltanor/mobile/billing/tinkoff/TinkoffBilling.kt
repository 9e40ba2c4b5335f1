/*
 * Starts a purchase in which a server issues a payment link and the user pays outside the app, in
 * a bank app or a browser. Initialization, price and subscription queries report readiness at once
 * and do no network work. buy posts the purchase fields, then on a returned AndroidBuy fetches
 * member bank schemas and shows a bank selection dialog. The dialog's choice opens a bank
 * deeplink, the browser or a browser chooser, and the outcome goes to the purchase callback kept
 * in a field. That field is written only by buy, so buy must run first, and a second buy replaces
 * the callback the dialog will report to.
 */
package ru.jaltanor.mobile.billing.tinkoff

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.utils.SbpHelper
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.nspk.MembersResponse
import ru.jaltanor.mobile.billing.core.FsBilling
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.InitializationCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.billing.BillingBuy
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SbpBank
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankCallback
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankDialogFragment
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.SharedPrefs

class TinkoffBilling(val retrofitManager: RetrofitManager) : FsBilling() {
    /**
     * Set at the start of buy; the dialog and chooser helpers reach the callback through this
     * field, so reading it before any buy throws UninitializedPropertyAccessException.
     */
    private lateinit var fsPurchaseCallback: FsPurchaseCallback

    override fun init(fragment: Fragment, initializationCallback: InitializationCallback) {
        initializationCallback.onBillingInitialized(true)
    }

    override fun getPrices(activity: Activity, inAppIds: List<String>?, subsIds: List<String>?, fsPricesCallback: FsPricesCallback) {
        fsPricesCallback.onPricesAlready()
    }

    override fun getSubscriptionsInfo(activity: Activity, productId: List<String>, callback: FsSubsInfoCallback) {
        callback.onInfoAlready()
    }

    override fun buy(activity: FragmentActivity, fsBuyData: FsBuyData, fsPurchaseCallback: FsPurchaseCallback) {
        this.fsPurchaseCallback = fsPurchaseCallback

        // The access token comes from SharedPrefs, and save_ppc takes the isSub flag, so it is
        // true only for subscriptions.
        val fields = hashMapOf<String, Any>(
                "app_id" to "YOUR_APP_ID",
                "access_token" to SharedPrefs.getInstance()["accessToken"],
                "product_id" to fsBuyData.productId,
                "save_ppc" to fsBuyData.isSub
        )
        // Optional keys are added only when non-null, so the request omits them instead of sending
        // null values.
        fsBuyData.source?.let { fields["source"] = it }
        fsBuyData.email?.let { fields["receipt_email"] = it }
        fsBuyData.serviceId?.let { fields["service_id"] = it }
        // A null paymentOptions is sent as the string "[]".
        fields["payment_options"] = fsBuyData.paymentOptions ?: "[]"
        retrofitManager.billingApi.billingTinkoff(fields)
                .enqueue(object : Callback<BaseResultResponse<BillingBuy>> {
                    override fun onResponse(call: Call<BaseResultResponse<BillingBuy>>, response: Response<BaseResultResponse<BillingBuy>>) {
                        // Any null along body, result and data ends in BuyError, including non-2xx
                        // responses, where body() is null.
                        response.body()?.result?.data?.let { androidBuy ->
                            requestNspkBankPackageNames(activity, fsBuyData, androidBuy)
                        } ?: run { fsPurchaseCallback.onError(FsBillingError.BuyError) }
                    }

                    override fun onFailure(call: Call<BaseResultResponse<BillingBuy>>, t: Throwable) {
                        fsPurchaseCallback.onError(FsBillingError.BuyError)
                    }
                })
    }

    // Loads the SBP member banks' schemas; on failure the bank dialog is shown without them
    private fun requestNspkBankPackageNames(activity: FragmentActivity, fsBuyData: FsBuyData, androidBuy: AndroidBuy) {
        retrofitManager.nspkApi.getMembers().enqueue(object : Callback<MembersResponse> {
            override fun onResponse(call: Call<MembersResponse>, response: Response<MembersResponse>) {
                // mapNotNull drops null entries and entries with a null schema, so [a, null,
                // {schema=null}] gives [a]; a null body or dictionary gives null, the same value
                // the failure path passes.
                val packageNames = response.body()?.dictionary?.mapNotNull { it?.schema }
                showSbpBanks(activity, androidBuy, fsBuyData, packageNames)
            }

            override fun onFailure(call: Call<MembersResponse>, t: Throwable) {
                showSbpBanks(activity, androidBuy, fsBuyData)
            }
        })
    }

    /**
     * Three of the four dialog callbacks report to the stored purchase callback directly;
     * onOtherBank leaves that to startBrowserChooser.
     */
    private fun showSbpBanks(activity: FragmentActivity, androidBuy: AndroidBuy, fsBuyData: FsBuyData, packageNames: List<String>? = null) {
        SelectSbpBankDialogFragment.show(
                activity.supportFragmentManager,
                androidBuy.paymentLink,
                packageNames,
                object : SelectSbpBankCallback {
                    override fun onSelected(sbpBank: SbpBank) {
                        // Two analytics events are logged before leaving the app, the first naming
                        // the chosen bank.
                        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Payment Method", "Select", PaymentMethod.Tinkoff.name, sbpBank.name, fsBuyData.productId, fsBuyData.source)
                        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Payment Result", fsBuyData.type.name, PaymentMethod.Tinkoff.name, "GoTo Bank")
                        activity.startActivity(createIntent(sbpBank.deeplink, sbpBank.packageName))
                        // The payment is reported as external as soon as the bank app is launched,
                        // not when it is paid.
                        fsPurchaseCallback.onExternalPayment(PaymentMethod.Tinkoff, androidBuy)
                    }

                    override fun onEmptyBanks() {
                        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Payment Method", "Select", PaymentMethod.Tinkoff.name, "Web Browser", fsBuyData.productId, fsBuyData.source)
                        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Payment Result", fsBuyData.type.name, PaymentMethod.Tinkoff.name, "GoTo Browser", fsBuyData.source)
                        // With no bank list, the payment link opens in a browser.
                        IntentUtils.browseUrl(activity, androidBuy.paymentLink)
                        fsPurchaseCallback.onExternalPayment(PaymentMethod.Tinkoff, androidBuy)
                    }

                    override fun onOtherBank() {
                        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Payment Method", "Select", PaymentMethod.Tinkoff.name, "Other Bank", fsBuyData.productId, fsBuyData.source)
                        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Payment Result", fsBuyData.type.name, PaymentMethod.Tinkoff.name, "GoTo Browser", fsBuyData.source)
                        // The purchase callback is notified inside startBrowserChooser, either
                        // with the external payment or with BuyError.
                        startBrowserChooser(activity, androidBuy.paymentLink, androidBuy)
                    }

                    override fun onCancel() {
                        fsPurchaseCallback.onCanceled()
                    }
                }
        )
    }

    /**
     * Builds a view intent for the bank deeplink that only the given package may handle.
     */
    private fun createIntent(link: String, packageName: String): Intent {
        val uri = Uri.parse(link)
        return Intent(Intent.ACTION_VIEW).apply {
            // setDataAndNormalize also normalizes the URI, such as lowercasing its scheme, before
            // it is set.
            setDataAndNormalize(uri)
            setPackage(packageName)
        }
    }

    // Offers the payment link only to apps that can open web links
    private fun startBrowserChooser(activity: Activity, link: String, androidBuy: AndroidBuy) {
        val targetIntents = ArrayList<Intent>()
        val whiteListIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
        val resList = SbpHelper.getIntentActivities(activity.packageManager, whiteListIntent, true)
        if (resList.isNotEmpty()) {
            for (resInfo in resList) {
                val packageName = resInfo.activityInfo.packageName
                // Each intent carries the payment link but is pinned to one app, so the chooser
                // lists only those apps.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply { setPackage(packageName) }
                targetIntents += intent
            }
            // The first intent is the chooser's main target and the rest go into
            // EXTRA_INITIAL_INTENTS, so with three browsers one is the target and two are extras.
            val extraIntent = Intent.createChooser(targetIntents.removeAt(0), activity.getString(R.string.billing_sbp_select_browser))
            extraIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toTypedArray<Parcelable>())
            activity.startActivity(extraIntent)
            fsPurchaseCallback.onExternalPayment(PaymentMethod.Tinkoff, androidBuy)
        } else {
            // If no app can open web links, nothing is started and the purchase fails with
            // BuyError.
            fsPurchaseCallback.onError(FsBillingError.BuyError)
        }
    }
}
