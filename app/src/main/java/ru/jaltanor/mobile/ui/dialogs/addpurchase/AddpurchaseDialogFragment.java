/*
 * Bottom-sheet dialog that shows the amount to pay for a service and offers one or two top-up
 * products with their store prices, then buys the chosen one through BillingManagerV2. newInstance
 * puts the response (as Gson JSON) and the optional ids into the arguments bundle, but keeps the
 * listener in a field. onCreate injects the billing manager, unpacks the arguments and starts
 * billing init; onCreateView binds the views and calls initViews, which fills the header and calls
 * fetchPrices. When prices arrive, initPrimary and initSecondary fill the cards and wire their
 * buttons to buy, which shows the spinner and reports the result to the listener.
 */
package ru.jaltanor.mobile.ui.dialogs.addpurchase;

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

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.MobileBuyV3Response;
import ru.jaltanor.mobile.managers.BillingManagerV2;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.store.StoreBadge;
import ru.jaltanor.mobile.models.store.StoreProductItem;
import ru.jaltanor.mobile.utils.NumUtils;

public class AddpurchaseDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bundle keys read back in onCreate; the response is stored under its key as a JSON string,
     * not as a Parcelable.
     */
    private static final String ARGUMENT_MOBILE_BUY_RESPONSE = "argument_mobile_buy_response";
    private static final String ARGUMENT_SERVICE_ID = "argument_service_id";
    private static final String ARGUMENT_PAYMENT_OPTIONS = "argument_payment_options";
    private static final String ARGUMENT_SOURCE = "source";

    /**
     * Fallback for source when the first newInstance overload is used, since that overload never
     * writes ARGUMENT_SOURCE.
     */
    public static final String SOURCE_UNKNOWN = "unknown";

    /**
     * Set only by newInstance and not stored in the arguments bundle, so any instance not built
     * through newInstance has none; every use checks for null first.
     */
    @Nullable
    private BillingManagerV2.AddPurchaseCallback addPurchaseCallback;

    @Inject
    BillingManagerV2 billingManager;

    private MobileBuyV3Response mobileBuyV3Response;
    @Nullable
    private String serviceId;
    @Nullable
    private String paymentOptions;
    private String source = SOURCE_UNKNOWN;

    private RelativeLayout spinner;

    private ImageButton ibBack;
    private ImageView purchaseIcon;
    private TextView purchaseInfo;

    private CardView primaryCard;
    private TextView primaryBadge;
    private TextView primaryFmCountSale;
    private TextView primaryFmCount;
    private TextView primaryFmPriceSale;
    private AppCompatButton primaryButton;
    private TextView primaryInfo;

    private CardView secondaryCard;
    private TextView secondaryBadge;
    private TextView secondaryFmCountSale;
    private TextView secondaryFmCount;
    private TextView secondaryFmPriceSale;
    private AppCompatButton secondaryButton;
    private TextView secondaryInfo;

    private Group primaryGroup;
    private Group secondaryGroup;

    /**
     * Stays false until the billingManager.init callback in onCreate sets it, and is read once, by
     * fetchPrices from onCreateView.
     */
    private boolean isBillingAvailable = false;

    private void registerAddPurchaseCallback(@Nullable BillingManagerV2.AddPurchaseCallback addPurchaseCallback) {
        this.addPurchaseCallback = addPurchaseCallback;
    }

    /**
     * Метод для создания диалога
     *
     * @param response          MobileBuyV3Response
     * @param serviceId         string
     * @param paymentOptions    string
     * @param addPurchaseCallback listener для событий диалога
     * @return AddpurchaseDialogFragment
     */
    public static AddpurchaseDialogFragment newInstance(@NonNull MobileBuyV3Response response, @Nullable String serviceId, @Nullable String paymentOptions, @NonNull BillingManagerV2.AddPurchaseCallback addPurchaseCallback)
    {
        Bundle args = new Bundle();
        // Serialized to JSON so the whole response fits in the Bundle as a string; onCreate parses
        // it back with the same Gson mapping.
        args.putString(ARGUMENT_MOBILE_BUY_RESPONSE, new Gson().toJson(response));
        args.putString(ARGUMENT_SERVICE_ID, serviceId);
        args.putString(ARGUMENT_PAYMENT_OPTIONS, paymentOptions);

        AddpurchaseDialogFragment dialogFragment = new AddpurchaseDialogFragment();
        dialogFragment.registerAddPurchaseCallback(addPurchaseCallback);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Метод для создания диалога
     *
     * @param response      MobileBuyV3Response
     * @param source        string
     * @param serviceId     string
     * @param paymentOptions     string
     * @param addPurchaseCallback listener для событий диалога
     * @return AddpurchaseDialogFragment
     */
    public static AddpurchaseDialogFragment newInstance(@NonNull MobileBuyV3Response response, @NonNull String source, @Nullable String serviceId, @Nullable String paymentOptions, @NonNull BillingManagerV2.AddPurchaseCallback addPurchaseCallback)
    {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_MOBILE_BUY_RESPONSE, new Gson().toJson(response));
        args.putString(ARGUMENT_SERVICE_ID, serviceId);
        args.putString(ARGUMENT_PAYMENT_OPTIONS, paymentOptions);
        args.putString(ARGUMENT_SOURCE, source);

        AddpurchaseDialogFragment dialogFragment = new AddpurchaseDialogFragment();
        dialogFragment.registerAddPurchaseCallback(addPurchaseCallback);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must run before billingManager.init below, otherwise that field would still be
        // null.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        this.setStyle(STYLE_NORMAL, R.style.DialogAppTheme);

        if (getArguments() != null) {
            String mobileBuyResponseJson = getArguments().getString(ARGUMENT_MOBILE_BUY_RESPONSE, null);
            // Left null when the key is absent; initViews dereferences it without a check, so both
            // factories always set it.
            mobileBuyV3Response = (mobileBuyResponseJson != null) ? new Gson().fromJson(mobileBuyResponseJson, MobileBuyV3Response.class) : null;
            serviceId = getArguments().getString(ARGUMENT_SERVICE_ID, null);
            paymentOptions = getArguments().getString(ARGUMENT_PAYMENT_OPTIONS, null);
            // Absent for the first newInstance overload, which then yields SOURCE_UNKNOWN; the
            // value is passed to billingManager.buy.
            source = getArguments().getString(ARGUMENT_SOURCE, SOURCE_UNKNOWN);
        }

        // fetchPrices checks the flag from onCreateView, so if this callback has not yet run by
        // then the dialog reports BILLING_NOT_AVAILABLE instead of loading prices.
        billingManager.init(getActivity(), true, isBillingAvailable -> {
            this.isBillingAvailable = isBillingAvailable;
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

        ibBack.setOnClickListener(v ->
        {
            dismiss();
        });

        // Runs only after every view is bound, because initViews and the price callbacks it
        // triggers write into these views.
        initViews();

        return view;
    }

    /**
     * Заполнение иконки, описания покупки и загрузка цен
     */
    private void initViews()
    {
        // Icon loading is skipped when there is no activity; otherwise the placeholder shows until
        // Glide finishes loading.
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load(mobileBuyV3Response.getIcon())
                    .placeholder(R.drawable.ph_gift)
                    .into(purchaseIcon);
        }

        // отображаем сумму к оплате и название услуги, за которую оплачиваем

        if (mobileBuyV3Response.getPrice() != null && mobileBuyV3Response.getBalance() != null) { // есть возможность проверить с балансом

            // Shows only the shortfall: a price of 150 with a balance of 100 gives 50 as the
            // amount to pay, passed to NumUtils.round with 2.
            double totalPrice = mobileBuyV3Response.getPrice().doubleValue() - mobileBuyV3Response.getBalance().doubleValue(); // остаток
            purchaseInfo.setText(getString(R.string.add_purchase_info, NumUtils.round(totalPrice, 2), mobileBuyV3Response.getTitle()));

        } else if (mobileBuyV3Response.getPrice() != null) {     // нет возможности проверить с балансом - выводим цену услуги как она есть

            purchaseInfo.setText(getString(R.string.add_purchase_info, NumUtils.round(mobileBuyV3Response.getPrice(), 2), mobileBuyV3Response.getTitle()));

        } else {

            // Without a price there is no amount to show, so a string variant that takes only the
            // title is used.
            purchaseInfo.setText(getString(R.string.add_purchase_info_null, mobileBuyV3Response.getTitle()));
        }

        // The primary product is used without a null check while the secondary one may be null,
        // which is how the dialog picks one or two cards.
        fetchPrices(mobileBuyV3Response.getProducts().getPrimary(), mobileBuyV3Response.getProducts().getSecondary());
    }

    /**
     * @param product          StoreProductItem
     * @param pricesHashMap HashMap<String, String>
     */
    private void initPrimary(final StoreProductItem product, final HashMap<String, String> pricesHashMap)
    {
        // Trailing zero cents are stripped with either separator, so "149,00" or "149.00" becomes
        // "149"; if the id is missing from the map the product keeps whatever price it already
        // had.
        String priceRaw = pricesHashMap.get(product.getProductId());
        if (priceRaw != null) {
            product.setPrice(priceRaw.replace(",00", "").replace(".00", ""));
        }

        String priceSaleRaw = pricesHashMap.get(product.getProductIdSale());
        if (priceSaleRaw != null) {
            product.setPriceSale(priceSaleRaw.replace(",00", "").replace(".00", ""));
        }

        // The click listener is attached only here, so a product whose price was never set leaves
        // the button without a purchase action.
        if (product.getPrice() != null) {
            primaryButton.setText(product.getPrice());
            primaryButton.setOnClickListener(v -> buy(product, true));
        }

        // A missing regular amount is shown as 0.
        primaryFmCount.setText(getString(R.string.store_fm_value, String.valueOf(product.getFmAmount() == null ? 0 : product.getFmAmount().intValue())));

        if (product.getFmAmountSale() != null) {
            primaryFmCountSale.setVisibility(View.VISIBLE);
            // Shows only the bonus, as the difference: 120 FM on sale against 100 regular gives
            // 20. A missing regular amount counts as 0.
            primaryFmCountSale.setText(getString(R.string.store_products_bonus, String.valueOf(product.getFmAmountSale().intValue() - (product.getFmAmount() == null ? 0 : product.getFmAmount().intValue()))));
        } else {
            primaryFmCountSale.setVisibility(View.GONE);
        }

        // Sale layout needs a non-empty sale id and a fetched sale price: the button then shows
        // the sale price and the extra label shows the regular price struck through.
        if (product.getProductIdSale() != null && !product.getProductIdSale().isEmpty() && product.getPriceSale() != null) {
            primaryFmPriceSale.setVisibility(View.VISIBLE);
            primaryButton.setText(product.getPriceSale());
            primaryFmPriceSale.setText(getString(R.string.add_purchase_sale_buy, product.getPrice()));
            // ORing keeps the label's existing paint flags and only adds the strikethrough.
            primaryFmPriceSale.setPaintFlags(primaryFmPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            primaryFmPriceSale.setVisibility(View.GONE);
        }

        // The badge is compared against StoreBadge.Empty, so a product without a badge must still
        // return Empty rather than null.
        if (!product.getBadge().equals(StoreBadge.Empty)) {
            primaryBadge.setText(product.getBadge().getTextRes());
            primaryBadge.setVisibility(View.VISIBLE);
        } else {
            primaryBadge.setVisibility(View.GONE);
        }
    }

    /**
     * @param product          StoreProductItem
     * @param pricesHashMap HashMap<String, String>
     */
    private void initSecondary(final StoreProductItem product, final HashMap<String, String> pricesHashMap)
    {
        // Same steps as initPrimary, applied to the secondary card's views, with buy called with
        // isPrimary false.
        String priceRaw = pricesHashMap.get(product.getProductId());
        if (priceRaw != null) {
            product.setPrice(priceRaw.replace(",00", "").replace(".00", ""));
        }

        String priceSaleRaw = pricesHashMap.get(product.getProductIdSale());
        if (priceSaleRaw != null) {
            product.setPriceSale(priceSaleRaw.replace(",00", "").replace(".00", ""));
        }

        if (product.getPrice() != null) {
            secondaryButton.setText(product.getPrice());
            secondaryButton.setOnClickListener(v -> buy(product, false));
        }

        secondaryFmCount.setText(getString(R.string.store_fm_value, String.valueOf(product.getFmAmount() == null ? 0 : product.getFmAmount().intValue())));

        if (product.getFmAmountSale() != null) {
            secondaryFmCountSale.setVisibility(View.VISIBLE);
            // Same bonus calculation as the primary card: sale amount minus regular amount, with a
            // missing regular amount counted as 0.
            secondaryFmCountSale.setText(getString(R.string.store_products_bonus, String.valueOf(product.getFmAmountSale().intValue() - (product.getFmAmount() == null ? 0 : product.getFmAmount().intValue()))));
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
     * Загрузка цен продуктов через billingManager, иначе ошибка в callback
     * @param primaryProduct    StoreProductItem
     * @param secondaryProduct  StoreProductItem
     */
    private void fetchPrices(final StoreProductItem primaryProduct, @Nullable final StoreProductItem secondaryProduct)
    {
        // When billing is unavailable no request is made; the listener receives
        // BILLING_NOT_AVAILABLE and the cards keep their layout defaults.
        if (isBillingAvailable) {

            // Collects up to four ids, the regular and sale ids of each product; null ids are
            // skipped, but empty strings are still sent.
            List<String> productIds = new ArrayList<>();

            // собираем все возможные вариации продуктов
            if (primaryProduct.getProductId() != null) {
                productIds.add(primaryProduct.getProductId());
            }

            if (primaryProduct.getProductIdSale() != null) {
                productIds.add(primaryProduct.getProductIdSale());
            }

            if (secondaryProduct != null) {

                if (secondaryProduct.getProductId() != null) {
                    productIds.add(secondaryProduct.getProductId());
                }

                if (secondaryProduct.getProductIdSale() != null) {
                    productIds.add(secondaryProduct.getProductIdSale());
                }
            }

            billingManager.getPrices(productIds, null, new BillingManagerV2.GetPricesCallback() {
                @Override
                public void onError(BillingManagerV2.GetPricesCallback.Error err) {
                    // Once the fragment is detached, getString would throw, so late results are
                    // dropped.
                    if (!isAdded()) {
                        return;
                    }

                    if (addPurchaseCallback != null) {
                        addPurchaseCallback.onError(BillingManagerV2.AddPurchaseCallback.Error.PRICES_ERROR
                                .setErrorText(getString(R.string.store_error_get_billing_prices)));
                    }
                }

                @Override
                public void onPricesReceived(HashMap<String, String> pricesHashMap) {
                    if (!isAdded()) {
                        return;
                    }

                    // The primary card is always filled; only the secondary product decides
                    // between the one-card and two-card layouts.
                    initPrimary(primaryProduct, pricesHashMap);

                    if (secondaryProduct != null) {
                        Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", "Show", "2 cards");
                        secondaryGroup.setVisibility(View.VISIBLE);
                        initSecondary(secondaryProduct, pricesHashMap);
                    } else {
                        Fotostrana.getStatManager().metricaEventUniversal("TopUpPurchase", "Show", "1 card");
                        secondaryGroup.setVisibility(View.GONE);
                        // The primary info text is hidden only in the one-card layout.
                        primaryInfo.setVisibility(View.GONE);
                    }

                }
            });

        } else {

            if (addPurchaseCallback != null) {
                addPurchaseCallback.onError(BillingManagerV2.AddPurchaseCallback.Error.BILLING_NOT_AVAILABLE
                        .setErrorText(getString(R.string.store_error_get_billing_prices_not_available)));
            }
        }
    }



    /**
     * Покупка выбранного продукта
     *
     * @param product   продукт, который мы хотим купить
     * @param isPrimary true для основной карточки, false для второй
     */
    private void buy(final StoreProductItem product, boolean isPrimary) {

        // The spinner stays visible until one of the purchase callbacks below hides it.
        showLoading();

        // The sale id wins whenever it is non-null, even if no sale price was fetched for it, so
        // the purchased id can differ from the price shown on the button.
        final String currentProductId = (product.getProductIdSale() != null) ? product.getProductIdSale() : product.getProductId();

        // Logs the tap before buying: blue for the primary card, gold for the secondary, with a
        // label like "120 FM" taken from the sale amount when present, else the regular amount.
        Fotostrana.getStatManager().metricaEventUniversal(
                "TopUpPurchase",
                (isPrimary ? "Click blue" : "Click gold"),
                String.format("%s FM", ((product.getFmAmountSale() != null) ? product.getFmAmountSale() : product.getFmAmount())),
                (product.getProductIdSale() != null) ? product.getProductIdSale() : product.getProductId());

        // Always requested as an "inapp" product; serviceId, paymentOptions and source come from
        // the arguments.
        billingManager.buy(getActivity(), source, currentProductId, "inapp", serviceId, paymentOptions, new BillingManagerV2.PurchaseCallback() {
            @Override
            public void onErrorPurchase(@NonNull BillingManagerV2.PurchaseCallback.Error err) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();

                if (addPurchaseCallback != null) {
                    addPurchaseCallback.onError(BillingManagerV2.AddPurchaseCallback.Error.BUY_ERROR
                            .setErrorText(getString(R.string.store_error_buy)));
                }
            }

            @Override
            public void onSuccessPurchase(@NonNull AndroidBuy buy) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();

                // Only "inapp" results close the dialog; a "subs" result leaves it open with the
                // spinner hidden.
                if (buy.getType().equals("inapp")) {

                    Fotostrana.getStatManager().metricaEventUniversal(
                            "TopUpPurchase",
                            (isPrimary ? "Buy blue" : "Buy gold"),
                            String.format("%s FM", ((product.getFmAmountSale() != null) ? product.getFmAmountSale() : product.getFmAmount())),
                            currentProductId);

                    if (addPurchaseCallback != null) {
                        // The listener gets the redirect before dismissal; onDismiss then calls
                        // onClose, so it sees goTo followed by onClose.
                        addPurchaseCallback.goTo(buy.getRedirectUrl());
                    }

                    // Allows the dismiss to go through even if the activity has already saved its
                    // state when the result arrives.
                    dismissAllowingStateLoss();

                } else if (buy.getType().equals("subs")) {
                    // подписки здесь не обрабатываются
                }
            }

            @Override
            public void onCancelPurchase() {
                // No isAdded check here; hideLoading does its own, and the dismissal leads to
                // onDismiss, which calls the listener's onClose.
                hideLoading();
                dismissAllowingStateLoss();
            }

            @Override
            public void onPendingPurchase() {
                // A pending purchase keeps the dialog open: the spinner is hidden, the listener is
                // told, and a long toast explains the state.
                hideLoading();

                if (addPurchaseCallback != null) {
                    addPurchaseCallback.onPending();
                }
                showToast(R.string.store_error_buy_pending);
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every dismissal path (back button, cancel, successful purchase), so the close
        // event and onClose fire once each time the dialog goes away.
        super.onDismiss(dialog);

        Fotostrana.getStatManager().metricaEventUniversal(
                "TopUpPurchase",
                "Close"
        );

        if (addPurchaseCallback != null) {
            addPurchaseCallback.onClose();
        }
    }

    /**
     * Checked before getString, which needs the fragment to be attached.
     */
    protected void showToast(final int resId) {
        if (!isAdded()) {
            return;
        }

        showToast(getString(resId));
    }

    protected void showToast(final String stringToast) {
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), stringToast, Toast.LENGTH_LONG).show();
    }

    /**
     * Skipped when detached, since the spinner belongs to this fragment's view.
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
