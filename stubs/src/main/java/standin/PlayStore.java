package standin;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in helper for the Play Billing stand-in of this module (com.android.billingclient.api; no
 * class of the library): the Play Store of this device. It holds a small catalogue of the app's
 * products (play-catalogue.json beside this class: Play's details of each product id), the
 * purchases bought and not yet consumed, and whether the next purchase is paid. None is: only a
 * test's own call ({@link #payNextPurchase}) pays one, with the token the test also pays at the
 * server stand-in, which checks the purchase ({@code billing.androidBuy}).
 */
public final class PlayStore {

    private static final Map<String, String> CATALOGUE = catalogue();
    private static final Map<String, Owned> OWNED = new LinkedHashMap<>();
    private static String paidToken;
    private static int orders;

    private static final class Owned {
        final String type;
        final Purchase purchase;

        Owned(String type, Purchase purchase) {
            this.type = type;
            this.purchase = purchase;
        }
    }

    private PlayStore() {
    }

    /** Makes the next purchase flow a paid purchase with this token (a test's call only). */
    public static synchronized void payNextPurchase(String purchaseToken) {
        paidToken = purchaseToken;
    }

    /** The catalogue's details of the asked product ids, in the order asked; ids it lacks are left out. */
    public static List<SkuDetails> details(List<String> productIds) {
        List<SkuDetails> details = new ArrayList<>();
        for (String id : productIds) {
            String json = CATALOGUE.get(id);
            if (json == null)
                continue;
            try {
                details.add(new SkuDetails(json));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return details;
    }

    /** A purchase of the product when the next purchase was paid (then owned until consumed), else null. */
    public static synchronized Purchase buy(SkuDetails product, String packageName) {
        String token = paidToken;
        paidToken = null;
        if (token == null)
            return null;
        boolean subs = "subs".equals(product.getType());
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.standin-" + (++orders))
                    .put("packageName", packageName)
                    .put("productId", product.getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("quantity", 1)
                    .put("autoRenewing", subs)
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "standin-signature");
            OWNED.put(token, new Owned(product.getType(), purchase));
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchases of this type ("inapp", "subs") bought and not yet consumed. */
    public static synchronized List<Purchase> owned(String type) {
        List<Purchase> purchases = new ArrayList<>();
        for (Owned owned : OWNED.values())
            if (owned.type.equals(type))
                purchases.add(owned.purchase);
        return purchases;
    }

    /** Consumes the purchase of this token; false when none is owned. */
    public static synchronized boolean consume(String purchaseToken) {
        return OWNED.remove(purchaseToken) != null;
    }

    private static Map<String, String> catalogue() {
        try (InputStream in = PlayStore.class.getResourceAsStream("play-catalogue.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            JSONArray products = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> catalogue = new LinkedHashMap<>();
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                catalogue.put(product.getString("productId"), product.toString());
            }
            return catalogue;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("play-catalogue.json", e);
        }
    }
}
