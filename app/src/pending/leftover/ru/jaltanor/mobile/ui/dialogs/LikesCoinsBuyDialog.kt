/*
 * Shows a dialog that offers the last three coin packs from the billing store endpoint, loads
 * store prices for them and starts a purchase when one is tapped. onAttach resolves the Listener
 * host. onCreate injects dependencies, initialises the billing manager and builds the adapter.
 * onViewCreated logs the open and calls initUi, which sets up the grid and requests the packs. The
 * pack response feeds fetchPrices, and a tap goes through onCoinsClick into buy, whose callbacks
 * toast, notify the Listener and dismiss. Every network, price and purchase callback first returns
 * if the fragment is no longer added.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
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
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration
import javax.inject.Inject

class LikesCoinsBuyDialog : TransparentDialogFragment() {

    companion object {
        private const val ARG_SOURCE = "source"

        /**
         * Used both as the grid span and as the number of packs kept from the response, so
         * changing it changes both.
         */
        private const val ITEMS_COUNT = 3

        /**
         * The source goes into the arguments bundle, so it survives fragment recreation. It is
         * read lazily through source.
         */
        fun newInstance(
            source: String
        ): LikesCoinsBuyDialog {
            return LikesCoinsBuyDialog().apply {
                arguments = bundleOf(ARG_SOURCE to source)
            }
        }
    }

    /**
     * Falls back to "unknown" when no argument was set. It is sent with the analytics events and
     * inside FsBuyData.
     */
    private val source: String by lazy { arguments?.getString(ARG_SOURCE) ?: "unknown" }

    @Inject lateinit var fsBillingManager: FsBillingManager
    @Inject lateinit var retrofitManager: RetrofitManager

    /**
     * Assigned in onCreateView. Request callbacks touch it only after their isAdded check.
     */
    lateinit var binding: DialogLikesCoinsBuyBinding
    private var coinsAdapter: CoinsAdapter? = null
    private var callback: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. If neither implements Listener,
        // attaching throws, so every host must implement it.
        callback = when {
            context is Listener -> context
            (parentFragment is Listener) -> parentFragment as Listener
            else -> throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before fsBillingManager.init and init(), because both read the
        // injected lateinit fields.
        Fotostrana.getAppComponent().inject(this)
        fsBillingManager.init(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogLikesCoinsBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Fotostrana.getStatManager().metricaEventUniversal("CoinsBuyLike", "Open", source)
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_coin_pack_popup_show")
        initUi()
    }

    //region INIT

    private fun init() {
        // The adapter is built before the view exists and is attached to the RecyclerView later in
        // initUi. The flag comes from containsSberMethod.
        coinsAdapter = CoinsAdapter(fsBillingManager.containsSberMethod()) { onCoinsClick(it)
        }
    }

    //endregion
    //region INIT_UI

    private fun initUi() {
        // The email field is shown only when the billing manager needs an email. onCoinsClick
        // reads its text either way.
        binding.tilEmail.setVisible(fsBillingManager.needEmail())
        binding.ibClose.setOnClickListener { dismissAllowingStateLoss() }
        // On dev builds, the test button reports a successful purchase to the Listener without
        // going through billing.
        if (BuildConfig.DEV_BUILD) {
            binding.btnTest.setVisible(true)
            binding.btnTest.setOnClickListener {
                showToast(R.string.store_buy_yoo_toast_success)
                callback?.onSuccessBuy()
                dismissAllowingStateLoss()
            }
        }
        // The decoration gets the same column count as the grid layout manager.
        val itemDecoration = SpacesItemDecoration(ITEMS_COUNT, 8, 16)
        binding.rvCoins.addItemDecoration(itemDecoration)
        binding.rvCoins.layoutManager = GridLayoutManager(context, ITEMS_COUNT)
        binding.rvCoins.adapter = coinsAdapter

        // Any other gender value leaves the image set by the layout.
        when (UserInfoManager.getInstance().getGender()) {
            Gender.MALE -> {
                binding.ivCards.setImageResource(R.drawable.ic_likes_store_popup_for_male)
            }
            Gender.FEMALE -> {
                binding.ivCards.setImageResource(R.drawable.ic_likes_store_popup_for_female)
            }
            else -> { /* no action */
            }
        }

        getCoins()
    }

    //endregion
    //region REQUEST

    private fun getCoins() {
        showLoading(true)

        // Requests the "coins" store category with the access token saved in SharedPrefs. Progress
        // stays visible until prices arrive or the dialog closes.
        retrofitManager.billingApi.billingStoreV2(SharedPrefs.getInstance().get("accessToken"), "coins").enqueue(object : Callback<BaseResultResponse<StoreBillingResponse>> {
            override fun onResponse(call: Call<BaseResultResponse<StoreBillingResponse>>, response: Response<BaseResultResponse<StoreBillingResponse>>) {
                if (!isAdded) return

                binding.tiEtEmail.setText(fsBillingManager.defaultEmail)

                // If the body, result or coins is null, nothing is shown and the progress stays
                // up. With five packs returned, only the last three are kept.
                response.body()?.result?.coins?.let {
                    val coinsItems = it.takeLast(ITEMS_COUNT)
                    coinsAdapter?.replaceItems(coinsItems)
                    fetchPrices(coinsItems)
                }
            }

            override fun onFailure(call: Call<BaseResultResponse<StoreBillingResponse>>, t: Throwable) {
                if (!isAdded) return
                // A failed store request closes the dialog without a message.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun fetchPrices(items: List<CoinItem>) {
        // regular product ids first, then the sale ones
        val pIds = ArrayList<String>()
        // For packs A, B and C where only B has a sale id, the list becomes [A, B, C, B-sale].
        items.forEach { item ->
            pIds.add(item.productId)
        }
        items.forEach { item ->
            item.productIdSale?.let { pIds.add(it) }
        }
        fsBillingManager.getPrices(requireActivity(), pIds, emptyList(), object : FsPricesCallback() {
            override fun onPricesReceived(prices: HashMap<String, String>) {
                if (!isAdded) return
                items.forEach {
                    // The server price is kept when the store returns none for productId.
                    // priceSale becomes null when there is no sale id or no store price for it.
                    it.price = clearPrice(prices[it.productId]) ?: it.price
                    it.priceSale = clearPrice(prices[it.productIdSale])
                }
                coinsAdapter?.replaceItems(items)

                showLoading(false)
            }

            override fun onError(error: FsBillingError) {
                if (!isAdded) return
                showToast(R.string.store_error_get_billing_prices)
                dismissAllowingStateLoss()
            }

            // In this branch, each item computes its own prices from the context instead of taking
            // them from the store map.
            override fun onPricesAlready() {
                if (!isAdded) return
                items.forEach {
                    it.setPrices(requireContext())
                }
                coinsAdapter?.replaceItems(items)

                showLoading(false)
            }
        })
    }

    /**
     * Strips every ",00" and ".00" occurrence, so "199,00 ₽" becomes "199 ₽". Null passes through
     * as null.
     */
    fun clearPrice(value: String?): String? {
        return value?.replace(",00", "")?.replace(".00", "")
    }

    //endregion

    private fun showLoading(show: Boolean) {
        if (!isAdded) return
        binding.flProgress.setVisible(show)
    }

    private fun onCoinsClick(item: CoinItem) {
        // Sale fields take priority. A pack with productIdSale "x" and itemAmountSale 120 is
        // bought as "x" and named for 120 coins.
        val productId = item.productIdSale ?: item.productId
        val itemAmount = item.itemAmountSale ?: item.itemAmount
        // The plural form is chosen by the same amount that fills the placeholder.
        val name =  resources.getQuantityString(R.plurals.store_coins_item_text, itemAmount, itemAmount)
        val price = item.fsRubAmount()
        val email = binding.tiEtEmail.text.toString()
        val isSale = item.productIdSale != null
        // isSale is true only when the pack has a sale product id. serviceId is passed as a fixed
        // value.
        val buyItem = FsBuyData(productId, ProductType.Coins, price, name, "", email, false,
                source = source, serviceId = "9019", isSale = isSale)

        // The event nests as Click → "<amount> coins" → Source and ProductId.
        Fotostrana.getStatManager().metricaEvent("CoinsBuyLike", HashMap<String, Any>().apply {
            this["Click"] = HashMap<String, Any>().apply {
                this["$itemAmount coins"] = HashMap<String, String>().apply {
                    this["Source"] = source
                    this["ProductId"] = productId
                }
            }
        })

        // With 60 coins this sends "store_coin_pack_popup_click_60".
        Fotostrana.getStatManager().sendEvent("AndroidStore", String.format("store_coin_pack_popup_click_%d", itemAmount))

        buy(buyItem)
    }

    //region BUY

    private fun buy(buyData: FsBuyData) {
        // A pack with an empty product id does nothing when tapped and gives no feedback.
        if (buyData.productId.isNotEmpty()) {
            fsBillingManager.buy(requireActivity(), buyData, object : FsPurchaseCallback() {
                override fun onSuccess(purchase: AndroidBuy) {
                    if (!isAdded) return
                    showToast(R.string.store_buy_yoo_toast_success)
                    // Progress stays visible for the two-second delay before the Listener is told
                    // and the dialog closes.
                    showLoading(true)
                    val runnable = Runnable {
                        callback?.onSuccessBuy()
                        dismissAllowingStateLoss()
                    }
                    Handler(Looper.getMainLooper()).postDelayed(runnable, 2000)
                }

                override fun onPendingPurchase() {
                    if (!isAdded) return
                    showToast(R.string.store_error_buy_pending)
                    dismissAllowingStateLoss()
                }

                override fun onExternalPayment(paymentMethod: PaymentMethod, buy: AndroidBuy) {
                    if (!isAdded) return
                    showToast(R.string.billing_external_toast)
                    // The dialog is dismissed before the Listener's onExternal is called.
                    dismissAllowingStateLoss()
                    callback?.onExternal()
                }

                override fun onError(error: FsBillingError) {
                    if (!isAdded) return
                    // YooKassa errors show their own text, and other errors show a generic
                    // message. The dialog stays open, so the user can pick again.
                    if (error.isYooKassa()) {
                        showToast(error.getText(requireContext()))
                    } else {
                        showToast(R.string.store_error_buy)
                    }
                }

                override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                    if (!isAdded) return
                    // Cancelling only shows a toast and leaves the dialog open.
                    showToast(R.string.store_buy_yoo_toast_cancel)
                }
            })
        }
    }

    //endregion

    interface Listener {
        /**
         * Called after the post-purchase delay, or immediately by the dev test button.
         */
        fun onSuccessBuy()
        /**
         * Called after an external payment method takes over the purchase.
         */
        fun onExternal()
    }

}
