/*
 * Drives in-app purchases through a Billing implementation. init records whether billing is
 * available, and price lookup, native buying and consuming of suspended purchases each refuse to
 * run until that flag is true. Each of those operations opens a connection with initConnection,
 * does its work inside onConnected and reports through a callback interface declared at the bottom
 * of the class. A separate add-purchase path skips Billing, posts to the mobileBuyV3 server
 * endpoint, and then either shows a dialog or hands back a redirect URL. As a singleton, the
 * instance shares the available flag with every caller.
 */
package ru.jaltanor.mobile.managers;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.MobileBuyV3Response;
import ru.jaltanor.mobile.billing.Billing;
import ru.jaltanor.mobile.billing.BillingImpl;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.ui.dialogs.addpurchase.AddpurchaseDialogFragment;
import ru.jaltanor.mobile.utils.DialogUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

@Singleton
public class BillingManagerV2 {

    private Billing billing;
    /**
     * False until an init callback reports true. A later init that reports false turns it off
     * again.
     */
    private boolean available;

    @Inject
    public BillingManagerV2(BillingImpl billing) {
        this.billing = billing;
    }

    /**
     * Must finish before the other billing calls, because they check available and fail at once
     * otherwise. callback may be null.
     */
    public void init(Activity activity, boolean setupFirstBuy, InitializationCallback callback) {
        billing.isAvailable(activity, setupFirstBuy, isAvailable -> {
            available = isAvailable;
            Timber.d("Init finish: isAvailable= " + isAvailable);
            if (callback != null) {
                callback.onBillingInitialized(isAvailable);
            }
        });
    }

    /**
     * Queries in-app ids first and subscription ids second, merges both into one id-to-price map
     * and calls onPricesReceived once. For example, inAppList [a] with subsList [b] runs two
     * queries and delivers {a=priceA, b=priceB}. If only one list is non-empty, only that query
     * runs.
     */
    public void getPrices(List<String> inAppList, List<String> subsList, GetPricesCallback callback) {
        Timber.d("getPrices: inAppIds - " + inAppList + "; subsIds - " + subsList);
        if (!available) {
            Timber.e("Can't get prices. Billing not available");
            callback.onError(GetPricesCallback.Error.BILLING_NOT_AVAILABLE);
            return;
        }
        billing.initConnection(new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                Timber.d("Billing initialized");
                // Shared by both nested queries, so a subscription id equal to an in-app id
                // overwrites the in-app price.
                HashMap<String, String> productInfoMap = new HashMap<>();
                if (inAppList != null && !inAppList.isEmpty()) {
                    // The subscription query starts inside this callback, so the map is complete
                    // before the result is delivered.
                    billing.getPrices(null, inAppList, "inapp", inAppInfoList -> {
                        for (HashMap<String, String> productInfo : inAppInfoList) {
                            productInfoMap.put(productInfo.get("id"), productInfo.get("price"));
                        }
                        if (subsList != null && !subsList.isEmpty()) {
                            billing.getPrices(null, subsList, "subs", subsInfoList -> {
                                for (HashMap<String, String> productInfo : subsInfoList) {
                                    productInfoMap.put(productInfo.get("id"), productInfo.get("price"));
                                }
                                Timber.d("Received prices: " + productInfoMap.toString());
                                callback.onPricesReceived(productInfoMap);
                                // Closes the connection only after the caller has the prices.
                                billing.closeConnection();
                            });
                        } else {
                            Timber.d("Received prices: " + productInfoMap.toString());
                            callback.onPricesReceived(productInfoMap);
                            billing.closeConnection();
                        }
                    });
                } else if (subsList != null && !subsList.isEmpty()) {
                    billing.getPrices(null, subsList, "subs", subsInfoList -> {
                        for (HashMap<String, String> productInfo : subsInfoList) {
                            productInfoMap.put(productInfo.get("id"), productInfo.get("price"));
                        }
                        Timber.d("Received prices: " + productInfoMap.toString());
                        callback.onPricesReceived(productInfoMap);
                        billing.closeConnection();
                    });
                } else {
                    // Both lists are null or empty, so no query is made.
                    callback.onError(GetPricesCallback.Error.EMPTY_PRODUCTS);
                }
            }

            @Override
            public void onError() {
                // Setting up the connection failed, so no price query ran.
                callback.onError(GetPricesCallback.Error.INITIALIZE);
            }
        });
    }

    /**
     * The shorter overloads pass null for source, serviceId and paymentOptions and delegate to the
     * seven-argument buy.
     */
    public void buy(Activity activity, String sku, String type, PurchaseCallback callback) {
        buy(activity, null, sku, type, null, null, callback);
    }

    public void buy(Activity activity, String source, String sku, String type, PurchaseCallback callback) {
        buy(activity, source, sku, type, null, null, callback);
    }

    public void buy(Activity activity, String sku, String type, String serviceId, String paymentOptions, PurchaseCallback callback){
        buy(activity, null, sku, type, serviceId, paymentOptions, callback);
    }

    /**
     * Opens a connection and starts a native purchase. Each outcome of buyNative maps to one
     * PurchaseCallback method.
     */
    public void buy(Activity activity, String source, String sku, String type, String serviceId, String paymentOptions, PurchaseCallback callback) {
        Timber.d("buy: " + type + "-" + sku);
        if (!available) {
            Timber.e("Can't buy. Billing not available");
            callback.onErrorPurchase(PurchaseCallback.Error.BILLING_NOT_AVAILABLE);
            return;
        }
        billing.initConnection(new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                billing.buyNative(activity, source, sku, type, serviceId, paymentOptions, new Billing.NativeBuyCallback() {
                    @Override
                    public void onSuccess(AndroidBuy purchase) {
                        callback.onSuccessPurchase(purchase);
                    }

                    @Override
                    public void onPending() {
                        callback.onPendingPurchase();
                    }

                    // responseCode is not passed on: every purchase error reaches the caller as
                    // BILLING_NOT_AVAILABLE, and INITIALIZE is used only when the connection
                    // fails.
                    @Override
                    public void onError(int responseCode) {
                        callback.onErrorPurchase(PurchaseCallback.Error.BILLING_NOT_AVAILABLE);
                    }

                    @Override
                    public void onUserCancel() {
                        callback.onCancelPurchase();
                    }
                });
            }

            @Override
            public void onError() {
                callback.onErrorPurchase(PurchaseCallback.Error.INITIALIZE);
            }
        });
    }

    /**
     * Asks billing to consume suspended purchases and passes the successful ones to
     * onSuccessConsume. Billing being unavailable, a failed connection and a consume error all end
     * in onErrorConsume, with no detail.
     */
    public void consumePurchases(Activity activity, ConsumeCallback callback) {
        if (!available) {
            Timber.e("Can't buy. Billing not available");
            callback.onErrorConsume();
            return;
        }
        billing.initConnection(new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                billing.consumeSuspendedPurchases(activity, new Billing.ConsumeCallback() {
                    @Override
                    public void onConsumed(List<AndroidBuy> successfulPayments) {
                        callback.onSuccessConsume(successfulPayments);
                    }

                    @Override
                    public void onError() {
                        callback.onErrorConsume();
                    }
                });
            }

            @Override
            public void onError() {
                callback.onErrorConsume();
            }
        });
    }

    /**
     * Lets callers close the connection that buy and consumePurchases open, since those methods do
     * not close it themselves.
     */
    public void closeConnection() {
        billing.closeConnection();
    }


    /**
     * Asks the server, through mobileBuyV3, to buy serviceId with paymentOptions, sending a fixed
     * app id and the access token stored in SharedPrefs. If the result is not completed,
     * AddpurchaseDialogFragment opens with the response and source. If it is completed, its
     * redirect URL goes to goTo.
     */
    public void buyWithAddPurchase(FragmentActivity activity, String source, String serviceId, String paymentOptions, AddPurchaseCallback addPurchaseCallback) {
        // Double-brace initialization builds an anonymous HashMap subclass and fills it in its
        // initializer.
        HashMap<String, String> map = new HashMap<String, String>() {{
            put("app_id", String.valueOf(1573428));
            put("access_token", SharedPrefs.getInstance().get("accessToken"));
            put("serviceId", serviceId);
            put("paymentOptions", paymentOptions);
        }};
        Fotostrana.getClient().mobileBuyV3(map).enqueue(new Callback<BaseResultResponse<MobileBuyV3Response>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<MobileBuyV3Response>> call, Response<BaseResultResponse<MobileBuyV3Response>> response) {
                // Retrofit gives a null body for a non-success HTTP status, which is reported here
                // as MOBILE_BUY_V3_EMPTY_DATA.
                if (response.body() != null) {
                    MobileBuyV3Response mobileBuyV3Response = response.body().getResult();
                    if (!mobileBuyV3Response.getCompleted()) {
                        // Shows the dialog only while the activity is present and its fragment
                        // manager is not destroyed. Otherwise the caller gets SCREEN_DESTROYED.
                        if (activity != null && !activity.getSupportFragmentManager().isDestroyed()) {
                            AddpurchaseDialogFragment dialogFragment = AddpurchaseDialogFragment.newInstance(mobileBuyV3Response, source, serviceId, paymentOptions, addPurchaseCallback);
                            DialogUtils.showAllowingStateLoss(activity.getSupportFragmentManager(), dialogFragment, "addPurchase");
                        } else {
                            // Error constants are shared singletons, so with a null activity this
                            // one keeps whatever text an earlier setErrorText call left on it.
                            AddPurchaseCallback.Error error = AddPurchaseCallback.Error.SCREEN_DESTROYED;
                            if (activity != null) {
                                error.setErrorText(activity.getString(R.string.add_purchase_error));
                            }
                            addPurchaseCallback.onError(error);
                        }
                    } else {
                        addPurchaseCallback.goTo(mobileBuyV3Response.getRedirectUrl());
                    }
                } else {
                    // setErrorText returns the constant itself, so the text is attached and passed
                    // on in one expression.
                    addPurchaseCallback.onError(AddPurchaseCallback.Error.MOBILE_BUY_V3_EMPTY_DATA
                            .setErrorText(activity.getString(R.string.add_purchase_error)));
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<MobileBuyV3Response>> call, Throwable t) {
                // Network or conversion failures arrive here instead of in onResponse.
                addPurchaseCallback.onError(AddPurchaseCallback.Error.MOBILE_BUY_V3_ERROR
                        .setErrorText(activity.getString(R.string.add_purchase_error)));
            }
        });
    }

    /**
     * Same flow as the overload above, except that no source is passed to the dialog.
     */
    public void buyWithAddPurchase(FragmentActivity activity, String serviceId, String paymentOptions, AddPurchaseCallback addPurchaseCallback) {
        HashMap<String, String> map = new HashMap<String, String>() {{
            put("app_id", String.valueOf(1573428));
            put("access_token", SharedPrefs.getInstance().get("accessToken"));
            put("serviceId", serviceId);
            put("paymentOptions", paymentOptions);
        }};
        Fotostrana.getClient().mobileBuyV3(map).enqueue(new Callback<BaseResultResponse<MobileBuyV3Response>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<MobileBuyV3Response>> call, Response<BaseResultResponse<MobileBuyV3Response>> response) {
                if (response.body() != null) {
                    MobileBuyV3Response mobileBuyV3Response = response.body().getResult();
                    if (!mobileBuyV3Response.getCompleted()) {
                        if (activity != null && !activity.getSupportFragmentManager().isDestroyed()) {
                            AddpurchaseDialogFragment dialogFragment = AddpurchaseDialogFragment.newInstance(mobileBuyV3Response, serviceId, paymentOptions, addPurchaseCallback);
                            DialogUtils.showAllowingStateLoss(activity.getSupportFragmentManager(), dialogFragment, "addPurchase");
                        } else {
                            AddPurchaseCallback.Error error = AddPurchaseCallback.Error.SCREEN_DESTROYED;
                            if (activity != null) {
                                error.setErrorText(activity.getString(R.string.add_purchase_error));
                            }
                            addPurchaseCallback.onError(error);
                        }
                    } else {
                        addPurchaseCallback.goTo(mobileBuyV3Response.getRedirectUrl());
                    }
                } else {
                    addPurchaseCallback.onError(AddPurchaseCallback.Error.MOBILE_BUY_V3_EMPTY_DATA
                            .setErrorText(activity.getString(R.string.add_purchase_error)));
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<MobileBuyV3Response>> call, Throwable t) {
                addPurchaseCallback.onError(AddPurchaseCallback.Error.MOBILE_BUY_V3_ERROR
                        .setErrorText(activity.getString(R.string.add_purchase_error)));
            }
        });
    }


    public interface InitializationCallback {
        void onBillingInitialized(boolean isAvailable);
    }

    public interface GetPricesCallback {
        void onPricesReceived(HashMap<String, String> prices);

        void onError(Error error);

        enum Error {
            INITIALIZE,
            EMPTY_PRODUCTS,
            BILLING_NOT_AVAILABLE
        }
    }

    /**
     * Each method mirrors one NativeBuyCallback outcome in buy. A connection failure arrives as
     * onErrorPurchase with INITIALIZE.
     */
    public interface PurchaseCallback {
        void onSuccessPurchase(AndroidBuy buy);

        void onErrorPurchase(Error error);

        void onCancelPurchase();

        void onPendingPurchase();

        enum Error {
            INITIALIZE,
            BILLING_NOT_AVAILABLE
        }
    }

    public interface ConsumeCallback {
        void onSuccessConsume(List<AndroidBuy> buys);

        void onErrorConsume();

        enum Error {
            INITIALIZE,
            BILLING_NOT_AVAILABLE
        }

    }


    /**
     * onPending and onClose are not called in this class. The same callback object is also handed
     * to AddpurchaseDialogFragment.
     */
    public interface AddPurchaseCallback {
        void onPending();

        void goTo(String redirectUrl);

        void onError(Error error);

        void onClose();

        enum Error {
            SCREEN_DESTROYED,
            MOBILE_BUY_V3_ERROR,
            MOBILE_BUY_V3_EMPTY_DATA,
            BILLING_NOT_AVAILABLE,
            PRICES_ERROR,
            BUY_ERROR;

            /**
             * Enum constants are global, so the last setErrorText call sets the text for every
             * holder of that constant.
             */
            private String errorText;

            public Error setErrorText(String errorText) {
                this.errorText = errorText;
                return this;
            }

            public String getErrorText() {
                return errorText;
            }
        }
    }

}
