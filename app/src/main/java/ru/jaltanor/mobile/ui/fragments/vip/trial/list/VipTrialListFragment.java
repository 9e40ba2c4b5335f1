/*
 * Shows the VIP trial paywall: a list of advantages, the trial length and price, and a button that
 * starts a store subscription. onCreateView reads the source and back-button arguments,
 * initialises the billing manager and calls initViews. initViews wires closing, fills the
 * advantage list and calls getPurchaseData. That method fetches the store catalogue, asks the
 * billing manager about the vip-week subscription's product ids, fills in the price text and arms
 * the button. A tap runs getVip, which logs source-specific stats, starts the purchase and reports
 * the outcome to the host's SubscribeDelegate.
 */
package ru.jaltanor.mobile.ui.fragments.vip.trial.list;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class VipTrialListFragment extends VipBaseFragment {
    public static final String TAG = "VipTrialListFragment";

    /**
     * These argument keys are written by newInstance and read back in onCreateView; SOURCE_UNKNOWN
     * is the fallback when no source string is stored.
     */
    public static final String VIP_SOURCE = "vip_source";
    public static final String VIP_BACK_BUTTON = "vip_back_button"; 
    public static final String SOURCE_UNKNOWN = "unknown";
    

    /**
     * Filled by the inject call in onAttach, so they are usable from onCreateView onward.
     */
    @Inject ABTestManager abTestManager;
    @Inject FsBillingManager fsBillingManager;
    @Inject RetrofitManager retrofitManager;

    private ImageView back;
    private ImageView close;
    private TextView title;
    private TextView info;
    private LinearLayout button;
    private TextView buttonInfo;
    private RecyclerView advantageList;

    private VipAdvantagesAdapter advantagesAdapter;

    /**
     * Set from the arguments in onCreateView; the close handler and getVip compare it against
     * known source strings such as start_paywall.
     */
    private String source;

    /**
     * Receives each purchase outcome from getVip; it is assigned in onAttach only when the host
     * implements SubscribeDelegate.
     */
    private SubscribeDelegate listener;

    /**
     * Both values go into the fragment arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static VipTrialListFragment newInstance(String source, boolean showBackButton) {
        Bundle args = new Bundle();
        args.putString(VIP_SOURCE, source);
        args.putBoolean(VIP_BACK_BUTTON, showBackButton);
        VipTrialListFragment fragment = new VipTrialListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection must come before onCreateView, which calls fsBillingManager.init, and before
        // initViews reads abTestManager.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        if( context instanceof SubscribeDelegate )
            listener = (SubscribeDelegate) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_trial_list, container, false);

        back = view.findViewById(R.id.back);
        close = view.findViewById(R.id.close);
        title = view.findViewById(R.id.title);
        info = view.findViewById(R.id.info);
        button = view.findViewById(R.id.button);
        buttonInfo = view.findViewById(R.id.buttonInfo);
        advantageList = view.findViewById(R.id.advantageList);

        // Without arguments, source is never assigned and the Show metric is skipped. When the
        // back flag is true, the back arrow replaces the close icon and routes to the activity's
        // back handling; otherwise the layout's own visibility stays.
        if( getArguments() != null ) {
            source = getArguments().getString(VIP_SOURCE, SOURCE_UNKNOWN);
            Fotostrana.getStatManager().metricaEventUniversal("VipTrial", "Show", source);
            if( getArguments().getBoolean(VIP_BACK_BUTTON, false) ) {
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                back.setOnClickListener(v -> getVipActivity().onBackPressed());
            }
        }

        // Initialised before initViews, because initViews ends in getPurchaseData, which calls
        // fsBillingManager.getSubsInfo.
        fsBillingManager.init(this);
        initViews();
        return view;
    }

    private void initViews() {
        // Only the start_paywall source sends the two extra close events before the activity
        // finishes.
        String VIP_STAT_SOURCE = "StartPaywall";
        close.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            if( source.equals("start_paywall") ) {
                Fotostrana.getStatManager().metricaEventUniversal(VIP_STAT_SOURCE, "Close");
                Fotostrana.getStatManager().sendEvent(VIP_STAT_SOURCE, "start_paywall_close");
            }
            getVipActivity().finish();
        });

        advantagesAdapter = new VipAdvantagesAdapter();
        advantagesAdapter.addItems(VipAdvantage.getList(false, abTestManager, null));

        advantageList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        advantageList.setAdapter(advantagesAdapter);

        getPurchaseData();
    }

    private void getPurchaseData() {
        // Skips the request once the fragment is detached, since the callbacks need
        // requireActivity and resources.
        if( !isAdded() ) return;

        // While the fragment stays attached, loading is cleared on each path below: failure,
        // missing body, no vip-week item and the subscription info callbacks.
        showLoading();
        // The access token from SharedPrefs goes with the catalogue request; the callbacks run
        // later, so both recheck isAdded first.
        retrofitManager.getBillingApi().billingStore(SharedPrefs.getInstance().get("accessToken")).enqueue(new Callback<BaseResultResponse<StoreBillingResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResultResponse<StoreBillingResponse>> call, @NonNull Response<BaseResultResponse<StoreBillingResponse>> response) {
                if( !isAdded() ) return;
                // Retrofit leaves body() null for non-2xx responses, so HTTP errors also take the
                // price-error branch.
                if( response.body() != null ) {
                    boolean foundVipWeek = false;
                    // Only vip-week subscriptions are used. Each one found issues its own
                    // getSubsInfo query, so if several exist, whichever callback finishes last
                    // sets the text and the button.
                    for (SubscriptionItem subscription : response.body().getResult().getSubscriptions()) {
                        if (!subscription.getSubsType().isVipWeek()) continue;
                        foundVipWeek = true;

                        // The query covers the base product and, when present, the sale product; a
                        // catalogue entry with ids p and s yields the list [p, s].
                        List<String> productIds = new ArrayList<>();
                        productIds.add(subscription.getProductId());
                        if (subscription.getProductIdSale() != null)
                            productIds.add(subscription.getProductIdSale());

                        fsBillingManager.getSubsInfo(requireActivity(), productIds, new FsSubsInfoCallback() {
                            @Override
                            public void info(@NonNull List<? extends SubscriptionInfo> subsItems) {
                                if( !isAdded() ) return;
                                hideLoading();

                                // If subsItems is empty, daysCount stays 0 and formattedPrice
                                // stays null, which leads to the price-error toast below.
                                int daysCount = 0;

                                String formattedPrice = null;
                                boolean hasSale = false;

                                // The sale product wins; otherwise the last listed product is used
                                for (SubscriptionInfo info : subsItems) {
                                    // Trace: for items in order [p, s] the loop stores p's values,
                                    // then matches s and breaks, keeping s's price and trial days.
                                    // With no sale id, the last item's values remain unless an
                                    // item has a null product id.
                                    if (Objects.equals(info.getProductId(), subscription.getProductIdSale())) {
                                        formattedPrice = info.getPriceFormatted();
                                        daysCount = info.getFreeTrialPeriodParsed();
                                        break;
                                    } else {
                                        formattedPrice = info.getPriceFormatted();
                                        daysCount = info.getFreeTrialPeriodParsed();
                                        continue;
                                    }
                                }

                                buttonInfo.setVisibility(View.VISIBLE);
                                if( formattedPrice != null ) {
                                    // The plural form is chosen by daysCount; for example 3
                                    // selects the quantity string for 3, and that string and the
                                    // price both fill the button caption.
                                    buttonInfo.setText(getString(R.string.vip_trial_gold_button_bottom, getResources().getQuantityString(R.plurals.vip_trial_period_days, daysCount, daysCount), formattedPrice));
                                    // The conditions text is parsed as HTML, and
                                    // LinkMovementMethod makes its links respond to taps.
                                    info.setText(Html.fromHtml(getString(R.string.vip_trial_conditions_link, String.valueOf(daysCount), formattedPrice)));
                                    info.setMovementMethod(LinkMovementMethod.getInstance());
                                } else {
                                    showToast(R.string.vip_error_price);
                                }

                                // The purchased id comes from the catalogue entry, not from
                                // subsItems: it is the sale id whenever one exists, which also
                                // sets hasSale.
                                String productId;
                                if (subscription.getProductIdSale() != null){
                                    productId = subscription.getProductIdSale();
                                    hasSale = true;
                                } else {
                                    productId = subscription.getProductId();
                                }

                                // Copies are needed because a lambda can capture only effectively
                                // final locals, and daysCount and hasSale are reassigned above.
                                String final_productId = productId;
                                int final_daysCount = daysCount;
                                boolean final_hasSale = hasSale;
                                // The button gets its click handler only here, so this code gives
                                // it no action before the store info arrives.
                                button.setOnClickListener(v -> getVip(final_productId, final_daysCount, final_hasSale));
                            }

                                @Override
                                public void onError(@NonNull FsBillingError error) {
                                    if( !isAdded() ) return;
                                    hideLoading();
                                    showToast(R.string.vip_error_price);
                                }

                                @Override
                                public void onInfoAlready() {

                                }
                            });

                            // This runs as soon as getSubsInfo returns, whether or not its
                            // callback has fired, so the loading state can end before the price
                            // appears.
                            hideLoading();
                        }
                    // A catalogue with no vip-week subscription gets the same price-error toast.
                    if (!foundVipWeek) {
                        hideLoading();
                        showToast(R.string.vip_error_price);
                    }
                } else {
                    hideLoading();
                    showToast(R.string.vip_error_price);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResultResponse<StoreBillingResponse>> call, @NonNull Throwable t) {
                if( !isAdded() ) return;
                hideLoading();
                showToast(R.string.vip_error_load_data);
            }
        });
    }

    /**
     * Logs click stats, then starts a subscription purchase for the chosen product and forwards
     * the store's result to listener; daysCount and hasSale come from the lookup in
     * getPurchaseData.
     */
    @SuppressWarnings("ConstantConditions")
    private void getVip(String productId, int daysCount, boolean hasSale) {
        showLoading();
        final String VIP_STAT_SOURCE = "StartPaywall";

        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Buy\" }");
        Fotostrana.getStatManager().metricaEventUniversal("VipTrial", "SubscribeClick");
        // Three sources get extra events; any other value, including unknown, logs only the two
        // generic click events above.
        switch (source) {
            case "piggy_box_popup":
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "VipFullBoxPopup", "SubscribeClick");
                break;
            case "start_paywall":
                Fotostrana.getStatManager().metricaEventUniversal(VIP_STAT_SOURCE, "Click");
                Fotostrana.getStatManager().sendEvent(VIP_STAT_SOURCE, "start_paywall_click");
                break;
            case "source_piggy_box_upgrade":
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "VipUpgrade", "SubscribeClick");
                break;
        }

        // The source and the hasSale flag travel with the purchase request, alongside the product
        // id and a ProductType.Vip built from daysCount.
        FsBuyData buyData = new FsBuyData(productId, new ProductType.Vip(daysCount), 0.f, "", "", null, true, source, null, null, false, hasSale);
        fsBillingManager.buy(requireActivity(), buyData, new FsPurchaseCallback() {
            @Override
            public void onError(@NonNull FsBillingError error) {
                if( !isAdded() ) return;
                hideLoading();
                showToast(R.string.vip_error_buy);
                listener.subscribeError();
            }

            @Override
            public void onSuccess(@NonNull AndroidBuy data) {
                if( !isAdded() ) return;
                hideLoading();
                // Only a purchase of type subs counts as success; any other type is reported to
                // the host as an error.
                if (data.getType().equals("subs")) {
                    listener.subscribeSuccess(data);
                } else {
                    listener.subscribeError();
                }
            }

            @Override
            public void onCanceled(PaymentMethod paymentMethod) {
                // Cancellation clears loading and notifies the host with subscribeCancel.
                hideLoading();
                listener.subscribeCancel();
            }

            @Override
            public void onPendingPurchase() {
                // A pending purchase is not treated as success: the user sees a pending message
                // and the host gets subscribePending.
                if( !isAdded() ) return;
                hideLoading();
                showToast(R.string.vip_error_buy_pending);
                listener.subscribePending();
            }
        });
    }
}
