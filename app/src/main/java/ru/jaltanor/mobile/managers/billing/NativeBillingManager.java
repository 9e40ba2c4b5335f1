/*
 * Adapts a Billing implementation to the FsBilling interface for purchases, prices, subscription
 * info and consuming pending purchases. Every operation except init and closeConnection first goes
 * through billing.ifConnected. It then calls the matching Billing method and translates its
 * callbacks into FsBilling callback types. Results and errors are posted through a Handler bound
 * to the main looper, so callers receive them on the main thread. The class is marked @Singleton
 * and holds only the Billing object and that handler.
 */
package ru.jaltanor.mobile.managers.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.billing.Billing;
import ru.jaltanor.mobile.billing.BillingImpl;
import ru.jaltanor.mobile.billing.core.FsBilling;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.billing.core.FsBuyData;
import ru.jaltanor.mobile.billing.core.FsConsumeCallback;
import ru.jaltanor.mobile.billing.core.FsPricesCallback;
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback;
import ru.jaltanor.mobile.billing.core.InitializationCallback;
import ru.jaltanor.mobile.billing.core.PaymentMethod;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.billing.SubscriptionInfo;

import timber.log.Timber;

@Singleton
public class NativeBillingManager extends FsBilling {
    /**
     * Injected as BillingImpl but used only through the Billing interface.
     */
    private final Billing billing;
    /**
     * Bound to the main looper at construction, so posted callbacks run on the main thread even if
     * this object was built on another thread.
     */
    private final Handler mainHandler;

    @Inject
    public NativeBillingManager(BillingImpl billingImpl) {
        this.billing = billingImpl;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(Fragment fragment, InitializationCallback initializationCallback) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so init
        // must be called while the fragment has an activity.
        billing.initConnection(fragment.requireActivity(), true, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                Timber.d("Init finish: isAvailable = Connected");
                // The outcome is reduced to a boolean: true on connect, false on any connection
                // error.
                mainHandler.post(() -> initializationCallback.onBillingInitialized(true));
            }

            @Override
            public void onError() {
                Timber.d("Init finish: isAvailable = Error");
                mainHandler.post(() -> initializationCallback.onBillingInitialized(false));
            }
        });
    }

    @Override
    public void buyWeb(final Activity activity, String productId, boolean isSub, String billId, final FsPurchaseCallback fsPurchaseCallback) {
        // If the connection fails, billing.buy is never called and the buyer gets
        // BillingNotAvailable.
        billing.ifConnected(activity, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                final String type;
                // isSub picks the product type string passed to Billing: "subs" for subscriptions,
                // "inapp" otherwise.
                if (isSub) {
                    type = "subs";
                } else {
                    type = "inapp";
                }
                billing.buy(activity, productId, type, billId, new Billing.BuyCallback() {
                    @Override
                    public void onSuccess(String redirectUrl) {
                        AndroidBuy buy = new AndroidBuy();
                        buy.setRedirectUrl(redirectUrl);
                        mainHandler.post(() -> fsPurchaseCallback.onSuccess(buy));
                    }

                    @Override
                    public void onError(int code) {
                        // The numeric error code becomes the BuyError text, so code 7 is reported
                        // as "7".
                        mainHandler.post(() -> fsPurchaseCallback.onError(FsBillingError.BuyError.withText(String.valueOf(code))));
                    }

                    @Override
                    public void onUserCancel() {
                        // Cancellation is reported with the InApp payment method.
                        mainHandler.post(() -> fsPurchaseCallback.onCanceled(PaymentMethod.InApp.INSTANCE));
                    }
                });
            }

            @Override
            public void onError() {
                mainHandler.post(() -> fsPurchaseCallback.onError(FsBillingError.BillingNotAvailable));
            }
        });
    }

    @Override
    public void buy(final FragmentActivity activity, FsBuyData fsBuyData, final FsPurchaseCallback fsPurchaseCallback) {
        final String type;
        // The type is worked out before the connection check so it can appear in the log line.
        if (fsBuyData.isSub()) type = "subs";
        else type = "inapp";
        Timber.d("buy: " + type + "-" + fsBuyData.getProductId());
        billing.ifConnected(activity, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                billing.buyNative(activity, fsBuyData.getSource(), fsBuyData.getProductId(), type, fsBuyData.getServiceId(), fsBuyData.getPaymentOptions(), new Billing.NativeBuyCallback() {
                    @Override
                    public void onSuccess(AndroidBuy androidBuy) {
                        mainHandler.post(() -> fsPurchaseCallback.onSuccess(androidBuy));
                    }

                    @Override
                    public void onPending() {
                        // A pending purchase goes to onPendingPurchase, not to onSuccess.
                        mainHandler.post(fsPurchaseCallback::onPendingPurchase);
                    }

                    @Override
                    public void onError(int code) {
                        // The error code is not passed on here; any native purchase error reaches
                        // the caller as BillingNotAvailable.
                        mainHandler.post(() -> fsPurchaseCallback.onError(FsBillingError.BillingNotAvailable));
                    }

                    @Override
                    public void onUserCancel() {
                        mainHandler.post(() -> fsPurchaseCallback.onCanceled(PaymentMethod.InApp.INSTANCE));
                    }
                });
            }

            @Override
            public void onError() {
                mainHandler.post(() -> fsPurchaseCallback.onError(FsBillingError.BillingNotAvailable));
            }
        });
    }

    @Override
    public void getPrices(Activity activity, List<String> inAppProductIds, List<String> subsProductIds, FsPricesCallback fsPricesCallback) {
        Timber.d("getPrices: inAppIds - " + inAppProductIds + "; subsIds - " + subsProductIds);
        billing.ifConnected(activity, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                Timber.d("Billing initialized");

                // One map collects both product types, so a single onPricesReceived call carries
                // all prices. If an id appears in both lists, the subs price overwrites the in-app
                // one.
                final HashMap<String, String> prices = new HashMap<>();

                if (inAppProductIds != null && !inAppProductIds.isEmpty()) {
                    // The subs request starts only inside the in-app callback, so the map is
                    // delivered after both lookups finish. For example, in-app ids [a] and subs
                    // ids [b] give one callback with keys a and b.
                    billing.getPrices(activity, inAppProductIds, "inapp", inAppPrices -> {
                        for (HashMap<String, String> price : inAppPrices) {
                            // Each entry supplies its "id" and "price" values; a missing key puts
                            // null into the result map as a key or a value.
                            prices.put(price.get("id"), price.get("price"));
                        }

                        if (subsProductIds != null && !subsProductIds.isEmpty()) {
                            billing.getPrices(activity, subsProductIds, "subs", subsPrices -> {
                                for (HashMap<String, String> price : subsPrices) {
                                    prices.put(price.get("id"), price.get("price"));
                                }

                                Timber.d("Received prices: " + prices.toString());
                                mainHandler.post(() -> fsPricesCallback.onPricesReceived(prices));
                            });
                        } else {
                            Timber.d("Received prices: " + prices.toString());
                            mainHandler.post(() -> fsPricesCallback.onPricesReceived(prices));
                        }
                    });
                } else if (subsProductIds != null && !subsProductIds.isEmpty()) {
                    // With no in-app ids, only subscriptions are queried.
                    billing.getPrices(activity, subsProductIds, "subs", subsPrices -> {
                        for (HashMap<String, String> price : subsPrices) {
                            prices.put(price.get("id"), price.get("price"));
                        }

                        Timber.d("Received prices: " + prices.toString());
                        mainHandler.post(() -> fsPricesCallback.onPricesReceived(prices));
                    });
                } else {
                    // Both lists null or empty is reported as PricesError rather than as an empty
                    // success.
                    mainHandler.post(() -> fsPricesCallback.onError(FsBillingError.PricesError));
                }
            }

            @Override
            public void onError() {
                Timber.d("getPrices: ifConnected onError");
                mainHandler.post(() -> fsPricesCallback.onError(FsBillingError.BillingNotAvailable));
            }
        });
    }

    @Override
    public void getSubscriptionsInfo(Activity activity, List<String> productIds, FsSubsInfoCallback callback) {
        Timber.d("getSubscriptionsInfo: productIds - " + productIds);
        billing.ifConnected(activity, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                // The inner callback passes each of the three outcomes to the caller's callback on
                // the main thread, unchanged.
                billing.getSubscriptionsInfo(activity, productIds, new FsSubsInfoCallback() {
                    @Override
                    public void info(List<? extends SubscriptionInfo> infos) {
                        mainHandler.post(() -> callback.info(infos));
                    }

                    @Override
                    public void onError(FsBillingError error) {
                        mainHandler.post(() -> callback.onError(error));
                    }

                    @Override
                    public void onInfoAlready() {
                        mainHandler.post(callback::onInfoAlready);
                    }
                });
            }

            @Override
            public void onError() {
                mainHandler.post(() -> callback.onError(FsBillingError.BillingNotAvailable));
            }
        });
    }

    @Override
    public void consumePurchases(Activity activity, FsConsumeCallback fsConsumeCallback) {
        billing.ifConnected(activity, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                // The caller receives the list of AndroidBuy objects that Billing reports as
                // consumed.
                billing.consumeSuspendedPurchases(activity, new Billing.ConsumeCallback() {
                    @Override
                    public void onConsumed(List<AndroidBuy> consumedIds) {
                        mainHandler.post(() -> fsConsumeCallback.onSuccessConsume(consumedIds));
                    }

                    @Override
                    public void onError() {
                        // A failed consume is reported as BuyError, while a failed connection
                        // below is reported as BillingNotAvailable.
                        mainHandler.post(() -> fsConsumeCallback.onError(FsBillingError.BuyError));
                    }
                });
            }

            @Override
            public void onError() {
                mainHandler.post(() -> fsConsumeCallback.onError(FsBillingError.BillingNotAvailable));
            }
        });
    }

    @Override
    public void setWebBuyResult(Activity activity, Intent data) {
        billing.ifConnected(activity, new Billing.ConnectionCallback() {
            @Override
            public void onConnected() {
                // The result intent is forwarded only when a purchase is in progress. Otherwise,
                // and when the connection fails, the result is dropped and no callback runs.
                if (billing.getProcessingPurchase() != null) {
                    billing.getProcessingPurchase().onResult(activity, data);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void closeConnection() {
        // Delegates directly, with none of the connection check or main-thread posting used by the
        // other methods.
        billing.closeConnection();
    }
}
