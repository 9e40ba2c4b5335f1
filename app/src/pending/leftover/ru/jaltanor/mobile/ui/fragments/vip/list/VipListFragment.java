/*
 * Shows the VIP subscription offer: a list of advantages, a conditions link and a buy button whose
 * label carries the store price. onCreateView reads the arguments, starts the billing manager and
 * calls initViews, which fills the list and then runs getPurchaseData. getPurchaseData asks the
 * server for subscription products, asks the billing manager for the VIP product's price and binds
 * the button to getVip. getVip starts the purchase and reports the outcome to the host activity
 * through the SubscribeDelegate captured in onAttach. The network, price and most purchase
 * callbacks return early when isAdded is false, so a late result does not touch a fragment that
 * has left its activity.
 */
package ru.jaltanor.mobile.ui.fragments.vip.list;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.managers.ABTestManager;
import ru.jaltanor.mobile.managers.BillingManagerV2;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.store.StoreBillingResponse;
import ru.jaltanor.mobile.models.store.SubscriptionItem;
import ru.jaltanor.mobile.models.vip.VipAdvantage;
import ru.jaltanor.mobile.ui.adapters.vip.VipAdvantagesAdapter;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.SubscribeDelegate;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class VipListFragment extends VipBaseFragment {

    public static final String TAG = "VipListFragment";

    /**
     * Argument keys that newInstance writes and onCreateView reads back; SOURCE_UNKNOWN is the
     * fallback source when the bundle has no VIP_SOURCE entry.
     */
    public static final String VIP_SOURCE = "vip_source";
    public static final String VIP_BACK_BUTTON = "vip_back_button";
    public static final String SOURCE_UNKNOWN = "unknown";

    /**
     * Field-injected in onAttach, so it is package-private for the injector in this package; used
     * by onCreateView, getPurchaseData and getVip.
     */
    @Inject
    BillingManagerV2 billingManager;

    @Inject
    ABTestManager abTestManager;

    /**
     * Host activity, set in onAttach only when it implements SubscribeDelegate; receives every
     * purchase outcome from getVip.
     */
    private SubscribeDelegate listener;

    private ImageView back;
    private ImageView close;

    private TextView title;
    private TextView info;

    private Button button;

    private RecyclerView advantageList;
    private VipAdvantagesAdapter advantagesAdapter;

    /**
     * Where the screen was opened from; "start_paywall" adds extra stat events on close and on
     * buy, and the value is forwarded to the billing purchase call.
     */
    private String source;

    /**
     * Values go through the arguments bundle so they survive the system recreating the fragment;
     * onCreateView reads them back.
     */
    public static VipListFragment newInstance(String source, boolean showBackButton) {
        Bundle bundle = new Bundle();
        bundle.putString(VIP_SOURCE, source);
        bundle.putBoolean(VIP_BACK_BUTTON, showBackButton);

        VipListFragment fragment = new VipListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and before onCreateView, so billingManager and
        // abTestManager are set by the time initViews reads abTestManager.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        if (context instanceof SubscribeDelegate) {
            listener = (SubscribeDelegate) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vip_list, container, false);

        back = rootView.findViewById(R.id.back);
        close = rootView.findViewById(R.id.close);

        title = rootView.findViewById(R.id.title);
        info = rootView.findViewById(R.id.info);

        button = rootView.findViewById(R.id.button);

        advantageList = rootView.findViewById(R.id.advantageList);

        if (getArguments() != null) {
            source = getArguments().getString(VIP_SOURCE, SOURCE_UNKNOWN);

            // With the flag set, the back arrow replaces the close icon and acts as a back press;
            // without it the visibility from the layout is kept.
            boolean showBackButton = getArguments().getBoolean(VIP_BACK_BUTTON, false);
            if (showBackButton) {
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                back.setOnClickListener(v -> getVipActivity().onBackPressed());
            }
        }

        // Starts billing against the hosting activity; the completion callback is empty, and
        // prices are requested separately from getPurchaseData.
        billingManager.init(getVipActivity(), true, success -> { });

        initViews();

        return rootView;
    }

    /**
     * Инициализируем вьюхи и прочее
     */
    private void initViews() {
        close.setOnClickListener(view -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            // Only the start paywall source logs its own close events, on top of the generic
            // metrica event.
            if (source.equals("start_paywall")) {
                Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Close");
                Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_close");
            }
            getVipActivity().finish();
        });

        // The conditions string is HTML; LinkMovementMethod makes its links clickable.
        info.setText(Html.fromHtml(getString(R.string.vip_conditions_link)));
        info.setMovementMethod(LinkMovementMethod.getInstance());

        advantagesAdapter = new VipAdvantagesAdapter();
        // Double-brace initialisation: an anonymous ArrayList whose initialiser reads
        // abTestManager from this fragment while the list is built.
        advantagesAdapter.addItems(new ArrayList<VipAdvantage>() {{
            add(VipAdvantage.WhoLikeMe);
            add(VipAdvantage.UnlimitedChat);
            // NoAdv is listed when the user is in group Group1 or Group3 of the DisabledAdv test,
            // or is not in that test at all; any other DisabledAdv group leaves it out.
            if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv, ABTestManager.AbTest.Group.Group1) ||
                    abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv, ABTestManager.AbTest.Group.Group3) ||
                    !abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv)) {
                add(VipAdvantage.NoAdv);
            }
            add(VipAdvantage.FullProfile);
            add(VipAdvantage.PremiumLenta);
            add(VipAdvantage.MoreRecommendations);
        }});

        // The item count serves as both the plural quantity and the format argument: with NoAdv it
        // is 6, without it 5, and the plural resource picks the matching form.
        title.setText(getResources().getQuantityString(R.plurals.vip_advantages, advantagesAdapter.getItemCount(), advantagesAdapter.getItemCount()));

        advantageList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        advantageList.setAdapter(advantagesAdapter);

        getPurchaseData();
    }

    /**
     * Получаем данные по Вип
     */
    private void getPurchaseData() {
        // Nothing is requested for a detached fragment.
        if (!isAdded())
            return;

        showLoading();

        // The access token from shared preferences authorises the store request; the callback runs
        // later, possibly after the fragment has gone, hence the isAdded guards.
        Fotostrana.getClient()
                .billingStore(SharedPrefs.getInstance().get("accessToken"))
                .enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResultResponse<StoreBillingResponse>> call, Response<BaseResultResponse<StoreBillingResponse>> response) {
                        if (!isAdded())
                            return;

                        // A null body, which Retrofit gives for a non-2xx response, is treated as
                        // a price error; otherwise only items of type Vip are priced.
                        if (response.body() != null) {
                            for (SubscriptionItem item : response.body().getResult().getSubscriptions()) {
                                if (item.getType() == SubscriptionItem.Type.Vip) {
                                    final String vipProductId = item.getProductId();

                                    // Each Vip item starts its own price lookup; if there are
                                    // several, the callback that arrives last sets the button text
                                    // and the product the button buys.
                                    billingManager.getPrices(null, Collections.singletonList(vipProductId), new BillingManagerV2.GetPricesCallback() {
                                        @Override
                                        public void onError(@NonNull BillingManagerV2.GetPricesCallback.Error error) {
                                            if (!isAdded())
                                                return;

                                            hideLoading();
                                            showToast(R.string.vip_error_price);
                                        }

                                        @Override
                                        public void onPricesReceived(@NonNull HashMap<String, String> prices) {
                                            if (!isAdded())
                                                return;

                                            hideLoading();

                                            // Prices are keyed by product id; zero cents are
                                            // stripped, so "199,00" or "199.00" becomes "199"
                                            // before it is put into the button text.
                                            String vipPrice = prices.get(vipProductId);
                                            if (vipPrice != null) {
                                                button.setText(Html.fromHtml(getString(R.string.vip_gold_button, vipPrice.replace(",00", "").replace(".00", ""))));
                                            }

                                            // The click listener is bound even when no price came
                                            // back, so buying stays possible with the default
                                            // label.
                                            button.setOnClickListener(v -> getVip(vipProductId));
                                        }
                                    });

                                    hideLoading();
                                }
                            }
                        } else {
                            hideLoading();
                            showToast(R.string.vip_error_price);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultResponse<StoreBillingResponse>> call, Throwable t) {
                        if (!isAdded())
                            return;

                        hideLoading();
                        showToast(R.string.vip_error_load_data);
                    }
                });
    }

    /**
     * Стартуем покупку
     */
    private void getVip(String productId) {
        // Logs the buy click, then hands the purchase to the billing manager as a "subs" product
        // tagged with source; each of the four callbacks hides the loading state.
        showLoading();

        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Buy\" }");
        if (source.equals("start_paywall")) {
            Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Click");
            Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_click");
        }

        billingManager.buy(getActivity(), source, productId, "subs", new BillingManagerV2.PurchaseCallback() {
            @Override
            public void onErrorPurchase(@NonNull BillingManagerV2.PurchaseCallback.Error error) {
                if (!isAdded())
                    return;

                hideLoading();
                showToast(R.string.vip_error_buy);

                listener.subscribeError();
            }

            @Override
            public void onSuccessPurchase(@NonNull AndroidBuy buy) {
                if (!isAdded())
                    return;

                hideLoading();
                // Only a purchase reported back as type "subs" counts as success; any other type
                // is passed on as an error.
                if (buy.getType().equals("subs")) {
                    listener.subscribeSuccess(buy);
                } else {
                    listener.subscribeError();
                }
            }

            @Override
            public void onCancelPurchase() {
                // Cancellation shows no toast and only tells the listener.
                hideLoading();

                listener.subscribeCancel();
            }

            @Override
            public void onPendingPurchase() {
                if (!isAdded())
                    return;

                hideLoading();
                // A pending purchase is not a success: the user sees a pending message and the
                // listener gets subscribePending.
                showToast(R.string.vip_error_buy_pending);

                listener.subscribePending();
            }
        });
    }
}
