/*
 * Shows the store tab as a single six-column grid made of many child adapters joined in a
 * ConcatAdapter, and drives purchases from it. On every start and on pull-to-refresh, pending
 * purchases are consumed first and the store is then fetched. The store response fills or empties
 * each child adapter in turn. After that, store prices are fetched and written into the item
 * lists, the sale countdown is set up, and the list may scroll to a requested section. Item clicks
 * build FsBuyData for buy(), whose callbacks update the balance, refetch the store and report the
 * outcome to the host delegate. The sale countdown runs on a Timer thread and posts each tick back
 * to the UI.
 */
package ru.jaltanor.mobile.ui.fragments.store

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueue
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.packs.PackContractResult
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile._new.data.remote.model.TemplateStoreBanner
import ru.jaltanor.mobile._new.data.remote.model.TemplateStoreBannerSold
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsConsumeCallback
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.store.BoosterItem
import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.StoreButtonItem
import ru.jaltanor.mobile.models.store.StoreButtonType
import ru.jaltanor.mobile.models.store.StoreCrownBannerItem
import ru.jaltanor.mobile.models.store.StoreEmailItem
import ru.jaltanor.mobile.models.store.StoreHeaderItem
import ru.jaltanor.mobile.models.store.StorePack
import ru.jaltanor.mobile.models.store.StorePackItem
import ru.jaltanor.mobile.models.store.StoreProductItem
import ru.jaltanor.mobile.models.store.StoreSales
import ru.jaltanor.mobile.models.store.StoreSberBannerItem
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.models.store.SuperlikeItem
import ru.jaltanor.mobile.models.vip.VipAdvantage
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity
import ru.jaltanor.mobile.ui.adapters.ClickListener
import ru.jaltanor.mobile.ui.adapters.store.BaseStoreAdapter
import ru.jaltanor.mobile.ui.adapters.store.CoinsAdapter
import ru.jaltanor.mobile.ui.adapters.store.MeetingShowsAdapter
import ru.jaltanor.mobile.ui.adapters.store.StoreButtonAdapter
import ru.jaltanor.mobile.ui.adapters.store.StoreButtonAdapter.ButtonType
import ru.jaltanor.mobile.ui.adapters.store.StoreCrownBannerAdapter
import ru.jaltanor.mobile.ui.adapters.store.StoreEmailAdapter
import ru.jaltanor.mobile.ui.adapters.store.StoreHeaderAdapter
import ru.jaltanor.mobile.ui.adapters.store.StoreHeaderAdapter.HeaderType
import ru.jaltanor.mobile.ui.adapters.store.StoreSberAdapter
import ru.jaltanor.mobile.ui.adapters.store.productsAB.StoreProductsAdapterAbTest
import ru.jaltanor.mobile.ui.adapters.store.productsAB.StoreProductsAdapterB
import ru.jaltanor.mobile.ui.adapters.store.scroll.StoreScrollAdapter
import ru.jaltanor.mobile.ui.adapters.store.scroll.items.StorePackAdapter
import ru.jaltanor.mobile.ui.adapters.store.scroll.items.StoreVipMorphAdapter
import ru.jaltanor.mobile.ui.adapters.superlike.SuperlikeAdapter
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog
import ru.jaltanor.mobile.ui.dialogs.store.SberSpasiboTextTutorialDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.ListUtils
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration

/**
 * Вкладка магазина в [StoreTabsFragment] — "StoreFmFragment"
 *
 */
class StoreTabFmFragment : BaseFragment(), PackManager.PackActivityResult, PromoCodeDialog.Listener,
    SberSpasiboTextTutorialDialogFragment.Listener, LikesCoinsBuyDialog.Listener {

    /**
     * onCreate initialises it with this fragment. It supplies the colour scheme for the VIP card
     * and opens the VIP screen from a VIP click.
     */
    @Inject
    lateinit var vipRunner: VipRunner
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var retrofitManager: RetrofitManager
    /**
     * onViewCreated initialises it before the adapters are built, because initAdapters reads
     * containsSberMethod from it. onDestroy closes its connection.
     */
    @Inject
    lateinit var fsBillingManager: FsBillingManager
    @Inject
    lateinit var abTestManager: ABTestManager
    @Inject
    lateinit var packManager: PackManager
    @Inject
    lateinit var packUiManager: PackUiManager
    @Inject
    lateinit var badgeManager: BadgeManager
    @Inject
    lateinit var adManager: FsAdManager

    /**
     * Progress overlay shown by showLoading and hidden by hideLoading. Both calls do nothing once
     * the fragment is detached.
     */
    private var spinner: RelativeLayout? = null
    private var srl: SwipeRefreshLayout? = null

    /**
     * Shows the balance from the store response or from the last purchase. Its text is also passed
     * to the history screen.
     */
    private var myBalanceValue: TextView? = null

    /**
     * Floating "+amount" label. It is made visible and animated out by startSuccessBuyAnimation
     * after a product purchase.
     */
    private var successBuyFmValue: TextView? = null

    private var storeList: RecyclerView? = null

    /**
     * Six-span grid. The span lookup gives 6 spans to full-width rows, 2 to product-style cells
     * (three per row) and 3 to anything else (two per row).
     */
    private lateinit var glm: GridLayoutManager

    /**
     * The header items are kept as fields so that the sale title and countdown text can be changed
     * in place and pushed back into their header adapters.
     */
    private val balanceHeaderItem = StoreHeaderItem(R.string.store_products_header)
    private val superlikeHeaderItem = StoreHeaderItem(R.string.store_superlike_header)
    private val coinsHeaderItem = StoreHeaderItem(R.string.store_coins_header)
    private val meetingShowsHeaderItem = StoreHeaderItem(R.string.store_meeting_shows_header)

    private lateinit var balanceHeaderAdapter: StoreHeaderAdapter
    private lateinit var superlikeHeaderAdapter: StoreHeaderAdapter
    private lateinit var coinHeaderAdapter: StoreHeaderAdapter
    private lateinit var meetingShowsHeaderAdapter: StoreHeaderAdapter

    private lateinit var scrollAdapter: StoreScrollAdapter
    private lateinit var historyAdapter: StoreButtonAdapter
    private lateinit var productsAdapter: StoreProductsAdapterAbTest<*>
    private lateinit var superlikeAdapter: SuperlikeAdapter
    private lateinit var coinsAdapter: CoinsAdapter
    private lateinit var meetingShowsAdapter: MeetingShowsAdapter
    private lateinit var storeListAdapter: ConcatAdapter
    private lateinit var promoCodeAdapter: StoreButtonAdapter
    private lateinit var storeEmailAdapter: StoreEmailAdapter
    private lateinit var storeSberAdapter: StoreSberAdapter
    private lateinit var vipAdapter: StoreVipMorphAdapter
    private lateinit var storeCrownBannerAdapter: StoreCrownBannerAdapter
    private lateinit var storePackAdapter: StorePackAdapter

    /**
     * These are read from the arguments in onCreateView. The source defaults to "unknown" and the
     * scroll target defaults to NONE.
     */
    private var argSource: String? = null
    private var argScrollTo = StoreArgs.TabFm.NONE
    private var promoCodeInput: String? = null

    /**
     * Only one countdown timer exists at a time, because startSaleTimer stops the previous one
     * before creating a new one.
     */
    private var saleTimer: Timer? = null
    private var tabSelector: StoreChangeTabListener? = null
    private var listener: StoreTabsFragment.Delegate? = null
    /**
     * Remaining sale time in seconds, decremented once per tick. It is -1 when no timer is
     * running.
     */
    private var tempTtl: Long = -1

    /**
     * The listeners are created once and passed to the adapters in initAdapters. Each one forwards
     * the clicked item to the matching on...Click handler.
     */
    private val vipClickListener = ClickListener<SubscriptionItem> { i -> onVipClick(i) }
    private val packClickListener = ClickListener<StorePackItem> { i -> onPackClick(i) }
    private val buttonClickListener = ClickListener<StoreButtonItem> { i -> onButtonItemClick(i) }
    private val productClickListener = ClickListener<StoreProductItem> { i -> onProductClick(i) }
    private val superlikeClickListener = ClickListener<SuperlikeItem> { i -> onSuperlikeClick(i) }
    private val coinsClickListener = ClickListener<CoinItem> { i -> onCoinsClick(i) }
    private val meetingsShowsClickListener = ClickListener<BoosterItem> { i -> onMeetingShowsClick(i) }

    /**
     * Chosen in initAdapters from the coins-discount feature data. It decides where the promo-code
     * button and the banner adapter sit in the list.
     */
    private var replacePromoCodeAndSber = false

    /**
     * Maps a StoreArgs.TabFm section key to the list position that scrollIfNeed jumps to. Entries
     * are written by saveHeader for non-empty sections only.
     */
    private val headersMap = HashMap<Int, Int>()

    /**
     * After a photo upload the store is fetched again, so the meeting-show items pick up the new
     * photo status used in onMeetingShowsClick.
     */
    override fun getPhotoUploadListener(): BaseFragment.OnPhotoUploadListener =
        BaseFragment.OnPhotoUploadListener { getStoreBilling() }

    /**
     * The last item the user clicked. successProductBuy plays the "+amount" animation only when
     * this is a StoreProductItem.
     */
    private var clickedProduct: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment as the PackActivityResult, so the pack screen's outcome arrives
        // in onPackScreenClose.
        packManager.registerCallback(this, this)
        vipRunner.init(this, StoreTabFmFragmentOnCreateListener())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is set before onCreate
        // uses packManager and vipRunner.
        Fotostrana.getAppComponent().inject(this)
        super.onAttach(context)

        // The host delegate receives onBillingResult after purchases that are not marked
        // isYooKassa.
        if (context is StoreTabsFragment.Delegate) {
            listener = context
        }

        // The tab switcher is looked up in the host activity first and then in the parent
        // fragment. A dev build throws if neither implements it. Otherwise it stays null and
        // goToCrown does nothing.
        if (context is StoreChangeTabListener) {
            tabSelector = context
            return
        }

        val fragment = this
        val buildIsDev = BuildConfig.DEV_BUILD

        if (fragment.parentFragment != null && fragment.parentFragment is StoreChangeTabListener) {
            tabSelector = fragment.parentFragment as StoreChangeTabListener
            return
        }

        if (buildIsDev)
            throw ClassCastException(
                "Activity/Fragment must implements " + StoreChangeTabListener::class.java
            )

        tabSelector = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_store_tab_fm, container, false)
        myBalanceValue = v.findViewById(R.id.myBalanceValue)
        successBuyFmValue = v.findViewById(R.id.successBuyFmValue)
        storeList = v.findViewById(R.id.storeList)
        spinner = v.findViewById(R.id.spinner)
        srl = v.findViewById(R.id.srl)

        if (arguments != null) {
            // requireArguments cannot throw here because arguments was checked for null just
            // above.
            argSource = requireArguments().getString("store_source", "unknown")
            argScrollTo = requireArguments().getInt("scrollTo", StoreArgs.TabFm.NONE)
            promoCodeInput = requireArguments().getString("promo_code_input", null)
        }

        // Pull-to-refresh reruns the consume-then-fetch chain. hideLoading ends the refreshing
        // indicator once prices arrive or a request fails.
        srl?.setOnRefreshListener { consumePurchases() }

        // With no item animator, the many notifyDataSetChanged and replaceItems calls redraw rows
        // without change animations.
        storeList?.itemAnimator = null

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The billing manager must be initialised before initAdapters, because every product
        // adapter is built with its containsSberMethod result.
        fsBillingManager.init(this)
        initAdapters()
        // Logs that the store was opened, tagged with the source passed in the arguments.
        Fotostrana.getStatManager().metricaEventUniversal("#Billing", "Store", "Open", argSource)
        openAdditionalScreens()
    }

    override fun onStart() {
        super.onStart()
        // Every start consumes pending purchases and then reloads the store, so coming back to the
        // tab always shows fresh balance and items.
        consumePurchases()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sale timer is stopped here as well, so its thread does not keep ticking after the
        // fragment is gone.
        fsBillingManager.closeConnection()
        stopSaleTimer()
    }

    /**
     * Builds every child adapter and joins them into one ConcatAdapter in display order. It then
     * sets up the grid, its span sizes and the spacing decoration. The adapters start empty;
     * getStoreBilling fills them later.
     */
    private fun initAdapters() {
        balanceHeaderAdapter = StoreHeaderAdapter(HeaderType.Balance)
        superlikeHeaderAdapter = StoreHeaderAdapter(HeaderType.SuperLikes)
        coinHeaderAdapter = StoreHeaderAdapter(HeaderType.Coins)
        meetingShowsHeaderAdapter = StoreHeaderAdapter(HeaderType.MeetingShows)
        // The VIP card adapter is the only child of the horizontal scroll adapter. getStoreBilling
        // writes VIP subscriptions into vipAdapter directly.
        vipAdapter = StoreVipMorphAdapter(vipRunner.getColorScheme(), vipClickListener)
        scrollAdapter = StoreScrollAdapter(mutableListOf(vipAdapter))
        historyAdapter = StoreButtonAdapter(ButtonType.History, buttonClickListener)
        promoCodeAdapter = StoreButtonAdapter(ButtonType.PromoCode, buttonClickListener)
        // Each product adapter gets the containsSberMethod flag when it is built. A change in
        // payment methods only takes effect after the view is recreated.
        productsAdapter = StoreProductsAdapterB(fsBillingManager.containsSberMethod(), productClickListener)
        superlikeAdapter = SuperlikeAdapter(fsBillingManager.containsSberMethod(), superlikeClickListener)
        coinsAdapter = CoinsAdapter(fsBillingManager.containsSberMethod(), coinsClickListener)
        meetingShowsAdapter = MeetingShowsAdapter(fsBillingManager.containsSberMethod(), meetingsShowsClickListener)
        storeSberAdapter = StoreSberAdapter { showSberSpasiboTutorial() }
        storeCrownBannerAdapter = StoreCrownBannerAdapter { goToCrown() }
        storeEmailAdapter = StoreEmailAdapter(null)
        storePackAdapter = StorePackAdapter(packUiManager, packClickListener)

        val discountData = KnownFeatures.CoinsDiscount.getData(configManager)

        // The flag is true only when coins-discount data exists and its discount is inactive.
        // Missing data or an active discount gives false.
        replacePromoCodeAndSber = (discountData != null) && !discountData.discountActive

        // View types are not isolated, so every child reports its own BaseStoreAdapter.Type id
        // unchanged. That is what lets the span lookup decode storeListAdapter's view types with
        // Type.fromInt.
        val concatConfig = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

        // In this order the promo-code button comes right after the email block, and the banner
        // adapter moves below the crown banner.
        storeListAdapter = if (replacePromoCodeAndSber) {
            ConcatAdapter(
                concatConfig,
                storeEmailAdapter,
                promoCodeAdapter,
                scrollAdapter,
                storePackAdapter,
                balanceHeaderAdapter,
                productsAdapter,
                historyAdapter,
                storeCrownBannerAdapter,
                storeSberAdapter,
                superlikeHeaderAdapter,
                superlikeAdapter,
                meetingShowsHeaderAdapter,
                meetingShowsAdapter,
                coinHeaderAdapter,
                coinsAdapter
            )
        } else {
            // In the default order the banner adapter comes second, and the promo-code button sits
            // after the history button.
            ConcatAdapter(
                concatConfig,
                storeEmailAdapter,
                storeSberAdapter,
                scrollAdapter,
                storePackAdapter,
                balanceHeaderAdapter,
                productsAdapter,
                historyAdapter,
                promoCodeAdapter,
                storeCrownBannerAdapter,
                superlikeHeaderAdapter,
                superlikeAdapter,
                meetingShowsHeaderAdapter,
                meetingShowsAdapter,
                coinHeaderAdapter,
                coinsAdapter
            )
        }

        storeList?.adapter = storeListAdapter

        // The decoration is switched on or off per position from inside getSpanSize, so its state
        // follows the span decision made for each row.
        val rvDecorator = SpacesItemDecoration(3, 8, 16)
        glm = GridLayoutManager(context, 6)
        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: a product cell reports StoreProducts, gets 2 of the 6 spans (three
                // packs per row) and turns spacing on with (3, 8). A header gets all 6 spans and
                // turns spacing off.
                val viewType = storeListAdapter.getItemViewType(position)

                return when(BaseStoreAdapter.Type.fromInt(viewType)) {
                    BaseStoreAdapter.Type.StoreHeader -> {rvDecorator.enable(false, position); 6}

                    BaseStoreAdapter.Type.StoreScroll,
                    BaseStoreAdapter.Type.StorePack -> {rvDecorator.enable(false, position); 6}

                    BaseStoreAdapter.Type.StoreProducts -> {rvDecorator.enable(true, position, 3, 8); 2}

                    BaseStoreAdapter.Type.StoreButton -> {rvDecorator.enable(false, position); 6}
                    BaseStoreAdapter.Type.StoreEmailSber,
                    BaseStoreAdapter.Type.StoreEmail,
                    BaseStoreAdapter.Type.StoreSber -> {rvDecorator.enable(false, position); 6}

                    BaseStoreAdapter.Type.StoreCrownBanner -> {rvDecorator.enable(false, position); 6}

                    BaseStoreAdapter.Type.StoreSuperLikes,
                    BaseStoreAdapter.Type.StoreCoins,
                    BaseStoreAdapter.Type.StoreMeetingShows -> {rvDecorator.enable(true, position, 3, 8); 2}

                    else -> 3
                }
            }
        }

        storeList?.addItemDecoration(rvDecorator)
        storeList?.layoutManager = glm
    }

    /**
     * The promo code passed in the arguments opens the promo dialog once. The key is then removed,
     * so a recreated view does not show the dialog again.
     */
    private fun openAdditionalScreens() {
        if (promoCodeInput != null) {
            val promoCodeDialog = PromoCodeDialog.newInstance("store", promoCodeInput)

            DialogUtils.showAllowingStateLoss(
                childFragmentManager,
                promoCodeDialog,
                "promocode"
            )

            arguments?.remove("promo_code_input")
        }
    }

    /**
     * The main refresh. It requests the store and fills or clears each child adapter from the
     * result, then chains fetchPrices, initSales and scrollIfNeed. A failure or an empty result
     * ends with an error toast.
     */
    private fun getStoreBilling() {
        showLoading()

        retrofitManager.billingApi
            .billingStore(FsOapiSession.getInstance().token).enqueue(
                onFailure = { _ ->
                    if (!isAdded) {
                        return@enqueue
                    }

                    hideLoading()

                    showToast(R.string.store_error_get_billing_store)
                },
                onResponse = { response ->
                    if (!isAdded) {
                        return@enqueue
                    }

                    val result = response?.result

                    if (result != null) {
                        // A missing balance is shown as "0".
                        myBalanceValue?.run {
                            text = getString(R.string.store_fm_value, result.balance?.toString() ?: "0")
                        }

                        val userPhotoStatus = result.userPhotoStatusEnum

                        // The loop walks the children in concat order and picks the branch by
                        // class. The four header adapters and the two button adapters are told
                        // apart by their headerType or buttonType.
                        storeListAdapter.adapters?.forEach { adapter ->
                            when (adapter) {
                                is StoreEmailAdapter -> {
                                    // The email block is shown only when billing asks for an
                                    // email. Otherwise it is emptied, which removes its row from
                                    // the grid.
                                    if (fsBillingManager.needEmail()) {
                                        adapter.replaceLastItem(StoreEmailItem(result.receiptEmail))
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        adapter.removeItems()
                                    }

                                }

                                is StoreSberAdapter -> {
                                    if (fsBillingManager.containsSberMethod()) {
                                        adapter.replaceLastItem(StoreSberBannerItem())
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        adapter.removeItems()
                                    }
                                }

                                is StoreCrownBannerAdapter -> {
                                    adapter.replaceLastItem(StoreCrownBannerItem())
                                    adapter.notifyDataSetChanged()
                                }

                                is StoreScrollAdapter -> {
                                    // Only VIP subscriptions are used. Each one replaces the
                                    // single VIP card, so the last VIP subscription in the list is
                                    // the one shown. The loop also writes the VIP active state
                                    // into the shared config.
                                    result.subscriptions.filter { it.subsType.isVip() }.forEach {
                                        it.advantagesCount = VipAdvantage.getSize(abTestManager, configManager.getConfig())
                                        configManager.getConfig()?.setVipEnabled(it.isActive)
                                        it.trialAvailable = configManager.getConfig()?.isVipTrialAvailable ?: false

                                        vipAdapter.replaceLastItem(it)
                                    }

                                }

                                is StorePackAdapter -> {
                                    // Packs are loaded separately through packManager. The pack
                                    // row is filled later by its callbacks, or emptied here when
                                    // the response has no packs.
                                    if (!result.packs.isNullOrEmpty()) {
                                        getPacksAndShow(result.packs)
                                    }
                                    else {
                                        adapter.removeItems()
                                    }
                                }

                                is StoreHeaderAdapter -> {
                                    when(adapter.headerType) {
                                        // A header row appears only when its section has items.
                                        // Its position is then recorded under the section key so
                                        // scrollIfNeed can jump to it.
                                        HeaderType.Balance -> addHeader(adapter, result.products, balanceHeaderItem, StoreArgs.TabFm.FM)
                                        HeaderType.SuperLikes -> addHeader(adapter, result.superlikes, superlikeHeaderItem, StoreArgs.TabFm.SL)
                                        HeaderType.Coins -> addHeader(adapter, result.coins, coinsHeaderItem, StoreArgs.TabFm.COINS)
                                        HeaderType.MeetingShows -> addHeader(adapter, result.meetingViews, meetingShowsHeaderItem, StoreArgs.TabFm.BOOSTER)
                                        else -> {}
                                    }
                                }

                                is StoreProductsAdapterB -> {
                                    // productsAdapter is declared as
                                    // StoreProductsAdapterAbTest<*>, but initAdapters builds it as
                                    // StoreProductsAdapterB, so this branch is the one that
                                    // matches.
                                    addList(adapter, result.products, null)
                                }

                                is StoreButtonAdapter -> {
                                    when(adapter.buttonType) {
                                        ButtonType.History -> {
                                            adapter.removeItems()

                                            // The history button needs both a non-empty product
                                            // list and the server flag. The button is removed
                                            // first, so repeated refreshes never add it twice.
                                            if(!result.products.isEmpty() && result.isShowBillingHistory) {
                                                adapter.addItem(StoreButtonItem(getString(R.string.store_history_header), StoreButtonType.HISTORY))
                                            }
                                        }

                                        ButtonType.PromoCode -> {
                                            adapter.removeItems()
                                            adapter.addItem(StoreButtonItem(getString(R.string.store_promocode_header), StoreButtonType.PROMO_CODE))
                                            adapter.notifyDataSetChanged()
                                        }

                                        else -> {}
                                    }
                                }

                                is SuperlikeAdapter -> {
                                    addList(adapter, result.superlikes, null)
                                }

                                is MeetingShowsAdapter -> {
                                    // The custom step copies the user's photo status onto each
                                    // meeting-show item before showing the items.
                                    // onMeetingShowsClick reads it to decide between buying and
                                    // uploading a photo.
                                    addList(adapter, result.meetingViews) { meetingViews ->
                                        // Покупка показов зависит от статуса фото пользователя
                                        meetingViews.forEach { it.photoStatus = userPhotoStatus }
                                        adapter.replaceItems(meetingViews)
                                    }
                                }

                                is CoinsAdapter -> {
                                    addList(adapter, result.coins, null)
                                }
                            }
                        }

                        // Prices are requested after the adapters hold the server items. The price
                        // callbacks then replace those items with priced copies and hide the
                        // spinner.
                        fetchPrices(
                            result.products,
                            result.subscriptions,
                            result.superlikes,
                            result.coins,
                            result.meetingViews
                        )

                        // The sale header and timer are set after the balance header is in place.
                        // scrollIfNeed runs last, once headersMap holds this fill's positions.
                        initSales(result.sales)
                        scrollIfNeed()
                    } else {
                        showToast(R.string.store_error_get_billing_store)
                    }
                }
            )
    }

    /**
     * Shows the header item for a non-empty section and records its scroll position. A null or
     * empty list removes the header instead.
     */
    private fun addHeader(adapter: StoreHeaderAdapter, list: List<*>?, headerItem: StoreHeaderItem, scrollCategory: Int) {
        when(list.isNullOrEmpty()) {
            false -> {
                adapter.replaceLastItem(headerItem)
                saveHeader(scrollCategory)
            }
            true -> {
                adapter.removeItems()
            }
        }
    }

    /**
     * The custom step, when given, replaces the default replaceItems. It returns Unit, which is
     * non-null, so the elvis branch is skipped. A null step makes the safe call yield null, and
     * replaceItems runs. A null or empty list empties the adapter.
     */
    private fun <T> addList(adapter: BaseStoreAdapter<out RecyclerView.ViewHolder, T>, list: List<T>?, notEmpty: ((List<T>) -> Unit)?) {
        if (!list.isNullOrEmpty()) {
            notEmpty?.invoke(list) ?: adapter.replaceItems(list)
        } else {
            adapter.removeItems()
        }
    }

    private fun showSberSpasiboTutorial() {
        SberSpasiboTextTutorialDialogFragment.newInstance().show(childFragmentManager, "ssTutor")
    }

    private fun goToCrown() {
        tabSelector?.changeTab(StoreArgs.OPEN_TAB_PIGGY_BOX)
    }

    /**
     * Stores the last index of the whole concatenated list at the time of the call. Example: 14
     * rows in total gives position 13.
     */
    private fun saveHeader(key: Int) {
        headersMap[key] = storeListAdapter.itemCount - 1
    }

    /**
     * Scrolls only when a section was requested and headersMap has a position for it. The
     * missing-key case falls back to position 0.
     */
    private fun scrollIfNeed() {
        if (argScrollTo != StoreArgs.TabFm.NONE && headersMap.containsKey(argScrollTo)) {
            val scrollToItemPosition = headersMap[argScrollTo] ?: 0

            storeList?.layoutManager.apply {
                if (this is GridLayoutManager) {
                    scrollToPositionWithOffset(scrollToItemPosition, 0)
                }
            }

            // Removing the argument means a recreated view reads NONE from its arguments.
            arguments?.remove("scrollTo")
        }
    }

    /**
     * Loads the store template through packManager. The default and sold callbacks each replace
     * the single pack row, and an error removes it.
     */
    private fun getPacksAndShow(packs: List<StorePack>?) {
        packManager.getTemplateStore(false,
            { pack, banner -> packLoadedDefault(pack, banner) },
            { pack, banner -> packLoadedSold(pack, banner) },
            { packLoadError() }
        )
    }

    private fun packLoadedDefault(pack: PackInfo, banner: TemplateStoreBanner) {
        storePackAdapter.replaceLastItem(StorePackItem.from(pack, banner))
    }

    private fun packLoadedSold(pack: PackInfo, banner: TemplateStoreBannerSold) {
        storePackAdapter.replaceLastItem(StorePackItem.from(pack, banner))
    }

    private fun packLoadError() {
        storePackAdapter.removeItems()
    }

    /**
     * Collects the regular and sale product ids of all four in-app kinds into one list, and
     * subscription ids into a second list. It asks billing for prices, and the callback writes the
     * prices into the items and redraws the four product adapters.
     */
    private fun fetchPrices(
        products: List<StoreProductItem>?,
        subscriptions: List<SubscriptionItem>?,
        superlikes: List<SuperlikeItem>?,
        coins: List<CoinItem>?,
        meetingShows: List<BoosterItem>?,
    ) {
        val productIds = ListUtils.mapNotNull(products, StoreProductItem::productId)
        val productSaleIds = ListUtils.mapNotNull(products, StoreProductItem::productIdSale)
        val superlikeIds = ListUtils.mapNotNull(superlikes, SuperlikeItem::productId)
        val superlikeSaleIds = ListUtils.mapNotNull(superlikes, SuperlikeItem::productIdSale)
        val coinsIds = ListUtils.mapNotNull(coins, CoinItem::productId)
        val coinsSaleIds = ListUtils.mapNotNull(coins, CoinItem::productIdSale)
        val meetingShowsIds = ListUtils.mapNotNull(meetingShows, BoosterItem::productId)
        val meetingShowsSaleIds = ListUtils.mapNotNull(meetingShows, BoosterItem::productIdSale)
        // Sale ids are added next to the regular ids, so the price answer covers both the normal
        // and the discounted offer of each item.
        productIds.addAll(productSaleIds)
        productIds.addAll(superlikeIds)
        productIds.addAll(superlikeSaleIds)
        productIds.addAll(coinsIds)
        productIds.addAll(coinsSaleIds)
        productIds.addAll(meetingShowsIds)
        productIds.addAll(meetingShowsSaleIds)
        val subscriptionIds = ListUtils.mapNotNull(subscriptions, SubscriptionItem::productId)

        fsBillingManager.getPrices(
            requireActivity(), productIds, subscriptionIds,
            object : FsPricesCallback() {
                // On a price error the items keep the data from the store response, and only a
                // toast is shown.
                override fun onError(error: FsBillingError) {
                    if (!isAdded) {
                        return
                    }
                    hideLoading()
                    showToast(R.string.store_error_get_billing_prices)
                }

                override fun onPricesReceived(prices: HashMap<String, String>) {
                    if (!isAdded) {
                        return
                    }

                    // Each item picks its own entries out of the shared price map. The adapters
                    // are then given the updated lists in full.
                    ListUtils.iterate(products) { it.setPrices(prices) }
                    ListUtils.iterate(superlikes) { it.setPrices(prices) }
                    ListUtils.iterate(coins) { it.setPrices(prices) }
                    ListUtils.iterate(meetingShows) { it.setPrices(prices) }

                    productsAdapter.replaceItems(products)
                    superlikeAdapter.replaceItems(superlikes)
                    coinsAdapter.replaceItems(coins)
                    meetingShowsAdapter.replaceItems(meetingShows)

                    hideLoading()
                }

                // In this branch the items format their prices from the app's resources through
                // the context. Null coin or meeting-show lists leave those two adapters as they
                // were.
                override fun onPricesAlready() {
                    ListUtils.iterate(products) { it.setPrices(requireContext()) }
                    ListUtils.iterate(superlikes) { it.setPrices(requireContext()) }

                    productsAdapter.replaceItems(products)
                    superlikeAdapter.replaceItems(superlikes)

                    coins?.let {
                        ListUtils.iterate(it) { it.setPrices(requireContext()) }
                        coinsAdapter.replaceItems(it)
                    }

                    meetingShows?.let {
                        ListUtils.iterate(it) { it.setPrices(requireContext()) }
                        meetingShowsAdapter.replaceItems(it)
                    }

                    hideLoading()
                }
            })


    }

    /**
     * Opens the VIP screen with no highlighted advantage and the source "store".
     */
    private fun openVip() {
        if (!isAdded) {
            return
        }

        vipRunner.openVip(VipMorphAdvantage.No, "store")
    }


    private fun onVipClick(item: SubscriptionItem) {
        clickedProduct = item

        openVip()

        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_vip_click")
    }

    /**
     * Each click handler records the clicked item, builds a FsBuyData and calls buy. The
     * positional fields differ only in product id, product type, price, title, email, source, the
     * numeric code and the sale flag.
     */
    private fun onProductClick(item: StoreProductItem) {
        clickedProduct = item

        val productId = item.fsProductId()
        val amount = item.fsItemAmount()

        // The event name carries the pack size, for example "store_fm_pack_click_100" for a pack
        // of 100.
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_fm_pack_click_$amount")

        val title = getString(R.string.store_buy_yoo_fm_title, amount)
        val price = item.fsRubAmount()
        val email = storeEmailAdapter.email
        val haveSale = item.isSale

        buy(
            FsBuyData(
                productId,
                ProductType.Fm,
                price,
                title,
                "",
                email,
                false,
                argSource,
                null,
                null,
                false,
                haveSale,
            )
        )
    }

    private fun onSuperlikeClick(item: SuperlikeItem) {
        clickedProduct = item

        // The sale id is preferred when present, and its presence also sets haveSale. Example: a
        // sale id "A" with a regular id "B" buys "A" with haveSale true.
        val productId = item.productIdSale ?: item.productId
        val amount = item.itemAmountSale?.toInt() ?: item.itemAmount
        val title = getString(R.string.store_buy_yoo_sl_title, item.fsItemAmount())
        val price = item.fsRubAmount()
        val email = storeEmailAdapter.email
        val haveSale = item.productIdSale != null

        buy(
            FsBuyData(
                productId,
                ProductType.SuperLike,
                price,
                title,
                "",
                email,
                false,
                argSource,
                "9017",
                null,
                false,
                haveSale,
            )
        )
    }

    private fun onCoinsClick(item: CoinItem) {
        clickedProduct = item

        val productId = item.fsProductId()
        val amount = item.fsItemAmount()

        // The event name uses the default locale to format the coin count, for example
        // "store_coin_pack_store_click_50".
        Fotostrana.getStatManager().sendEvent("AndroidStore", String.format(
                Locale.getDefault(),
                "store_coin_pack_store_click_%d",
                amount
            )
        )

        // The plural resource is given the amount both to choose the plural form and to fill it
        // into the text.
        val title = resources
            .getQuantityString(R.plurals.store_coins_item_text, amount, amount)
        val price = item.fsRubAmount()
        val email = storeEmailAdapter.email
        val haveSale = item.isSale

        buy(FsBuyData(
            productId,
            ProductType.Coins,
            price,
            title,
            "",
            email,
            false,
            argSource,
            "9019",
            null,
            false,
            haveSale,
        ))
    }

    private fun onMeetingShowsClick(item: BoosterItem) {
        // Buying meeting shows needs an accepted photo. Any other status opens the photo uploader,
        // and the upload listener then refetches the store.
        if (item.photoStatus != UserPhotoStatus.PhotoAccepted) {
            showPhotoUploader("Store: points product")
        } else {
            clickedProduct = item

            val productId = item.fsProductId()
            val amount = item.fsItemAmount()
            val title = resources.getQuantityString(R.plurals.store_meeting_shows_item_text, amount, amount)
            val price = item.fsRubAmount()
            val email = storeEmailAdapter.email
            val haveSale = item.productIdSale != null

            buy(FsBuyData(
                productId,
                ProductType.Booster,
                price,
                title,
                "",
                email,
                false,
                argSource,
                "9020",
                null,
                false,
                haveSale,
            ))
        }
    }

    /**
     * Opens the pack screen through packManager's store trigger. noNeedOpenPack is passed as the
     * fallback, and it does nothing.
     */
    private fun onPackClick(packItem: StorePackItem) {
        val state = if (packItem.packInfo.isSold) Template.BuySuccess else Template.Main

        packManager.triggerAction(this, PackManager.TriggerAction.OpenFromStore(), { noNeedOpenPack() })
    }

    /**
     * Starts a purchase and routes each billing outcome to the UI. Every callback returns early if
     * the fragment is detached. Most outcomes hide the spinner and show a toast.
     */
    private fun buy(data: FsBuyData) {
        if (isAdded) {
            showLoading()
        }

        // An empty product id stops here, before billing is contacted.
        if (data.productId.isEmpty()) {
            return
        }

        fsBillingManager.buy(
            requireActivity(), data,
            object : FsPurchaseCallback() {

                override fun onSuccess(androidBuy: AndroidBuy) {
                    if (!isAdded) {
                        return
                    }
                    hideLoading()

                    // A purchase marked isYooKassa only shows a success toast. Any other purchase
                    // refreshes through the in-app or subscription path, shows the returned
                    // balance and reports success to the host delegate.
                    if(androidBuy.isYooKassa) {
                        showStyledToast(R.string.store_buy_yoo_toast_success)
                    } else {
                        if (androidBuy.isInApp) {
                            successProductBuy(androidBuy)
                        } else if (androidBuy.isSub) {
                            successNoAdvSubscription()
                        }

                        myBalanceValue?.run {
                            text = getString(R.string.store_fm_value, androidBuy.userBalance?.toString() ?: "0")
                        }

                        listener?.onBillingResult(true, androidBuy)
                    }
                }

                override fun onError(error: FsBillingError) {
                    if (!isAdded) {
                        return
                    }
                    hideLoading()
                    // Errors marked isYooKassa show their own text. Other errors show a generic
                    // toast and report failure to the delegate with no purchase.
                    if (error.isYooKassa()) {
                        showToast(error.getText(requireContext()))
                    } else {
                        showToast(R.string.store_error_buy)
                        listener?.onBillingResult(false, null)
                    }
                }

                // A pending purchase shows its toast, and the balance and the delegate are left
                // untouched.
                override fun onPendingPurchase() {
                    if (!isAdded) {
                        return
                    }
                    hideLoading()
                    showToast(R.string.store_error_buy_pending)
                }

                // A purchase handed off to an external payment method only shows a notice.
                override fun onExternalPayment(method: PaymentMethod, androidBuy: AndroidBuy) {
                    if (!isAdded) {
                        return
                    }
                    hideLoading()
                    showToast(R.string.billing_external_toast)
                }

                // A cancellation shows a toast and hides the spinner.
                override fun onCanceled(method: PaymentMethod?) {
                    if (!isAdded) {
                        return
                    }
                    showToast(R.string.store_buy_yoo_toast_cancel)
                    hideLoading()
                }
            })
    }

    /**
     * Only a MainActivity3 host reloads its tabs. Any other host is ignored.
     */
    private fun reloadTabs() {
        if (activity is MainActivity3) {
            (activity as MainActivity3).reloadTabs()
        }
    }

    /**
     * Both the success and the error callback fetch the store, so the store reloads whether or not
     * the consume step succeeds.
     */
    private fun consumePurchases() {
        fsBillingManager.consumePurchases(
            requireActivity(), object : FsConsumeCallback() {
                override fun onSuccessConsume(consumedItems: List<AndroidBuy>) {
                    getStoreBilling()
                }

                override fun onError(error: FsBillingError) {
                    getStoreBilling()
                }
            }
        )
    }


    /**
     * The "+amount" animation and the purchase event happen only for an FM product with a known
     * amount. Tabs and store reload in every case.
     */
    private fun successProductBuy(androidBuy: AndroidBuy) {
        if (clickedProduct is StoreProductItem && androidBuy.amount != null) {
            startSuccessBuyAnimation(androidBuy.amount!!)
            Fotostrana.getStatManager().sendEvent("AndroidStore", "store_fm_pack_buy_" + androidBuy.amount)
        }

        reloadTabs()

        getStoreBilling()
    }


    /**
     * The store is refetched, and the promo manager is told that the subscription was bought.
     */
    private fun successNoAdvSubscription() {
        getStoreBilling()

        VipPromoManager.getInstance().buySuccess()
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_noadv_buy")
    }

    /**
     * Alpha and offset are reset first, so a second purchase restarts the label from fully
     * visible. After a 1-second delay the label slides down 32dp and fades out over 450 ms. When
     * the animation ends the label is hidden.
     */
    private fun startSuccessBuyAnimation(amount: Int) {
        successBuyFmValue?.run {
            alpha = 1f
            translationY = 0f
            text = getString(R.string.store_fm_value_plus, amount.toString())
            visibility = View.VISIBLE

            animate()
                .setStartDelay(1000)
                .translationY(LayoutTools.convertDpToPixel(32f).toFloat())
                .alphaBy(1f)
                .alpha(0f)
                .setDuration(450)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        successBuyFmValue?.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    }
                })
                .start()
        }
    }

    /**
     * Counts down ttl seconds, updating the header once per second starting at once. At zero it
     * shows 00:00:00, refetches the store and stops itself. A ttl of 0 or below skips the timer
     * and refetches after 500 ms.
     */
    private fun startSaleTimer(ttl: Long) {
        stopSaleTimer()

        if (ttl > 0) {
            tempTtl = ttl

            saleTimer = Timer()

            saleTimer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        // Ticks are skipped while the fragment is below STARTED. tempTtl is not
                        // decremented then, so the countdown pauses in the background.
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }

                        // Example: a tempTtl of 3725 gives 1 hour, 2 minutes and 5 seconds, shown
                        // as "01:02:05".
                        val hours = tempTtl / TimeUnit.HOURS.toSeconds(1)
                        val minutes = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1)
                        val seconds = tempTtl % TimeUnit.MINUTES.toSeconds(1)

                        if (tempTtl == 0L) {
                            runUi {
                                buildTimerString(hours, minutes, seconds)
                                getStoreBilling()
                            }

                            stopSaleTimer()
                        } else {
                            runUi {
                                buildTimerString(hours, minutes, seconds)
                            }
                            tempTtl--
                        }
                    }
                },
                0, TimeUnit.SECONDS.toMillis(1)
            )
        } else {
            // Срок акции уже вышел — перезапрашиваем магазин с небольшой задержкой
            Handler().postDelayed({ getStoreBilling() }, 500)
        }
    }

    /**
     * Safe to call at any time: it does nothing when no timer exists. Otherwise it cancels the
     * timer and purges its queue, and resets tempTtl to -1.
     */
    private fun stopSaleTimer() {
        if (saleTimer != null) {
            saleTimer?.cancel()
            saleTimer?.purge()
            saleTimer = null

            tempTtl = -1
        }
    }

    /**
     * Pads single-digit parts to two digits: 5 becomes "05" and 12 stays "12". Hours of 100 or
     * more are printed in full, for example "123".
     */
    private fun buildTimerString(hours: Long, minutes: Long, seconds: Long) {
        val hoursString = if (hours / 10 == 0L) "0$hours" else hours.toString()
        val minutesString = if (minutes / 10 == 0L) "0$minutes" else minutes.toString()
        val secondsString = if (seconds / 10 == 0L) "0$seconds" else seconds.toString()

        val time = String.format("%s:%s:%s", hoursString, minutesString, secondsString)

        balanceHeaderItem.setTime(time)
        balanceHeaderAdapter.replaceLastItem(balanceHeaderItem)
    }

    /**
     * Picks the sale to advertise and starts its countdown. When both sales are active, the one
     * ending sooner wins, and the bonus wins a tie. No sale clears the title and timer. Tabs are
     * reloaded in every case.
     */
    private fun initSales(sales: StoreSales?) {
        if (sales != null) {
            if (sales.isDiscount && sales.isBonus) {
                val ttl: Long
                // Example: a discount ttl of 600 and a bonus ttl of 3600 show the discount title
                // with a 10-minute countdown.
                if (sales.discount.ttl < sales.bonus.ttl) {
                    ttl = sales.discount.ttl
                    discountFormat(sales.discount.percent)
                } else {
                    ttl = sales.bonus.ttl
                    bonusFormat(sales.bonus.multiplier)
                }
                startSaleTimer(ttl)
            } else if (sales.isDiscount) {
                discountFormat(sales.discount.percent)
                startSaleTimer(sales.discount.ttl)
            } else if (sales.isBonus) {
                bonusFormat(sales.bonus.multiplier)
                startSaleTimer(sales.bonus.ttl)
            } else {
                noSales()
            }
        } else {
            noSales()
        }

        reloadTabs()
    }

    private fun discountFormat(percent: Int) {
        balanceHeaderItem.setSaleTitle(getString(R.string.store_sale_discount, percent))
        balanceHeaderAdapter.replaceLastItem(balanceHeaderItem)
    }

    private fun bonusFormat(multiplier: Double) {
        // The multiplier is shown as a percentage bonus. Example: 1.5 gives (1.5 - 1) * 100 = 50.
        balanceHeaderItem.setSaleTitle(getString(R.string.store_sale_bonus, ((multiplier - 1) * 100).toInt()))
        balanceHeaderAdapter.replaceLastItem(balanceHeaderItem)
    }

    /**
     * Stops the countdown and clears both the sale title and the time before redrawing the balance
     * header.
     */
    private fun noSales() {
        stopSaleTimer()

        balanceHeaderItem.setSaleTitle(null)
        balanceHeaderItem.setTime(null)
        balanceHeaderAdapter.replaceLastItem(balanceHeaderItem)
    }

    private fun onButtonItemClick(item: StoreButtonItem) {
        if (!isAdded) {
            return
        }

        if (item.buttonType === StoreButtonType.HISTORY) {
            // The history screen is given the balance text currently on screen.
            startActivity(StoreHistoryActivity.newIntent(context, myBalanceValue?.text.toString()))
        }

        // The promo dialog is shown with state loss allowed, so a click that lands after state
        // saving still opens it.
        if (item.buttonType === StoreButtonType.PROMO_CODE) {
            DialogUtils.showAllowingStateLoss(
                childFragmentManager,
                PromoCodeDialog.newInstance("store"),
                "promocode"
            )
        }
    }

    private fun showLoading() {
        if (!isAdded) {
            return
        }

        spinner?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        if (!isAdded) {
            return
        }

        spinner?.visibility = View.GONE
        srl?.isRefreshing = false
    }

    /**
     * Only a successful purchase on the pack screen reloads the pack row, using the same three
     * callbacks as getPacksAndShow. The rest of the store is not reloaded.
     */
    override fun onPackScreenClose(result: PackContractResult) {
        val isNeedRefresh = result.successBuy

        if (isNeedRefresh) {
            packManager.getTemplateStore(false,
                { pack, banner -> packLoadedDefault(pack, banner) },
                { pack, banner -> packLoadedSold(pack, banner) },
                { packLoadError() }
            )
        }
    }

    /**
     * A used promo code triggers a config reload, which may offer the coins dialog, and also
     * starts a store refetch.
     */
    override fun onPromoCodeUsed() {
        updateConfigAndRouteFeatures()
        getStoreBilling()
    }

    /**
     * The discount state is captured before the reload, so routeFeatures can tell whether the
     * promo code turned the discount on. A failed reload does nothing.
     */
    private fun updateConfigAndRouteFeatures() {
        val discountData = KnownFeatures.CoinsDiscount.getData(configManager)
        val discountWasActive = discountData?.discountActive ?: false

        configManager.loadConfig(object : ConfigManager.Callback {
            override fun onLoaded(config: WebAppConfig?, meta: WebAppConfigResponse.Meta?) {
                routeFeatures(discountWasActive)
            }

            override fun onError() {
            }
        })
    }

    /**
     * The coins dialog opens only when the discount goes from inactive before the reload to active
     * after it.
     */
    private fun routeFeatures(discountWasActive: Boolean) {
        if (!discountWasActive) {
            val discountData = KnownFeatures.CoinsDiscount.getData(configManager)
            val discountIsActive = discountData?.discountActive ?: false

            if (discountIsActive) {
                DialogUtils.showAllowingStateLoss(childFragmentManager, LikesCoinsBuyDialog.newInstance("store", 100))
            }
        }
    }

    override fun onCloseButtonClick(dialogFragment: DialogFragment) {}

    override fun onExternal() {
    }

    /**
     * A purchase made from the likes and coins dialog refetches the store, so the balance and
     * items update.
     */
    override fun onSuccessBuy() {
        getStoreBilling()
    }

    /**
     * Fallback passed to the pack trigger in onPackClick; it does nothing.
     */
    private fun noNeedOpenPack(){

    }

    companion object {
        const val TAG = "StoreFmFragment"

        /**
         * The arguments may carry "store_source", "scrollTo" and "promo_code_input", which
         * onCreateView reads. Null arguments leave the defaults in place.
         */
        fun newInstance(args: Bundle?): StoreTabFmFragment {
            val fragment = StoreTabFmFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
