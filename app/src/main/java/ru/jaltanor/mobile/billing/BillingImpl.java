/*
 * Wraps the billing library's client to look up prices and subscription details, run purchase
 * flows and settle purchases with the app's server through OAPI requests. A purchase starts in buy
 * or buyNative, which query the SKU, keep the callback and purchase context in fields and launch
 * the billing flow. The library then calls onPurchasesUpdated, which takes the web path
 * (verifyPurchase, keyed by the stored bill id) when a bill id is set and the store path
 * (verifyAndConsumeStorePurchase) when it is not. After successful verification, auto-renewing
 * purchases are left unconsumed and other purchases are consumed. consumeSuspendedPurchases
 * connects on demand and sends owned one-time purchases through the same store path.
 */
package ru.jaltanor.mobile.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.billing.SubscriptionInfo;

import timber.log.Timber;

/**
 * One instance holds the pending purchase state (callbacks, bill id, source, service id, payment
 * options), so starting a new purchase overwrites whatever an earlier unfinished one left in these
 * fields.
 */
@Singleton
public class BillingImpl extends Billing implements PurchasesUpdatedListener {
    private final String TAG = BillingImpl.class.getSimpleName();

    private final CookieWrapperManager cookieWrapper;

    /**
     * Built once in the constructor with this object as purchase listener; reconnect and
     * closeConnection work on this same client.
     */
    private BillingClient billingClient;
    /**
     * Set by buy just before the flow launches and read by onPurchasesUpdated on the web path;
     * cleared when that path finishes or the user cancels.
     */
    private Billing.BuyCallback buyCallback;
    /**
     * Set by buyNative and served by the store path; it is cleared only on user cancel, so it
     * keeps receiving later store results until a new buyNative replaces it.
     */
    private Billing.NativeBuyCallback nativeBuyCallback;
    /**
     * A non-empty value marks the pending purchase as a web bill; buyNative sets it to null so
     * onPurchasesUpdated takes the store path.
     */
    private String processingBillId;
    /**
     * source, serviceId and paymentOptions are extra fields for the next store verification;
     * verifyAndConsumeStorePurchase sends each one that is non-null and then clears all three.
     */
    private String source;
    private String serviceId;
    private String paymentOptions;

    @Inject
    public BillingImpl(CookieWrapperManager cookieWrapper, Context context) {

        this.cookieWrapper = cookieWrapper;

        // Registering this object as listener routes every flow result to onPurchasesUpdated; the
        // library requires pending purchases to be enabled before build.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();

    }


    @Override
    public void initConnection(final Activity activity, boolean consumeOnInit, final ConnectionCallback callback) {

        // Starts a connection attempt on every call, even when the client is already ready.
        reconnect(callback);

    }

    @Override
    public void isAvailable(AvailableCallback callback) {
        // Only reports the current state and never starts a connection.
        callback.onResult(billingClient != null && billingClient.isReady());
    }

    @Override
    public void ifConnected(final Activity activity, final ConnectionCallback callback) {
        // Connects only when the client is not ready, so callers can wrap each billing call in
        // this without repeating setup.
        if(billingClient == null || !billingClient.isReady()) {
            reconnect(callback);
        } else{
            callback.onConnected();
        }

    }

    /**
     * The setup result reaches the callback through onBillingSetupFinished; a later disconnect is
     * only logged and the callback is not told, so the next ifConnected sees isReady false and
     * connects again.
     */
    private void reconnect(final ConnectionCallback callback){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    callback.onConnected();
                } else {
                    callback.onError();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Timber.tag("Billing").d("error");
            }
        });
    }

    @Override
    public void closeConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void consumeSuspendedPurchases(final Activity activity, final Billing.ConsumeCallback consumeCallback) {
        // Looks up the user's owned one-time purchases and sends each through the store
        // verification path, collecting the AndroidBuy objects the server returned.
        ifConnected(activity, new ConnectionCallback() {
            @Override
            public void onConnected() {
                // Refreshes the subscriptions cookie alongside; that query runs on its own and is
                // not awaited here.
                setSubscriptionsCookie();

                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.INAPP)
                        .build();
                billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
                        final int removeCode = billingResult.getResponseCode();
                        // On a non-OK response neither consumeCallback method is called.
                        if (removeCode == BillingClient.BillingResponseCode.OK) {
                            final List<AndroidBuy> resultBuys = new ArrayList<>();
                            // An empty list is reported at once with an empty result, because the
                            // loop below would never reach its completion check.
                            if(list.isEmpty()){
                                if(consumeCallback != null) {
                                    consumeCallback.onConsumed(resultBuys);
                                }
                                return;
                            }
                            for (int i = 0; i < list.size(); i++) {
                                final int index = i;
                                // consumeSuspendedPurchase turns a rejected or pending purchase
                                // into null, so those are left out of resultBuys.
                                consumeSuspendedPurchase(list.get(i), list.get(i).getDeveloperPayload(), androidBuy -> {
                                    if (androidBuy != null) {
                                        resultBuys.add(androidBuy);
                                    }
                                    // The result is delivered when the callback for the last index
                                    // arrives.
                                    if (index == list.size() - 1) {
                                        if (consumeCallback != null) {
                                            consumeCallback.onConsumed(resultBuys);
                                        }
                                    }
                                });
                            }
                        }
                });
            }

            @Override
            public void onError() {
                if(consumeCallback != null) {
                    consumeCallback.onError();
                }
            }
        });
    }

    /**
     * Writes the SKUs of every owned subscription into one cookie for the app's domain; a failed
     * query or an empty list writes nothing.
     */
    private void setSubscriptionsCookie(){
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.queryPurchasesAsync(params, (billingResult, list) -> {
            if (billingResult.getResponseCode() !=  BillingClient.BillingResponseCode.OK) {
                return;
            }

            if(list.isEmpty()) return;

            final List<String> subsIds =  new ArrayList<>();

            for (Purchase purchase : list) {
                // A single purchase can carry several SKUs, and all of them are added.
                subsIds.addAll(purchase.getSkus());
            }

            // Example: purchases with SKUs a and b give "webapp_subs=a,b; path=/; domain=<app
            // domain>".
            String cookie = String.format("webapp_subs=%s; path=/; domain=%s", TextUtils.join(",", subsIds), Fotostrana.getFsDomain());
            cookieWrapper.setCookie(Fotostrana.getFsDomain(), cookie);

        });
    }

    /**
     * Returns id and formatted price pairs in productIds order; ids the library did not return are
     * left out, and a null list gives an empty result rather than an error, whatever the response
     * code.
     */
    @Override
    public void getPrices(final Activity activity, final List<String> productIds, final String type, final GetPricesCallback callbaack) {
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(productIds).setType(type);

        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        List<HashMap<String, String>> result = new ArrayList<>();
                        if (list != null) {
                            for (String id : productIds) {
                                for (SkuDetails details : list) {
                                    if (details.getSku().equals(id)) {
                                        HashMap<String, String> res = new HashMap<>();
                                        res.put("id", id);
                                        res.put("price", details.getPrice());
                                        result.add(res);
                                        break;
                                    }
                                }
                            }
                        }
                        callbaack.call(result);
                    }
                });
    }


    /**
     * Reports only the first detail whose SKU equals productId; a null or empty list, or a list
     * without that id, gives FsBillingError.SubsError.
     */
    @Override
    public void getSubscriptionInfo(Activity activity, final String productId, final FsSubsInfoCallback callback) {
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(builder.build(), (billingResult, list) -> {
            if (list == null || list.isEmpty()) {
                callback.onError(FsBillingError.SubsError);
                return;
            }
            boolean error = true;
            for (SkuDetails details : list) {
                if (details.getSku().equals(productId)) {
                    error = false;
                    SubscriptionInfo info = new SubscriptionInfo(
                            details.getSku(),
                            details.getPrice(),
                            details.getPriceAmountMicros(),
                            details.getPriceCurrencyCode(),
                            details.getTitle(),
                            details.getDescription(),
                            details.getSubscriptionPeriod(),
                            details.getFreeTrialPeriod()
                    );
                    callback.info(Collections.singletonList(info));
                    break;
                }
            }
            if (error) {
                callback.onError(FsBillingError.SubsError);
            }
        });
    }

    @Override
    public void getSubscriptionsInfo(Activity activity, final List<String> productIds, final FsSubsInfoCallback callback) {
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(productIds).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(builder.build(), (billingResult, list) -> {
            final List<SubscriptionInfo> result = new ArrayList<>();
            if (list == null || list.isEmpty()) {
                callback.onError(FsBillingError.SubsError);
                return;
            }
            boolean error = true;
            for (String id : productIds) {
                for (SkuDetails details : list) {
                    if (details.getSku().equals(id)) {
                        error = false;
                        SubscriptionInfo info = new SubscriptionInfo(
                                details.getSku(),
                                details.getPrice(),
                                details.getPriceAmountMicros(),
                                details.getPriceCurrencyCode(),
                                details.getTitle(),
                                details.getDescription(),
                                details.getSubscriptionPeriod(),
                                details.getFreeTrialPeriod()
                        );
                        result.add(info);
                        break;
                    }
                }
            }
            if (error) {
                callback.onError(FsBillingError.SubsError);
            } else {
                callback.info(result);
            }
        });
    }


    @Override
    public void buy(final Activity activity, final String productId, final String type, final String billId, final BuyCallback callback) {

        final List<String> skusList = new ArrayList<>();
        skusList.add(productId);
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skusList).setType(type);

        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        if (list != null && !list.isEmpty()) {
                            // One SKU was requested, so only the first detail is used.
                            SkuDetails skuDetails = list.get(0);

                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            processingBillId = billId;
                            buyCallback = callback;
                            billingClient.launchBillingFlow(activity, flowParams);

                        } else{
                            // Code 4 is reported when no details came back, the same code the
                            // store path sends for an unknown product.
                            callback.onError(4);
                        }
                    }
                });
    }

    @Override
    public void buyNative(final Activity activity, final String productId, final String type, final NativeBuyCallback callback) {
        processingBillId = null;

        final List<String> skusList = new ArrayList<>();
        skusList.add(productId);
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skusList).setType(type);

        billingClient.querySkuDetailsAsync(builder.build(), (billingResult, list) -> {
            if (list == null || list.isEmpty()){
                callback.onError(4);
                return;
            }

            final SkuDetails skuDetails = list.get(0);
            final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            nativeBuyCallback = callback;
            billingClient.launchBillingFlow(activity, flowParams);
        });
    }

    @Override
    public void buyNative(Activity activity, String source, final String productId, final String type, final NativeBuyCallback callback) {
        this.source = source;
        buyNative(activity, productId, type, callback);
    }

    @Override
    public void buyNative(Activity activity, String source, final String productId, final String type, String serviceId, String paymentOptions, final NativeBuyCallback callback) {
        this.source = source;
        this.serviceId = serviceId;
        this.paymentOptions = paymentOptions;
        buyNative(activity, productId, type, callback);
    }

    @Override
    public void buyNative(Activity activity, String productId, String type, String serviceId, String paymentOptions, NativeBuyCallback callback) {
        this.serviceId = serviceId;
        this.paymentOptions = paymentOptions;
        buyNative(activity, productId, type, callback);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        Timber.d("onPurchasesUpdated: resultCode= " + result.getResponseCode());
        // On cancel both callbacks get onUserCancel and all pending state is cleared; the code is
        // also not OK, so the next check runs as well but finds both callbacks null and just
        // returns.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (buyCallback != null) {
                buyCallback.onUserCancel();
            }
            buyCallback = null;
            processingBillId = null;
            source = null;
            serviceId = null;
            paymentOptions = null;
            if(nativeBuyCallback != null){
                nativeBuyCallback.onUserCancel();
            }
            nativeBuyCallback = null;
        }
        // Any other failure or an empty list goes to whichever callbacks are set, without clearing
        // them.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK ||
                list == null || list.size() <= 0) {
            if (buyCallback != null) {
                buyCallback.onError(result.getResponseCode());
            }
            if (nativeBuyCallback != null) {
                nativeBuyCallback.onError(result.getResponseCode());
            }
            return;
        }
        // Only the first purchase of the update is handled.
        Purchase purchase = list.get(0);
        Timber.d("onPurchasesUpdated: " + getPurchaseForLog(purchase));
        // An empty bill id means the purchase came from buyNative; a set one means it came from
        // buy.
        if (TextUtils.isEmpty(processingBillId)) {
            Timber.d("onPurchasesUpdated. New Store. " + TextUtils.join(", ", purchase.getSkus()) + " state= " + purchase.getPurchaseState());
            verifyAndConsumeStorePurchase(purchase, new StoreVerifyCallback() {
                @Override
                public void onSuccess(AndroidBuy buy) {
                    if (nativeBuyCallback != null) {
                        nativeBuyCallback.onSuccess(buy);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (nativeBuyCallback != null) {
                        nativeBuyCallback.onError(errorCode);
                    }
                }

                @Override
                public void onPending() {
                    if (nativeBuyCallback != null) {
                        nativeBuyCallback.onPending();
                    }
                }
            });
        } else {
            Timber.d("onPurchasesUpdated. Web payment. " + TextUtils.join(", ", purchase.getSkus()) + " state= " + purchase.getPurchaseState());
            verifyPurchase(purchase, processingBillId, new VerifyCallback() {
                @Override
                public void onSuccess(String redirectUrl) {
                    if (buyCallback != null) {
                        buyCallback.onSuccess(redirectUrl);
                    }
                    // The web path clears its callback and bill id after either outcome, so a
                    // later store purchase is not routed here.
                    buyCallback = null;
                    processingBillId = null;
                }

                @Override
                public void onError(int errorCode) {
                    if (buyCallback != null) {
                        buyCallback.onError(errorCode);
                    }
                    buyCallback = null;
                    processingBillId = null;
                }
            });
        }
    }

    /**
     * Sends receipt, signature and bill id to billing.androidBuy; reports 1 when the reply has no
     * result, 2 when result has no redirect, and 0 when building or sending the request throws.
     */
    private void verifyPurchase(final Purchase purchase, final String billId, final VerifyCallback callback) {
        Timber.d("verifyPurchase");
        final String jsonReceipt = purchase.getOriginalJson();
        final String signature = purchase.getSignature();

        FsOapiRequest.Parameters verifyParams = new FsOapiRequest.Parameters();
        // The same fixed app id is sent with each server request in this class.
        verifyParams.put("app_id", Integer.valueOf(1573428));
        verifyParams.put("purchase_data", jsonReceipt);
        verifyParams.put("signature", signature);
        verifyParams.put("bill_id", billId);

        try {
            FsOapiRequest verifyRequest = new FsOapiRequest("billing.androidBuy", verifyParams);
            verifyRequest.send((JsonObject jResult) -> {
                Timber.d("billing.androidBuy: " + jResult.toString());
                if (jResult.has("result")) {
                    JsonObject resultJson = jResult.getAsJsonObject("result");
                    if (resultJson.has("redirect")) {
                        final String redirectUrl = resultJson.get("redirect").getAsString();
                        // An auto-renewing purchase succeeds at once; any other purchase is
                        // consumed first.
                        if (purchase.isAutoRenewing()) {
                            if (callback != null) {
                                callback.onSuccess(redirectUrl);
                            }
                        } else {
                            // Success waits until the consume attempt finishes, whatever its
                            // outcome.
                            consumeWebPurchase(purchase, billId, () -> {
                                callback.onSuccess(redirectUrl);
                            });
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(2);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError(1);
                    }
                }

            });

        } catch (Throwable th) {
            Timber.e("Error: " + th.getLocalizedMessage());
            if (callback != null) {
                callback.onError(0);
            }
        }
    }

    /**
     * Adapts the store path to a single callback: an accepted purchase yields its AndroidBuy, and
     * an error or pending state yields null.
     */
    private void consumeSuspendedPurchase(Purchase purchase, String billId, final StoreConsumeCallback callback) {
        Timber.d("consumeSuspendedPurchase: " + getPurchaseForLog(purchase));
        verifyAndConsumeStorePurchase(purchase, new StoreVerifyCallback() {
            @Override
            public void onSuccess(AndroidBuy buy) {
                callback.onConsumed(buy);
            }

            @Override
            public void onError(int errorCode) {
                callback.onConsumed(null);
            }

            @Override
            public void onPending() {
                callback.onConsumed(null);
            }
        });
    }

    /**
     * Builds one log line; for example SKUs a and b in the purchased state give "a, b, state =
     * <code>(PURCHASED), originalJson = ..., developerPayload = ...", and states other than the
     * three known constants print (UNKNOWN).
     */
    private String getPurchaseForLog(Purchase purchase){
        final StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.join(", ", purchase.getSkus()));
        sb.append(", state = ").append(purchase.getPurchaseState());
        switch (purchase.getPurchaseState()) {
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                sb.append("(UNSPECIFIED_STATE)");
                break;
            case Purchase.PurchaseState.PENDING:
                sb.append("(PENDING)");
                break;
            case Purchase.PurchaseState.PURCHASED:
                sb.append("(PURCHASED)");
                break;
            default:
                sb.append("(UNKNOWN)");
                break;
        }
        sb.append(", originalJson = ").append(purchase.getOriginalJson());
        sb.append(", developerPayload = ").append(purchase.getDeveloperPayload());
        return sb.toString();
    }

    /**
     * Consumes the purchase in the library and, if that returned OK, tells the server through
     * billing.androidConsume, whose reply is only logged; the callback runs after the consume
     * attempt either way, without waiting for the server.
     */
    private void consumeWebPurchase(final Purchase purchase, final String billId, final ConsumeCallback callback) {

        Timber.d("consumeWebPurchase");

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, s) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                FsOapiRequest.Parameters parameters = new FsOapiRequest.Parameters();
                parameters.put("app_id", Integer.valueOf(1573428));
                parameters.put("purchase_data", purchase.getOriginalJson());
                parameters.put("signature", purchase.getSignature());
                parameters.put("bill_id", billId);
                new FsOapiRequest("billing.androidConsume", parameters).send((JsonObject jResult) -> {
                    Timber.d("billing.androidConsume: nothing");
                });
            }
            callback.onConsumed();
        });
    }

    /**
     * Store path: only a PURCHASED purchase is sent to billing.androidBuy?v=2, and any other state
     * goes straight to onPending. Codes passed to onError are 0 if the request throws, 1 if the
     * reply has no result, 4 if the server error is an unknown product, and 5 if result lacks data
     * or the server returned another error.
     */
    private void verifyAndConsumeStorePurchase(final Purchase purchase, final StoreVerifyCallback callback) {
        Timber.d("consumeStorePurchase: " + getPurchaseForLog(purchase));
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Timber.d("consumeStorePurchase: Purchased");
            final String jsonReceipt = purchase.getOriginalJson();
            final String signature = purchase.getSignature();

            final FsOapiRequest.Parameters verifyParams = new FsOapiRequest.Parameters();
            verifyParams.put("app_id", Integer.valueOf(1573428));
            verifyParams.put("purchase_data", jsonReceipt);
            verifyParams.put("signature", signature);
            if (source != null) {
                verifyParams.put("source", source);
            }
            if (serviceId != null) {
                verifyParams.put("service_id", serviceId);
            }
            if (paymentOptions != null) {
                verifyParams.put("payment_options", paymentOptions);
            }
            // Cleared right after being read, so they apply to this one verification only, even if
            // it then fails.
            source = null;
            serviceId = null;
            paymentOptions = null;

            try {
                FsOapiRequest verifyRequest = new FsOapiRequest("billing.androidBuy?v=2", verifyParams, 2);
                verifyRequest.send((JsonObject jResult) -> {
                    Timber.d("verifyStorePurchase: billing.androidBuy v2: " + jResult.toString());
                    if (jResult.has("result")) {
                        JsonObject resultJson = jResult.getAsJsonObject("result");
                        // A missing or JSON-null data field counts as failure with code 5.
                        if (resultJson.has("data") && !resultJson.get("data").isJsonNull()) {
                            final AndroidBuy b = new Gson().fromJson(resultJson.get("data"), AndroidBuy.class);
                            // Auto-renewing purchases are treated as subscriptions and not
                            // consumed; others are consumed first and reported after consumeAsync
                            // returns, whatever its result.
                            if (purchase.isAutoRenewing()) {
                                Timber.d("verifyStorePurchase: onSuccess: subs: " + b.getProductId());
                                // Revenue uses the product type from the server's data, not the
                                // type the flow was launched with.
                                trackRevenue(purchase, b.getType());
                                if (callback != null) {
                                    callback.onSuccess(b);
                                }
                            } else {
                                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();

                                billingClient.consumeAsync(consumeParams, (billingResult, s) -> {
                                    Timber.d("verifyStorePurchase: consumeAsync: onSuccess: inapp: " + b.getProductId());
                                    trackRevenue(purchase, b.getType());
                                    if (callback != null) {
                                        callback.onSuccess(b);
                                    }
                                });
                            }
                        } else {
                            Timber.e("verifyStorePurchase: onError: data not exists");
                            if (callback != null) {
                                callback.onError(5);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(1);
                        }
                    }

                }, jError -> {
                    Timber.d("verifyStorePurchase: billing.androidBuy v2: error = " + jError.toString());
                    // An unknown product leaves the purchase unconsumed; any other server error
                    // still consumes it before reporting 5.
                    if(isUnknownProduct(jError)){
                        if (callback != null) {
                            callback.onError(4);
                        }
                    } else {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                        billingClient.consumeAsync(consumeParams, (billingResult, s) -> {
                            Timber.d("verifyStorePurchase: consumeAsync: onSuccess: inapp: " + jError.toString());
                            if (callback != null) {
                                callback.onError(5);
                            }
                        });
                    }

                });

            } catch (Throwable th) {
                Timber.e("verifyStorePurchase: catch: onError: " + th.getLocalizedMessage());
                if (callback != null) {
                    callback.onError(0);
                }
            }

        } else {
            Timber.d("consumeStorePurchase: skip. Not purchased");
            callback.onPending();
        }
    }


    /**
     * Fetches SKU details for the purchase's SKUs and passes the first one, with the purchase, to
     * the stat manager; nothing is reported when the query returns nothing.
     */
    private void trackRevenue(final Purchase purchase, final String type){
        final ArrayList<String> skuList = new ArrayList<>(purchase.getSkus());
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuList).setType(type);

        billingClient.querySkuDetailsAsync(builder.build(),
                (billingResult, list) -> {
                    if (list != null && !list.isEmpty()) {
                        final SkuDetails skuDetails = list.get(0);
                        Fotostrana.getStatManager().metricaRevenueNative(skuDetails, purchase);
                    }
                });
    }

    /**
     * Completion signal for consumeWebPurchase that carries no result.
     */
    private interface ConsumeCallback {
        void onConsumed();
    }

    /**
     * A null buy means the purchase was rejected or is still pending.
     */
    private interface StoreConsumeCallback{
        void onConsumed(AndroidBuy buy);
    }

    /**
     * Web verification outcome: a redirect URL or an error code.
     */
    private interface VerifyCallback {
        void onSuccess(String redirectUrl);

        void onError(int errorCode);
    }

    /**
     * Store verification outcome; onPending covers every purchase not in the PURCHASED state.
     */
    private interface StoreVerifyCallback {
        void onSuccess(AndroidBuy buy);

        void onError(int errorCode);

        void onPending();
    }
}
