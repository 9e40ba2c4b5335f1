/*
 * Shows a time-limited store offer as a dialog. On every start it consumes outstanding purchases,
 * then loads the store's products and sale data from the billing API. It then asks the billing
 * manager for store prices and runs a countdown that dismisses the dialog when the sale runs out
 * or no sale is active. A product click starts a purchase with an optional receipt email; success
 * reloads the host's tabs and closes the dialog. The countdown state lives in saleTimer and
 * tempTtl, shared by the timer-thread tasks and stopTimer.
 */
package ru.jaltanor.mobile.ui.dialogs.storesale;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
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
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.data.remote.model.ProductType;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.billing.core.FsBuyData;
import ru.jaltanor.mobile.billing.core.FsConsumeCallback;
import ru.jaltanor.mobile.billing.core.FsPricesCallback;
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback;
import ru.jaltanor.mobile.billing.core.PaymentMethod;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.store.StoreBillingResponse;
import ru.jaltanor.mobile.models.store.StoreProductItem;
import ru.jaltanor.mobile.models.store.StoreSales;
import ru.jaltanor.mobile.models.store.v2.BaseBillingProduct;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.adapters.store.productsAB.StoreProductsAdapterB;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;
import ru.jaltanor.mobile.utils.ListUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration;

public class StoreSaleDialogFragment extends TransparentDialogFragment {
    /**
     * Filled by Dagger in onCreate through the members injector; unusable before that call.
     */
    @Inject RetrofitManager retrofitManager;
    @Inject FsBillingManager fsBillingManager;
    @Inject ConfigManager configManager;

    private ImageView close;
    private ImageView coins;
    private TextView topTitle;
    private TextView middleTitle;
    private TextView bottomTitle;
    private TextView timer;
    private RecyclerView storeList;
    private RelativeLayout spinner;
    private TextInputEditText tiEtEmail;
    private TextInputLayout tilEmail;

    private StoreProductsAdapterB productsAdapter;

    /**
     * Drives the countdown on a background thread; null whenever no countdown is scheduled.
     */
    private Timer saleTimer = null;
    /**
     * Remaining sale time in seconds, decremented by the timer tasks; stopTimer sets it back to
     * -1.
     */
    private long tempTtl = -1;

    public static StoreSaleDialogFragment newInstance() {
        return new StoreSaleDialogFragment();
    }

    public StoreSaleDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run here, before onViewCreated, because onViewCreated and initViews use
        // fsBillingManager.
        Fotostrana.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_store_sale, container, false);

        close = view.findViewById(R.id.close);
        coins = view.findViewById(R.id.coins);
        topTitle = view.findViewById(R.id.topTitle);
        middleTitle = view.findViewById(R.id.middleTitle);
        bottomTitle = view.findViewById(R.id.bottomTitle);
        timer = view.findViewById(R.id.timer);
        storeList = view.findViewById(R.id.storeList);
        spinner = view.findViewById(R.id.spinner);
        tilEmail = view.findViewById(R.id.tilEmail);
        tiEtEmail = view.findViewById(R.id.tiEtEmail);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The billing manager is initialised before initViews, because initViews asks it about the
        // Sber method and whether an email is needed.
        fsBillingManager.init(this);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the product list and sale timer are reloaded each time the
        // dialog becomes visible again.
        consumePurchases();
    }

    // Инициализация вьюх
    private void initViews() {
        // Closes the dialog even if the host's state is already saved.
        close.setOnClickListener(v -> dismissAllowingStateLoss());

        productsAdapter = new StoreProductsAdapterB(fsBillingManager.containsSberMethod(), this::onProductClick);
        storeList.setAdapter(productsAdapter);

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(3, 8, 16, 24);
        storeList.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Every item gets one span, so the grid shows three equal columns; each layout query also
        // switches the decoration on for that position.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                itemDecoration.enable(true, position);
                return 1;
            }
        });
        storeList.setLayoutManager(layoutManager);

        // Стаб до загрузки продуктов
        productsAdapter.addItems(new ArrayList<StoreProductItem>() {{
            // Three empty placeholder items fill one row of the three-column grid until
            // replaceItems puts in the loaded products.
            add(new StoreProductItem());
            add(new StoreProductItem());
            add(new StoreProductItem());
        }});

        // The email field appears only when the billing manager asks for one; otherwise it keeps
        // its layout visibility.
        if (fsBillingManager.needEmail()) {
            tilEmail.setVisibility(View.VISIBLE);
        }
    }

    // Нажатие на продукт
    private void onProductClick(StoreProductItem item) {
        buy(item);
    }

    // Покупка продукта
    private void buy(StoreProductItem item) {
        showLoading();

        // The sale id wins when present, and isSale records that choice; for example productIdSale
        // "a" with productId "b" buys "a" with isSale true.
        String productId = item.getProductIdSale() != null ? item.getProductIdSale() : item.getProductId();
        boolean isSale = item.getProductIdSale() != null;
        // Without any product id there is nothing to buy, so the purchase is not started.
        if (productId == null || productId.isEmpty()) {
            return;
        }

        // The description is formatted with the item's fs amount, and the charged amount is its
        // ruble amount.
        String description = getString(R.string.store_buy_yoo_fm_title, item.fsItemAmount());
        float amount = item.fsRubAmount();
        // Если емейл забит, передаем его, иначе null
        String email = tiEtEmail.getText() != null && !tiEtEmail.getText().toString().isEmpty() ? tiEtEmail.getText().toString() : null;

        // Only the product id, amount, description, email and isSale change per click; the product
        // type and the remaining arguments are fixed.
        FsBuyData FsBuyData = new FsBuyData(productId,
                                            ProductType.Fm.INSTANCE,
                                            amount,
                                            description,
                                            "",
                                            email,
                                            false,
                                            null,
                                            null,
                                            null,
                                            false,
                                            isSale);

        fsBillingManager.buy(requireActivity(), FsBuyData, new FsPurchaseCallback() {
            @Override
            public void onError(FsBillingError billingError) {
                // The result can arrive after the dialog is gone; without this guard getString,
                // views and toasts would be used on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(R.string.store_error_buy);
            }

            @Override
            public void onSuccess(AndroidBuy androidBuy) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // The host's tabs are refreshed to reflect the purchase before the dialog closes.
                reloadTabs();
                dismissAllowingStateLoss();
            }

            @Override
            public void onCanceled(PaymentMethod paymentMethod) {
                hideLoading();
            }

            @Override
            public void onPendingPurchase() {
                hideLoading();
                // A pending purchase is not complete, so the dialog stays open and only a notice
                // is shown.
                showToast(R.string.store_error_buy_pending);
            }
        });
    }

    /**
     * Whether consuming succeeds or fails, the flow continues to getStoreBilling, so the products
     * always load after this step.
     */
    private void consumePurchases() {
        showLoading();
        fsBillingManager.consumePurchases(requireActivity(), new FsConsumeCallback() {
            @Override
            public void onSuccessConsume(List<? extends AndroidBuy> androidBuys) {
                getStoreBilling();
            }

            @Override
            public void onError(FsBillingError consumeError) {
                getStoreBilling();
            }
        });
    }

    // Получаем списки продуктов для текущего стора
    private void getStoreBilling() {
        if (!isAdded()) {
            return;
        }
        showLoading();
        // The stored access token authenticates the billingStore request.
        String accessToken = SharedPrefs.getInstance().get("accessToken");
        Call<BaseResultResponse<StoreBillingResponse>> call = retrofitManager
                .getBillingApi()
                .billingStore(accessToken);
        call.enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<StoreBillingResponse>> call, Response<BaseResultResponse<StoreBillingResponse>> response) {
                if (!isAdded()) {
                    return;
                }
                // An empty body ends the flow with an error toast.
                if (response.body() == null) {
                    showToast(R.string.store_error_get_billing_store);
                    return;
                }

                StoreBillingResponse billingResponse = response.body().getResult();
                // Показываем не больше трёх последних продуктов
                List<StoreProductItem> products = billingResponse.getProducts().subList(Math.max(billingResponse.getProducts().size() - 3, 0), billingResponse.getProducts().size());
                String defEmail = fsBillingManager.getDefaultEmail();
                // A receipt email from the server takes priority over the billing manager's
                // default.
                String email = billingResponse.getReceiptEmail() != null ? billingResponse.getReceiptEmail() : defEmail;
                tiEtEmail.setText(email);

                productsAdapter.replaceItems(products);
                // Prices are requested for the whole product list, and fetchPrices then replaces
                // the adapter contents with that list once prices arrive.
                fetchPrices(billingResponse.getProducts());
                // Sets up the labels and timer, or dismisses the dialog when there is no sale.
                initSales(billingResponse.getSales());
            }

            @Override
            public void onFailure(Call<BaseResultResponse<StoreBillingResponse>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(R.string.store_error_get_billing_store);
            }
        });
    }

    private void reloadTabs() {
        // Only a MainActivity3 host is told to reload its tabs.
        if (getActivity() instanceof MainActivity3) {
            ((MainActivity3) getActivity()).reloadTabs();
        }
    }

    /**
     * Two modes: with at least one hour left it shows hours and minutes and ticks once a minute;
     * below one hour it shows minutes and seconds and ticks once a second.
     */
    private void startTimer(long ttl) {
        stopTimer();
        if (ttl <= 0) {
            dismissAllowingStateLoss();
        }

        // Splits off the seconds past the last whole minute; ttl 3725 gives fractionSeconds 5,
        // tempTtl 3720, hours 1, minutes 2.
        long fractionSeconds = ttl % TimeUnit.MINUTES.toSeconds(1);
        long timeToTTL = ttl - fractionSeconds;
        tempTtl = timeToTTL;

        long hours = tempTtl / TimeUnit.HOURS.toSeconds(1);
        long minutes = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);

        if (hours > 0) {
            buildTimerString(hours, minutes);

            // Waits the odd seconds (5 s in the example) before the per-minute timer starts, so
            // minute ticks line up with whole minutes.
            Handler h = new Handler();
            h.postDelayed(() -> {
                saleTimer = new Timer();
                saleTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Ticks only while the dialog is at least STARTED; otherwise tempTtl is
                        // not decremented and the countdown pauses.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            long h = tempTtl / TimeUnit.HOURS.toSeconds(1);
                            // Once fewer than one full hour remains, startTimer is called again
                            // and switches to the per-second mode; e.g. tempTtl 3600 shows 1 h 0
                            // min, drops to 3540, and the next tick restarts with 59 min 0 s.
                            if (h > 0) {
                                long m = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);
                                buildTimerString(h, m);
                                if (tempTtl == 0) {
                                    stopTimer();
                                    dismissAllowingStateLoss();
                                } else {
                                    tempTtl -= 60;
                                }
                            }
                            else {
                                startTimer(tempTtl);
                            }
                        }
                    }
                }, 0, TimeUnit.MINUTES.toMillis(1));

            }, TimeUnit.SECONDS.toMillis(fractionSeconds));
        }
        else {
            // Below an hour the seconds are shown right away; ttl 125 shows 2 minutes 5 seconds.
            buildTimerStringWithSeconds(minutes, fractionSeconds);
            if (ttl > 0) {
                // The exact ttl is restored here, because the per-second countdown needs the
                // seconds that the minute rounding above removed.
                tempTtl = ttl;
                // Запускаем обычный таймер

                saleTimer = new Timer();
                saleTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            // The modulo by one hour keeps minutes in 0..59, and seconds are the
                            // remainder within the minute.
                            long m = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);
                            long seconds = tempTtl % TimeUnit.MINUTES.toSeconds(1);
                            buildTimerStringWithSeconds(m, seconds);
                            // At zero the final value has already been shown, so the timer stops
                            // and the dialog closes; otherwise one second is subtracted per tick.
                            if (tempTtl == 0) {
                                stopTimer();
                                dismissAllowingStateLoss();
                            } else {
                                tempTtl -= 1;
                            }
                        }
                    }
                }, 0, TimeUnit.SECONDS.toMillis(1));
            } else {
                // With no time left, the store data is requested again after 500 ms.
                Handler h = new Handler();
                h.postDelayed(this::getStoreBilling, 500);
            }
        }
    }

    /**
     * Cancels and purges the timer, and resets tempTtl only when a timer existed.
     */
    private void stopTimer() {
        if (saleTimer != null) {
            saleTimer.cancel();
            saleTimer.purge();
            saleTimer = null;
            tempTtl = -1;
        }
    }

    private void initSales(StoreSales sales) {
        if (sales != null) {
            // Если и там, и тут - берем скидку с меньшим ttl, иначе - просто ставим таймер
            if (sales.isDiscount() && sales.isBonus()) {
                long ttl;
                if (sales.getDiscount().getTtl() < sales.getBonus().getTtl()) {
                    ttl = sales.getDiscount().getTtl();
                    discountFormat(sales.getDiscount().getPercent());
                } else {
                    ttl = sales.getBonus().getTtl();
                    bonusFormat();
                }
                startTimer(ttl);
            } else if (sales.isDiscount()) {
                discountFormat(sales.getDiscount().getPercent());
                startTimer(sales.getDiscount().getTtl());
            } else if (sales.isBonus()) {
                bonusFormat();
                startTimer(sales.getBonus().getTtl());
            } else {
                // Завершить диалог
                noSales();
            }
        } else {
            noSales();
        }
    }

    private void discountFormat(int percent) {
        // Расставляем надписи для скидки
        topTitle.setText(R.string.store_sale_discount_title_top);
        topTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        // The percent is put into the middle string; the large text size suits a short number.
        middleTitle.setText(getString(R.string.store_sale_discount_title_middle, String.valueOf(percent)));
        // setTextSize with a plain float uses scaled pixels (sp).
        middleTitle.setTextSize(120);
        bottomTitle.setText(R.string.store_sale_discount_title_bottom);
        bottomTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue_light));
        bottomTitle.setTextSize(36);
        coins.setImageResource(R.drawable.ic_coins_discount);
    }

    private void bonusFormat() {
        // Ставим надписи и картинку для бонусной пачки
        topTitle.setText(R.string.store_sale_bonus_title_top);
        topTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue_light));
        middleTitle.setText(R.string.store_sale_bonus_title_middle);
        middleTitle.setTextSize(56);
        bottomTitle.setText(R.string.store_sale_bonus_title_bottom);
        bottomTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        bottomTitle.setTextSize(29);
        coins.setImageResource(R.drawable.ic_coins_bonus);
    }

    /**
     * Stops any countdown before closing, so no timer task keeps running after the dialog is
     * dismissed.
     */
    private void noSales() {
        stopTimer();
        dismissAllowingStateLoss();
    }

    private void buildTimerString(long hours, long minutes) {
        // The count picks the plural form and is also the format argument, so 1 and 5 hours can
        // take different word forms.
        String hourString = getResources().getQuantityString(R.plurals.timer_hour_first, (int) hours, (int) hours);
        String minutesString = getResources().getQuantityString(R.plurals.timer_minutes, (int) minutes, (int) minutes);

        if (getActivity() != null) {
            // Called from timer threads, so the text is set on the UI thread, and nothing is set
            // when the fragment has no activity.
            getActivity().runOnUiThread(() -> timer.setText(String.format("%s %s", hourString, minutesString)));
        }
    }

    private void buildTimerStringWithSeconds(long minutes, long seconds) {
        // Same as buildTimerString, but the plural resources are for minutes first and then
        // seconds.
        String hourString = getResources().getQuantityString(R.plurals.timer_minutes_first, (int) minutes, (int) minutes);
        String minutesString = getResources().getQuantityString(R.plurals.timer_seconds, (int) seconds, (int) seconds);

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> timer.setText(String.format("%s %s", hourString, minutesString)));
        }
    }

    // Получение цен
    private void fetchPrices(List<StoreProductItem> products) {
        // Regular product ids come first and sale ids are appended, so prices for both are
        // requested in one call.
        List<String> ids = ListUtils.mapNotNull(products, BaseBillingProduct::getProductId);
        ids.addAll(ListUtils.mapNotNull(products, BaseBillingProduct::getProductIdSale));
        fsBillingManager.getPrices(requireActivity(), ids, null, new FsPricesCallback() {
            @Override
            public void onError(FsBillingError getpricesError) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(R.string.store_error_get_billing_prices);
            }

            @Override
            public void onPricesReceived(HashMap<String, String> pricesMap) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // Prices come from the returned map keyed by product id; when onPricesAlready is
                // called instead, each product fills its prices using the context.
                ListUtils.iterate(products, product -> product.setPrices(pricesMap));
                productsAdapter.replaceItems(products);
            }

            @Override
            public void onPricesAlready() {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                ListUtils.iterate(products, product -> product.setPrices(requireContext()));
                productsAdapter.replaceItems(products);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the billing connection opened by init in onViewCreated.
        fsBillingManager.closeConnection();
    }

    /**
     * The spinner is shown before consuming, loading and buying, and hidden when prices arrive or
     * a buy or load step ends.
     */
    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        spinner.setVisibility(View.GONE);
    }
}
