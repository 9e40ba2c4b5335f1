package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.JsonApi;
import stubserver.Store;

/**
 * VIP: the legacy paywall's offer ({@code mobileCommon.getVipOffer}: a JSON:API document whose
 * data[0] is the current user and whose meta.vip_purchase_offer is the offer, itself a JSON:API
 * document built from the seed's VIP product) and the user's subscriptions
 * ({@code vip.getSubscribes}, {@code vip.unsubscribe}: the seed user's "subscribes"; cancelling
 * one stops its prolongation, the VIP lasts until its end), whether the paywall has an offer
 * ({@code vip.getOffer}) and the VIP sales flow a user goes through after leaving the paywall
 * unpaid ({@code vip.getFlow}, {@code vip.setPurchaseInterrupted}).
 */
public final class VipHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileCommon.getVipOffer", this::getVipOffer);
        routes.oapi("vip.getSubscribes", this::getSubscribes);
        routes.oapi("vip.unsubscribe", this::unsubscribe);
        routes.oapi("vip.getOffer", this::getOffer);
        routes.oapi("vip.getFlow", exchange -> flow(exchange.store, exchange.requireUser()));
        routes.oapi("vip.setPurchaseInterrupted", this::setPurchaseInterrupted);
    }

    /** Whether the paywall has an offer for a user (one without VIP, with a VIP product in the store). */
    private JsonElement getOffer(Exchange exchange) {
        Store.User me = exchange.requireUser();
        exchange.requireParam("source");
        return new JsonPrimitive(!me.flag("is_vip") && vipProduct(exchange.store) != null);
    }

    /**
     * The user's VIP sales flow: {status, ttl (seconds left of the flow's sale), duration (its
     * length)}. A user starts with none (0); each paywall left without buying moves the flow on
     * (1 a sale for a day, then 5 for 18 hours, then 6 for a day, where it stays); a VIP has none.
     */
    private static JsonObject flow(Store store, Store.User me) {
        int status = me.flag("is_vip") || !me.json.has("vip_flow") ? 0 : me.json.get("vip_flow").getAsInt();
        long duration = FLOW_DURATIONS[FLOW_STEPS.indexOf(status)];
        long started = me.json.has("vip_flow_started") ? me.json.get("vip_flow_started").getAsLong() : 0;
        JsonObject flow = new JsonObject();
        flow.addProperty("status", status);
        flow.addProperty("ttl", Math.max(0, started + duration - store.now()));
        flow.addProperty("duration", duration);
        return flow;
    }

    private static final java.util.List<Integer> FLOW_STEPS = java.util.Arrays.asList(0, 1, 5, 6);
    private static final long[] FLOW_DURATIONS = {0, 24 * 3600, 18 * 3600, 24 * 3600};

    private JsonElement setPurchaseInterrupted(Exchange exchange) {
        Store.User me = exchange.requireUser();
        synchronized (exchange.store) {
            if (!me.flag("is_vip")) {
                int status = me.json.has("vip_flow") ? me.json.get("vip_flow").getAsInt() : 0;
                int next = FLOW_STEPS.get(Math.min(FLOW_STEPS.size() - 1, FLOW_STEPS.indexOf(status) + 1));
                if (next != status) {
                    me.json.addProperty("vip_flow", next);
                    me.json.addProperty("vip_flow_started", exchange.store.now());
                }
            }
            return flow(exchange.store, me);
        }
    }

    private static JsonObject vipProduct(Store store) {
        JsonObject product = null;
        for (JsonElement element : store.sectionArray("products"))
            if ("vip".equals(element.getAsJsonObject().get("type").getAsString()))
                product = element.getAsJsonObject();
        return product;
    }

    /** The store's VIP price in roubles (0 without a VIP product). */
    static int vipPrice(Store store) {
        JsonObject product = vipProduct(store);
        return product == null ? 0 : product.get("price").getAsInt();
    }

    private JsonElement getVipOffer(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonObject product = null;
        for (JsonElement element : exchange.store.sectionArray("products"))
            if ("vip".equals(element.getAsJsonObject().get("type").getAsString()))
                product = element.getAsJsonObject();
        if (product == null)
            throw OapiError.invalidRequest("no VIP offer");

        JsonObject user = new JsonObject();
        user.addProperty("first_name", me.string("name"));
        user.addProperty("has_vip", me.flag("is_vip"));
        String avatar = exchange.store.baseUrl() + "photos/" + me.id + ".png";
        user.addProperty("avatar_url_x256", avatar);
        JsonArray data = new JsonArray();
        data.add(JsonApi.resource("common-user", String.valueOf(me.id), user));

        int price = product.get("price").getAsInt();
        int discount = product.has("discount") ? product.get("discount").getAsInt() : 0;
        JsonObject offer = new JsonObject();
        offer.addProperty("price", price);
        offer.addProperty("old_price", discount > 0 ? Math.round(price * 100.0 / (100 - discount)) : price);
        offer.addProperty("discount_percent", discount);
        offer.addProperty("period", product.get("days").getAsInt());
        JsonArray params = new JsonArray();
        params.add(JsonApi.nameValue("product_id", StoreHandler.productId(product)));
        params.add(JsonApi.nameValue("source", exchange.param("source", "unknown")));
        offer.add("billing_params", params);
        JsonArray offerData = new JsonArray();
        offerData.add(JsonApi.resource("vip-purchase-offer", StoreHandler.productId(product), offer));
        JsonObject offerDocument = new JsonObject();
        offerDocument.add("data", offerData);

        JsonObject meta = new JsonObject();
        meta.add("vip_purchase_offer", offerDocument);
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("meta", meta);
        return document;
    }

    /** {@code {"is_vip", "vip_end_timestamp", "vip_level", "subscribes": [...]}}. */
    private JsonElement getSubscribes(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonObject result = new JsonObject();
        result.addProperty("is_vip", me.flag("is_vip"));
        result.addProperty("vip_end_timestamp", me.json.has("vip_end") ? me.json.get("vip_end").getAsLong() : 0);
        result.addProperty("vip_level", me.json.has("vip_level") ? me.json.get("vip_level").getAsInt() : -1);
        result.add("subscribes", subscribes(me));
        return result;
    }

    /** Stops the prolongation of one of the user's subscriptions: it leaves the list. */
    private JsonElement unsubscribe(Exchange exchange) {
        Store.User me = exchange.requireUser();
        long id = Long.parseLong(exchange.requireParam("subscribe_id"));
        synchronized (exchange.store) {
            JsonArray subscribes = subscribes(me);
            for (int i = 0; i < subscribes.size(); i++) {
                if (subscribes.get(i).getAsJsonObject().get("subscribe_id").getAsLong() == id) {
                    subscribes.remove(i);
                    return new JsonPrimitive(true);
                }
            }
        }
        throw OapiError.invalidRequest("no subscription " + id);
    }

    private static JsonArray subscribes(Store.User user) {
        if (!user.json.has("subscribes"))
            user.json.add("subscribes", new JsonArray());
        return user.json.getAsJsonArray("subscribes");
    }


}
