/*
 * Shows a bottom sheet offering one or two top-up products for a purchase, loads their store
 * prices and starts a purchase through the billing manager. Construction goes through newInstance,
 * which stores the buy response as JSON in the arguments. onCreate injects dependencies, parses
 * that response back and takes the primary and the optional secondary product from it. Once the
 * view exists, fetchPrices asks the billing manager for prices and initPrices fills the cards; a
 * card's button then calls buy. Outcomes go to the AddPurchaseCallback held in a field that only
 * newInstance sets.
 */
package ru.jaltanor.mobile.ui.dialogs.billing;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.data.remote.model.ProductType;
import ru.jaltanor.mobile.api.response.MobileBuyV3Response;
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.billing.core.FsBuyData;
import ru.jaltanor.mobile.billing.core.FsPricesCallback;
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback;
import ru.jaltanor.mobile.billing.core.PaymentMethod;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.store.StoreBadge;
import ru.jaltanor.mobile.models.store.StoreProductItem;
import ru.jaltanor.mobile.utils.NumUtils;
import ru.jaltanor.mobile.utils.StringTools;

public class AddpurchaseDialogFragment extends BottomSheetDialogFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate; a missing source falls back to
     * SOURCE_UNKNOWN.
     */
    private static final String ARGUMENT_SERVICE_ID = "argument_service_id";
    private static final String ARGUMENT_PAYMENT_OPTIONS = "argument_payment_options";
    private static final String ARGUMENT_MOBILE_BUY_RESPONSE = "argument_mobile_buy_response";
    private static final String ARGUMENT_SOURCE = "source";
    /**
     * Default for source when the arguments hold none; buy passes source on inside FsBuyData.
     */
    public static final String SOURCE_UNKNOWN = "unknown";

    /**
     * Filled by the members injector when onCreate calls inject; init and getPrices run on it
     * afterwards, so it is set before either is reached.
     */
    @Inject
    FsBillingManager fsBillingManager;

    private ImageButton ibBack;
    //Card Data
    private ImageView purchaseIcon;
    private TextView purchaseInfo;
    private RelativeLayout spinner;
    //Primary Product
    private CardView primaryCard;
    private TextView primaryBadge;
    private TextView primaryFmCountSale;
    private TextView primaryFmCount;
    private TextView primaryFmPriceSale;
    private AppCompatButton primaryButton;
    private TextView primaryInfo;
    private Group primaryGroup;
    //Secondary Product
    private CardView secondaryCard;
    private TextView secondaryBadge;
    private TextView secondaryFmCountSale;
    private TextView secondaryFmCount;
    private TextView secondaryFmPriceSale;
    private AppCompatButton secondaryButton;
    private Group secondaryGroup;
    private TextView secondaryInfo;
    //Data
    private MobileBuyV3Response mobileBuyV3Response;
    private StoreProductItem primaryProduct;
    /**
     * The primary product is always shown; the secondary may be null, in which case fetchPrices
     * skips its ids and initPrices hides the second card.
     */
    private StoreProductItem secondaryProduct;
    /**
     * Kept only in memory, not in the arguments, so newInstance is the only place it is set; every
     * use checks it for null first.
     */
    private AddPurchaseCallback addPurchaseCallback;
    private String serviceId;
    private String paymentOptions;
    private String source = SOURCE_UNKNOWN;

    private void registerAddPurchaseCallback(AddPurchaseCallback callback) {
        addPurchaseCallback = callback;
    }

    /**
     * The response travels as a Gson JSON string and onCreate builds a new MobileBuyV3Response
     * from it, so the fragment works on its own object, not the caller's.
     */
    public static AddpurchaseDialogFragment newInstance(MobileBuyV3Response mobileBuyV3Response,
                                                        String source,
                                                        String serviceId,
                                                        String paymentOptions,
                                                        AddPurchaseCallback addPurchaseCallback) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString(ARGUMENT_MOBILE_BUY_RESPONSE, gson.toJson(mobileBuyV3Response));
        args.putString(ARGUMENT_SERVICE_ID, serviceId);
        args.putString(ARGUMENT_PAYMENT_OPTIONS, paymentOptions);
        args.putString(ARGUMENT_SOURCE, source);

        AddpurchaseDialogFragment fragment = new AddpurchaseDialogFragment();
        // Set directly on the instance because the callback cannot go into the Bundle with the
        // other arguments.
        fragment.registerAddPurchaseCallback(addPurchaseCallback);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection fills fsBillingManager, which the init call at the end of this method needs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the sheet uses DialogAppTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
        if (getArguments() != null) {
            String mobileBuyResponseJson = getArguments().getString(ARGUMENT_MOBILE_BUY_RESPONSE, null);
            // A missing JSON string leaves the response null.
            mobileBuyV3Response = mobileBuyResponseJson != null ? new Gson().fromJson(mobileBuyResponseJson, MobileBuyV3Response.class) : null;
            serviceId = getArguments().getString(ARGUMENT_SERVICE_ID, null);
            paymentOptions = getArguments().getString(ARGUMENT_PAYMENT_OPTIONS, null);
            source = getArguments().getString(ARGUMENT_SOURCE, SOURCE_UNKNOWN);
        }

        // Both products are read here, before the view exists, because initViews, fetchPrices and
        // initPrices all use these fields.
        primaryProduct = mobileBuyV3Response.getProducts().getPrimary();
        secondaryProduct = mobileBuyV3Response.getProducts().getSecondary();

        // The manager receives this fragment before fetchPrices, which runs from onViewCreated,
        // asks it for prices.
        fsBillingManager.init(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_purchase, container, false);
        ibBack = view.findViewById(R.id.ibBack);
        purchaseIcon = view.findViewById(R.id.purchaseIcon);
        purchaseInfo = view.findViewById(R.id.purchaseInfo);
        spinner = view.findViewById(R.id.spinner_base);
        primaryCard = view.findViewById(R.id.primaryCard);
        primaryBadge = view.findViewById(R.id.primaryBadge);
        primaryFmCountSale = view.findViewById(R.id.primaryFmCountSale);
        primaryFmCount = view.findViewById(R.id.primaryFmCount);
        primaryFmPriceSale = view.findViewById(R.id.primaryFmPriceSale);
        primaryButton = view.findViewById(R.id.primaryButton);
        primaryInfo = view.findViewById(R.id.primaryInfo);
        secondaryCard = view.findViewById(R.id.secondaryCard);
        secondaryBadge = view.findViewById(R.id.secondaryBadge);
        secondaryFmCountSale = view.findViewById(R.id.secondaryFmCountSale);
        secondaryFmCount = view.findViewById(R.id.secondaryFmCount);
        secondaryFmPriceSale = view.findViewById(R.id.secondaryFmPriceSale);
        secondaryButton = view.findViewById(R.id.secondaryButton);
        secondaryInfo = view.findViewById(R.id.secondaryInfo);
        primaryGroup = view.findViewById(R.id.primaryGroup);
        secondaryGroup = view.findViewById(R.id.secondaryGroup);

        // Back dismisses and reports onClose; dismissAllowingStateLoss still closes the sheet if
        // the state has already been saved.
        ibBack.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (addPurchaseCallback != null) {
                addPurchaseCallback.onClose();
            }
        });
        // Runs only after every findViewById above, since it writes into purchaseIcon and
        // purchaseInfo.
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prices are requested only once the view exists, because their callbacks write into the
        // card views.
        fetchPrices();
    }

    private void initViews() {
        //Init card data view
        if (getActivity() != null) {
            // Without an activity the icon load is skipped; R.drawable.ph_gift is shown while the
            // icon loads.
            Glide.with(getActivity())
                    .load(mobileBuyV3Response.getIcon())
                    .placeholder(R.drawable.ph_gift)
                    .into(purchaseIcon);
        }

        // With price and balance both set, the shown amount is their difference: price 150 and
        // balance 37.5 pass 112.5 to NumUtils.round with 2 places. With only a price, the price
        // itself is used; with no price, a text without any amount is used.
        if (mobileBuyV3Response.getPrice() != null && mobileBuyV3Response.getBalance() != null) {
            String info = getString(R.string.add_purchase_info,
                    NumUtils.round(Double.valueOf(mobileBuyV3Response.getPrice().doubleValue() - mobileBuyV3Response.getBalance().doubleValue()), 2),
                    mobileBuyV3Response.getTitle());
            purchaseInfo.setText(StringTools.spannedEmojiHtml(info));
        } else if (mobileBuyV3Response.getPrice() != null) {
            String info = getString(R.string.add_purchase_info, NumUtils.round(mobileBuyV3Response.getPrice(), 2), mobileBuyV3Response.getTitle());
            purchaseInfo.setText(StringTools.spannedEmojiHtml(info));
        } else {
            String info = getString(R.string.add_purchase_info_null, mobileBuyV3Response.getTitle());
            purchaseInfo.setText(StringTools.spannedEmojiHtml(info));
        }
    }

    /**
     * Fills the primary card from the product and wires its button to buy with isPrimary true.
     * Store prices, when given, go into the product; a null map means the manager reported prices
     * as already loaded, so the overload taking a Context is used instead.
     */
    private void initPrimary(StoreProductItem product, HashMap<String, String> prices) {
        if (prices != null) {
            product.setPrices(prices);
        } else {
            product.setPrices(requireContext());
        }
        // The button gets a text and a click listener only when the product has a price, so a card
        // without one cannot start a purchase.
        if (product.getPrice() != null) {
            primaryButton.setText(product.getPrice());
            primaryButton.setOnClickListener(v -> {
                buy(product, true);
            });
        }
        primaryFmCount.setText(getString(R.string.store_fm_value, String.valueOf(product.getItemAmount())));
        // The bonus shown is the sale amount minus the base amount: 120 on sale against 100 base
        // shows 20.
        if (product.getItemAmountSale() != null) {
            primaryFmCountSale.setVisibility(View.VISIBLE);
            primaryFmCountSale.setText(getString(R.string.store_products_bonus, String.valueOf(product.getItemAmountSale() - product.getItemAmount())));
        } else {
            primaryFmCountSale.setVisibility(View.GONE);
        }
        // A sale shows only with a non-empty sale id and a sale price; the button then shows the
        // sale price, replacing the one set above, while the regular price appears struck through
        // beside it.
        if (product.getProductIdSale() != null && !product.getProductIdSale().isEmpty() && product.getPriceSale() != null) {
            primaryFmPriceSale.setVisibility(View.VISIBLE);
            primaryButton.setText(product.getPriceSale());
            primaryFmPriceSale.setText(getString(R.string.add_purchase_sale_buy, product.getPrice()));
            // OR adds strike-through while keeping the flags the view already has.
            primaryFmPriceSale.setPaintFlags(primaryFmPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            primaryFmPriceSale.setVisibility(View.GONE);
        }
        // StoreBadge.Empty hides the badge; any other badge shows its text resource.
        if (!product.getBadge().equals(StoreBadge.Empty)) {
            primaryBadge.setText(product.getBadge().getTextRes());
            primaryBadge.setVisibility(View.VISIBLE);
        } else {
            primaryBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as initPrimary, applied to the secondary card's views, with buy called with
     * isPrimary false.
     */
    private void initSecondary(StoreProductItem product, HashMap<String, String> prices) {

        if (prices != null) {
            product.setPrices(prices);
        } else {
            product.setPrices(requireContext());
        }
        if (product.getPrice() != null) {
            secondaryButton.setText(product.getPrice());
            secondaryButton.setOnClickListener(v -> {
                buy(product, false);
            });
        }
        secondaryFmCount.setText(getString(R.string.store_fm_value, String.valueOf(product.getItemAmount())));
        if (product.getItemAmountSale() != null) {
            secondaryFmCountSale.setVisibility(View.VISIBLE);
            secondaryFmCountSale.setText(getString(R.string.store_products_bonus, String.valueOf(product.getItemAmountSale() - product.getItemAmount())));
        } else {
            secondaryFmCountSale.setVisibility(View.GONE);
        }
        if (product.getProductIdSale() != null && !product.getProductIdSale().isEmpty() && product.getPriceSale() != null) {
            secondaryFmPriceSale.setVisibility(View.VISIBLE);
            secondaryButton.setText(product.getPriceSale());
            secondaryFmPriceSale.setText(getString(R.string.add_purchase_sale_buy, product.getPrice()));
            secondaryFmPriceSale.setPaintFlags(secondaryFmPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            secondaryFmPriceSale.setVisibility(View.GONE);
        }
        if (!product.getBadge().equals(StoreBadge.Empty)) {
            secondaryBadge.setText(product.getBadge().getTextRes());
            secondaryBadge.setVisibility(View.VISIBLE);
        } else {
            secondaryBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the base and sale ids of both products, skipping nulls, and requests all their
     * prices in one call. Results take one of three paths: an error goes to the callback, a price
     * map goes to initPrices, and onPricesAlready calls initPrices with null so each product fills
     * its prices from the Context instead.
     */
    private void fetchPrices() {
        List<String> fetchIds = new ArrayList<>();
        if (primaryProduct.getProductId() != null) {
            fetchIds.add(primaryProduct.getProductId());
        }
        if (primaryProduct.getProductIdSale() != null) {
            fetchIds.add(primaryProduct.getProductIdSale());
        }
        if (secondaryProduct != null) {
            if (secondaryProduct.getProductId() != null) {
                fetchIds.add(secondaryProduct.getProductId());
            }
            if (secondaryProduct.getProductIdSale() != null) {
                fetchIds.add(secondaryProduct.getProductIdSale());
            }
        }

        fsBillingManager.getPrices(requireActivity(), fetchIds, null, new FsPricesCallback() {
            @Override
            public void onError(@NonNull FsBillingError error) {
                // The answer may arrive after the fragment has been detached; then the error is
                // not reported.
                if (!isAdded()) {
                    return;
                }


                if (addPurchaseCallback != null) {
                    addPurchaseCallback.onError(error);
                }
            }

            @Override
            public void onPricesReceived(@NotNull HashMap<String, String> prices) {
                initPrices(prices);
            }

            @Override
            public void onPricesAlready() {
                initPrices(null);
            }
        });
    }

    /**
     * Returns early once detached, since it touches views and requireContext. The second card is
     * shown only when a secondary product exists, and a "1 card" or "2 cards" show event is
     * logged; with a single card the primary info text is hidden as well.
     */
    private void initPrices(HashMap<String, String> prices) {
        if (!isAdded()) {
            return;
        }

        initPrimary(primaryProduct, prices);
        if (secondaryProduct != null) {
            Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", "Show", "2 cards");
            secondaryGroup.setVisibility(View.VISIBLE);
            initSecondary(secondaryProduct, prices);
        } else {
            Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", "Show", "1 card");
            secondaryGroup.setVisibility(View.GONE);
            primaryInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the spinner, logs the click and starts the purchase. Besides the product id and
     * amounts, the purchase data carries source, serviceId and paymentOptions from the arguments
     * and the product's sale flag.
     */
    private void buy(StoreProductItem product, boolean isPrimary) {
        showLoading();
        // Any non-null sale id is bought in place of the base id.
        String productId = product.getProductIdSale() != null ? product.getProductIdSale() : product.getProductId();
        // Event names tell the cards apart: "blue" for the primary card, "gold" for the secondary.
        Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", isPrimary ? "Click blue" : "Click gold", String.format("%s FM", product.fsItemAmount()), product.fsProductId());

        fsBillingManager.buy(requireActivity(), new FsBuyData(productId, ProductType.Fm.INSTANCE,
                        product.fsRubAmount(),
                        getString(R.string.store_buy_yoo_fm_title, product.fsItemAmount()),
                        "", fsBillingManager.getDefaultEmail(), false, source, serviceId, paymentOptions, true, product.isSale()),
                new FsPurchaseCallback() {
                    @Override
                    public void onSuccess(@NonNull AndroidBuy androidBuy) {
                        // A result that lands after detaching is dropped, so the spinner and the
                        // callback are left untouched.
                        if (!isAdded()) {
                            return;
                        }

                        hideLoading();
                        // Only an in-app result logs the buy, hands the redirect URL to the
                        // callback and closes the sheet; any other result just hides the spinner
                        // and leaves the sheet open.
                        if (androidBuy.isInApp()) {
                            Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", isPrimary ? "Buy blue" : "Buy gold", String.format("%s FM", product.fsItemAmount()), productId);
                            if (addPurchaseCallback != null) {
                                addPurchaseCallback.goTo(androidBuy.getRedirectUrl());
                            }
                            dismissAllowingStateLoss();
                        } else {
                            androidBuy.isSub();
                        }
                    }

                    @Override
                    public void onPendingPurchase() {
                        // A pending purchase keeps the sheet open and shows a toast; hideLoading
                        // and showToast do their own isAdded checks.
                        hideLoading();
                        if (addPurchaseCallback != null) {
                            addPurchaseCallback.onPending();
                        }
                        showToast(R.string.store_error_buy_pending);
                    }

                    @Override
                    public void onCanceled(@NotNull PaymentMethod method) {
                        // Cancelling the payment closes the whole sheet and reports onClose, like
                        // the back button.
                        hideLoading();
                        if (addPurchaseCallback != null) {
                            addPurchaseCallback.onClose();
                        }

                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(@NonNull FsBillingError error) {
                        if (!isAdded()) {
                            return;
                        }

                        hideLoading();
                        if (addPurchaseCallback != null) {
                            addPurchaseCallback.onError(error);
                        }
                    }

                    @Override
                    public void onExternalPayment(@NotNull PaymentMethod method, @Nullable AndroidBuy externalBuy) {
                        if (!isAdded()) {
                            return;
                        }

                        hideLoading();
                        if (addPurchaseCallback != null) {
                            addPurchaseCallback.onExternal();
                        }

                        dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (addPurchaseCallback != null) {
            addPurchaseCallback.onClose();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", "Close");
    }

    /**
     * Both overloads return early when detached, because getString and getActivity need a host.
     */
    protected void showToast(int messageResId) {
        if (!isAdded()) {
            return;
        }

        showToast(getString(messageResId));
    }

    protected void showToast(String message) {
        if (!isAdded()) {
            return;
        }

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The spinner is shown by buy and hidden by each purchase outcome; the isAdded check keeps
     * late callbacks away from views.
     */
    private void showLoading() {
        if (!isAdded()) {
            return;
        }

        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (!isAdded()) {
            return;
        }

        spinner.setVisibility(View.GONE);
    }
}
