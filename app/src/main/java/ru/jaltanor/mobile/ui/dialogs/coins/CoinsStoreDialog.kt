/*
 * Shows a bottom-sheet coins store and runs purchases and rewarded ads from it. getStore loads the
 * piggy box config from the old API and builds the cards, fetchPrices fills in store prices, and
 * updateStoreList hands the final list to the grid adapter. Clicks go to coin purchases through
 * FsBillingManager, the VIP flow through VipRunner, or the piggy box rewarded ad through the
 * FsAdManager extensions at the end of the file. Ad progress returns through
 * adPlaceStatusDidChange, and isRewarded carries the reward from the REWARDED event to the CLOSED
 * event. Async callbacks check isAdded first, because they can arrive after the dialog is gone.
 */
package ru.jaltanor.mobile.ui.dialogs.coins

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.extensions.spanSizeByFingerprint
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.DialogCoinsStoreBinding
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.store.AdvItem
import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.InfoItem
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreFreeFingerprint
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreInfoFingerprint
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreMoneyFingerprint
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreVipFingerprint
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration

/**
 * Bottom sheet that acts as its own ad place listener. It registers itself in initViews and
 * unregisters in onDestroyView, so ad events reach it only while its view exists.
 */
class CoinsStoreDialog : BaseBindingBottomSheetDialogFragment(R.layout.dialog_coins_store),
    FsAdManager.FsAdPlaceStatusChangeListener
{

    // Host callbacks. onAttach looks for them on the host activity or context first, then on the
    // parent fragment.
    interface Listener {

        fun onCoinsSuccessBuy()

        fun onVipSuccessBuy()

        fun onCoinsAdvRewarded()

        fun onCoinsExternal()
    }


    override val binding by viewBinding(DialogCoinsStoreBinding::bind)

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var vipRunner: VipRunner

    private var listener: Listener? = null
    // Tagged onto every metrics event and every FsBuyData so results can be traced to the screen
    // that opened the store. It becomes "unknown" when there are no arguments.
    private val source by lazy { arguments?.getString(ARG_SOURCE) ?: "unknown" }
    // The lowest coin amount that getActualProducts will pick. With the default of 0 the filter
    // keeps every pack.
    private val startNominalFrom by lazy { arguments?.getInt(ARG_START_NOMINAL_FROM, DEFAULT_NOMINAL_FROM) ?: DEFAULT_NOMINAL_FROM }

    // Grid with three spans. The span lookup in initViews gives each coin pack one cell and every
    // other card the full row.
    private val layoutManager by lazy { GridLayoutManager(context, 3) }
    // Each fingerprint binds one item type. The click lambdas send coin packs to onCoinsClick,
    // free and Garrera cards to onAdvClick, and the VIP card to buyVip.
    private val storeAdapter by lazy { FingerprintAdapter(
        CoinsStoreMoneyFingerprint { onCoinsClick(it) },
        CoinsStoreFreeFingerprint { onAdvClick(it) },
        CoinsStoreVipFingerprint(R.string.coins_store_vip_title) { buyVip(it) },
        CoinsStoreInfoFingerprint(),
    ) }

    // Set by the REWARDED event and read on CLOSED. presentAd clears it, so a reward from an
    // earlier showing cannot be claimed again for a new one.
    private var isRewarded = false

    companion object {

        private const val ARG_SOURCE = "source"

        private const val ARG_START_NOMINAL_FROM = "arg_start_nominal_from"

        private const val DEFAULT_NOMINAL_FROM = 0

        @JvmStatic
        @JvmOverloads
        fun newInstance(source: String, startNominalFrom: Int = DEFAULT_NOMINAL_FROM) = CoinsStoreDialog().apply {
            // The values are stored in the arguments bundle, so they survive fragment recreation
            // and are read later by the lazy properties.
            arguments = bundleOf(
                ARG_SOURCE to source,
                ARG_START_NOMINAL_FROM to startNominalFrom,
            )
        }
        /**
         * Six packs fill exactly two rows of the three-column grid.
         */
        private const val ITEMS_COUNT = 6
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isDev = BuildConfig.DEV_BUILD
        // The host activity wins over the parent fragment. When neither implements Listener, dev
        // builds fail fast; other builds leave listener null, which turns every listener?. call
        // into a no-op.
        listener = when {
            context is Listener -> context
            parentFragment != null && parentFragment is Listener -> parentFragment as Listener
            isDev -> throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both managers are set up in onCreate, before initViews can trigger a price fetch or a
        // purchase.
        fsBillingManager.init(this)
        vipRunner.init(this, object : VipRunner.VipResultListener() {
            // After a VIP purchase the dialog logs it, tells the host and reloads the store.
            // getStore then omits the VIP card once the config reports the user as VIP.
            override fun vipBuySuccess() {
                Fotostrana.getStatManager().metricaEventUniversal("CoinsStore", "Purchased VIP", source)
                listener?.onVipSuccessBuy()
                getStore()
            }
        })
    }

    override fun initViews() = with(binding) {
        // Registered here and removed in onDestroyView, so the pairing follows the view lifecycle,
        // not the fragment lifecycle.
        adManager.addPlaceStatusChangeListener(this@CoinsStoreDialog)

        Fotostrana.getStatManager().metricaEventUniversal("CoinsStore", "Open", source)
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_coin_pack_popup_show")
        // The email field shows only when billing asks for one. Its text is read in onCoinsClick
        // and passed into FsBuyData.
        mcvEmail.setVisible(fsBillingManager.needEmail())

        val decoration = SpacesItemDecoration(3, 16, 8, 16)
        rvStore.addItemDecoration(decoration)

        // The span size is chosen per position, and the spacing decoration is switched on only for
        // coin packs. For example, after four full-width cards (Garrera, VIP, ad, info), positions
        // 4–9 are the six packs with one span each.
        layoutManager.spanSizeByFingerprint(storeAdapter) { adapterPos, fingerprint ->
            when(fingerprint) {
                is CoinsStoreMoneyFingerprint -> {
                    decoration.enable(true, adapterPos, 3, 8)
                    1
                }
                is CoinsStoreFreeFingerprint -> {
                    decoration.enable(false, adapterPos)
                    3
                }
                is CoinsStoreVipFingerprint -> {
                    decoration.enable(false, adapterPos)
                    3
                }
                is CoinsStoreInfoFingerprint -> {
                    decoration.enable(false, adapterPos)
                    3
                }
                else -> {
                    decoration.enable(false, adapterPos)
                    1
                }
            }
        }

        rvStore.layoutManager = layoutManager
        rvStore.adapter = storeAdapter

        getStore()
    }

    override fun onDestroyView() {
        adManager.removePlaceStatusChangeListener(this)
        super.onDestroyView()
    }

    override fun adPlaceStatusDidChange(place: FsAdPlace, status: FsAdPlace.PlaceStatus?) {
        // Events for any other ad place are ignored.
        if (place.id != adManager.getPlaceId(FsAdManager.PLACE_PIGGY_BOX)) return

        // OPENED reports the showing to the server, and REWARDED only sets the flag. CLOSED claims
        // the reward only when the flag is set, so closing the ad early claims nothing.
        when (status) {
            FsAdPlace.PlaceStatus.OPENED -> advOpened()
            FsAdPlace.PlaceStatus.CLOSED -> {
                if (isRewarded) rewarded()
            }
            FsAdPlace.PlaceStatus.REWARDED -> isRewarded = true
            else -> Unit
        }
    }

    private fun loadAd() = adManager.loadPiggyBoxAd(activity)

    private fun presentAd() {
        isRewarded = false
        // The callback shows an error toast when the ad failed or was never loaded;
        // presentPiggyBoxAd also starts a new load in that case.
        adManager.presentPiggyBoxAd(activity) { showToast(R.string.piggy_box_adv_error) }
    }

    private fun advOpened() {
        // Fire-and-forget report that the ad was shown. No handler is passed for the response.
        val piggyBoxRewardAdvShown = retrofitManager.oldApi.piggyBoxRewardAdvShown(FsOapiSession.getInstance().token)
        piggyBoxRewardAdvShown.enqueueBase()
    }

    private fun rewarded() {
        val piggyBoxRewardCompleted = retrofitManager.oldApi.piggyBoxRewardCompleted(FsOapiSession.getInstance().token)

        // The server grants the coins. response.data.count names the metrics event, for example
        // "50 coins". The store is then reloaded so the ad card reflects the server's state.
        piggyBoxRewardCompleted.enqueueBase { response ->
            val name = "Rewarded Ads coins"
            val event = hashMapOf("${response.data.count} coins" to hashMapOf("Source" to source))

            Fotostrana.getStatManager().metricaEvent("CoinsStore", hashMapOf(name to event))
            listener?.onCoinsAdvRewarded()
            getStore()
        }
    }

    private fun updateStoreList(garreraCards: List<AdvItem>, vipCards: List<SubscriptionItem>, advCards: List<AdvItem>, coinsCards: List<CoinItem>) {
        // The order is fixed: garrera, VIP, ad card, info block, then coin packs last. With a
        // 3-column grid and one cell per pack, six packs fill two full rows under the full-width
        // cards.
        val list = garreraCards + vipCards + advCards + InfoItem(R.string.piggybox_info_block_bottom_text) + coinsCards
        storeAdapter.submitList(list)
    }

    private fun getStore() {
        showLoading(true)

        // On failure the dialog hides the spinner and closes. On success it fills the email field
        // with the receipt email or the billing default, and drops the VIP card when the config
        // says the user is already VIP. Every card list is then passed to fetchPrices before
        // anything is shown.
        retrofitManager.oldApi.piggyBoxGetConfig()
            .enqueueBase(
                onFailure = { if (isAdded) { showLoading(false); dismissAllowingStateLoss() } },
                onResponse = { response ->
                    if (!isAdded) return@enqueueBase
                    showLoading(false)

                    binding.tiEtEmail.setText(response.receiptEmail ?: fsBillingManager.defaultEmail)

                    val garreraCards = listOf(AdvItem.from(response.garrera, AdvItem.Type.Garrera))
                    val vipCards = if (configManager.config?.isIs_vip == true) emptyList() else listOf(response.cardVip)
                    val advCards = listOf(AdvItem.from(response.adv, AdvItem.Type.Adv))
                    val coinsCards = response.cardProducts.getActualProducts()

                    if (response.adv.rewardsLimit > 0) {
                        // The ad is preloaded only when the server allows rewards. With a limit of
                        // 0 nothing is loaded, and a click on the ad card ends in the failure
                        // toast.
                        loadAd()
                    }

                    fetchPrices(garreraCards, vipCards, advCards, coinsCards)
                }
            )
    }

    // First ITEMS_COUNT products from the start nominal, otherwise the last ITEMS_COUNT products
    private fun List<CoinItem>?.getActualProducts() =
        this?.filter { it.fsItemAmount() >= startNominalFrom }
            ?.take(ITEMS_COUNT)
            ?.takeIf { it.size == ITEMS_COUNT }
            ?: this?.takeLast(ITEMS_COUNT)
            ?: emptyList()

    private fun fetchPrices(garreraCards: List<AdvItem>, vipCards: List<SubscriptionItem>, advCards: List<AdvItem>, coinsCards: List<CoinItem>) {
        // The spinner comes back on because getStore hid it before the price request.
        showLoading(true)

        // Both the regular and the sale ids are requested, so either can be priced. Two packs that
        // each have a sale id give four ids.
        val sku = coinsCards.map { it.productId } + coinsCards.mapNotNull(CoinItem::productIdSale)
        // VIP product ids, including sale ids, go in the second list.
        val inApp = vipCards.map { it.productId } + vipCards.mapNotNull(SubscriptionItem::productIdSale)

        fsBillingManager.getPrices(requireActivity(), sku, inApp, object : FsPricesCallback() {
            // The map is keyed by product id, and each card looks up its own prices in it.
            override fun onPricesReceived(prices: HashMap<String, String>) {
                if (!isAdded) return

                coinsCards.forEach { it.setPrices(prices) }
                vipCards.forEach { it.setPrices(prices) }

                updateStoreList(garreraCards, vipCards, advCards, coinsCards)
                showLoading(false)
            }

            // Without prices the store cannot be shown, so the dialog closes after the toast.
            override fun onError(error: FsBillingError) {
                if (!isAdded) return

                showToast(R.string.store_error_get_billing_prices)
                showLoading(false)
                dismissAllowingStateLoss()
            }

            // Called instead of onPricesReceived. Here the cards set their prices from a Context,
            // not from a map.
            override fun onPricesAlready() {
                if (!isAdded) return

                coinsCards.forEach { it.setPrices(requireContext()) }
                vipCards.forEach { it.setPrices(requireContext()) }

                updateStoreList(garreraCards, vipCards, advCards, coinsCards)
                showLoading(false)
            }
        })
    }

    private fun showLoading(isVisible: Boolean) {
        // Called from async callbacks, so it skips the binding when the fragment is no longer
        // attached.
        if (!isAdded) return
        binding.flProgress.setVisible(isVisible)
    }

    // A Garrera card opens the meeting deeplink. An ad card logs how many rewards are left and
    // shows the ad. Other types do nothing.
    private fun onAdvClick(item: AdvItem) = when (item.type) {
        AdvItem.Type.Garrera -> {
            Fotostrana.getStatManager().metricaEventUniversal("CoinsStore", "Click Garrera")
            Deeplinks.route("/main/meeting", context)
        }
        AdvItem.Type.Adv -> {
            val metricaEvent = hashMapOf("${item.rewardsLeft()} reward" to hashMapOf("Source" to source))
            Fotostrana.getStatManager().metricaEvent("CoinsStore", hashMapOf("Click Ads" to metricaEvent))

            presentAd()
        }
        else -> Unit
    }

    private fun onCoinsClick(item: CoinItem) {
        // A sale id, when present, replaces both the sku and the amount, and the sale flag below
        // is then true.
        val sku = item.productIdSale ?: item.productId
        val itemAmount = item.itemAmountSale ?: item.itemAmount
        // The plural form is chosen by the amount, which is also the number put into the text.
        val itemName = resources.getQuantityString(R.plurals.store_coins_item_text, itemAmount, itemAmount)
        val sum = item.fsRubAmount()
        val email = binding.tiEtEmail.text.toString()
        val sale = item.productIdSale != null

        val data = FsBuyData(sku, ProductType.Coins, sum, itemName, "", email, false, source, "9019", null, false, sale)

        val name = "${itemAmount} coins"
        val event = hashMapOf("Source" to source, "ProductId" to sku)

        Fotostrana.getStatManager().metricaEvent("CoinsStore", hashMapOf("Click" to hashMapOf(name to event)))
        // The event name ends with the amount; for example, a 100-coin pack gives
        // store_coin_pack_popup_click_100.
        Fotostrana.getStatManager().sendEvent("AndroidStore", String.format("store_coin_pack_popup_click_%d", itemAmount))

        buy(itemAmount, data)
    }

    private fun buy(coinsCount: Int, data: FsBuyData) {
        // With an empty product id nothing happens: no billing call and no feedback.
        if (data.productId.isNotEmpty()) {
            fsBillingManager.buy(requireActivity(), data, object : FsPurchaseCallback() {
                override fun onSuccess(androidBuy: AndroidBuy) {
                    if (!isAdded) return
                    // The spinner stays up during a 2000 ms wait. After it the dialog logs the
                    // purchase, tells the host and closes.
                    showToast(R.string.store_buy_yoo_toast_success)
                    showLoading(true)

                    Handler(Looper.getMainLooper()).postDelayed({
                        val purchasedCoinsName = "$coinsCount coins"
                        val purchasedCoinsEvent = hashMapOf("Source" to source, "ProductId" to data.productId)
                        Fotostrana.getStatManager().metricaEvent("CoinsStore", hashMapOf("Purchased coins" to hashMapOf(purchasedCoinsName to purchasedCoinsEvent)))

                        listener?.onCoinsSuccessBuy()
                        dismissAllowingStateLoss()
                    }, 2000)
                }

                override fun onError(error: FsBillingError) {
                    if (!isAdded) return
                    // YooKassa errors show their own text, and only when getText returns non-null.
                    // Every other error shows the generic buy-error toast. In both cases the
                    // dialog stays open.
                    if (error.isYooKassa()) {
                        error.getText(context)?.let { showToast(it) }
                    } else {
                        showToast(R.string.store_error_buy)
                    }
                }

                // A pending purchase closes the store with a pending notice.
                override fun onPendingPurchase() {
                    if (!isAdded) return
                    showToast(R.string.store_error_buy_pending)
                    dismissAllowingStateLoss()
                }

                // The dialog closes first and then tells the host that payment went outside the
                // app.
                override fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {
                    if (!isAdded) return
                    showToast(R.string.billing_external_toast)
                    dismissAllowingStateLoss()
                    listener?.onCoinsExternal()
                }

                // Cancelling only shows a toast, so the user can pick another pack.
                override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                    if (!isAdded) return
                    showToast(R.string.store_buy_yoo_toast_cancel)
                }
            })
        }
    }

    // Only logs the chosen period and opens the VIP flow. The result arrives in the
    // VipResultListener set up in onCreate.
    private fun buyVip(item: SubscriptionItem) {
        val name = "${item.period} period"
        val event = hashMapOf("Source" to source, "ProductId" to item.productId)

        Fotostrana.getStatManager().metricaEvent("CoinsStore", hashMapOf("Click VIP" to hashMapOf(name to event)))

        vipRunner.openVip(VipMorphAdvantage.No, "profile_coins_store")
    }
}

/**
 * The place name is shared by both extensions, so loading, status checks and presenting all refer
 * to the same ad slot.
 */
private val ADV_NAME_PIGGY_BOX = PlaceName.PiggyBoxReward.placeName

/** Loads the piggy box's rewarded ad (the coins store's and the store's points tab's). */
internal fun FsAdManager.loadPiggyBoxAd(activity: Activity?) {
    // The placeId from the FsAdManager constant is used for loading, while status is looked up by
    // the place name.
    val placeId = getPlaceId(FsAdManager.PLACE_PIGGY_BOX)

    // A load already in progress or finished is reused. Any other status, including null or
    // FAILED, starts a new load.
    when (ad.getPlaceStatus(ADV_NAME_PIGGY_BOX)) {
        FsAdPlace.PlaceStatus.LOADING, FsAdPlace.PlaceStatus.LOADED -> Unit
        else -> ad.load(
            activity,
            ADV_NAME_PIGGY_BOX,
            placeId,
            "points-box-reward-provider",
            "none"
        )
    }
}

/** Presents the piggy box's rewarded ad; where it failed or never loaded, [onFailed] runs and a new load starts. */
internal fun FsAdManager.presentPiggyBoxAd(activity: Activity?, onFailed: () -> Unit) {
    // Called before the status check, so every attempt to show the ad is tracked, even one that
    // ends in onFailed.
    trackIntent(ADV_NAME_PIGGY_BOX)
    when (ad.getPlaceStatus(ADV_NAME_PIGGY_BOX)) {
        // A null status means the place was never loaded.
        FsAdPlace.PlaceStatus.FAILED, null -> {
            onFailed()
            loadPiggyBoxAd(activity)
        }
        else -> {
            // Options passed to present: show_overlay_timer and extra_use_as_reward, both true.
            val options = Bundle().apply {
                putBoolean("show_overlay_timer", true)
                putBoolean("extra_use_as_reward", true)
            }
            ad.present(ADV_NAME_PIGGY_BOX, activity as FsAdActivity?, options)
        }
    }
}
