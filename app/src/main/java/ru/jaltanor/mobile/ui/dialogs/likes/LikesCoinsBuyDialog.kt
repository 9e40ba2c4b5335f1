/*
 * Shows a dialog that loads coin packs from the billing store endpoint, narrows them to three,
 * fills in prices from the billing manager and starts a purchase when a pack is tapped. onCreate
 * injects dependencies, hands this fragment to the billing manager and builds the adapter.
 * onViewCreated logs the opening and calls initUi, which sets up the grid and calls getCoins.
 * getCoins then runs getActualProducts and fetchPrices, and a tap runs onCoinsClick and then buy.
 * Every asynchronous callback returns early once the fragment is no longer added, and results go
 * to the Listener found in onAttach.
 */
package ru.jaltanor.mobile.ui.dialogs.likes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.DialogLikesCoinsBuyBinding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.ui.adapters.store.CoinsAdapter
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration

class LikesCoinsBuyDialog : TransparentDialogFragment() {
    /**
     * Host that receives purchase results; it stays null in non-dev builds when no host implements
     * Listener, so every use goes through ?.
     */
    private var callback: Listener? = null

    @Inject lateinit var fsBillingManager: FsBillingManager
    @Inject lateinit var retrofitManager: RetrofitManager

    private var coinsAdapter: CoinsAdapter? = null

    /**
     * Falls back to "unknown" when arguments are missing or hold a null source; it is sent with
     * analytics events and with FsBuyData.
     */
    private val source: String by lazy { arguments?.getString(ARG_SOURCE) ?: "unknown" }
    /**
     * Lowest fsItemAmount a pack needs to be picked first; it defaults to 50 both when the key is
     * absent and when arguments are null.
     */
    private val startNominalFrom: Int by lazy { arguments?.getInt(ARG_START_NOMINAL_FROM, 50) ?: 50 }
    lateinit var binding: DialogLikesCoinsBuyBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, then the parent fragment.
        callback = context as? Listener ?: parentFragment as? Listener
        // Only dev builds fail fast; release builds go on without a listener.
        if (callback == null && BuildConfig.DEV_BUILD) {
            throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fotostrana.getAppComponent().inject(this)
        // Runs before init(), which already asks the manager containsSberMethod when it builds the
        // adapter.
        fsBillingManager.init(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so callbacks touch it only after an isAdded check.
        binding = DialogLikesCoinsBuyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Fotostrana.getStatManager().metricaEventUniversal("CoinsBuyLike", "Open", source)
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_coin_pack_popup_show")

        initUi()
    }

    private fun init() {
        // The adapter is created in onCreate, before any view exists, and is attached to the list
        // in initUi.
        coinsAdapter = CoinsAdapter(
            fsBillingManager.containsSberMethod(),
            { onCoinsClick(it) },
        )
    }

    private fun initUi() {
        // The email field is shown only when the manager needs it; its text goes into every
        // FsBuyData.
        binding.tilEmail.setVisible(fsBillingManager.needEmail())

        binding.ibClose.setOnClickListener { dismissAllowingStateLoss() }
        // In dev builds a test button acts out a successful purchase without any billing call.
        if (BuildConfig.DEV_BUILD) {
            binding.btnTest.setVisible(true)
            binding.btnTest.setOnClickListener {
                showToast(R.string.store_buy_yoo_toast_success)
                callback?.onSuccessBuy()
                dismissAllowingStateLoss()
            }
        }
        binding.rvCoins.addItemDecoration(
            SpacesItemDecoration(3, 8, 16)
        )
        binding.rvCoins.layoutManager = GridLayoutManager(context, 3)
        binding.rvCoins.adapter = coinsAdapter

        // Picks the header image by gender; any other value leaves the layout's default.
        when (UserInfoManager.getInstance().getGender()) {
            Gender.MALE -> binding.ivCards.setImageResource(R.drawable.ic_likes_store_popup_for_male)
            Gender.FEMALE -> binding.ivCards.setImageResource(R.drawable.ic_likes_store_popup_for_female)
            else -> Unit
        }

        getCoins()
    }

    private fun getCoins() {
        // The overlay stays until prices arrive or the dialog closes.
        showLoading(true)
        retrofitManager.billingApi.billingStoreV2(
            SharedPrefs.getInstance().get("accessToken"),
            "coins"
        ).enqueue(object : Callback<BaseResultResponse<StoreBillingResponse>> {
            override fun onResponse(call: Call<BaseResultResponse<StoreBillingResponse>>, response: Response<BaseResultResponse<StoreBillingResponse>>) {
                // The response can arrive after the dialog has been dismissed; returning here
                // avoids touching the binding of a detached fragment.
                if (!isAdded) return

                binding.tiEtEmail.setText(fsBillingManager.getDefaultEmail())
                // When the body, result or coins is null, no items are set and fetchPrices is not
                // called.
                getActualProducts(response.body()?.result?.coins)?.let { list ->
                    coinsAdapter?.replaceItems(list)
                    // Items are first shown without prices and then replaced once the prices have
                    // been filled in.
                    fetchPrices(list)
                }
            }

            override fun onFailure(call: Call<BaseResultResponse<StoreBillingResponse>>, t: Throwable) {
                if (!isAdded) return

                // A network failure closes the dialog without a message.
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Prefers the first three packs at or above startNominalFrom and otherwise falls back to the
     * last three overall. With a start of 50 and amounts [10,50,100,200,500], the filter gives
     * [50,100,200,500] and take gives [50,100,200]. With amounts [10,20,50,100], only [50,100]
     * pass, so the result is [20,50,100]. Fewer than three packs in total yields all of them, and
     * null stays null.
     */
    private fun getActualProducts(coins: List<CoinItem>?): List<CoinItem>? {
        fun List<CoinItem>.takeLastActual() = takeLast(ITEMS_COUNT)

        val list = coins
            ?.filter { it.fsItemAmount() >= startNominalFrom }
            ?.take(ITEMS_COUNT)
        // Not enough packs from the start nominal: show the last ones instead
        return if (list?.size == ITEMS_COUNT) {
            list
        } else {
            coins?.takeLastActual()
        }
    }

    private fun fetchPrices(list: List<CoinItem>) {
        // Asks for prices of both the regular ids and the sale ids that are present.
        val productIds = list.map { it.productId } + list.mapNotNull { it.productIdSale }
        fsBillingManager.getPrices(requireActivity(), productIds, emptyList(), object :
            FsPricesCallback() {
            override fun onPricesReceived(prices: HashMap<String, String>) {
                if (!isAdded) return

                list.forEach { it.setPrices(prices) }
                coinsAdapter?.replaceItems(list)
                showLoading(false)
            }

            override fun onError(error: FsBillingError) {
                if (!isAdded) return

                showToast(R.string.store_error_get_billing_prices)
                dismissAllowingStateLoss()
            }

            // Here each item fills its prices from the context instead of a received map.
            override fun onPricesAlready() {
                if (!isAdded) return

                list.forEach { item ->
                    item.setPrices(requireContext())
                }
                coinsAdapter?.replaceItems(list)
                showLoading(false)
            }
        })
    }

    /**
     * Drops zero decimals, so "99,00" becomes "99" and "99.00" becomes "99".
     */
    fun clearPrice(price: String?) = price?.replace(",00", "")?.replace(".00", "")

    private fun showLoading(visible: Boolean) {
        // Called from asynchronous callbacks, so it must not touch the binding after detach.
        if (!isAdded) return

        binding.flProgress.setVisible(visible)
    }

    private fun onCoinsClick(item: CoinItem) {
        // When a sale id is present, both the sale id and the sale amount win, and the last
        // FsBuyData flag is then true.
        val productId = item.productIdSale ?: item.productId
        val visibleItemAmount = item.itemAmountSale ?: item.itemAmount
        val data = FsBuyData(
            productId,
            ProductType.Coins,
            item.fsRubAmount(),
            resources.getQuantityString(
                R.plurals.store_coins_item_text,
                visibleItemAmount,
                visibleItemAmount,
            ),
            "",
            binding.tiEtEmail.text.toString(),
            false,
            source,
            "9019",
            null,
            false,
            item.productIdSale != null,
        )

        // Builds the nested payload CoinsBuyLike → Click → "N coins" → {Source, ProductId}.
        Fotostrana.getStatManager()
            .metricaEvent("CoinsBuyLike", HashMap<String, Any>().apply {
                put(
                    "Click",
                    HashMap<String, Any>().apply {
                        put(
                            "$visibleItemAmount coins",
                            HashMap<String, Any>().apply {
                                put("Source", source)
                                put("ProductId", productId)
                            }
                        )
                    }
                )
            })
        // For example, 100 coins logs "store_coin_pack_popup_click_100".
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_coin_pack_popup_click_%d".format(visibleItemAmount))
        buy(data)
    }

    private fun buy(data: FsBuyData) {
        // An empty product id makes the tap do nothing, with no feedback.
        if (data.productId.isNotEmpty()) {
            fsBillingManager.buy(requireActivity(), data, object : FsPurchaseCallback() {
                override fun onSuccess(androidBuy: AndroidBuy) {
                    if (!isAdded) return

                    showToast(R.string.store_buy_yoo_toast_success)
                    callback?.onSuccessBuy()
                    dismissAllowingStateLoss()
                }

                // On error the dialog stays open so another pack can be tried; YooKassa errors
                // show their own text.
                override fun onError(error: FsBillingError) {
                    if (!isAdded) return

                    if (error.isYooKassa()) {
                        showToast(error.getText(requireContext()))
                    } else {
                        showToast(R.string.store_error_buy)
                    }
                }

                override fun onPendingPurchase() {
                    if (!isAdded) return

                    showToast(R.string.store_error_buy_pending)
                    dismissAllowingStateLoss()
                }

                // The dialog is dismissed before the listener is told about the external payment.
                override fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {
                    if (!isAdded) return

                    showToast(R.string.billing_external_toast)
                    dismissAllowingStateLoss()
                    callback?.onExternal()
                }

                // Cancelling only shows a toast; the dialog stays open.
                override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                    if (!isAdded) return

                    showToast(R.string.store_buy_yoo_toast_cancel)
                }
            })
        }
    }

    /**
     * Implemented by the host activity or its parent fragment, as resolved in onAttach.
     */
    interface Listener {
        fun onSuccessBuy()
        fun onExternal()
    }

    companion object {
        private const val ARG_SOURCE = "source"
        private const val ARG_START_NOMINAL_FROM = "arg_start_nominal_from"
        /**
         * Sets both how many packs the filter takes and the size of the fallback.
         */
        private const val ITEMS_COUNT = 3

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            source: String?,
            startNominalFrom: Int = 50,
        ) = LikesCoinsBuyDialog().apply {
            arguments = bundleOf(
                ARG_SOURCE to source,
                ARG_START_NOMINAL_FROM to startNominalFrom,
            )
        }
    }
}
