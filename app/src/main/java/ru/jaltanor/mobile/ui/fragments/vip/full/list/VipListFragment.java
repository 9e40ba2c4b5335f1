/*
 * Shows the VIP purchase screen: a list of VIP advantages, the price on the buy button and an
 * optional receipt email field, and it starts the purchase through FsBillingManager. onCreateView
 * reads the arguments set by newInstance, initialises the billing manager and calls initViews,
 * which wires the views and then calls getPurchaseData. getPurchaseData loads store subscriptions
 * from the server, keeps the weekly VIP item in vipItem and the server email in receiptEmail, and
 * then asks the billing manager for store prices to show on the button. getVip builds FsBuyData
 * from vipItem and a valid receiptEmail, sends analytics by source, and reports the purchase
 * outcome to the host through SubscribeDelegate.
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
import android.widget.EditText;
import android.widget.ImageView;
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

// экран с плашкой покупки випки
public class VipListFragment extends VipBaseFragment {

public static final String TAG = "VipListFragment";
/** Источник по умолчанию, если он не передан в аргументах */
public static final String SOURCE_UNKNOWN = "unknown";
public static final String VIP_SOURCE = "vip_source";  // откуда был вызван экран покупки Vip
/**
 * Boolean argument: when true, the back arrow is shown and the close icon is hidden.
 */
public static final String VIP_BACK_BUTTON = "vip_back_button";
/**
 * Boolean argument read only in getVip, where it chooses between the "Opened by FS" and "Opened by
 * User" buy metric.
 */
public static final String VIP_AUTO_OPEN = "vip_auto_open";

private ImageView back, close;
private TextView title, info, buttonInfo, tvEmailError;
private LinearLayout button, llEmail;
private RecyclerView advantageList;
private VipAdvantagesAdapter advantagesAdapter;
private EditText etEmail;

/**
 * Host callback for purchase results. It is assigned in onAttach only when the context implements
 * SubscribeDelegate; otherwise it stays null.
 */
private SubscribeDelegate listener;

@Inject
ABTestManager abTestManager;

@Inject
ConfigManager configManager;

@Inject
FsBillingManager fsBillingManager;

@Inject
RetrofitManager retrofitManager;

/**
 * Read in onCreateView and defaults to SOURCE_UNKNOWN when the key is absent. It selects the extra
 * analytics events on close and on buy, and it is passed into FsBuyData.
 */
private String source; /** источник показа */

/** Email для чека: приходит от сервера и меняется пользователем */
private String receiptEmail = null;

/** Данные вип-подписки */
private SubscriptionItem vipItem;

/**
 * Packs the three values into the arguments Bundle. onCreateView reads the source and back-button
 * flag from it, and getVip reads the auto-open flag.
 */
public static VipListFragment newInstance(String source, boolean hasBackButton, boolean isAutoOpen) {
    Bundle args = new Bundle();
    args.putString(VIP_SOURCE, source);
    args.putBoolean(VIP_BACK_BUTTON, hasBackButton);
    args.putBoolean(VIP_AUTO_OPEN, isAutoOpen);
    VipListFragment fragment = new VipListFragment();
    fragment.setArguments(args);
    return fragment;
}

@Override
public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the @Inject managers are already set when
    // onCreateView uses them.
    Fotostrana.getAppComponent().inject(this);
    super.onAttach(context);
    if (context instanceof SubscribeDelegate) {
        listener = (SubscribeDelegate) context;
    }
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_vip_list, container, false);
    back = view.findViewById(R.id.back);
    close = view.findViewById(R.id.close);
    title = view.findViewById(R.id.title);
    info = view.findViewById(R.id.info);
    button = view.findViewById(R.id.button);
    buttonInfo = view.findViewById(R.id.buttonInfo);
    advantageList = view.findViewById(R.id.advantageList);
    llEmail = view.findViewById(R.id.llEmail);
    etEmail = view.findViewById(R.id.etEmail);
    tvEmailError = view.findViewById(R.id.tvError);

    // When hasBackButton is true, the back arrow replaces the close icon and delegates to the
    // activity's back handling. Otherwise both icons keep their layout state.
    if (getArguments() != null) {
        source = getArguments().getString(VIP_SOURCE, SOURCE_UNKNOWN);
        boolean hasBackButton = getArguments().getBoolean(VIP_BACK_BUTTON, false);
        if (hasBackButton) {
            back.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
            back.setOnClickListener(v -> getVipActivity().onBackPressed());
        }
    }
    // Runs before initViews, so the manager is initialised with this fragment before
    // getPurchaseData calls getSubsInfo on it.
    fsBillingManager.init(this);

    initViews();
    return view;
}

private void initViews() {
    /* настройка иконки закрытия */
    close.setOnClickListener(v -> {
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");

        // Only the start paywall source sends the two extra close events before the activity
        // finishes.
        if (source.equals("start_paywall")) {
            Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Close");
            Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_close");
        }

        // закрываем экран
        getVipActivity().finish();
    });

    // The conditions text is HTML; LinkMovementMethod makes the links inside it clickable.
    info.setText(Html.fromHtml(getString(R.string.vip_conditions_link)));
    info.setMovementMethod(LinkMovementMethod.getInstance());

    /* настройка плашки */
    advantagesAdapter = new VipAdvantagesAdapter();
    advantagesAdapter.addItems(VipAdvantage.getList(false, abTestManager, configManager.getConfig()));
    // The plural resource gets the adapter's item count both as the quantity and as the format
    // argument. With 5 advantages, for example, it picks the plural form for 5 and prints 5.
    title.setText(getResources().getQuantityString(R.plurals.vip_advantages, advantagesAdapter.getItemCount(), advantagesAdapter.getItemCount()));
    advantageList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    advantageList.setAdapter(advantagesAdapter);

    /* настройка кнопки покупки */
    button.setOnClickListener(v -> getVip());

    // The email row stays hidden until onInfoAlready reveals it. The error line is toggled only by
    // the watcher below.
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
            // Every edit is stored in receiptEmail, valid or not. getVip later sends it only if
            // isValidEmail accepts it.
            receiptEmail = editable.toString();
            if (editable.length() > 0) {
                boolean isValidEmail = isValidEmail(editable.toString());
                tvEmailError.setVisibility(isValidEmail ? View.GONE : View.VISIBLE);
            } else {
                tvEmailError.setVisibility(View.GONE);
            }
        }
    });

    // Called last, so the click and text listeners are already attached when the server data
    // arrives.
    getPurchaseData();
}

// проверка email
public static boolean isValidEmail(String email) {
    // Null or empty input returns false before matching. matches() requires the whole string to
    // fit Android's email pattern, not just a part of it.
    if (TextUtils.isEmpty(email)) return false;

    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
}

private void getPurchaseData() {
    // помним про lifecycle
    if (!isAdded()) return;

    showLoading();

    final String token = SharedPrefs.getInstance().get("accessToken");
    // Sends the saved access token and asks for the "subscriptions" store section.
    final Call<BaseResultResponse<StoreBillingResponse>> call = retrofitManager.getBillingApi().billingStoreV2(token, "subscriptions");

    call.enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {

        @Override
        public void onResponse(Call<BaseResultResponse<StoreBillingResponse>> call, Response<BaseResultResponse<StoreBillingResponse>> response) {
            // помним про lifecycle
            if (!isAdded()) return;

            BaseResultResponse<StoreBillingResponse> body = response.body();

            // A response without a body is treated as a price error, not as a load error.
            if (body != null) {
                StoreBillingResponse item = body.getResult();
                // The server email replaces anything the user typed before the response arrived.
                receiptEmail = item.getReceiptEmail();
                // Loading is hidden first and shown again for each matching item. If no item is a
                // weekly VIP, vipItem stays null and the buy button does nothing.
                hideLoading();
                for (SubscriptionItem temp : item.getSubscriptions()) {
                    if (temp.getSubsType().isVipWeek()) {
                        showLoading();
                        // When several items match, each one overwrites vipItem and starts its own
                        // price request, so the last match is the one that gets bought.
                        vipItem = temp;

                        List<String> productIdSub = new ArrayList<>();
                        productIdSub.add(temp.getProductId());
                        // The sale product id is added only when present, so the billing manager
                        // is asked about the regular product and, if there is one, the sale
                        // product.
                        if (temp.getProductIdSale() != null) {
                            productIdSub.add(temp.getProductIdSale());
                        }
                        fsBillingManager.getSubsInfo(requireActivity(), productIdSub, new FsSubsInfoCallback() {
                            @Override
                            public void onInfoAlready() {
                                hideLoading();
                                buttonInfo.setVisibility(View.VISIBLE);
                                // Shows the server ruble price rather than a store price.
                                // Math.round on the float amount gives an int, so 299.5 becomes
                                // 300.
                                Integer rubAmount = Math.round(temp.getRubAmount());
                                Integer dayCount = temp.getPeriod();
                                String price = getString(R.string.store_price_value, String.valueOf(rubAmount));
                                buttonInfo.setText(getString(R.string.vip_gold_button_bottom, price));
                                llEmail.setVisibility(View.VISIBLE);
                                // setText fires the watcher, which stores the text in receiptEmail
                                // again and shows the error if the server address is non-empty and
                                // invalid.
                                etEmail.setText(receiptEmail);
                            }

                            @Override
                            public void info(List<? extends SubscriptionInfo> list) {
                                // помним про lifecycle
                                if (!isAdded()) return;

                                String priceFormatted = null;
                                // Stops at the entry whose id equals the sale id; otherwise it
                                // keeps overwriting the price, so the last entry's price wins. For
                                // [regular 299, sale 199] the result is 199, and for [regular 299]
                                // alone the result is 299.
                                for (SubscriptionInfo info : list) {
                                    if (Objects.equals(info.getProductId(), temp.getProductIdSale())) {
                                        priceFormatted = info.getPriceFormatted();
                                        break;
                                    } else {
                                        priceFormatted = info.getPriceFormatted();
                                    }
                                }
                                hideLoading();
                                buttonInfo.setVisibility(View.VISIBLE);
                                // An empty list leaves priceFormatted null. The button info is
                                // made visible, but its text is not set, and a price error toast
                                // is shown.
                                if (priceFormatted != null) {
                                    buttonInfo.setText(getString(R.string.vip_gold_button_bottom, priceFormatted));
                                } else {
                                    showToast(R.string.vip_error_price);
                                }
                            }

                            @Override
                            public void onError(FsBillingError fsBillingError) {
                                // помним про lifecycle
                                if (!isAdded()) return;
                                hideLoading();
                                showToast(R.string.vip_error_price);
                            }
                        });
                    }
                }
            } else {
                // A null body shows the price error, while a network failure below shows the load
                // error.
                hideLoading();
                showToast(R.string.vip_error_price);
            }
        }

        @Override
        public void onFailure(Call<BaseResultResponse<StoreBillingResponse>> call, Throwable t) {
            // помним про lifecycle
            if (!isAdded()) return;
            hideLoading();
            showToast(R.string.vip_error_load_data);
        }
    });

}

/** получить vip пользователю */
private void getVip() {
    // Returns silently when getPurchaseData has not found a weekly VIP item.
    if (vipItem == null) {
        return;
    }

    // The sale product is bought when one exists, and the regular product otherwise.
    final String productId = vipItem.getProductIdSale() != null ? vipItem.getProductIdSale() : vipItem.getProductId();
    showLoading();

    /** метрика по кнопке покупки */
    final boolean isOpenedByFs = getArguments() != null ? getArguments().getBoolean(VIP_AUTO_OPEN, false) : false;
    // The counter sent with the metric comes from SharedPrefs and defaults to 0 when it is not
    // stored.
    if (isOpenedByFs) { // если открыт автоматически
        Fotostrana.getStatManager().metricaEventUniversal("view", "Vip", "Click Buy", "Opened by FS", String.valueOf(SharedPrefs.getInstance().getInt("open_vip_toxic", 0)));
    } else {
        // открыт вручную юзером
        Fotostrana.getStatManager().metricaEventUniversal("view", "Vip", "Click Buy", "Opened by User", String.valueOf(SharedPrefs.getInstance().getInt("open_vip_user", 0)));
    }

    /** статистика клика по источнику показа */
    switch (source) {
        // Only these three sources add extra click events. Any other source, including
        // SOURCE_UNKNOWN, adds none.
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

    /** общая метрика клика по покупке */
    Fotostrana.getStatManager().metricaEvent("Vip", "Click buy");
    if (vipItem != null) {

        // Builds the period text for the subtitle. A period of 7, for example, gives the plural
        // form for 7 with the number 7.
        String vipDayCount = getResources().getQuantityString(R.plurals.day_count, vipItem.getPeriod(), vipItem.getPeriod());
        String receiptEmail = null;
        // An invalid or empty address is replaced by null, so no receipt email is sent.
        if (isValidEmail(this.receiptEmail)) {
            receiptEmail = this.receiptEmail;
        }

        final float price;
        // Uses the sale ruble amount when present and the regular amount otherwise.
        if (vipItem.getRubAmountSale() != null) {
            price = vipItem.getRubAmountSale();
        } else {
            price = vipItem.getRubAmount();
        }

        // The discount flag depends on the sale product id, the same test that chose productId
        // above, not on the sale amount.
        boolean withDiscount = vipItem.getProductIdSale() != null;

        // Combines the chosen product id, a Vip product type built from the period, the chosen
        // price, the title and subtitle strings, the receipt email and the source.
        final FsBuyData buyData = new FsBuyData(productId, new ProductType.Vip(vipItem.getPeriod()), price, getString(R.string.vip_yookassa_title), getString(R.string.vip_yookassa_subtitle, vipDayCount), receiptEmail, true, source, null, null, false, withDiscount);
        fsBillingManager.buy(requireActivity(), buyData, new FsPurchaseCallback() {

            @Override
            public void onSuccess(AndroidBuy androidBuy) {
                // помним про lifecycle
                if (!isAdded()) return;
                hideLoading();
                if (androidBuy.isYooKassa()) {
                    Fotostrana.getStatManager().metricaEvent("Vip: YooKassa", "Buy success");
                }
                // A successful result that is not a subscription is reported to the host as a
                // subscription error.
                if (androidBuy.isSub()) {
                    listener.subscribeSuccess(androidBuy);
                } else {
                    listener.subscribeError();
                }
            }

            @Override
            public void onError(FsBillingError fsBillingError) {
                // помним про lifecycle
                if (!isAdded()) return;
                // Only YooKassa errors add the error text to the metric. The toast and the host
                // error callback run for every error.
                if (fsBillingError.isYooKassa()) {
                    Fotostrana.getStatManager().metricaEventUniversal("Vip: YooKassa", "Buy error", fsBillingError.getText(requireContext()));
                }
                hideLoading();
                showToast(R.string.vip_error_buy);
                listener.subscribeError();
            }

            @Override
            public void onCanceled(PaymentMethod paymentMethod) {
                // помним про lifecycle
                if (!isAdded()) return;
                // Cancellation hides loading and notifies the host without any toast.
                Fotostrana.getStatManager().metricaEvent("Vip", "Cancel");
                hideLoading();
                listener.subscribeCancel();
            }

            @Override
            public void onExternalPayment(PaymentMethod paymentMethod, AndroidBuy androidBuy) {
                // помним про lifecycle
                if (!isAdded()) return;
                // External payment only shows a toast; the host listener is not called.
                hideLoading();
                showToast(R.string.billing_external_toast);
            }

            @Override
            public void onPendingPurchase() {
                // помним про lifecycle
                if (!isAdded()) return;
                // A pending purchase shows a toast and tells the host through subscribePending.
                hideLoading();
                showToast(R.string.vip_error_buy_pending);
                listener.subscribePending();
            }

        });
    } else {
        showToast(R.string.vip_error_load_data);
        Fotostrana.getStatManager().metricaError("YooKassa: Vip buy", "null item");
    }
}
}
