/*
 * Base fragment for buying a pack and showing its store price, with subclasses drawing the
 * progress and price UI through the abstract hooks. A purchase starts at buy, which first asks
 * packManager for fresh pack info and then either treats an already sold pack as bought or starts
 * a billing purchase in buyPack. The outcome goes to stats, to packManager and to the host
 * activity through buyListener. fsBillingManager is initialised in onCreate, consumes purchases on
 * each onStart and closes its connection in onDestroy. Every billing callback checks isAdded
 * before touching UI, because the result can arrive after the fragment has been detached.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.packs.PackPrefs
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.utils.NumUtils

abstract class PackBaseBuyFragment<VB : ViewBinding> : PackBaseFragment<VB>()
{

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    /**
     * Falls back to "unknown" both when arguments are null and when the key is absent; the value
     * goes into the purchase source string and the stats.
     */
    protected val templateId: String by lazy { arguments?.getString("templateId", "unknown") ?: "unknown" }
    protected val userIdSendSuperlike: String? by lazy { arguments?.getString("userIdSendSuperlike", null) }
    protected val retargetId: String? by lazy { arguments?.getString("retargetId", null) }

    /**
     * Set by buyPack, or by preBuyPackInfo when the pack turns out to be sold already;
     * statSuccessBuy and purchaseCanceled do nothing while it is still null.
     */
    private var packInfo: PackInfo? = null
    /**
     * Remembered by fetchPrices so that a recreated view asks for the price again in
     * onViewCreated.
     */
    private var pricesPackInfo: PackInfo? = null

    protected var buyListener: ITemplateBuyFragmentInterface? = null

    override fun onStart() {
        super.onStart()

        consumePurchases()
    }

    private fun consumePurchases() {
        fsBillingManager.consumePurchases(requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ITemplateBuyFragmentInterface) buyListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fsBillingManager.init(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null on first creation, so prices are re-requested only if a subclass already called
        // fetchPrices on this instance.
        pricesPackInfo?.let { fetchPrices(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        fsBillingManager.closeConnection()
    }

    abstract fun showProgress()

    abstract fun hideProgress()

    abstract fun priceFetched(priceStr: String)

    fun buy(packInfo: PackInfo, packTemplate: String, email: String? = null) {
        preBuyPackInfo(packInfo, packTemplate, email)
    }

    private fun buyPack(info: PackInfo, packTemplate: String, email: String? = null) {
        showProgress()
        packInfo = info

        val params = HashMap<String, Any>()
        params["pack_template"] = packTemplate
        // Counts how many times this pack id was opened, as stored in PackPrefs, so the purchase
        // payload records the views before the buy.
        params["pack_shows_before_buy"] = PackPrefs.getInstance().getOpenPackCount(info.id)

        userIdSendSuperlike?.let { params["send_super_like_to"] = it }

        // The payload is serialised to JSON; the source string is built as, for example, source
        // "feed" and templateId "t1" giving "feed:BuyFrom-t1".
        val data = FsBuyData(
            info.product_id,
            ProductType.Pack,
            info.priceRub,
            info.title,
            "",
            email,
            false,
            "${source}:BuyFrom-${templateId}",
            "9018",
            Gson().toJson(params),
            false,
            false
        )

        fsBillingManager.buy(
            requireActivity(),
            data,
            object : FsPurchaseCallback() {
                override fun onSuccess(androidBuy: AndroidBuy) {
                    // Stats are sent before the isAdded check, so a success is recorded even when
                    // the fragment is already gone.
                    statSuccessBuy()

                    if (!isAdded) return

                    hideProgress()
                    purchaseSuccess()
                    buyListener?.onSuccessBuy(info)
                }

                override fun onError(error: FsBillingError) {
                    if (!isAdded) return

                    hideProgress()
                    showStyledToastError(error.getText(context))
                }

                override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                    if (!isAdded) return

                    hideProgress()

                    purchaseCanceled()
                }

                override fun onExternalPayment(
                    paymentMethod: PaymentMethod,
                    androidBuy: AndroidBuy
                ) {
                }

                override fun onPendingPurchase() {
                    if (!isAdded) return

                    hideProgress()
                    showToast(R.string.store_error_buy_pending)
                }
            }
        )
    }

    private fun preBuyPackInfo(packInfo: PackInfo, packTemplate: String, email: String? = null) {
        showProgress()

        // The success lambda gets fresh pack info from packManager; the failure lambda falls back
        // to the caller's packInfo, so a purchase is still attempted.
        packManager.getPackInfo(
            true,
            { it ->
                if (it.isSold) {
                    // A sold pack is handled as a completed purchase without calling billing, but
                    // onSuccessBuy below receives the caller's packInfo, not the fresh one.
                    this.packInfo = it
                    statSuccessBuy()

                    if (!isAdded) return@getPackInfo

                    hideProgress()
                    purchaseSuccess()
                    buyListener?.onSuccessBuy(packInfo)
                } else {
                    if (isAdded) buyPack(it, packTemplate, email)
                }
            },
            {
                if (isAdded) buyPack(packInfo, packTemplate, email)
            }
        )
    }

    /**
     * Builds the nested map {pack title: {"Success Buy": {Source, OpenCount, Template}}} and sends
     * it as a "Packs" metrica event.
     */
    private fun statSuccessBuy() {
        packInfo?.let {
            val openCount = PackPrefs.getInstance().getOpenPackCount(it.id)

            val eventParams = HashMap<String, Any>()
            eventParams["Source"] = source
            eventParams["OpenCount"] = openCount
            eventParams["Template"] = templateId

            val titleParams = HashMap<String, Any>()
            titleParams["Success Buy"] = eventParams

            val params = HashMap<String, Any>()
            params[it.title] = titleParams

            Fotostrana.getStatManager().metricaEvent("Packs", params)
        }
    }

    protected fun fetchPrices(info: PackInfo) {
        // When detached it returns before showProgress, so no progress is left showing without a
        // callback to hide it.
        if (!isAdded) return
        pricesPackInfo = info
        showProgress()
        fsBillingManager.getPrices(
            requireActivity(),
            mutableListOf(info.product_id),
            emptyList(),
            object : FsPricesCallback() {
                override fun onError(error: FsBillingError) {
                    if (!isAdded) return

                    hideProgress()
                    showToast(R.string.store_error_get_billing_prices)
                }

                override fun onPricesReceived(prices: HashMap<String, String>) {
                    if (!isAdded) return

                    hideProgress()
                    if (prices.containsKey(info.product_id)) {
                        var price = prices[info.product_id] ?: ""
                        // Drops a zero fraction, so "99.00 ₽" becomes "99 ₽"; every occurrence of
                        // ".00" or ",00" in the string is removed.
                        price = price.replace(".00", "").replace(",00", "")
                        priceFetched(price)
                    } else {
                        showToast(R.string.store_error_get_billing_prices_not_available)
                    }
                }

                override fun onPricesAlready() {
                    if (!isAdded) return

                    hideProgress()
                    // Here the price comes from priceRub rounded to two places and formatted by
                    // the string resource, not from the store.
                    val price = getString(R.string.store_price_value, NumUtils.round(info.priceRub.toDouble(), 2))
                    priceFetched(price)
                }
            }
        )
    }

    /**
     * Wraps the filled params under the event key, for example getParams("Open") { it["x"] = 1 }
     * returns {"Open": {"x": 1}}.
     */
    fun getParams(event: String, putParams: (HashMap<String, Any>) -> Unit): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val params = HashMap<String, Any>()
        putParams(params)
        map[event] = params
        return map
    }

    private fun purchaseCanceled() {
        // Cancellation reaches packManager only while an activity is attached and a purchase has
        // set packInfo.
        activity?.let { activity ->
            packInfo?.let { packManager.purchaseCancel(activity, it, retargetId) }
        }
    }

    private fun purchaseSuccess() {
        activity?.let { packManager.purchaseSuccess(it) }
    }
}
