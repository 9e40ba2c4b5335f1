package stubserver.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * Payments: the store purchase check ({@code billing.androidBuy} v1 for web payments, v2 for store
 * purchases, then {@code billing.androidConsume}), the external payments ({@code billing.yoomoneyBuy},
 * {@code tinkoffBuy}, {@code sberPayBuy}, {@code xsollaBuy}: a bill with a payment page on this
 * server) and their status ({@code billing.checkBillStatus}), a service bought from the balance
 * ({@code billing.mobileBuy}: paid from the balance, else waits for a top-up) and the VIP trial ({@code Billing.activateMobileTrial}).
 *
 * Nothing is ever paid here: a store purchase token is unverified and a bill stays new until a
 * test's own call ({@link #payStorePurchase}, {@link #payBill}) says otherwise. A paid purchase
 * grants its product from the seed's "products" (points to the balance, coins to the coins,
 * superlikes to the paid superlikes, VIP days to VIP, a pack's VIP days and coins).
 */
public final class BillingHandler implements Handler {

    static final String STATE = "billing";

    /** Bill statuses as the app's BillStatus reads them. */
    static final int BILL_NEW = 0;
    static final int BILL_PROCESSED = 1;

    static final class Bill {
        final String id;
        final int userId;
        final JsonObject product;
        final String method;
        int status = BILL_NEW;

        Bill(String id, int userId, JsonObject product, String method) {
            this.id = id;
            this.userId = userId;
            this.product = product;
            this.method = method;
        }
    }

    static final class State {
        final Set<String> paidTokens = new HashSet<>();
        final Set<String> grantedTokens = new HashSet<>();
        final Set<String> consumedTokens = new HashSet<>();
        final Map<String, Bill> bills = new LinkedHashMap<>();
        final Map<String, Integer> paymentsByUser = new HashMap<>();
        final Map<Integer, JsonObject> pending = new HashMap<>(); // user -> a mobileBuy service waiting for the balance
        int nextBill = 1;
    }

    // ---- a test's own calls ------------------------------------------------------------------

    /** Marks a store purchase token as paid, as the store would after a real payment. */
    public static void payStorePurchase(Store store, String purchaseToken) {
        synchronized (store) {
            state(store).paidTokens.add(purchaseToken);
        }
    }

    /** Pays a bill (its payment page was completed): the product is granted, the status is processed. */
    public static void payBill(Store store, String billId) {
        synchronized (store) {
            Bill bill = state(store).bills.get(billId);
            if (bill == null)
                throw new IllegalArgumentException("no bill " + billId);
            if (bill.status != BILL_PROCESSED) {
                bill.status = BILL_PROCESSED;
                grant(store, store.user(bill.userId), bill.product);
            }
        }
    }

    /** Whether the app told the server that it consumed the purchase. */
    public static boolean isConsumed(Store store, String purchaseToken) {
        synchronized (store) {
            return state(store).consumedTokens.contains(purchaseToken);
        }
    }

    // ---- the calls -----------------------------------------------------------------------------

    @Override
    public void register(Routes routes) {
        routes.oapiBody("billing.androidBuy", this::androidBuy);
        routes.oapi("billing.androidConsume", this::androidConsume);
        routes.oapiBody("billing.yoomoneyBuy", exchange -> externalBuy(exchange, "yoomoney"));
        routes.oapiBody("billing.tinkoffBuy", exchange -> externalBuy(exchange, "tinkoff"));
        routes.oapiBody("billing.sberPayBuy", exchange -> externalBuy(exchange, "sberpay"));
        routes.oapiBody("billing.xsollaBuy", exchange -> externalBuy(exchange, "xsolla"));
        routes.oapi("billing.checkBillStatus", this::checkBillStatus);
        routes.http("GET", "/billing/pay/", this::paymentPage);
        routes.oapi("billing.mobileBuy", this::mobileBuy);
        routes.oapi("Billing.MobileBuy", this::mobileBuy);
        routes.oapi("Billing.activateMobileTrial", this::activateMobileTrial);
    }

    /**
     * Buys a service from the user's balance ({@code serviceId}: a gift's service_id for the
     * {@code paymentOptions}' recipient_id, the lenta's premium submit, a product of the store).
     * A balance that covers the price pays it and the service is granted: {@code {"completed":
     * true, "redirect_url"}}. Else the answer is the one of a purchase still to be paid:
     * {@code {"completed": false, "price", "balance", "title", "icon", "products": {"primary",
     * "secondary"}}}, the points packs that top the balance up; the service waits for that payment
     * and is granted once a paid top-up covers it.
     */
    private JsonElement mobileBuy(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.requireUser();
        String serviceId = exchange.requireParam("serviceId");
        JsonObject service = service(store, serviceId);
        if (service == null)
            throw OapiError.invalidRequest("unknown service " + serviceId);
        JsonObject options = paymentOptions(exchange);
        if (options.has("recipient_id"))
            service.add("recipient_id", options.get("recipient_id"));
        int balance = user.json.has("balance") ? user.json.get("balance").getAsInt() : 0;
        state(store).pending.put(user.id, service);
        completePending(store, user);
        if (!state(store).pending.containsKey(user.id)) {
            JsonObject result = new JsonObject();
            result.addProperty("completed", true);
            result.addProperty("redirect_url", store.baseUrl() + "billing/success?service_id=" + serviceId);
            return result;
        }
        JsonObject products = new JsonObject();
        for (JsonElement element : store.sectionArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!"points".equals(string(product, "type")))
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("productId", StoreHandler.productId(product));
            item.add("rubAmount", product.get("price"));
            item.add("itemAmount", product.get("amount"));
            item.add("fmAmount", product.get("amount"));
            products.add(products.has("primary") ? "secondary" : "primary", item);
            if (products.has("secondary"))
                break;
        }
        JsonObject result = new JsonObject();
        result.addProperty("completed", false);
        result.add("price", service.get("price"));
        result.addProperty("balance", balance);
        result.add("title", service.get("title"));
        result.addProperty("icon", service.has("path") ? store.baseUrl() + string(service, "path") : null);
        result.add("products", products);
        return result;
    }

    /** A service by its id: {"title", "price", "kind" (gift, lenta, product), "path", "gift" or "product"}, or null. */
    private static JsonObject service(Store store, String serviceId) {
        JsonObject service = new JsonObject();
        for (JsonElement element : store.sectionArray("gifts")) {
            JsonObject gift = element.getAsJsonObject();
            if (serviceId.equals(string(gift, "service_id"))) {
                service.add("title", gift.get("name"));
                service.add("price", gift.get("price"));
                service.addProperty("kind", "gift");
                service.add("path", gift.get("path"));
                service.add("gift", gift);
                return service;
            }
        }
        if (MeetingHandler.LENTA_SERVICE_ID.equals(serviceId)) {
            service.addProperty("title", "Top of the lenta");
            service.addProperty("price", MeetingHandler.LENTA_PREMIUM_PRICE);
            service.addProperty("kind", "lenta");
            return service;
        }
        JsonObject product = product(store, serviceId);
        if (product == null)
            return null;
        service.addProperty("title", "vip".equals(string(product, "type")) ? "VIP " + string(product, "days") + " days" : string(product, "amount") + " points");
        service.add("price", product.get("price"));
        service.addProperty("kind", "product");
        service.add("product", product);
        return service;
    }

    /** A service the user waited to pay for, once a paid top-up covers it: paid from the balance and granted. */
    private static void completePending(Store store, Store.User user) {
        JsonObject service = state(store).pending.get(user.id);
        int balance = user.json.has("balance") ? user.json.get("balance").getAsInt() : 0;
        if (service == null || balance < service.get("price").getAsInt())
            return;
        state(store).pending.remove(user.id);
        user.json.addProperty("balance", balance - service.get("price").getAsInt());
        if ("lenta".equals(string(service, "kind")))
            MeetingHandler.grantLentaPremium(store, user);
        else if ("gift".equals(string(service, "kind")) && service.has("recipient_id"))
            ChatHandler.sendGift(store, user, service.get("recipient_id").getAsInt(), service.getAsJsonObject("gift"));
        else if ("product".equals(string(service, "kind")) && "vip".equals(string(service.getAsJsonObject("product"), "type")))
            user.json.addProperty("is_vip", true);
    }

    /**
     * Starts the user's VIP trial ({@code sourceId}) where the store offers one: to a user without
     * VIP who has not had it (the config's is_vip_trial_available). Answers {"result": {"success"}},
     * else the error "trial_unavailable".
     */
    private JsonElement activateMobileTrial(Exchange exchange) {
        Store.User user = exchange.requireUser();
        exchange.requireParam("sourceId");
        synchronized (exchange.store) {
            if (user.flag("is_vip") || user.flag("vip_trial_used"))
                throw OapiError.described(400, "trial_unavailable");
            user.json.addProperty("is_vip", true);
            user.json.addProperty("vip_trial_used", true);
            user.json.addProperty("vip_end", exchange.store.now() + TRIAL_DAYS * 86400L);
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("vip_end", user.json.get("vip_end").getAsLong());
        return result;
    }

    static final int TRIAL_DAYS = 3;

    /**
     * Checks a store purchase. Version 2 answers {@code {"result":{"data":<AndroidBuy>}}}; version 1
     * (a web payment with its bill_id) answers {@code {"result":{"redirect":url}}}. An unknown
     * product is {@code "unknown_product"}, an unpaid token {@code "verify_error"}.
     */
    private JsonElement androidBuy(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.requireUser();
        JsonObject purchase = purchaseData(exchange);
        String productId = string(purchase, "productId");
        String token = string(purchase, "purchaseToken");
        JsonObject product = product(store, productId);
        if (product == null)
            return error(OapiError.INVALID_REQUEST, "unknown_product");
        State state = state(store);
        if (token == null || !state.paidTokens.contains(token))
            return error(OapiError.INVALID_REQUEST, "verify_error");

        boolean firstPay = !state.paymentsByUser.containsKey(String.valueOf(user.id));
        if (state.grantedTokens.add(token)) {
            grant(store, user, product);
            state.paymentsByUser.merge(String.valueOf(user.id), 1, Integer::sum);
        }

        JsonObject result = new JsonObject();
        String billId = exchange.param("bill_id");
        if (exchange.intParam("v", 1) >= 2 || billId == null || billId.isEmpty()) {
            // the store purchase's bill, already processed: the app asks its status before it consumes
            Bill bill = state.bills.computeIfAbsent("play-" + token, id -> new Bill(id, user.id, product, "play"));
            bill.status = BILL_PROCESSED;
            JsonObject data = androidBuyData(store, user, product, bill.id);
            data.addProperty("is_first_pay", firstPay);
            result.add("data", data);
        } else {
            result.addProperty("redirect", store.baseUrl() + "billing/success?bill_id=" + billId);
        }
        return result(result);
    }

    private JsonElement androidConsume(Exchange exchange) {
        exchange.requireUser();
        String token = string(purchaseData(exchange), "purchaseToken");
        State state = state(exchange.store);
        if (token == null || !state.grantedTokens.contains(token))
            throw OapiError.invalidRequest("purchase not verified");
        state.consumedTokens.add(token);
        state.paidTokens.remove(token);
        state.grantedTokens.remove(token);
        return new com.google.gson.JsonPrimitive(true);
    }

    /** Opens a new bill for the product and answers {@code {"result":{"data":<AndroidBuy with payment_link>}}}. */
    private JsonElement externalBuy(Exchange exchange, String method) {
        Store store = exchange.store;
        Store.User user = exchange.requireUser();
        String productId = exchange.requireParam("product_id");
        JsonObject product = product(store, productId);
        if (product == null)
            return error(OapiError.INVALID_REQUEST, "unknown_product");
        State state = state(store);
        Bill bill = new Bill(String.valueOf(state.nextBill++), user.id, product, method);
        state.bills.put(bill.id, bill);

        JsonObject data = androidBuyData(store, user, product, bill.id);
        data.addProperty("payment_link", store.baseUrl() + "billing/pay/" + bill.id);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result(result);
    }

    private JsonElement checkBillStatus(Exchange exchange) {
        String billId = exchange.requireParam("bill_id");
        Bill bill = state(exchange.store).bills.get(billId);
        if (bill == null)
            throw OapiError.invalidRequest("unknown bill " + billId);
        JsonObject result = new JsonObject();
        result.addProperty("status", bill.status);
        return result;
    }

    /** The payment page a bill's link opens: it tells the bill's state (nothing can be paid here). */
    private MockResponse paymentPage(Exchange exchange) {
        String billId = exchange.path.substring(exchange.path.lastIndexOf('/') + 1);
        Bill bill = state(exchange.store).bills.get(billId);
        if (bill == null)
            return Http.status(404);
        String text = "<html><body><h1>Bill " + bill.id + "</h1><p>" + bill.method + ": "
                + (bill.status == BILL_PROCESSED ? "paid" : "awaiting payment") + "</p></body></html>";
        return Http.bytes(200, "text/html; charset=utf-8", text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static State state(Store store) {
        return store.state(STATE, State::new);
    }

    /** The purchase's {@code paymentOptions} (a JSON object sent as a string), empty when not sent or not an object. */
    private static JsonObject paymentOptions(Exchange exchange) {
        try {
            return JsonParser.parseString(exchange.param("paymentOptions", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject purchaseData(Exchange exchange) {
        String json = exchange.requireParam("purchase_data");
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw OapiError.invalidRequest("purchase_data is not a purchase");
        }
    }

    /** A product of the seed by its store id ("sku") or its number. */
    static JsonObject product(Store store, String productId) {
        if (productId == null)
            return null;
        for (JsonElement element : store.sectionArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (productId.equals(string(product, "sku")) || productId.equals(string(product, "id")))
                return product;
        }
        return null;
    }

    /** The user's payments, oldest first, as billing.history lists them (the seed's and the granted ones). */
    static com.google.gson.JsonArray history(Store.User user) {
        if (!user.json.has("billing_history"))
            user.json.add("billing_history", new com.google.gson.JsonArray());
        return user.json.getAsJsonArray("billing_history");
    }

    /**
     * Points go to the balance, coins to the coins, superlikes to the paid superlikes; VIP products
     * make the user VIP; a pack gives its days of VIP and its coins. The purchase joins the history.
     */
    private static void grant(Store store, Store.User user, JsonObject product) {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", product.has("title") ? string(product, "title") : "vip".equals(string(product, "type"))
                ? "VIP " + string(product, "days") + " days" : string(product, "amount") + " " + string(product, "type"));
        entry.addProperty("description", "product " + StoreHandler.productId(product));
        entry.addProperty("time", store.now());
        entry.addProperty("isSuccess", true);
        if (product.has("price"))
            entry.add("amount", product.get("price"));
        history(user).add(entry);
        boolean pack = "pack".equals(string(product, "type"));
        if (pack) {
            long vipEnd = user.flag("is_vip") && user.json.has("vip_end") ? user.json.get("vip_end").getAsLong() : 0;
            user.json.addProperty("vip_end", Math.max(vipEnd, store.now()) + product.get("days").getAsLong() * 86400);
        }
        if ("vip".equals(string(product, "type")) || pack)
            user.json.addProperty("is_vip", true);
        if (!"vip".equals(string(product, "type")) && product.has("amount")) {
            String wallet = pack ? "coins" : "coins".equals(string(product, "type")) || "superlikes".equals(string(product, "type")) ? string(product, "type") : "balance";
            int balance = user.json.has(wallet) ? user.json.get(wallet).getAsInt() : 0;
            int bonus = product.has("bonus") ? product.get("bonus").getAsInt() : 0;
            user.json.addProperty(wallet, balance + product.get("amount").getAsInt() + bonus);
            completePending(store, user);
        }
    }

    private static JsonObject androidBuyData(Store store, Store.User user, JsonObject product, String billId) {
        JsonObject data = new JsonObject();
        data.addProperty("bill_id", billId);
        data.addProperty("product_id", product.has("sku") ? string(product, "sku") : string(product, "id"));
        data.addProperty("type", "vip".equals(string(product, "type")) ? "subs" : "inapp");
        if (product.has("amount"))
            data.add("amount", product.get("amount"));
        if (product.has("price"))
            data.add("price", product.get("price"));
        data.addProperty("currency", "RUB");
        if (user.json.has("balance"))
            data.add("user_balance", user.json.get("balance"));
        return data;
    }

    private static JsonObject result(JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** The error body the app's BaseError reads (code and description). */
    private static JsonObject error(int code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        error.addProperty("message", description);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
