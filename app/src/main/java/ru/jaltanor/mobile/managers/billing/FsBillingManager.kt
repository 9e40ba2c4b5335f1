/*
 * Routes purchases through the payment providers that the remote config enables, and reports
 * purchase events to two statistics sinks. init must run first: it builds one FsBilling per
 * configured PaymentMethod, and the later calls look providers up in that map. A purchase flows
 * from buy to selectPayment, which shows a choice dialog only when more than one method fits. It
 * then goes to the chosen provider's buy and, on success or external payment, to a bill-status
 * wait dialog before reaching the caller's FsPurchaseCallback. Price and subscription lookups
 * start at the method with the lowest priority number and fall back to the next one on error.
 */
package ru.jaltanor.mobile.managers.billing

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.isAppInstalled
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.MobileBuyV3Response
import ru.jaltanor.mobile.billing.DevBetaBilling
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsBilling
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBillingStats
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsConsumeCallback
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.billing.sberpay.SberPayBilling
import ru.jaltanor.mobile.billing.stats.FsBillingStatsMetrica
import ru.jaltanor.mobile.billing.stats.FsBillingStatsGalveNor
import ru.jaltanor.mobile.billing.tinkoff.TinkoffBilling
import ru.jaltanor.mobile.billing.xsolla.XsollaBilling
import ru.jaltanor.mobile.billing.yookassa.YooKassaCard
import ru.jaltanor.mobile.billing.yookassa.YooKassaSber
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.billing.SubscriptionInfo
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentCallback
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusCallback
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusDialogFragment
import ru.jaltanor.mobile.utils.DialogUtils
import timber.log.Timber

/**
 * Main billing manager. Responsible for init billings, selecting payment method, getting buy data, buying, managing events
 */
@Singleton
class FsBillingManager @Inject constructor(
        private val nativeBillingManager: NativeBillingManager,
        private val retrofitManager: RetrofitManager,
        private val configManager: ConfigManager,
        private val context: Context
) {
    /**
     * Bound to the main looper so results of the add-purchase request can be handed to UI code
     * from Retrofit's callback thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson by lazy { Gson() }
    /**
     * Filled only by init. Reading it before init throws UninitializedPropertyAccessException, so
     * selectPayment's select, getPrices and getSubsInfo all depend on init having run.
     */
    private lateinit var billings: Map<PaymentMethod, FsBilling>
    /**
     * Each event is sent to every sink in this list, in list order, before the caller's own
     * callback is invoked.
     */
    private val billingStats: List<FsBillingStats> = listOf(
            FsBillingStatsMetrica()
            , FsBillingStatsGalveNor()
    )

    /**
     * Rebuilds the whole provider map from the current config. Calling it again creates fresh
     * provider objects, apart from the shared nativeBillingManager, and initialises each one with
     * the given fragment.
     */
    fun init(fragment: Fragment) {
        billings = getConfigPaymentMethods().map { initBilling(fragment, it) }.toMap()
    }

    fun closeConnection() {
    }

    private fun initBilling(fragment: Fragment, paymentMethod: PaymentMethod): Pair<PaymentMethod, FsBilling> {
        log("initBilling")
        // The when is exhaustive over PaymentMethod with no else branch, so a new enum value will
        // not compile until it gets a provider here. InApp reuses the injected singleton instead
        // of creating a new object.
        val billing = when (paymentMethod) {
            PaymentMethod.InApp -> nativeBillingManager
            PaymentMethod.YooKassaCard -> YooKassaCard(retrofitManager)
            PaymentMethod.YooKassaSber -> YooKassaSber(retrofitManager)
            PaymentMethod.Tinkoff -> TinkoffBilling(retrofitManager)
            PaymentMethod.SberPay -> SberPayBilling(retrofitManager)
            PaymentMethod.Xsolla -> XsollaBilling(retrofitManager)
            PaymentMethod.DevBeta -> DevBetaBilling()
        }
        // Each provider gets the fragment before it is stored, so every entry in billings has
        // already been initialised.
        billing.init(fragment)
        return paymentMethod to billing
    }

    /**
     * Reduces the configured methods to those that fit this purchase, then picks one. With two or
     * more left it shows a dialog, with exactly one it selects it silently, and with none it calls
     * notAvailable. The billing passed to select comes from the map built by init and can be null
     * if the config changed since then.
     */
    fun selectPayment(
            fragmentManager: FragmentManager,
            fsBuyData: FsBuyData,
            cancel: () -> Unit,
            select: (PaymentMethod, FsBilling?) -> Unit,
            notAvailable: () -> Unit
    ) {
        val configPaymentMethods = getConfigPaymentMethods().let { configPaymentMethods ->
            if (fsBuyData.isSub) {
                // For subscriptions only methods whose options allow subs remain. For example, the
                // configured methods [InApp, Tinkoff] leave only InApp when Tinkoff has allowSubs
                // false.
                configPaymentMethods.filter { it.billingOptions.allowSubs }
            } else {
                configPaymentMethods
            }
        }.filter {
            // When the package checked here is not installed, PaymentMethod.SberPay is dropped, so
            // it can never be offered without that app.
            if (!context.isAppInstalled("ru.sberbankmobile"))
                it != PaymentMethod.SberPay
            else
                true
        }
        // The dialog receives method numbers rather than enum values, and its callback hands back
        // a PaymentMethod.
        if (configPaymentMethods.size > 1) {
            billingStats.forEach {
                it.onSelectPaymentShow(fsBuyData, configPaymentMethods)
            }
            SelectPaymentDialogFragment.show(configPaymentMethods.map { it.number }, fsBuyData.source, fragmentManager, object : SelectPaymentCallback {
                override fun onSelected(paymentMethod: PaymentMethod) {
                    billingStats.forEach {
                        it.onSelectPaymentSelected(fsBuyData, paymentMethod)
                    }
                    select(paymentMethod, billings[paymentMethod])
                }

                override fun onCancel() {
                    billingStats.forEach {
                        it.onSelectPaymentCancel(fsBuyData)
                    }
                    cancel()
                }

            })
        } else {
            // Here the list holds at most one element. Null means every method was filtered out.
            val configPaymentMethod = configPaymentMethods.firstOrNull()
            if (configPaymentMethod != null) {
                billingStats.forEach {
                    it.onSelectPaymentSelected(fsBuyData, configPaymentMethod)
                }
                select(configPaymentMethod, billings[configPaymentMethod])
            } else {
                billingStats.forEach {
                    it.onSelectPaymentNotAvailable(fsBuyData)
                }
                notAvailable()
            }
        }
    }

    /**
     * Entry point for a purchase. It wraps the caller's callback so that each provider outcome is
     * logged to the stats sinks first. The stats always receive the original fsBuyData, while the
     * provider receives a copy whose paymentOptions were rewritten by updatePaymentOptions.
     */
    fun buy(
            activity: FragmentActivity,
            fsBuyData: FsBuyData,
            fsPurchaseCallback: FsPurchaseCallback
    ) {
        billingStats.forEach {
            it.onBuyClick(fsBuyData)
        }
        selectPayment(
                fragmentManager = activity.supportFragmentManager,
                fsBuyData = fsBuyData,
                cancel = {
                    fsPurchaseCallback.onCanceled()
                },
                select = { pm, billing ->
                    fsPurchaseCallback.onPaymentMethodSelected(pm)
                    val data = fsBuyData.copy(
                            paymentOptions = updatePaymentOptions(fsBuyData.paymentOptions)
                    )
                    if (billing != null) {
                        // Success and external payment are not passed straight through: both go
                        // through checkBillStatus, so the caller sees onSuccess only after the
                        // bill-status wait finishes, except for DevBeta.
                        billing.buy(activity, data, object : FsPurchaseCallback() {
                            override fun onSuccess(androidBuy: AndroidBuy) {
                                billingStats.forEach {
                                    it.onBuySuccess(fsBuyData, pm)
                                }
                                checkBillStatus(activity, androidBuy.billId, pm, androidBuy, fsPurchaseCallback)
                            }

                            override fun onError(error: FsBillingError) {
                                billingStats.forEach {
                                    it.onBuyError(error, fsBuyData, pm)
                                }
                                fsPurchaseCallback.onError(error)
                            }

                            // The method the provider reports is ignored. The caller always gets
                            // the method chosen in selectPayment.
                            override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                                billingStats.forEach {
                                    it.onBuyCanceled(fsBuyData, pm)
                                }
                                fsPurchaseCallback.onCanceled(pm)
                            }

                            override fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {
                                billingStats.forEach {
                                    it.onBuyExternal(fsBuyData, pm)
                                }
                                // An external payment leaves the app, so the user is shown a toast
                                // before the wait dialog polls the bill.
                                Toast.makeText(activity, R.string.billing_external_toast, Toast.LENGTH_LONG).show()
                                checkBillStatus(activity, androidBuy.billId, pm, androidBuy, fsPurchaseCallback)
                            }

                            override fun onPendingPurchase() {
                                billingStats.forEach {
                                    it.onBuyPending(fsBuyData, pm)
                                }
                                fsPurchaseCallback.onPendingPurchase()
                            }
                        })
                    } else {
                        // Reached when the chosen method has no provider in the map, for example
                        // when the config gained a method after init.
                        val error = FsBillingError.BillingNotAvailable
                        billingStats.forEach {
                            it.onBuyError(error, fsBuyData, pm)
                        }
                        fsPurchaseCallback.onError(error)
                    }
                },
                notAvailable = {
                    val error = FsBillingError.BuyError
                    billingStats.forEach {
                        // No method was chosen in this case, so this stats overload takes no
                        // PaymentMethod.
                        it.onBuyError(error, fsBuyData)
                    }
                    fsPurchaseCallback.onError(error)
                }
        )
    }

    /**
     * Runs only through nativeBillingManager, whatever the config holds, and adds no bill-status
     * wait. Each outcome is logged under the web variants of the stats events and then forwarded
     * as is.
     */
    fun buyWeb(
            activity: FragmentActivity,
            productId: String,
            isSub: Boolean,
            billId: String,
            callback: FsPurchaseCallback
    ) {
        billingStats.forEach {
            it.onBuyWebClick(productId, isSub, billId)
        }
        nativeBillingManager.buyWeb(activity, productId, isSub, billId, object : FsPurchaseCallback() {
            override fun onSuccess(androidBuy: AndroidBuy) {
                billingStats.forEach {
                    it.onBuyWebSuccess(productId, isSub, billId, androidBuy)
                }
                callback.onSuccess(androidBuy)
            }

            override fun onError(error: FsBillingError) {
                billingStats.forEach {
                    it.onBuyWebError(productId, isSub, billId, error)
                }
                callback.onError(error)
            }

            override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                billingStats.forEach {
                    it.onBuyWebCanceled(productId, isSub, billId)
                }
                // The no-argument onCanceled drops the selected method, unlike the cancel path in
                // buy.
                callback.onCanceled()
            }

            override fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {
                billingStats.forEach {
                    it.onBuyWebExternal(productId, isSub, billId, paymentMethod, androidBuy)
                }
                callback.onExternalPayment(paymentMethod, androidBuy)
            }

            override fun onPendingPurchase() {
                billingStats.forEach {
                    it.onBuyWebPending(productId, isSub, billId)
                }
                callback.onPendingPurchase()
            }
        })
    }

    @JvmOverloads
    fun buyWithAddPurchase(
            activity: FragmentActivity?,
            serviceId: String?,
            paymentOptions: String?,
            source: String? = null,
            addPurchaseCallback: AddPurchaseCallback
    ) {
        // Adds the active feature ids to the options. It can return null, and that null key is
        // then dropped by the filter below.
        val paymentOptionsStringJsonObject = updatePaymentOptions(paymentOptions)
        val params = hashMapOf(
                "app_id" to "YOUR_APP_ID",
                "access_token" to FsOapiSession.getInstance().token,
                "serviceId" to serviceId,
                "paymentOptions" to paymentOptionsStringJsonObject
        )
        // Every outcome below is posted to mainHandler, so callbacks and dialog work run on the
        // main looper whichever thread Retrofit delivers on. Fields without a value are left out
        // (a field map may hold no null).
        retrofitManager.billingApi.mobileBuyV3(params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()).enqueue(object : Callback<BaseResultResponse<MobileBuyV3Response>> {
            // A non-2xx response has no body here, so server errors end in MobileBuyV3EmptyData
            // rather than MobileBuyV3Error.
            override fun onResponse(call: Call<BaseResultResponse<MobileBuyV3Response>>, response: Response<BaseResultResponse<MobileBuyV3Response>>) {
                val body = response.body()
                if (body != null) {
                    val result = body.result
                    // Only an explicit completed true redirects. A null result or a completed
                    // value of false or null falls through to the dialog path, with that result
                    // handed to the dialog.
                    if (result != null && result.completed == true)
                        mainHandler.post {
                            addPurchaseCallback.goTo(result.redirectUrl)
                        }
                    else {
                        // The check runs on the callback thread before posting, so the activity
                        // can still be destroyed by the time the posted block runs.
                        // showAllowingStateLoss tolerates a commit after state save.
                        if (activity == null || activity.supportFragmentManager.isDestroyed)
                            mainHandler.post {
                                addPurchaseCallback.onError(FsBillingError.ScreenDestroyed)
                            }
                        else {
                            mainHandler.post {
                                billingStats.forEach {
                                    it.onAddPurchaseShow(serviceId, paymentOptions, source)
                                }
                                DialogUtils.showAllowingStateLoss(activity.supportFragmentManager, AddpurchaseDialogFragment.newInstance(
                                        result,
                                        source,
                                        serviceId,
                                        paymentOptions,
                                        addPurchaseCallback), "addPurchase")
                            }
                        }
                    }
                } else {
                    mainHandler.post {
                        addPurchaseCallback.onError(FsBillingError.MobileBuyV3EmptyData)
                    }
                }
            }

            // Network or parsing failures carry no detail to the caller: the Throwable is
            // discarded and one fixed error is reported.
            override fun onFailure(call: Call<BaseResultResponse<MobileBuyV3Response>>, t: Throwable) {
                mainHandler.post {
                    addPurchaseCallback.onError(FsBillingError.MobileBuyV3Error)
                }
            }
        })
    }

    @JvmOverloads
    fun consumePurchases(
            activity: FragmentActivity,
            fsConsumeCallback: FsConsumeCallback = object : FsConsumeCallback() {
            }
    ) {
        nativeBillingManager.consumePurchases(activity, fsConsumeCallback)
    }

    /**
     * Hands an activity result back to the native provider that started the web purchase via
     * buyWeb.
     */
    fun setWebBuyResult(activity: FragmentActivity, data: Intent) {
        nativeBillingManager.setWebBuyResult(activity, data)
    }

    private fun checkBillStatus(
            activity: FragmentActivity,
            billId: String,
            paymentMethod: PaymentMethod,
            androidBuy: AndroidBuy,
            fsPurchaseCallback: FsPurchaseCallback
    ) {
        // DevBeta has no bill on a server to poll, so it completes at once. Every other method has
        // to wait for the bill-status dialog.
        if (paymentMethod == PaymentMethod.DevBeta) {
            fsPurchaseCallback.onSuccess(androidBuy)
        } else {
            checkBillStatus(
                    activity = activity,
                    billId = billId,
                    onWaitingError = { fsPurchaseCallback.onError(FsBillingError.WaitingExternal) },
                    onWaitingCanceled = { fsPurchaseCallback.onCanceled(paymentMethod) },
                    onWaitingSuccess = { fsPurchaseCallback.onSuccess(androidBuy) }
            )
        }
    }

    /**
     * Turns three lambdas into a CheckBillStatusCallback for the dialog. Each default is a no-op,
     * so an outcome left unset is silently ignored.
     */
    private fun checkBillStatus(
            activity: FragmentActivity,
            billId: String,
            onWaitingError: () -> Unit = {},
            onWaitingCanceled: () -> Unit = {},
            onWaitingSuccess: () -> Unit = {}
    ) {
        activity.showDialog(CheckBillStatusDialogFragment.newInstance(billId, object : CheckBillStatusCallback {
            override fun onError() {
                onWaitingError()
            }

            override fun onCanceled() {
                onWaitingCanceled()
            }

            override fun onSuccess() {
                onWaitingSuccess()
            }
        }))
    }

    /**
     * Starts the lookup at the method with the lowest priority number. When no method is
     * configured it fails at once with PricesError.
     */
    fun getPrices(
            activity: FragmentActivity,
            inAppIds: List<String>?,
            subsIds: List<String>?,
            callback: FsPricesCallback
    ) {
        log("getPrices")
        getPaymentMethodByPriority()?.let { pm ->
            log("getPrices: let")
            getPricesByPriority(pm, activity, inAppIds, subsIds, callback)
        } ?: run {
            log("getPrices: callback.onError")
            callback.onError(FsBillingError.PricesError)
        }
    }

    /**
     * Tries one provider and, on its error, moves to the next higher priority number. With
     * priorities InApp 0, YooKassaCard 2 and Tinkoff 5, a failure at 0 tries 2, then 5, and a
     * failure there reports Tinkoff's error. A method that is configured but missing from billings
     * ends the chain with PricesError instead of falling back.
     */
    private fun getPricesByPriority(pm: PaymentMethod, activity: FragmentActivity, inAppIds: List<String>?, subsIds: List<String>?, callback: FsPricesCallback) {
        log("getPricesByPriority")
        billings[pm]?.getPrices(activity, inAppIds, subsIds, object : FsPricesCallback() {
            override fun onPricesReceived(prices: HashMap<String, String>) {
                log("getPricesByPriority: onPricesReceived")
                callback.onPricesReceived(prices)
            }

            override fun onError(error: FsBillingError) {
                log("getPricesByPriority: onError")
                // The filter is strictly greater than the failed priority, so a second method
                // sharing that same priority is skipped.
                getPaymentMethodByPriority(pm.billingOptions.priority)?.let { pm ->
                    getPricesByPriority(pm, activity, inAppIds, subsIds, callback)
                } ?: callback.onError(error)
            }

            override fun onPricesAlready() {
                log("getPricesByPriority: onPricesAlready")
                callback.onPricesAlready()
            }

        }) ?: run {
            log("getPricesByPriority: callback.onError PricesError")
            callback.onError(FsBillingError.PricesError)
        }
    }

    fun getSubsInfo(activity: FragmentActivity, productIds: List<String>, callback: FsSubsInfoCallback) {
        getPaymentMethodByPriority()?.let { pm ->
            getSubsInfoByPriority(pm, activity, productIds, callback)
        } ?: callback.onError(FsBillingError.SubsError)
    }

    /**
     * Same fallback chain as getPricesByPriority, for subscription info. A missing provider gives
     * SubsError.
     */
    internal fun getSubsInfoByPriority(pm: PaymentMethod, activity: FragmentActivity, productIds: List<String>, callback: FsSubsInfoCallback) {
        billings[pm]?.getSubscriptionsInfo(activity, productIds, object : FsSubsInfoCallback() {
            override fun info(subscriptionsInfo: List<SubscriptionInfo>) {
                callback.info(subscriptionsInfo)
            }

            override fun onError(error: FsBillingError) {
                getPaymentMethodByPriority(pm.billingOptions.priority)?.let { pm ->
                    getSubsInfoByPriority(pm, activity, productIds, callback)
                } ?: callback.onError(error)
            }

            override fun onInfoAlready() {
                callback.onInfoAlready()
            }
        }) ?: callback.onError(FsBillingError.SubsError)
    }

    /**
     * Null when the config has not loaded or has no receipts email.
     */
    fun getDefaultEmail(): String? {
        return configManager.config?.receiptsEmail
    }

    /** The same, in the property form some screens read it. */
    @get:JvmName("defaultEmailProperty")
    val defaultEmail: String?
        get() = getDefaultEmail()

    /**
     * True as soon as any configured method requires an email. The firstOrNull then needEmail
     * chain reduces to that.
     */
    fun needEmail(): Boolean {
        return getConfigPaymentMethods().firstOrNull { it.billingOptions.needEmail }?.billingOptions?.needEmail
                ?: false
    }

    /**
     * Read fresh from the config on every call, unlike billings. With the debug fake-pay flag on,
     * DevBeta is appended last.
     */
    fun getConfigPaymentMethods(): List<PaymentMethod> = if (DebugSettingsNewActivity.DEBUG_FAKE_PAY) {
        PaymentMethod.from(configManager.config?.settings?.paymentMethods)
                    .plus(PaymentMethod.DevBeta)
    } else {
        PaymentMethod.from(configManager.config?.settings?.paymentMethods)
    }

    fun configPaymentMethodsContains(method: PaymentMethod) = getConfigPaymentMethods().contains(method)

    /**
     * Lists the config twice, so both reads must see the same config for the result to be
     * consistent.
     */
    fun configPaymentMethodsContainsOnly(method: PaymentMethod) = getConfigPaymentMethods().size == 1 && getConfigPaymentMethods().contains(method)

    fun containsSberMethod() = configPaymentMethodsContains(PaymentMethod.SberPay)

    fun isOnlyInApp() = configPaymentMethodsContainsOnly(PaymentMethod.InApp)

    /**
     * Returns the method with the smallest priority above minPrior, or null if none is above it.
     * The default of -1 admits priority 0. On ties minByOrNull returns the one listed first.
     */
    fun getPaymentMethodByPriority(minPrior: Int = -1) =
            getConfigPaymentMethods()
                    .filter { it.billingOptions.priority > minPrior }
                    .minByOrNull { it.billingOptions.priority }

    /**
     * Merges the config's active feature ids into the caller's JSON options under active_features.
     * For example, {"a":1} with feature ids [x] becomes {"a":1.0,"active_features":["x"]}, since
     * Gson reads untyped numbers as Double. When the config or its activeFeatures is null, the
     * result is null even if options were given.
     */
    internal fun updatePaymentOptions(paymentOptions: String?): String? {
        var paymentOptionsStringJsonObject: String? = null
        var map: HashMap<String, Any>? = null
        try {
            map = gson.fromJson<HashMap<String, Any>>(paymentOptions, object : TypeToken<HashMap<String, Any>>() {}.type)
        } catch (e: java.lang.Exception) {
            // malformed options fall back to an empty map
        }
        // Copying into a fresh map keeps this code working both when parsing gave null, as it does
        // for null input, and when it gave a parsed map.
        val params = HashMap<String, Any>(map ?: hashMapOf())
        configManager.config?.activeFeatures?.map { it.id }?.let {
            params["active_features"] = it
            paymentOptionsStringJsonObject = gson.toJson(params)
        }
        return paymentOptionsStringJsonObject
    }

    /**
     * All messages share one tag, so the price and init tracing can be filtered together.
     */
    private fun log(message: String) = Timber.tag("FsBilling").d(message)
}
