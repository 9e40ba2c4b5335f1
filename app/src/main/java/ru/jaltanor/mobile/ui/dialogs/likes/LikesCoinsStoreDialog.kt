/*
 * Shows a bottom-sheet store where the user can buy coin packs, watch a rewarded ad for coins, or
 * open the VIP purchase flow, laid out as cards in a three-column grid. initViews registers the
 * dialog for ad status callbacks, builds the grid and calls getStore, which loads the store config
 * from the old API, keeps only the chosen coin packs, preloads the ad when rewards remain, and
 * fetches billing prices before the cards are shown. Card clicks go to the billing manager, to the
 * ad manager, or to VipRunner. Ad status changes, purchase results and VIP success log stats,
 * report to the Listener found in onAttach, and then either reload the store or close the dialog.
 */
package ru.jaltanor.mobile.ui.dialogs.likes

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
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.DialogLikesCoinsStoreBinding
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.store.AdvItem
import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreAdsFingerprint
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreMoneyFingerprint
import ru.jaltanor.mobile.ui.adapters.likes.store.CoinsStoreVipFingerprint
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration

/**
 * Receives status changes for every ad place from FsAdManager and ignores all but the piggy box
 * place.
 */
class LikesCoinsStoreDialog : BaseBindingBottomSheetDialogFragment(R.layout.dialog_likes_coins_store), FsAdManager.FsAdPlaceStatusChangeListener {
    /**
     * Sent as the "Source" value in every stats event; falls back to "unknown" when the dialog was
     * created without arguments.
     */
    private val source by lazy { arguments?.getString(ARG_SOURCE) ?: "unknown" }
    /**
     * Is -1 when the argument is absent; passed only to the coin and ad card fingerprints.
     */
    private val coinCost by lazy { arguments?.getInt(ARG_COIN_COST, -1) ?: -1 }

    /**
     * Three spans per row: the span lookup in initViews gives the VIP card the full row and every
     * other card one span.
     */
    private val layoutManager by lazy { GridLayoutManager(context, 3) }
    /**
     * Each fingerprint renders one card type and routes its clicks: coin packs to onCoinsClick,
     * the ad card to onAdvClick and the VIP card to buyVip.
     */
    private val storeAdapter by lazy {
        FingerprintAdapter(
            CoinsStoreMoneyFingerprint(coinCost) { onCoinsClick(it) },
            CoinsStoreAdsFingerprint(coinCost) { onAdvClick(it) },
            CoinsStoreVipFingerprint(R.string.likes_coins_store_vip_title, R.string.likes_coins_store_vip_badge) { buyVip(it) }
        )
    }

    // Set when the ad reports a reward; the reward is claimed once the ad is closed
    private var isRewarded = false

    /**
     * These injected fields are filled through the app component in inject().
     */
    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    @Inject
    lateinit var vipRunner: VipRunner

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Stays null when neither the host activity nor the parent fragment implements Listener in a
     * non-dev build; every call uses ?. so those events are then dropped.
     */
    private var listener: Listener? = null

    override fun inject() = Fotostrana.appComponent.inject(this)

    override val binding by viewBinding(DialogLikesCoinsStoreBinding::bind)

    /**
     * The ad reports REWARDED before CLOSED, so the flag records the reward and the claim waits
     * until the ad is closed. Closing without a reward claims nothing. OPENED tells the server
     * that the ad was shown.
     */
    override fun adPlaceStatusDidChange(place: FsAdPlace, status: FsAdPlace.PlaceStatus?) {
        val piggyBoxPlaceId = adManager.getPlaceId(FsAdManager.PLACE_PIGGY_BOX)
        if (place.id == piggyBoxPlaceId) {
            when (status) {
                FsAdPlace.PlaceStatus.REWARDED -> {
                    isRewarded = true
                }
                FsAdPlace.PlaceStatus.OPENED -> {
                    advOpened()
                }
                FsAdPlace.PlaceStatus.CLOSED -> {
                    if (isRewarded) {
                        rewarded()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Skips the request while the place is LOADING or LOADED so that a second load does not start.
     * Any other status, including null or FAILED, starts a new load.
     */
    private fun loadAd() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_PIGGY_BOX)

        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_PIGGY_BOX)
        if (placeStatus != FsAdPlace.PlaceStatus.LOADING && placeStatus != FsAdPlace.PlaceStatus.LOADED) {
            adManager.ad.load(activity, ADV_NAME_PIGGY_BOX, placeId, "points-box-reward-provider", "none")
        }
    }

    /**
     * Resets the flag so that a reward from an earlier showing is not claimed again. When the
     * place has no status or has FAILED, it shows an error toast and starts a new load so that a
     * later tap can show the ad.
     */
    private fun presentAd() {
        isRewarded = false
        adManager.trackIntent(ADV_NAME_PIGGY_BOX)
        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_PIGGY_BOX)
        if (placeStatus != FsAdPlace.PlaceStatus.FAILED && placeStatus != null) {
            val args = Bundle().apply {
                putBoolean("show_overlay_timer", true)
                putBoolean("extra_use_as_reward", true)
            }
            adManager.ad.present(ADV_NAME_PIGGY_BOX, activity as FsAdActivity?, args)
        } else {
            showToast(R.string.piggy_box_adv_error)
            loadAd()
        }
    }

    /**
     * Reports the shown ad to the server and does nothing with the response.
     */
    private fun advOpened() {
        retrofitManager.oldApi.piggyBoxRewardAdvShown(FsOapiSession.getInstance().token).enqueueBase()
    }

    /**
     * Runs only after the server confirms the reward. The response's coin count goes into the
     * event key, so 10 coins gives "10 coins". The dialog then notifies the listener and reloads
     * the store so that the ad card shows the new reward counts.
     */
    private fun rewarded() {
        retrofitManager.oldApi.piggyBoxRewardCompleted(FsOapiSession.getInstance().token).enqueueBase {
            val eventParams = hashMapOf(
                "${it.data.count} coins" to hashMapOf(
                    "Source" to source
                )
            )
            val statEventParams = hashMapOf<String, Any>("Rewarded Ads coins" to eventParams)
            Fotostrana.statManager.metricaEvent("LikesCoinsStore", statEventParams)
            listener?.onCoinsAdvRewarded()
            getStore()
        }
    }

    /**
     * The activity is checked before the parent fragment. Dev builds throw at once when neither
     * one implements Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = when {
            context is Listener -> context
            parentFragment is Listener -> parentFragment as Listener
            BuildConfig.DEV_BUILD -> throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
            else -> null
        }
    }

    /**
     * Billing and VipRunner are bound to this fragment here, before any view exists. On VIP
     * success getStore rebuilds the list, and the VIP card is left out whenever the config reports
     * VIP.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fsBillingManager.init(this)
        vipRunner.init(this, object : VipRunner.VipResultListener() {
            override fun vipBuySuccess() {
                Fotostrana.statManager.metricaEventUniversal("LikesCoinsStore", "Purchased VIP", source)
                listener?.onVipSuccessBuy()
                getStore()
            }
        })
    }

    /**
     * Listener registration here is paired with the removal in onDestroyView.
     */
    override fun initViews() = with(binding) {
        adManager.addPlaceStatusChangeListener(this@LikesCoinsStoreDialog)
        Fotostrana.statManager.metricaEventUniversal("LikesCoinsStore", "Open", source)
        Fotostrana.statManager.sendEvent("AndroidStore", "store_coin_pack_popup_show")

        ibClose.setOnClickListener { dismissAllowingStateLoss() }

        // The email field appears only when billing needs it, and its text goes into every coin
        // purchase's FsBuyData.
        mcvEmail.setVisible(fsBillingManager.needEmail())

        // Dev-only button that acts like a successful purchase without calling billing.
        if (BuildConfig.DEV_BUILD) {
            btnTest.setVisible(true)
            btnTest.setOnClickListener {
                showToast(R.string.store_buy_yoo_toast_success)
                listener?.onCoinsSuccessBuy()
                dismissAllowingStateLoss()
            }
        }

        // The span lookup below enables or disables this same decoration instance for each
        // position, so both must use one object.
        val spaces = SpacesItemDecoration(3, 8, 8)
        rvStore.addItemDecoration(spaces)
        // The VIP card takes all 3 spans and so fills its own row. Every other card takes 1 span.
        layoutManager.spanSizeByFingerprint(storeAdapter) { position, fingerprint ->
            when (fingerprint) {
                is CoinsStoreMoneyFingerprint -> {
                    spaces.enable(true, position, 2, 8)
                    1
                }
                is CoinsStoreAdsFingerprint -> {
                    spaces.enable(true, position, 3, 16)
                    1
                }
                is CoinsStoreVipFingerprint -> {
                    spaces.enable(false, position)
                    3
                }
                else -> {
                    spaces.enable(false, position)
                    1
                }
            }
        }
        rvStore.layoutManager = layoutManager
        rvStore.adapter = storeAdapter

        // For any other gender, the image from the layout stays unchanged.
        when (UserInfoManager.getInstance().getGender()) {
            Gender.MALE -> ivCards.setImageResource(R.drawable.ic_likes_store_popup_for_male)
            Gender.FEMALE -> ivCards.setImageResource(R.drawable.ic_likes_store_popup_for_female)
            else -> {
            }
        }

        getStore()
    }

    /**
     * Unregisters before the view is destroyed so that ad callbacks stop reaching this dialog
     * after it leaves the screen.
     */
    override fun onDestroyView() {
        adManager.removePlaceStatusChangeListener(this)
        super.onDestroyView()
    }

    /**
     * The grid order is fixed: coin packs first, then the ad card, then the VIP card.
     */
    private fun updateStoreList(coinsCards: List<CoinItem>, advCards: List<AdvItem>, vipCards: List<SubscriptionItem>) {
        storeAdapter.submitList(coinsCards + advCards + vipCards)
    }

    /**
     * A failed config request closes the dialog. On success the email field gets the server's
     * receipt email or the billing default. VIP users get no VIP card, and the ad is preloaded
     * only when the reward limit is above zero. The spinner is hidden once the config arrives, and
     * the cards appear only after fetchPrices finishes.
     */
    private fun getStore() {
        showLoading(true)

        retrofitManager.oldApi.piggyBoxGetConfig().enqueueBase({
            if (!isAdded) return@enqueueBase

            showLoading(false)
            dismissAllowingStateLoss()
        }, { inputData ->
            if (!isAdded) return@enqueueBase

            showLoading(false)
            binding.tiEtEmail.setText(inputData.receiptEmail ?: fsBillingManager.defaultEmail)

            val advItem = AdvItem.from(inputData.adv, AdvItem.Type.Adv)
            binding.tvHint.text = getString(R.string.likes_coins_store_info, advItem.maxCanEarn(), advItem.rewardsLimit)
            val coinsCards = getActualProducts(inputData.cardProducts)
            val advCards = listOf(advItem)
            val vipCards = if (configManager.config?.isIs_vip == true) emptyList() else listOf(inputData.cardVip)

            if (inputData.adv.rewardsLimit > 0) {
                loadAd()
            }

            fetchPrices(coinsCards, advCards, vipCards)
        })
    }

    /**
     * Keeps the packs whose fsItemAmount() matches a value in COINS_NOMINAL and takes at most
     * ITEMS_COUNT of them in server order. Amounts [20, 50, 100, 200] give the 50 and 200 packs,
     * and a null list gives an empty one.
     */
    private fun getActualProducts(coins: List<CoinItem>?): List<CoinItem> {
        return coins?.filter { item -> COINS_NOMINAL.any { item.fsItemAmount() == it } }?.take(ITEMS_COUNT).orEmpty()
    }

    /**
     * Requests prices for both the regular and the sale product ids. Received prices are written
     * from the map, while onPricesAlready uses the context overload of setPrices instead. A
     * billing error closes the dialog.
     */
    private fun fetchPrices(coinsCards: List<CoinItem>, advCards: List<AdvItem>, vipCards: List<SubscriptionItem>) {
        val coinsProductIds = coinsCards.map { it.productId } + coinsCards.mapNotNull { it.productIdSale }
        val vipProductIds = vipCards.map { it.productId } + vipCards.mapNotNull { it.productIdSale }
        fsBillingManager.getPrices(requireActivity(), coinsProductIds, vipProductIds, object : FsPricesCallback() {
            override fun onPricesReceived(prices: HashMap<String, String>) {
                if (!isAdded) return

                coinsCards.forEach { item -> item.setPrices(prices) }
                vipCards.forEach { item -> item.setPrices(prices) }

                updateStoreList(coinsCards, advCards, vipCards)

                showLoading(false)
            }

            override fun onPricesAlready() {
                if (!isAdded) return

                coinsCards.forEach { item -> item.setPrices(requireContext()) }
                vipCards.forEach { item -> item.setPrices(requireContext()) }

                updateStoreList(coinsCards, advCards, vipCards)

                showLoading(false)
            }

            override fun onError(error: FsBillingError) {
                if (!isAdded) return

                showToast(R.string.store_error_get_billing_prices)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Guards against calls made after the fragment is detached, because binding is used here.
     */
    private fun showLoading(show: Boolean) {
        if (!isAdded) return
        binding.flProgress.setVisible(show)
    }

    /**
     * The stats key includes the remaining rewards, so 3 left gives "3 reward".
     */
    internal fun onAdvClick(item: AdvItem) {
        val extraStatsParams = hashMapOf("Source" to source)
        val statEventParams = hashMapOf("${item.rewardsLeft()} reward" to extraStatsParams)
        Fotostrana.statManager.metricaEvent("LikesCoinsStore", hashMapOf<String, Any>("Click Ads" to statEventParams))
        presentAd()
    }

    /**
     * Builds the purchase and logs the click. With a sale product present, both the product id and
     * the coin count come from the sale fields, and the last FsBuyData argument becomes true. A
     * 200-coin pack sends "store_coin_pack_popup_click_200".
     */
    internal fun onCoinsClick(item: CoinItem) {
        // Sale product and amount take priority when present
        val productId = item.productIdSale ?: item.productId
        val coinsCount = item.itemAmountSale ?: item.itemAmount
        val itemText = resources.getQuantityString(R.plurals.store_coins_item_text, coinsCount, coinsCount)

        val data = FsBuyData(
            productId,
            ProductType.Coins,
            item.fsRubAmount(),
            itemText,
            "",
            binding.tiEtEmail.text.toString(),
            false,
            source,
            "9019",
            null,
            false,
            item.productIdSale != null
        )

        val extraStatsParams = hashMapOf("Source" to source, "ProductId" to productId)
        val statEventParams = hashMapOf("$coinsCount coins" to extraStatsParams)
        Fotostrana.statManager.metricaEvent("LikesCoinsStore", hashMapOf<String, Any>("Click coins" to statEventParams))
        Fotostrana.statManager.sendEvent("AndroidStore", String.format("store_coin_pack_popup_click_%d", coinsCount))

        buy(coinsCount, data)
    }

    /**
     * An empty product id returns without a purchase or any feedback. After a successful purchase
     * the spinner stays up for 2000 ms before the stats, the listener and the dismiss. YooKassa
     * errors show their own text and nothing when it is null, and other errors show a generic
     * toast. Pending and external payments close the dialog, while a cancel keeps it open.
     */
    private fun buy(coinsCount: Int, data: FsBuyData) {
        if (data.productId.isEmpty()) return

        fsBillingManager.buy(requireActivity(), data, object : FsPurchaseCallback() {
            override fun onSuccess(androidBuy: AndroidBuy) {
                if (!isAdded) return

                showToast(R.string.store_buy_yoo_toast_success)
                showLoading(true)

                Handler(Looper.getMainLooper()).postDelayed({
                    val statEventParams = hashMapOf("Source" to source, "ProductId" to data.productId)
                    val statEventParamsFinal = hashMapOf("$coinsCount coins" to statEventParams)
                    val statEventParamsFinal2 = hashMapOf<String, Any>("Purchased coins" to statEventParamsFinal)
                    Fotostrana.statManager.metricaEvent("LikesCoinsStore", statEventParamsFinal2)
                    listener?.onCoinsSuccessBuy()
                    dismissAllowingStateLoss()
                }, 2000)
            }

            override fun onError(error: FsBillingError) {
                if (!isAdded) return

                if (error.isYooKassa()) {
                    val message = error.getText(context)
                    if (message != null) {
                        showToast(message)
                    }
                } else {
                    showToast(R.string.store_error_buy)
                }
            }

            override fun onPendingPurchase() {
                if (!isAdded) return

                showToast(R.string.store_error_buy_pending)
                dismissAllowingStateLoss()
            }

            override fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {
                if (!isAdded) return

                showToast(R.string.billing_external_toast)
                dismissAllowingStateLoss()
                listener?.onCoinsExternal()
            }

            override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                if (!isAdded) return

                showToast(R.string.store_buy_yoo_toast_cancel)
            }
        })
    }

    /**
     * Only logs the click and opens VipRunner. The purchase result comes back through the
     * vipBuySuccess callback registered in onCreate.
     */
    internal fun buyVip(item: SubscriptionItem) {
        val extraStatsParams = hashMapOf("Source" to source, "ProductId" to item.productId)
        val statEventParams = hashMapOf("${item.period} period" to extraStatsParams)
        Fotostrana.statManager.metricaEvent("LikesCoinsStore", hashMapOf<String, Any>("Click VIP" to statEventParams))
        vipRunner.openVip(VipMorphAdvantage.No, "likes_coins_store")
    }

    /**
     * Implemented by the host activity or parent fragment to react to purchases and rewards made
     * in the dialog.
     */
    interface Listener {
        fun onCoinsSuccessBuy()

        fun onCoinsAdvRewarded()

        fun onCoinsExternal()

        fun onVipSuccessBuy()
    }

    /**
     * COINS_NOMINAL and ITEMS_COUNT decide which coin packs getActualProducts keeps.
     */
    companion object {
        private val ADV_NAME_PIGGY_BOX = PlaceName.PiggyBoxReward.placeName
        private const val ARG_SOURCE = "source"
        private const val ARG_COIN_COST = "arg_coin_cost"
        private const val ITEMS_COUNT = 2
        private val COINS_NOMINAL = listOf(50, 200)

        /**
         * Puts both values into the arguments bundle so that they survive fragment recreation;
         * source and coinCost read them lazily.
         */
        fun newInstance(source: String, coinCost: Int): LikesCoinsStoreDialog {
            return LikesCoinsStoreDialog().apply {
                arguments = bundleOf(
                    ARG_SOURCE to source,
                    ARG_COIN_COST to coinCost
                )
            }
        }
    }
}
