/*
 * A loader-only screen that runs one purchase through FsBillingManager and finishes with its
 * outcome. newIntent packs the server's billing params into the Intent. On a fresh onCreate, buy
 * splits them into a service id and a JSON of payment options and starts buyWithAddPurchase. The
 * AddPurchaseCallback decides how the screen ends: goTo sets RESULT_BUY_SUCCESS with recipient_id
 * in EXTRA_ID, the error, pending and external paths show a toast before closing, and onClose only
 * finishes.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.utils.StringTools;

/**
 * Buys one offer (VIP or a gift) with the billing params the caller got from the server, showing
 * only a loader. A bought offer returns RESULT_BUY_SUCCESS with the gift's recipient in
 * EXTRA_ID; anything else closes the screen after a toast.
 */
public class BuyActivity extends BaseAppCompatActivity {

    /**
     * Set as the result code only in goTo; every other ending leaves the default result.
     */
    public static final int RESULT_BUY_SUCCESS = 200;
    public static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_PARAMS = "extra_params";

    @Inject
    CookieWrapperManager cookieWrapper;
    @Inject
    FsBillingManager fsBillingManager;
    @Inject
    PushManager pushManager;
    @Inject
    RetrofitManager retrofitManager;

    public static Intent newIntent(Context context, HashMap<String, String> params) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before the base class's
        // creation runs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // Only on a fresh start, so re-creating the screen, for example on rotation, does not
        // start a second purchase.
        if (savedInstanceState == null) buy();
    }

    @SuppressWarnings("unchecked")
    private void buy() {
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        // "paymentOptions[x]" keys become "x" in the payment options JSON, as the gift room sends
        // them; the service id travels on its own.
        Map<String, String> paymentOptions = new HashMap<>();
        String serviceId = null;
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                String key = StringTools.get(param.getKey(), "\\[", "]");
                // A later serviceId entry overwrites an earlier one. If two keys reduce to the
                // same name, HashMap iteration order decides which value is kept.
                if ("serviceId".equals(key)) serviceId = param.getValue();
                else paymentOptions.put(key, param.getValue());
            }
        }
        // Read before the purchase so goTo can return it; it is null when no option reduces to
        // recipient_id.
        final String recipientId = paymentOptions.get("recipient_id");
        // With no params, serviceId is null and the options JSON is {}.
        fsBillingManager.buyWithAddPurchase(this, serviceId, new Gson().toJson(paymentOptions), null, new AddPurchaseCallback() {
            @Override
            public void goTo(String redirectUrl) {
                // The redirect URL is ignored; reaching goTo counts as a bought offer.
                Intent result = new Intent();
                result.putExtra(EXTRA_ID, recipientId);
                setResult(RESULT_BUY_SUCCESS, result);
                finish();
            }

            @Override
            public void onError(FsBillingError error) {
                toast(R.string.store_error_buy);
                finish();
            }

            @Override
            public void onPending() {
                toast(R.string.store_error_buy_pending);
                finish();
            }

            @Override
            public void onExternal() {
                toast(R.string.billing_external_toast);
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }
}
