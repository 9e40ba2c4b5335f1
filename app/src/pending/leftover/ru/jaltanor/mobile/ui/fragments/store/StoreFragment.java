/*
 * Shows the in-app store as one grid list built from six adapters joined in a fixed order:
 * subscriptions header, VIP card, no-ads card, products header, product cards and a history
 * button. Each time the fragment starts, it asks the billing manager to consume pending purchases,
 * then loads balance, subscriptions, products and sales from the server in either case. Once that
 * reply is applied, it asks the billing manager for store prices for the products. Clicking a
 * product or the no-ads card starts a purchase; success updates the balance, notifies the host and
 * reloads. A sale's remaining time counts down once a second on a timer thread, updating the
 * products header, and the store reloads when it reaches zero.
 */
package ru.jaltanor.mobile.ui.fragments.store;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.managers.ABTestManager;
import ru.jaltanor.mobile.managers.BillingManagerV2;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.store.StoreBillingResponse;
import ru.jaltanor.mobile.models.store.StoreHeaderItem;
import ru.jaltanor.mobile.models.store.StoreHistoryButtonItem;
import ru.jaltanor.mobile.models.store.StoreProductItem;
import ru.jaltanor.mobile.models.store.StoreSales;
import ru.jaltanor.mobile.models.store.SubscriptionItem;
import ru.jaltanor.mobile.ui.activities.MainActivity2;
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.ui.adapters.store.StoreHeaderAdapter;
import ru.jaltanor.mobile.ui.adapters.store.StoreHistoryButtonAdapter;
import ru.jaltanor.mobile.ui.adapters.store.StoreNoAdvAdapter;
import ru.jaltanor.mobile.ui.adapters.store.StoreVipAdapter;
import ru.jaltanor.mobile.ui.adapters.store.productsAB.StoreProductsAdapterA;
import ru.jaltanor.mobile.ui.adapters.store.productsAB.StoreProductsAdapterAbTest;
import ru.jaltanor.mobile.ui.adapters.store.productsAB.StoreProductsAdapterB;
import ru.jaltanor.mobile.ui.fragments.BaseFragment;
import ru.jaltanor.mobile.ui.fragments.TabInterface;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.ListUtils;
import ru.jaltanor.mobile.utils.NoAdvManager;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration;

/**
 * As a TabInterface, a second tap on its tab reloads the store without consuming purchases first.
 * When the attaching context implements Delegate, it becomes the receiver of purchase results.
 */
public class StoreFragment extends BaseFragment implements TabInterface {
    public static final  String TAG                       = "StoreFragment";
    /**
     * Fallback for the source argument. Source is sent with the open analytics events and passed
     * to every purchase.
     */
    public static final  String SOURCE_UNKNOWN            = "unknown";
    public static final  String SOURCE_TAB                = "tab";
    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final  String STORE_BACK_BUTTON         = "store_back_button";
    public static final  String STORE_SOURCE              = "store_source";
    @Inject
    BillingManagerV2  billingManager;
    @Inject
    ConfigManager     configManager;
    @Inject
    ABTestManager     abTestManager;
    /**
     * Stays false until the init callback from onViewCreated reports availability. fetchPrices
     * reads it when the server reply arrives, so a reply that comes before that report takes the
     * "prices not available" branch.
     */
    private boolean isBillingAvailable = false;
    private ImageView     back;
    private TextView      myBalanceValue;
    private RecyclerView  storeList;
    private RelativeLayout   spinner;
    private SwipeRefreshLayout srl;
    private TextView          successBuyFmValue;
    private StoreHeaderAdapter subscribesHeaderAdapter;
    private StoreHeaderAdapter balanceHeaderAdapter;
    private StoreVipAdapter      storeVipAdapter;
    private StoreNoAdvAdapter storeNoAdvAdapter;
    private StoreProductsAdapterAbTest balanceAdapter;
    private StoreHistoryButtonAdapter historyAdapter;
    private Delegate listener;
    /**
     * The single products-header item that carries both the sale title and the countdown text. It
     * is mutated and resubmitted by the sale and timer methods. It is null until initAdapters
     * runs, so those methods need onViewCreated to have run first.
     */
    private       StoreHeaderItem balanceHeaderItem = null;
    /**
     * saleTimer is non-null only while a countdown runs. tempTtl holds the remaining seconds, is
     * decremented on the timer thread, and goes back to -1 when the timer is stopped.
     */
    private       Timer saleTimer                   = null;
    private long tempTtl = -1;
    /**
     * Stays null when the fragment was created without an arguments bundle.
     */
    private String source;

    /**
     * Puts the back-button flag and source in the arguments bundle rather than fields, so the
     * framework restores them when it re-creates the fragment.
     */
    public static StoreFragment newInstance(boolean showBackBtn, String source) {
        Bundle args = new Bundle();
        args.putBoolean(STORE_BACK_BUTTON, showBackBtn);
        args.putString(STORE_SOURCE, source);

        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public StoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes first because onViewCreated and initAdapters dereference the injected
        // managers.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        // Optional; without a Delegate host, purchase outcomes only update this screen.
        if (context instanceof Delegate) {
            listener = (Delegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);

        back = view.findViewById(R.id.back);
        myBalanceValue = view.findViewById(R.id.myBalanceValue);
        successBuyFmValue = view.findViewById(R.id.successBuyFmValue);
        storeList = view.findViewById(R.id.storeList);
        spinner = view.findViewById(R.id.spinner);
        srl = view.findViewById(R.id.srl);

        // With no arguments, the back view is never made visible or given a click handler.
        if (getArguments() != null) {
            source = getArguments().getString(STORE_SOURCE, SOURCE_UNKNOWN);

            if (getArguments().getBoolean(STORE_BACK_BUTTON, false)) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                });
            }
        }

        // Pull-to-refresh reruns the same consume-then-reload path as onStart; hideLoading later
        // clears the refresh indicator.
        srl.setOnRefreshListener(this::consumePurchases);
        // With no item animator, the once-a-second header updates from the countdown redraw
        // without change animations.
        storeList.setItemAnimator(null);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Availability is reported asynchronously through the lambda, not by the return of init.
        billingManager.init(getActivity(), true, isAvailable -> isBillingAvailable = isAvailable);
        initAdapters();

        // The sale-shown event needs both a loaded config and a sales_in_store block with isSales
        // set.
        Fotostrana.getStatManager().metricaEventUniversal("Store", "Open", source);
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_open_from_" + source);
        if ((configManager.getConfig() != null) && (configManager.getConfig().getSales_in_store() != null)) {
            if (configManager.getConfig().getSales_in_store().isSales()) {
                Fotostrana.getStatManager().metricaEventUniversal("StoreSale", "ShowSaleStore", source);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Consumption always runs before the server reload, because both consume callbacks call
        // getStoreBilling.
        consumePurchases();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the connection opened by billingManager.init in onViewCreated.
        billingManager.closeConnection();
    }

    /**
     * The listeners are held in fields and handed to the adapters, which call them with the
     * clicked item.
     */
    private final ClickListener<StoreProductItem> balanceClickListener = item -> onProductClick(item);
    private final ClickListener<SubscriptionItem> noAdvClickListener = this::onNoAdvClick;
    private final ClickListener<SubscriptionItem> vipClickListener = item -> onVipClick(item);
    private final ClickListener<StoreHistoryButtonItem> historyClickListener = item -> openHistory(item);

    private void initAdapters() {

        subscribesHeaderAdapter = new StoreHeaderAdapter();

        balanceHeaderAdapter = new StoreHeaderAdapter();
        storeNoAdvAdapter = new StoreNoAdvAdapter(noAdvClickListener);
        storeVipAdapter = new StoreVipAdapter(vipClickListener);
        historyAdapter = new StoreHistoryButtonAdapter(historyClickListener);

        int cardsInProductRow;

        // Only Group2 gets variant A with two cards per row; Group1 and users outside the test
        // both get variant B with three.
        if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.Store, ABTestManager.AbTest.Group.Group1)) {
            balanceAdapter = new StoreProductsAdapterB(balanceClickListener);
            cardsInProductRow = 3;
        } else if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.Store, ABTestManager.AbTest.Group.Group2)) {
            balanceAdapter = new StoreProductsAdapterA(balanceClickListener);
            cardsInProductRow = 2;
        } else  {
            balanceAdapter = new StoreProductsAdapterB(balanceClickListener);
            cardsInProductRow = 3;
        }

        StoreHeaderItem headerItem = new StoreHeaderItem(getString(R.string.store_subscribes_title));
        // Only this header is kept in a field, since sale title and countdown later change it; the
        // subscriptions header is added once and never touched again.
        balanceHeaderItem = new StoreHeaderItem(getString(R.string.store_products_header));

        subscribesHeaderAdapter.addItem(headerItem);
        balanceHeaderAdapter.addItem(balanceHeaderItem);
        StoreHistoryButtonItem item = new StoreHistoryButtonItem();
        historyAdapter.addItem(item);

         // With view types not isolated, the concat adapter reports each sub-adapter's own view
         // type numbers, so the span lookup below can switch on them directly. Adapters that reuse
         // a number must therefore create the same kind of holder.
         ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build();
         ConcatAdapter concatAdapter = new ConcatAdapter(config, subscribesHeaderAdapter, storeVipAdapter, storeNoAdvAdapter, balanceHeaderAdapter, balanceAdapter, historyAdapter);

         storeList.setAdapter(concatAdapter);

        // The second spacing value is 16 for the two-column variant and 8 for the three-column
        // one.
        SpacesItemDecoration decoration = new SpacesItemDecoration(cardsInProductRow, cardsInProductRow == 2 ? 16 : 8, 16);
        GridLayoutManager manager = new GridLayoutManager(getContext(), cardsInProductRow);
        // Effectively final copy, so the anonymous lookup can capture it.
        int finalCardsInProductRow = cardsInProductRow;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // The lookup also switches the decoration on or off for each position as spans are
                // queried, so spacing applies only to product cells. With three columns, three
                // type-3 cards fill one row, while a header takes all 3 spans. Unknown types also
                // span the row but leave the decoration untouched.
                int viewTyper = concatAdapter.getItemViewType(position);
                // View type 3 is a single product card; everything else spans the whole row
                switch (viewTyper) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                        decoration.enable(false, position);
                        return finalCardsInProductRow;
                    case 3:
                        decoration.enable(true, position);
                        return 1;
                    default:
                        return finalCardsInProductRow;
                }
            }
        });


        storeList.addItemDecoration(decoration);
        storeList.setLayoutManager(manager);
    }

    /**
     * Shows the spinner and fetches the store asynchronously, sending the access token saved in
     * SharedPrefs. Callbacks return to a fragment that may already be detached.
     */
    private void getStoreBilling() {
        showLoading();

        Fotostrana.getClient()
                .billingStore(SharedPrefs.getInstance().get("accessToken"))
                .enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResultResponse<StoreBillingResponse>> call, @NonNull Response<BaseResultResponse<StoreBillingResponse>> response) {
                        // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
                        if (!isAdded()) {
                            return;
                        }

                        if (response.body() != null) {
                            StoreBillingResponse result = response.body().getResult();

                            // A null balance is shown as "0".
                            myBalanceValue.setText(
                                getString(
                                        R.string.store_fm_value,
                                        result.getBalance() != null ? String.valueOf(result.getBalance()) : "0")
                            );

                            // The switch has no default, so subscription types other than NoAdv
                            // and Vip are ignored.
                            for (SubscriptionItem subscription : result.getSubscriptions()) {
                                switch (subscription.getType()) {
                                    case NoAdv:
                                        storeNoAdvAdapter.replaceItem(subscription);
                                        break;
                                    case Vip:
                                        // vipLarge is true only for users in the DisabledAdv test
                                        // who are in neither Group1 nor Group3; they get 5
                                        // advantages, everyone else 6.
                                        boolean vipLarge =  !(abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv, ABTestManager.AbTest.Group.Group1) || abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv, ABTestManager.AbTest.Group.Group3)) && abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv);
                                        subscription.setAdvantagesCount(vipLarge ? 5 : 6);
                                        storeVipAdapter.replaceItem(subscription);
                                        // The no-ads card also learns whether VIP is active.
                                        storeNoAdvAdapter.updateItem(subscription.isActive());
                                        break;
                                }
                            }

                            // Products are shown first without store prices. fetchPrices later
                            // fills in prices and resubmits the same list.
                            balanceAdapter.replaceItems(result.getProducts());
                            fetchPrices(result.getProducts(), result.getSubscriptions());

                            // Sales are applied last; initSales also reloads the host's tabs.
                            initSales(result.getSales());
                        } else {
                            showToast(R.string.store_error_get_billing_store);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResultResponse<StoreBillingResponse>> call, @NonNull Throwable t) {
                        // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
                        if (!isAdded()) {
                            return;
                        }

                        hideLoading();
                        showToast(R.string.store_error_get_billing_store);
                    }
                });
    }

    /**
     * Regular and sale product ids of every product go into one in-app id list, and subscription
     * ids into a separate list; mapNotNull drops null ids. Each branch that reaches a result hides
     * the spinner.
     */
    private void fetchPrices(@NonNull List<StoreProductItem> products, @NonNull List<SubscriptionItem> subscriptions) {
        if (isBillingAvailable) {
            List<String> productIds = ListUtils.mapNotNull(products, StoreProductItem::getProductId);
            productIds.addAll(ListUtils.mapNotNull(products, StoreProductItem::getProductIdSale));

            List<String> subscriptionIds = ListUtils.mapNotNull(subscriptions, SubscriptionItem::getProductId);

            billingManager.getPrices(productIds, subscriptionIds, new BillingManagerV2.GetPricesCallback() {
                @Override
                public void onError(BillingManagerV2.GetPricesCallback.Error error) {
                    // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
                    if (!isAdded()) {
                        return;
                    }

                    hideLoading();
                    showToast(R.string.store_error_get_billing_prices);
                }

                @Override
                public void onPricesReceived(final HashMap<String, String> prices) {
                    // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
                    if (!isAdded()) {
                        return;
                    }

                    hideLoading();

                    ListUtils.iterate(products, item -> {
                        // A product missing from the price map keeps whatever price it already
                        // had.
                        String price = prices.get(item.getProductId());
                        if (price != null) {
                            // Strips whole-unit cents, so "99,00" becomes "99" and "4.00" becomes
                            // "4", while "1.50" is unchanged.
                            item.setPrice(price.replace(",00", "").replace(".00", ""));
                        }
                        String priceSale = prices.get(item.getProductIdSale());
                        if (priceSale != null) {
                            item.setPriceSale(priceSale.replace(",00", "").replace(".00", ""));
                        }
                    });

                    // The list was updated in place, so resubmitting it redraws the cards with
                    // prices.
                    balanceAdapter.replaceItems(products);
                }
            });
        } else {
            hideLoading();
            showToast(R.string.store_error_get_billing_prices_not_available);
        }
    }

    /**
     * Starts a subscription purchase. The analytics events below are sent even when buy returns
     * early for a missing id.
     */
    void onNoAdvClick(SubscriptionItem item) {
        buy(item.getProductId(), "subs");

        Fotostrana.getStatManager().metricaEventUniversal("Store", "NoAdv", "Click");
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_noadv_click");
    }

    /**
     * VIP is not bought here; the click only opens the VIP activity with the "store" source.
     */
    private void onVipClick(SubscriptionItem item) {
        // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
        if (!isAdded()) {
            return;
        }

        startActivity(VipGoldActivity.newIntent(getContext(), "store", 0));

        Fotostrana.getStatManager().metricaEventUniversal("Store", "Vip", "Click");
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_vip_click");
    }

    private void onProductClick(StoreProductItem item) {
        // The sale id wins whenever present, for example during a discount. The amount used in
        // analytics is chosen by its own separate null check.
        String productId = item.getProductIdSale() != null
                ? item.getProductIdSale()
                : item.getProductId();

        if (item.getFmAmountSale() != null) {
            Fotostrana.getStatManager().metricaEventUniversal("Store", item.getFmAmountSale() + " FM", "Click", productId);
            Fotostrana.getStatManager().sendEvent("AndroidStore", "store_fm_pack_click_" + item.getFmAmountSale());
        } else {
            Fotostrana.getStatManager().metricaEventUniversal("Store", item.getFmAmount() + " FM", "Click", productId);
            Fotostrana.getStatManager().sendEvent("AndroidStore", "store_fm_pack_click_" + item.getFmAmount());
        }

        buy(productId, "inapp");
    }

    /**
     * A null or empty id returns silently, with no toast and no listener call. The type string
     * comes back on the purchased item and selects the success branch.
     */
    private void buy(String productId, String type) {
        if (productId == null || productId.isEmpty()) {
            return;
        }

        billingManager.buy(getActivity(), source, productId, type, new BillingManagerV2.PurchaseCallback() {
            // Cancelling shows nothing and does not notify the listener.
            @Override
            public void onCancelPurchase() {

            }

            @Override
            public void onErrorPurchase(BillingManagerV2.PurchaseCallback.Error error) {
                // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
                if (!isAdded()) {
                    return;
                }

                showToast(R.string.store_error_buy);
                if (listener != null) {
                    // Failures reach the host as false with no item.
                    listener.onBillingResult(false, null);
                }
            }

            @Override
            public void onSuccessPurchase(AndroidBuy item) {
                // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
                if (!isAdded()) {
                    return;
                }

                // The type strings match those passed to buy by onProductClick and onNoAdvClick;
                // any other type skips both branches but still updates the balance.
                if (item.getType().equals("inapp")) {
                    successProductBuy(item);
                } else if (item.getType().equals("subs")) {
                    successNoAdvSubscription();
                }

                // The balance shown comes from the purchase result rather than a new store fetch;
                // null shows "0".
                myBalanceValue.setText(
                    getString(
                        R.string.store_fm_value,
                        item.getUserBalance() != null
                            ? String.valueOf(item.getUserBalance())
                            : "0"
                    )
                );

                if (listener != null) {
                    listener.onBillingResult(true, item);
                }
            }

            @Override
            public void onPendingPurchase() {
                // A pending purchase only shows a toast; the host is not notified.
                showToast(R.string.store_error_buy_pending);
            }
        });
    }

    private void reloadTabs() {
        // Has an effect only when the host is MainActivity2.
        if (getActivity() instanceof MainActivity2) {
            ((MainActivity2) getActivity()).reloadTabs();
        }
    }

    //region SuccessBuy

    private void consumePurchases() {
        // The list of consumed items is not used; either outcome just reloads the store.
        billingManager.consumePurchases(getActivity(), new BillingManagerV2.ConsumeCallback() {
            @Override
            public void onErrorConsume() {
                getStoreBilling();
            }

            @Override
            public void onSuccessConsume(List<AndroidBuy> items) {
                getStoreBilling();
            }
        });
    }

    /**
     * A null amount skips the animation and analytics, but tabs and store are still reloaded.
     */
    private void successProductBuy(AndroidBuy item) {
        if (item.getAmount() != null) {
            startSuccessBuyAnimation(item.getAmount());

            Fotostrana.getStatManager().metricaEventUniversal("Store", item.getAmount() + " FM", "Success buy", item.getProductId());
            Fotostrana.getStatManager().sendEvent("AndroidStore", "store_fm_pack_buy_" + item.getAmount());

            if ((configManager.getConfig() != null) && (configManager.getConfig().getSales_in_store() != null)) {
                // When a sale has both discount and bonus, both sale events are sent for the one
                // purchase.
                if (configManager.getConfig().getSales_in_store().isHas_discount() && configManager.getConfig().getSales_in_store().isHas_bonus()) {
                    Fotostrana.getStatManager().metricaEventUniversal("StoreSale", "BuyStoreDiscount", item.getAmount() + " FM", item.getProductId());
                    Fotostrana.getStatManager().metricaEventUniversal("StoreSale", "BuyStoreBonus", item.getAmount() + " FM", item.getProductId());
                } else if (configManager.getConfig().getSales_in_store().isHas_discount()) {
                    Fotostrana.getStatManager().metricaEventUniversal("StoreSale", "BuyStoreDiscount", item.getAmount() + " FM", item.getProductId());
                } else if (configManager.getConfig().getSales_in_store().isHas_bonus()) {
                    Fotostrana.getStatManager().metricaEventUniversal("StoreSale", "BuyStoreBonus", item.getAmount() + " FM", item.getProductId());
                }
            }
        }

        reloadTabs();
        getStoreBilling();
    }

    /**
     * Besides reloading, it marks no-ads as enabled in the cached config, if loaded, and tells
     * NoAdvManager about the purchase.
     */
    private void successNoAdvSubscription() {
        getStoreBilling();

        if (configManager.getConfig() != null) {
            configManager.getConfig().setNoAdvEnabled(true);
        }

        NoAdvManager.getInstance().buySuccess();

        Fotostrana.getStatManager().metricaEventUniversal("Store", "NoAdv", "Success subscription");
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_noadv_buy");
    }

    //endregion SuccessBuy

    private void startSuccessBuyAnimation(int amount) {
        // Alpha and offset are reset first, so a second purchase replays the animation from the
        // start. After a 1 s delay the label slides down 32 dp and fades over 450 ms, then is
        // hidden.
        successBuyFmValue.setAlpha(1.0f);
        successBuyFmValue.setTranslationY(0.0f);
        successBuyFmValue.setText(getString(R.string.store_fm_value_plus, String.valueOf(amount)));
        successBuyFmValue.setVisibility(View.VISIBLE);
        successBuyFmValue
                .animate()
                .setStartDelay(1000)
                .translationY(LayoutTools.convertDpToPixel(32))
                .alphaBy(1)
                .alpha(0)
                .setDuration(450)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation, boolean isReverse) {
                        //nothing
                    }

                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        successBuyFmValue.setVisibility(View.GONE);
                    }
                }).start();
    }

    private void startTimer(long ttl) {
        // Any running countdown is cancelled first, so at most one timer ever updates the header.
        stopTimer();
        if (ttl > 0) {
            this.tempTtl = ttl;
            this.saleTimer = new Timer();
            // Ticks start at once and repeat every second on the Timer's own thread, so UI changes
            // go through runUi. For a ttl of 3725, the first tick gives 1 h, 2 min and 5 s and
            // shows "01:02:05".
            this.saleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Ticks while the fragment is below STARTED return before decrementing, so the
                    // countdown pauses while the screen is stopped.
                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        return;
                    }
                    long hours = tempTtl / TimeUnit.HOURS.toSeconds(1L);
                    long minutes = (tempTtl % TimeUnit.HOURS.toSeconds(1L)) / TimeUnit.MINUTES.toSeconds((1L));
                    long seconds = tempTtl % TimeUnit.MINUTES.toSeconds(1L);

                    // At zero, "00:00:00" is shown, the store is reloaded to fetch the sale's next
                    // state, and the timer cancels itself from its own thread.
                    if (tempTtl == 0) {
                        runUi(() -> {
                            buildTimerString(hours, minutes, seconds);
                            getStoreBilling();
                        });
                        stopTimer();
                    } else {
                        runUi(() -> buildTimerString(hours, minutes, seconds));
                        tempTtl--;
                    }
                }
            }, 0L, TimeUnit.SECONDS.toMillis(1L));
        } else {
            // A ttl of zero or less starts no countdown; the store is reloaded after 500 ms
            // instead.
            new Handler().postDelayed(() -> getStoreBilling(), 500);
        }
    }

    private void stopTimer() {
        if (saleTimer != null) {
            saleTimer.cancel();
            saleTimer.purge();
            saleTimer = null;
            // Resets to -1 only when a timer existed; calling this with no timer changes nothing.
            tempTtl = -1;
        }
    }

    private void buildTimerString(long hours, long minutes, long seconds) {
        // Values 0 to 9 get a leading zero, so 9 h 5 min 30 s gives "09:05:30". Hours of 100 or
        // more print all their digits.
        balanceHeaderItem.setTime(String.format("%s:%s:%s",
                hours / 10 == 0 ? "0" + hours : String.valueOf(hours),
                minutes / 10 == 0 ? "0" + minutes : String.valueOf(minutes),
                seconds / 10 == 0 ? "0" + seconds : String.valueOf(seconds)));
        balanceHeaderAdapter.replaceItem(balanceHeaderItem);
    }

    private void initSales(StoreSales item) {
        // When both a discount and a bonus run, the one ending sooner sets both title and timer;
        // equal ttls pick the bonus, since the comparison is strict. A null sales block or one
        // with neither runs noSales.
        if (item != null) {
            if (item.isDiscount() && item.isBonus()) {
                long time;
                if (item.getDiscount().getTtl() < item.getBonus().getTtl()) {
                    time = item.getDiscount().getTtl();
                    discountFormat(item.getDiscount().getPercent());
                } else {
                    time = item.getBonus().getTtl();
                    bonusFormat(item.getBonus().getMultiplier());
                }
                startTimer(time);
            } else if (item.isDiscount()) {
                discountFormat(item.getDiscount().getPercent());
                startTimer(item.getDiscount().getTtl());
            } else if (item.isBonus()) {
                bonusFormat(item.getBonus().getMultiplier());
                startTimer(item.getBonus().getTtl());
            } else {
                noSales();
            }
        } else {
            noSales();
        }

        // The host's tabs are reloaded after every sales update, including when there is no sale.
        reloadTabs();
    }

    private void discountFormat(int percent) {
        balanceHeaderItem.setSaleTitle(getString(R.string.store_sale_discount, percent));
        balanceHeaderAdapter.replaceItem(balanceHeaderItem);
    }

    private void bonusFormat(double multiplier) {
        // The multiplier becomes a bonus percent, so 1.5 gives 50; the cast drops any fraction.
        int bonus = (int) (100 * (multiplier - 1));
        balanceHeaderItem.setSaleTitle(getString(R.string.store_sale_bonus, bonus));
        balanceHeaderAdapter.replaceItem(balanceHeaderItem);
    }

    private void noSales() {
        // Stops the countdown and clears both header fields, so the header shows neither title nor
        // time.
        stopTimer();
        balanceHeaderItem.setSaleTitle(null);
        balanceHeaderItem.setTime(null);
        balanceHeaderAdapter.replaceItem(balanceHeaderItem);
    }

    private void openHistory(StoreHistoryButtonItem item) {
        // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
        if (!isAdded()) {
            return;
        }

        // Hands the balance text currently shown to the history screen, rather than fetching it
        // again.
        startActivity(StoreHistoryActivity.newIntent(getContext(), myBalanceValue.getText().toString()));
    }

    @Override
    public void onUserClickSameTab() {
        // Reloads without the consume step that onStart runs.
        getStoreBilling();
    }

    private void showLoading() {
        // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
        if (!isAdded()) {
            return;
        }

        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // isAdded() нужен, чтобы избежать крашей во Fragment lifecycle
        if (!isAdded()) {
            return;
        }

        spinner.setVisibility(View.GONE);
        // Also ends the pull-to-refresh indicator, so each path that finishes loading clears both.
        srl.setRefreshing(false);
    }

    /**
     * Host callback for purchase outcomes: true with the purchased item on success, false with
     * null on error.
     */
    public interface Delegate {
        void onBillingResult(boolean isSuccess, AndroidBuy item);
    }
}
