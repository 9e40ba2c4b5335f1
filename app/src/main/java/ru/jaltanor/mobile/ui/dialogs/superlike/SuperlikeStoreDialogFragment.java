/*
 * Shows a dialog that sells superlike packs, with an optional avatar and name of the liked user
 * and a countdown until a superlike recharges. On start it consumes pending purchases through the
 * billing manager, then loads products from the billing store API, then asks the billing manager
 * for prices, refilling the adapter at each step while the spinner stays visible. Tapping a
 * product builds a purchase request for the billing manager, and successful in-app purchases are
 * reported to the host through OnSuperlikesStore, which the activity or parent fragment must
 * implement. The countdown runs on java.util.Timer threads that share the tempTtl field and post
 * text updates back to the UI thread.
 */
package ru.jaltanor.mobile.ui.dialogs.superlike;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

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
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.store.StoreBillingResponse;
import ru.jaltanor.mobile.models.store.SuperlikeItem;
import ru.jaltanor.mobile.models.store.v2.BaseBillingProduct;
import ru.jaltanor.mobile.ui.adapters.superlike.SuperlikeAdapter;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;
import ru.jaltanor.mobile.utils.ListUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration;

public class SuperlikeStoreDialogFragment extends TransparentDialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String REQUEST_CODE = "request_code";
    public static final String MEETING_USER_NAME = "user_name";
    public static final String MEETING_USER_AVATAR = "user_avatar";
    public static final String MEETING_SUPERLIKE_TTL = "meeting_superlike_ttl";

    @Inject
    RetrofitManager retrofitManager;
    @Inject
    FsBillingManager fsBillingManager;

    private ImageView close;
    private TextView topTitle;
    private RoundedImageView avatar;
    private TextView bottomTitle;
    private TextView timer;
    private Group timerTextGroup;
    private TextView superlikeCharged;
    private RecyclerView storeList;
    private RelativeLayout spinner;
    private TextInputLayout tilEmail;
    private TextInputEditText tiEtEmail;

    private OnSuperlikesStore onSuperlikesStore;

    private SuperlikeAdapter productsAdapter;
    /**
     * Remaining countdown in seconds, shared between startTimer and the timer tasks that decrement
     * it; -1 when no value was passed or after stopTimer cancels a timer.
     */
    private long tempTtl = -1;
    private String userName;
    private String userAvatar;
    /**
     * Echoed back to the host in closeStore; -1 when the arguments do not carry one.
     */
    private int requestCode = -1;
    /**
     * Only one timer is kept; startTimer cancels the previous one through stopTimer before
     * scheduling another.
     */
    private Timer superlikeTimer = null;

    public SuperlikeStoreDialogFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSuperlikesStore) {
            onSuperlikesStore = (OnSuperlikesStore) context;
        } else if (getParentFragment() != null && getParentFragment() instanceof OnSuperlikesStore) {
            onSuperlikesStore = (OnSuperlikesStore) getParentFragment();
        } else {
            throw new ClassCastException("Activity must implements OnSuperlikesStore");
        }
    }

    /**
     * A null name or avatar is left out of the bundle, so onCreate reads it back as null and
     * initUser skips that view.
     */
    public static SuperlikeStoreDialogFragment newInstance(@Nullable String userName, @Nullable String userAvatar, long timerTtl, int requestCode) {
        Bundle args = new Bundle();
        if (userName != null) {
            args.putString(MEETING_USER_NAME, userName);
        }
        if (userAvatar != null) {
            args.putString(MEETING_USER_AVATAR, userAvatar);
        }
        args.putLong(MEETING_SUPERLIKE_TTL, timerTtl);
        args.putInt(REQUEST_CODE, requestCode);
        SuperlikeStoreDialogFragment fragment = new SuperlikeStoreDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fsBillingManager and retrofitManager are used from onViewCreated and onStart, so they
        // must be injected here first.
        Fotostrana.getAppComponent().inject(this);

        if (getArguments() != null) {
            userName = getArguments().getString(MEETING_USER_NAME, null);
            userAvatar = getArguments().getString(MEETING_USER_AVATAR, null);
            tempTtl = getArguments().getLong(MEETING_SUPERLIKE_TTL, -1L);
            requestCode = getArguments().getInt(REQUEST_CODE, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_superlike_store, container, false);

        close = view.findViewById(R.id.close);
        topTitle = view.findViewById(R.id.topTitle);
        avatar = view.findViewById(R.id.avatar);
        bottomTitle = view.findViewById(R.id.bottomTitle);
        timer = view.findViewById(R.id.timer);
        timerTextGroup = view.findViewById(R.id.timerTextGroup);
        superlikeCharged = view.findViewById(R.id.superlikeCharged);
        storeList = view.findViewById(R.id.storeList);
        spinner = view.findViewById(R.id.spinner);
        tilEmail = view.findViewById(R.id.tilEmail);
        tiEtEmail = view.findViewById(R.id.tiEtEmail);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The billing manager is bound to this fragment before initViews, which asks it about the
        // Sber method and the email requirement.
        fsBillingManager.init(this);
        initViews();
        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "ShowBuyPopup");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the dialog reloads purchases, products and
        // prices.
        consumePurchases();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, including the close button, a successful purchase and timer
        // expiry, so the host always gets the request code back.
        onSuperlikesStore.closeStore(requestCode);
    }

    private void initViews() {
        close.setOnClickListener(view -> dismissAllowingStateLoss());

        startTimer(tempTtl);

        productsAdapter = new SuperlikeAdapter(fsBillingManager.containsSberMethod(), this::onProductClick, true);
        storeList.setAdapter(productsAdapter);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, 8, 16, 16);
        storeList.addItemDecoration(spacesItemDecoration);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Every item spans one of the three columns; the lookup also enables the spacing
        // decoration for each position it is asked about.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                spacesItemDecoration.enable(true, position);
                return 1;
            }
        });
        storeList.setLayoutManager(layoutManager);
        // Three empty placeholder items fill the grid until getStoreBilling replaces them with the
        // server's products.
        productsAdapter.addItems(new ArrayList<SuperlikeItem>() {{
            add(new SuperlikeItem());
            add(new SuperlikeItem());
            add(new SuperlikeItem());
        }});

        if (fsBillingManager.needEmail())
            tilEmail.setVisibility(View.VISIBLE);

        initUser();
    }

    private void initUser() {
        if (!TextUtils.isEmpty(userAvatar)) {
            avatar.setVisibility(View.VISIBLE);
            Glide.with(avatar).load(userAvatar).into(avatar);
        }

        if (!TextUtils.isEmpty(userName)) {
            // The name is parsed as HTML before it is formatted into the caption.
            bottomTitle.setText(getString(R.string.superlike_dialog_store_info, Html.fromHtml(userName)));
        }
    }

    private void onProductClick(SuperlikeItem item) {
        // The sale product wins when it exists. isSale is true only in that case.
        String productId = item.getProductIdSale() != null ? item.getProductIdSale() : item.getProductId();
        boolean isSale = item.getProductIdSale() != null;
        // The logged amount follows the same rule as the product id: the sale amount when present,
        // the regular amount otherwise.
        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "BuyInPopup", (item.getItemAmountSale() != null ? item.getItemAmountSale() : item.getItemAmount()) + " amount", productId);
        buy(productId, item, isSale);
    }

    /**
     * A null or empty product id does nothing: no spinner is shown and no purchase starts.
     */
    private void buy(String productId, SuperlikeItem item, boolean isSale) {
        if (productId != null && !productId.isEmpty()) {
            showLoading();

            // The title always uses the regular amount, even when the sale product is bought.
            String productTitle = getString(R.string.store_buy_yoo_sl_title, item.getItemAmount());
            float productPrice = item.fsRubAmount();
            // An empty receipt email field is sent as null, not as an empty string.
            String customReceiptEmail = tiEtEmail.getText() != null && !tiEtEmail.getText().toString().isEmpty() ? tiEtEmail.getText().toString() : null;

            FsBuyData data = new FsBuyData(
                    productId,
                    ProductType.SuperLike.INSTANCE,
                    productPrice,
                    productTitle,
                    "",
                    customReceiptEmail,
                    false,
                    null,
                    "9017",
                    null,
                    false,
                    isSale
            );
            fsBillingManager.buy(requireActivity(), data, new FsPurchaseCallback() {
                @Override
                public void onError(@NonNull FsBillingError error) {
                    // Billing callbacks can arrive after the dialog is detached, when views and
                    // resources can no longer be used, so they return early.
                    if (!isAdded()) {
                        return;
                    }

                    hideLoading();
                    showToast(R.string.store_error_buy);
                }

                @Override
                public void onSuccess(@NonNull AndroidBuy purchase) {
                    if (!isAdded()) {
                        return;
                    }

                    hideLoading();
                    if (purchase.isInApp()) {
                        Fotostrana.getStatManager().metricaEventUniversal(
                                "Superlike",
                                "BuyInPopup success",
                                (item.getItemAmountSale() != null ? item.getItemAmountSale() : item.getItemAmount()) + " amount",
                                productId
                        );

                        // Only in-app purchases report the bought amount to the host; any success
                        // dismisses the dialog.
                        onSuperlikesStore.superlikesBought(purchase.getAmount());
                    } else {
                        purchase.isSub();
                    }
                    dismissAllowingStateLoss();
                }

                @Override
                public void onCanceled(@Nullable PaymentMethod method) {
                    // Cancel and pending only hide the spinner (pending also shows a toast) and
                    // leave the dialog open, so the user can pick again.
                    hideLoading();
                }

                @Override
                public void onPendingPurchase() {
                    hideLoading();
                    showToast(R.string.store_error_buy_pending);
                }
            });
        }
    }

    private void consumePurchases() {
        showLoading();
        // A consume failure is not shown; both outcomes go on to load the store, so the product
        // list appears either way.
        fsBillingManager.consumePurchases(requireActivity(), new FsConsumeCallback() {
            @Override
            public void onError(@NonNull FsBillingError error) {
                // ignore error
                getStoreBilling();
            }

            @Override
            public void onSuccessConsume(@NonNull List<? extends AndroidBuy> consumed) {
                getStoreBilling();
            }
        });
    }

    private void getStoreBilling() {
        // Also guards the delayed reload posted by startTimer, which can run after the dialog is
        // gone.
        if (!isAdded()) {
            return;
        }

        showLoading();
        retrofitManager.getBillingApi().billingStore(SharedPrefs.getInstance().get("accessToken")).enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<StoreBillingResponse>> call, Response<BaseResultResponse<StoreBillingResponse>> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.body() != null) {
                    StoreBillingResponse data = response.body().getResult();
                    String defaultEmail = fsBillingManager.getDefaultEmail();
                    // The server's receipt email takes precedence over the billing manager's
                    // default.
                    String initialEmail = data.getReceiptEmail() != null ? data.getReceiptEmail() : defaultEmail;
                    tiEtEmail.setText(initialEmail);
                    // Products are shown before prices arrive; fetchPrices refills the adapter
                    // once prices are known, and only then hides the spinner.
                    productsAdapter.replaceItems(data.getSuperlikes());
                    fetchPrices(data.getSuperlikes());
                } else {
                    hideLoading();
                    showToast(R.string.store_error_get_billing_store);
                }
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

    /**
     * Formats and ticks the countdown in two modes. With at least an hour left it shows hours and
     * minutes, waits out the part below a full minute, then ticks once a minute; below an hour it
     * shows minutes and seconds and ticks every second. For ttl = 3725 the remainder is 5, tempTtl
     * becomes 3720, hours 1 and minutes 2, so "1 hour 2 minutes" is shown and the minute timer
     * starts 5 seconds later.
     */
    private void startTimer(long ttl) {
        stopTimer();
        if (ttl <= 0) {
            dismissAllowingStateLoss();
        }

        long ttlInSeconds = ttl;
        long tryTtlInSeconds = (ttlInSeconds % TimeUnit.MINUTES.toSeconds(1)); // seconds left over below a full minute
        tempTtl = ttlInSeconds - tryTtlInSeconds;
        long hours = tempTtl / TimeUnit.HOURS.toSeconds(1);
        long minutes = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);
        if (hours > 0) {
            buildTimerString(hours, minutes);
            // The first run is scheduled with no delay, so after the remainder wait the display
            // refreshes right on the minute boundary and then every minute.
            new Handler().postDelayed(() -> {
                superlikeTimer = new Timer();
                superlikeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Once under an hour is left, control goes back to startTimer, which
                        // cancels this minute timer and restarts in minutes-and-seconds mode from
                        // the current tempTtl.
                        long tempHours = tempTtl / TimeUnit.HOURS.toSeconds(1);
                        if (tempHours > 0) {
                            long tempMinutes = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);
                            buildTimerString(tempHours, tempMinutes);
                            if (tempTtl == 0) {
                                stopTimer();
                            } else {
                                tempTtl = tempTtl - TimeUnit.MINUTES.toSeconds(1);
                            }
                        } else {
                            startTimer(tempTtl);
                        }
                    }
                }, 0, TimeUnit.MINUTES.toMillis(1));
            }, TimeUnit.SECONDS.toMillis(tryTtlInSeconds));
        } else {
            // For ttl = 125 the remainder is 5, hours 0 and minutes 2, so "2 minutes 5 seconds" is
            // shown and a per-second timer counts the full 125 down to zero.
            buildTimerStringWithSeconds(minutes, tryTtlInSeconds);
            if (ttl > 0) {
                // tempTtl was rounded down to whole minutes above; the seconds mode needs the
                // exact value.
                tempTtl = ttl;
                superlikeTimer = new Timer();
                superlikeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        long tempMinutes = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);
                        long tempSeconds = (tempTtl % TimeUnit.MINUTES.toSeconds(1));
                        buildTimerStringWithSeconds(tempMinutes, tempSeconds);
                        // At zero both shown units are zero, which switches the view to the
                        // charged label, and the timer is stopped.
                        if (tempTtl == 0) {
                            stopTimer();
                        } else {
                            tempTtl -= 1;
                        }
                    }
                }, 0, TimeUnit.SECONDS.toMillis(1));
            } else {
                // With no time left, the store is reloaded half a second later.
                new Handler().postDelayed(this::getStoreBilling, 500);
            }
        }
    }

    /**
     * tempTtl is reset only when a timer existed, so a call with no active timer leaves it
     * unchanged.
     */
    private void stopTimer() {
        if (superlikeTimer != null) {
            superlikeTimer.cancel();
            superlikeTimer.purge();
            superlikeTimer = null;
            tempTtl = -1;
        }
    }

    /**
     * Called from timer threads: resources are read here, but views are touched only inside
     * runOnUiThread, and updates are skipped once the fragment is detached.
     */
    private void buildTimerString(long tempHours, long tempMinutes) {
        if (!isAdded()) {
            return;
        }
        String hoursString = getResources().getQuantityString(R.plurals.timer_hour, (int) tempHours, (int) tempHours);
        String minutesString = getResources().getQuantityString(R.plurals.timer_minutes, (int) tempMinutes, (int) tempMinutes);
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                superlikeCharged(tempHours == 0 && tempMinutes == 0);
                timer.setText(String.format("%s %s", hoursString, minutesString));
            });
    }

    private void buildTimerStringWithSeconds(long tempMinutes, long tempSeconds) {
        if (!isAdded()) {
            return;
        }
        String minutesString = getResources().getQuantityString(R.plurals.timer_minutes, (int) tempMinutes, (int) tempMinutes);
        String secondsString = getResources().getQuantityString(R.plurals.timer_seconds, (int) tempSeconds, (int) tempSeconds);
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                superlikeCharged(tempSeconds == 0 && tempMinutes == 0);
                timer.setText(String.format("%s %s", minutesString, secondsString));
            });
    }

    /**
     * Swaps the countdown group for the charged label; the timer builders pass true when both
     * shown units are zero.
     */
    public void superlikeCharged(boolean charged) {
        if (charged) {
            timerTextGroup.setVisibility(View.GONE);
            superlikeCharged.setVisibility(View.VISIBLE);
        } else {
            timerTextGroup.setVisibility(View.VISIBLE);
            superlikeCharged.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for prices of every regular and every sale product id, skipping nulls, so both variants
     * of an item can be priced.
     */
    private void fetchPrices(@NonNull final List<SuperlikeItem> items) {
        List<String> productIds = ListUtils.mapNotNull(items, BaseBillingProduct::getProductId);
        productIds.addAll(ListUtils.mapNotNull(items, BaseBillingProduct::getProductIdSale));

        fsBillingManager.getPrices(requireActivity(), productIds, null, new FsPricesCallback() {
            @Override
            public void onError(@NonNull FsBillingError error) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();

                showToast(R.string.store_error_get_billing_prices);
            }

            @Override
            public void onPricesReceived(@NonNull HashMap<String, String> prices) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();

                // Each item takes its prices from the returned map, then the adapter is refilled
                // with the same list.
                ListUtils.iterate(items, item -> item.setPrices(prices));
                productsAdapter.replaceItems(items);
            }

            @Override
            public void onPricesAlready() {
                if (!isAdded()) {
                    return;
                }

                hideLoading();

                // When the manager reports that prices are already available, items fill their
                // prices from the context instead of a map.
                ListUtils.iterate(items, item -> item.setPrices(requireContext()));
                productsAdapter.replaceItems(items);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing connection opened by init in onViewCreated.
        fsBillingManager.closeConnection();
    }

    /**
     * The spinner is shown by consumePurchases, getStoreBilling and buy, and hidden by errors,
     * price results and purchase callbacks.
     */
    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        spinner.setVisibility(View.GONE);
    }

    /**
     * Host contract: superlikesBought gets the amount from a successful in-app purchase, and
     * closeStore gets the request code from newInstance on every dismissal.
     */
    public interface OnSuperlikesStore {
        void superlikesBought(Integer amount);

        void closeStore(Integer requestCode);
    }
}
