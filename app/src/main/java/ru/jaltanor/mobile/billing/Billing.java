/*
 * Defines an abstract billing layer whose subclasses supply connection handling, subscription and
 * native purchases, price lookup and consumption of suspended purchases, each reporting back
 * through one of the nested callback interfaces. The base class adds two connection helpers built
 * on the abstract initConnection, plus a check that reads a server error JSON. Its only state is
 * processingPurchase, which subclasses assign and callers read through the getter.
 */
package ru.jaltanor.mobile.billing;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.billing.SubscriptionInfo;

public abstract class Billing {

    /**
     * First of six int error codes, numbered 0 to 5, matching the int parameter of the onError
     * methods in BuyCallback and NativeBuyCallback.
     */
    public static final int ERROR_UNENDENTIFIED = 0;

    public static final int ERROR_RESPONSE_FORMAT = 1;
    public static final int ERROR_RESPONSE_NO_REDIRECT = 2;
    public static final int ERROR_NOT_CONSUMED = 3;
    public static final int ERROR_NO_SUCH_PRODUCT = 4;
    public static final int ERROR_VERIFY_ERROR = 5;

    /**
     * Never assigned in this class, so the getter returns null until a subclass sets it.
     */
    protected ProcessingPurchase processingPurchase;

    public ProcessingPurchase getProcessingPurchase()
    {
        return processingPurchase;
    }

    abstract public void initConnection(Activity activity, boolean showErrors, final ConnectionCallback callback);

    abstract public void ifConnected(Activity activity, ConnectionCallback callback);

    /**
     * Overload with no Activity: it passes null for the activity and false for showErrors, so an
     * implementation must cope with a null activity here.
     */
    public void initConnection(ConnectionCallback callback) {
        initConnection(null, false, callback);
    }

    /**
     * Connects, then reports whether billing can be used.
     */
    public void isAvailable(Activity activity, boolean consumeOnInit, AvailableCallback callback) {
        // Turns the two-branch connection result into a single boolean, true from onConnected and
        // false from onError; consumeOnInit is forwarded as the showErrors argument.
        initConnection(activity, consumeOnInit, new ConnectionCallback() {
            @Override
            public void onConnected() {
                callback.onResult(true);
            }

            @Override
            public void onError() {
                callback.onResult(false);
            }
        });
    }

    abstract public void closeConnection();

    abstract public void buy(final Activity activity, String subscription, String model, String providerTrack, final BuyCallback callback);

    abstract public void isAvailable(AvailableCallback callback);

    abstract public void getSubscriptionsInfo(Activity activity, List<String> products, final FsSubsInfoCallback callback);

    abstract public void getSubscriptionInfo(Activity activity, String product, FsSubsInfoCallback callback);

    abstract public void getPrices(Activity activity, List<String> ids, String currencySign, GetPricesCallback callback);

    @Deprecated abstract public void buyNative(Activity activity, String productId, String productType, String priceMicros, String oferta, NativeBuyCallback callback);

    @Deprecated abstract public void buyNative(Activity activity, String productId, String productType, String priceMicros, NativeBuyCallback callback);

    @Deprecated abstract public void buyNative(Activity activity, String productId, String productType, NativeBuyCallback callback);

    abstract public void buyNative(Activity activity, String productId, String productType, String priceMicros, String oferta, String developerPayload, NativeBuyCallback callback);

    abstract public void consumeSuspendedPurchases(Activity activity, ConsumeCallback callback);

    /**
     * Returns true only when the JSON maps to a BaseError whose description equals
     * "unknown_product" ignoring case; a null object, a failed parse or a null description, whose
     * NullPointerException the catch absorbs, all give false.
     */
    public boolean isUnknownProduct(JsonObject responseJson) {
        try {
            if (responseJson != null) {
                Gson gson = new Gson();
                BaseError error = gson.fromJson(responseJson, BaseError.class);
                if (error != null && error.getDescription().equalsIgnoreCase("unknown_product")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public interface GetSubscriptionsInfoCallback {
        void info(List<SubscriptionInfo> info);

        /**
         * Reasons an implementation can pass to onError in place of a result list.
         */
        enum Error {
            INITIALIZE, EMPTY_PRODUCTS, BILLING_NOT_AVAILABLE
        }

        void onError(Error error);
    }

    public interface AvailableCallback {
        void onResult(boolean isAvailable);
    }

    public interface ConnectionCallback {
        void onConnected();
        void onError();
    }

    public interface ProcessingPurchase {
        void onResult(Activity activity, Intent intent);
    }

    public interface BuyCallback {
        void onSuccess(String data);
        void onUserCancel();
        void onError(int error);
    }

    /**
     * Unlike BuyCallback, it returns a parsed AndroidBuy rather than a String and adds onPending
     * as a separate outcome.
     */
    public interface NativeBuyCallback {
        void onSuccess(AndroidBuy buy);
        void onPending();
        void onUserCancel();
        void onError(int error);
    }

    /**
     * Success passes a list of AndroidBuy objects, while onError carries no code.
     */
    public interface ConsumeCallback {
        void onConsumed(List<AndroidBuy> buys);
        void onError();
    }

    public interface GetPricesCallback {
        void call(List<HashMap<String, String>> list);
    }
}
