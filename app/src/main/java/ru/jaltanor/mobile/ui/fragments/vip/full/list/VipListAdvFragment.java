/*
 * Shows the weekly VIP subscription offer: a list of advantages, a price under the buy button and
 * an optional receipt-email field, and runs the purchase when the button is tapped. Once the view
 * is created, a store request to the billing API finds the weekly VIP subscription, keeps it in
 * vipItem and asks the billing manager for the store prices of its regular and sale product ids.
 * getVip then builds purchase data from vipItem and the current receiptEmail, hands it to the
 * billing manager, and reports each outcome to the hosting SubscribeDelegate. The argument keys
 * below carry the caller source, a back-button flag and whether the screen was opened
 * automatically.
 */
package ru.jaltanor.mobile.ui.fragments.vip.full.list;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback;
import ru.jaltanor.mobile.billing.core.PaymentMethod;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.billing.SubscriptionInfo;
import ru.jaltanor.mobile.models.store.StoreBillingResponse;
import ru.jaltanor.mobile.models.store.SubscriptionItem;
import ru.jaltanor.mobile.models.vip.VipAdvantage;
import ru.jaltanor.mobile.ui.adapters.vip.VipAdvantagesAdapter;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.SubscribeDelegate;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class VipListAdvFragment extends VipBaseFragment {

    public static final String TAG = "VipListAdvFragment";

    /**
     * Default for source when the arguments lack VIP_SOURCE; it matches none of the cases in
     * getVip, so no source-specific events are sent.
     */
    public static final String SOURCE_UNKNOWN = "unknown";
    public static final String VIP_SOURCE = "vip_source";
    public static final String VIP_BACK_BUTTON = "vip_back_button";
    public static final String VIP_AUTO_OPEN = "vip_auto_open";

    /**
     * Host activity seen as a SubscribeDelegate; set only in onAttach when the host implements
     * that interface, and told the purchase outcome from getVip.
     */
    private SubscribeDelegate listener;
    @Inject FsBillingManager fsBillingManager;
    @Inject ABTestManager abTestManager;
    @Inject ConfigManager configManager;
    @Inject RetrofitManager retrofitManager;

    private TextView title;
    private TextView info;
    private LinearLayout button;
    private TextView buttonInfo;
    private RecyclerView advantageList;
    private VipAdvantagesAdapter advantagesAdapter;

    private LinearLayout llEmail;
    private EditText etEmail;
    private TextView tvEmailError;
    /**
     * Email for the payment receipt: first the value from the store response, then every edit of
     * etEmail, valid or not; getVip passes it on only when isValidEmail accepts it.
     */
    private String receiptEmail = null;
    private Button btnContinueWithAdv;

    /**
     * Weekly VIP subscription picked from the store response; stays null until that response
     * arrives, and getVip does nothing while it is null.
     */
    private SubscriptionItem vipItem;

    /**
     * Packs the caller source, back-button flag and auto-open flag into the arguments bundle, so
     * they survive fragment recreation.
     */
    public static VipListAdvFragment newInstance(String source, boolean showBackButton, boolean isAutoOpen) {
        Bundle args = new Bundle();
        args.putString(VIP_SOURCE, source);
        args.putBoolean(VIP_BACK_BUTTON, showBackButton);
        args.putBoolean(VIP_AUTO_OPEN, isAutoOpen);

        VipListAdvFragment fragment = new VipListAdvFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Source of caller
     */
    private String source;

    @Override
    public void onAttach(Context context) {
        // Fills the four @Inject fields from the app component before anything below uses them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        if (context instanceof SubscribeDelegate) {
            listener = (SubscribeDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_vip_list_adv, container, false);

        title = view.findViewById(R.id.title);
        info = view.findViewById(R.id.info);
        button = view.findViewById(R.id.button);
        buttonInfo = view.findViewById(R.id.buttonInfo);
        advantageList = view.findViewById(R.id.advantageList);

        llEmail = view.findViewById(R.id.llEmail);
        etEmail = view.findViewById(R.id.etEmail);
        tvEmailError = view.findViewById(R.id.tvError);
        btnContinueWithAdv = view.findViewById(R.id.btnContinueWithAdv);

        // A missing VIP_SOURCE key falls back to SOURCE_UNKNOWN.
        if(getArguments() != null) {
            source = getArguments().getString(VIP_SOURCE, SOURCE_UNKNOWN);
        }
        // The billing manager is bound to this fragment before initViews, because initViews starts
        // getPurchaseData, whose price lookup goes through the same manager.
        fsBillingManager.init(this);

        initViews();

        return view;
    }

    private void initViews() {
        btnContinueWithAdv.setOnClickListener(view -> getVipActivity().onAdv());

        // The conditions text is HTML with a link; LinkMovementMethod makes that link tappable.
        info.setText(Html.fromHtml(getString(R.string.vip_conditions_link)));
        info.setMovementMethod(LinkMovementMethod.getInstance());

        advantagesAdapter = new VipAdvantagesAdapter();
        // Which advantages appear depends on A/B-test state and the loaded config.
        advantagesAdapter.addItems(VipAdvantage.getList(false, abTestManager, configManager.getConfig()));
        advantageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        advantageList.setAdapter(advantagesAdapter);

        button.setOnClickListener(v -> getVip());

        // The email field stays hidden until onInfoAlready in getPurchaseData reveals it, and its
        // error label until invalid text is typed.
        llEmail.setVisibility(View.GONE);
        tvEmailError.setVisibility(View.GONE);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored before validation, so receiptEmail may hold an invalid address; getVip
                // filters it again.
                receiptEmail = editable.toString();

                if (editable.length() > 0) {
                    boolean isValidEmail = isValidEmail(editable.toString());
                    tvEmailError.setVisibility(isValidEmail ? View.GONE : View.VISIBLE);
                } else {
                    tvEmailError.setVisibility(View.GONE);
                }
            }
        });

        getPurchaseData();
    }

    /**
     * Null or empty input returns false without touching the pattern; any other string must match
     * the platform email pattern in full, not just contain an address.
     */
    public static boolean isValidEmail(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Loads the subscription store, picks the weekly VIP entry and fetches its store prices; the
     * loading indicator shown here is hidden again on each outcome path below. Skipped when the
     * fragment is not attached.
     */
    private void getPurchaseData() {
        if (!isAdded()) return;
        showLoading();
        // The request carries the saved access token and asks only for the subscriptions section.
        retrofitManager.getBillingApi().billingStoreV2(SharedPrefs.getInstance().get("accessToken"), "subscriptions").enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<StoreBillingResponse>> call, Response<BaseResultResponse<StoreBillingResponse>> response) {
                // Callbacks can arrive after the fragment is detached; returning early keeps them
                // from touching views and resources of a fragment that is gone.
                if (!isAdded()) return;
                // Retrofit leaves the body null for non-2xx answers, which leads to the error
                // toast in the else branch.
                if (response.body() != null) {
                    StoreBillingResponse storeItems = response.body().getResult();
                    // The server-side receipt email seeds the field; it is written into etEmail
                    // only in onInfoAlready.
                    receiptEmail = storeItems.getReceiptEmail();

                    // Every weekly VIP entry starts its own price lookup and overwrites vipItem,
                    // so with several matches the last one is bought.
                    for (SubscriptionItem subscription : storeItems.getSubscriptions()) {
                        if (subscription.getSubsType().isVipWeek()) {
                            vipItem = subscription;

                            // One or two ids: the regular product, plus the sale product when it
                            // exists.
                            List<String> productIds = new ArrayList<>();
                            productIds.add(subscription.getProductId());
                            if (subscription.getProductIdSale() != null) {
                                productIds.add(subscription.getProductIdSale());
                            }

                            fsBillingManager.getSubsInfo(requireActivity(), productIds, new FsSubsInfoCallback() {
                                @Override
                                public void onInfoAlready() {
                                    buttonInfo.setVisibility(View.VISIBLE);
                                    Integer priceSum = Math.round(subscription.getRubAmount());
                                    Integer periodCount = subscription.getPeriod();

                                    String formattedSum = getString(R.string.store_price_value, String.valueOf(priceSum));
                                    buttonInfo.setText(getString(R.string.vip_gold_button_bottom, formattedSum));
                                    llEmail.setVisibility(View.VISIBLE);
                                    etEmail.setText(receiptEmail);
                                    hideLoading();
                                }

                                @Override
                                public void info(List<? extends SubscriptionInfo> infoList) {
                                    if (!isAdded()) return;
                                    hideLoading();
                                    String price = null;
                                    // Prefers the sale product's price, otherwise the last entry's
                                    // wins: for [regular, sale] the sale price is taken, for
                                    // [regular] the regular one, and an empty list leaves price
                                    // null and shows the error toast.
                                    for (SubscriptionInfo info : infoList) {
                                        if (Objects.equals(info.getProductId(), subscription.getProductIdSale())) {
                                            price = info.getPriceFormatted();
                                            break;
                                        } else {
                                            price = info.getPriceFormatted();
                                        }
                                    }

                                    buttonInfo.setVisibility(View.VISIBLE);

                                    if (price != null) {
                                        buttonInfo.setText(getString(R.string.vip_gold_button_bottom, price));
                                    } else {
                                        showToast(R.string.vip_error_price);
                                    }
                                }

                                @Override
                                public void onError(FsBillingError error) {
                                    if (!isAdded()) return;
                                    hideLoading();
                                    showToast(R.string.vip_error_price);
                                }
                            });

                            // Loading is hidden right after the lookup starts, without waiting for
                            // its callbacks.
                            hideLoading();
                        }
                    }
                    // No weekly VIP entry in the response means nothing can be bought, so the user
                    // sees the price error.
                    if (vipItem == null) {
                        hideLoading();
                        showToast(R.string.vip_error_price);
                    }
                } else {
                    hideLoading();
                    showToast(R.string.vip_error_price);
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<StoreBillingResponse>> call, Throwable t) {
                if (!isAdded()) return;
                hideLoading();
                showToast(R.string.vip_error_load_data);
            }
        });
    }

    /**
     * Starts the purchase of vipItem, sending click statistics first; does nothing before the
     * store response has set vipItem.
     */
    private void getVip() {
        if (vipItem == null) return;

        // The sale product is bought when present, otherwise the regular one; the amount below is
        // chosen the same way from the sale amount.
        String productId = vipItem.getProductIdSale() != null ? vipItem.getProductIdSale() : vipItem.getProductId();

        showLoading();

        // Auto-opened and user-opened screens are logged apart, each with its own open counter
        // from shared preferences, 0 when unset.
        if (getArguments() != null ? getArguments().getBoolean(VIP_AUTO_OPEN, false) : false) {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Vip", "Click Buy", "Opened by FS", String.valueOf(SharedPrefs.getInstance().getInt("open_vip_toxic", 0)));
        } else {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Vip", "Click Buy", "Opened by User", String.valueOf(SharedPrefs.getInstance().getInt("open_vip_user", 0)));
        }

        // Only these three sources send extra events; any other value, SOURCE_UNKNOWN included,
        // falls through.
        switch (source) {
            case "start_paywall":
                Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Click");
                Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_click");
            break;
            case "piggy_box_popup":
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "VipFullBoxPopup", "SubscribeClick");
            break;
            case "source_piggy_box_upgrade":
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "VipUpgrade", "SubscribeClick");
            break;
        }

        Fotostrana.getStatManager().metricaEvent("Vip", "Click buy");
        if (vipItem != null) {
            // The period in days is formatted with the plural resource, so 7 picks the count form
            // for seven days, and it goes into the payment subtitle.
            String periodCountText = getResources().getQuantityString(R.plurals.day_count,
                    vipItem.getPeriod(),
                    vipItem.getPeriod());

            // An invalid or missing email is passed as null rather than as the typed text.
            FsBuyData buyData = new FsBuyData(
                    productId,
                    new ProductType.Vip(vipItem.getPeriod()),
                    vipItem.getRubAmountSale() != null ? vipItem.getRubAmountSale() : vipItem.getRubAmount(),
                    getString(R.string.vip_yookassa_title),
                    getString(R.string.vip_yookassa_subtitle, periodCountText),
                    isValidEmail(receiptEmail) ? receiptEmail : null,
                    true,
                    source,
                    null,
                    null,
                    false,
                    vipItem.getProductIdSale() != null
            );

            fsBillingManager.buy(requireActivity(), buyData, new FsPurchaseCallback() {

                // Each callback checks isAdded first, since it may arrive after the fragment is
                // gone; provider-flagged errors are also logged with their text.
                @Override
                public void onError(FsBillingError error) {
                    if (!isAdded()) return;
                    if (error.isYooKassa()) {
                        Fotostrana.getStatManager().metricaEventUniversal("Vip: YooKassa", "Buy error", error.getText(requireContext()));
                    }
                    hideLoading();
                    showToast(R.string.vip_error_buy);
                    listener.subscribeError();
                }

                @Override
                public void onCanceled(PaymentMethod paymentMethod) {
                    if (!isAdded()) return;
                    Fotostrana.getStatManager().metricaEvent("Vip", "Cancel");
                    hideLoading();
                    listener.subscribeCancel();
                }

                @Override
                public void onPendingPurchase() {
                    if (!isAdded()) return;
                    hideLoading();
                    showToast(R.string.vip_error_buy_pending);
                    listener.subscribePending();
                }

                // Only a subscription purchase counts as success; any other purchase type is
                // reported to the host as an error.
                @Override
                public void onSuccess(AndroidBuy buy) {
                    if (!isAdded()) return;
                    hideLoading();

                    if (buy.isYooKassa()) {
                        Fotostrana.getStatManager().metricaEvent("Vip: YooKassa", "Buy success");
                    }

                    if (buy.isSub()) {
                        listener.subscribeSuccess(buy);
                    } else {
                        listener.subscribeError();
                    }
                }

                // An external payment only clears loading and shows a toast; the host listener is
                // not told.
                @Override
                public void onExternalPayment(PaymentMethod method, AndroidBuy buy) {
                    if (!isAdded()) return;
                    hideLoading();
                    showToast(R.string.billing_external_toast);
                }
            });

        }
        else {
            showToast(R.string.vip_error_load_data);

            Fotostrana.getStatManager().metricaError("YooKassa: Vip buy", "null item");
        }
    }
}
