package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * VIP: the legacy paywall's offer ({@code mobileCommon.getVipOffer}: a JSON:API document whose
 * data[0] is the current user and whose meta.vip_purchase_offer is the offer, itself a JSON:API
 * document built from the seed's VIP product) and the user's subscriptions
 * ({@code vip.getSubscribes}, {@code vip.unsubscribe}: the seed user's "subscribes"; cancelling
 * one stops its prolongation, the VIP lasts until its end).
 */
public final class VipHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileCommon.getVipOffer", this::getVipOffer);
        routes.oapi("vip.getSubscribes", this::getSubscribes);
        routes.oapi("vip.unsubscribe", this::unsubscribe);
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
        data.add(resource("common-user", String.valueOf(me.id), user));

        int price = product.get("price").getAsInt();
        int discount = product.has("discount") ? product.get("discount").getAsInt() : 0;
        JsonObject offer = new JsonObject();
        offer.addProperty("price", price);
        offer.addProperty("old_price", discount > 0 ? Math.round(price * 100.0 / (100 - discount)) : price);
        offer.addProperty("discount_percent", discount);
        offer.addProperty("period", product.get("days").getAsInt());
        JsonArray params = new JsonArray();
        params.add(nameValue("product_id", StoreHandler.productId(product)));
        params.add(nameValue("source", exchange.param("source", "unknown")));
        offer.add("billing_params", params);
        JsonArray offerData = new JsonArray();
        offerData.add(resource("vip-purchase-offer", StoreHandler.productId(product), offer));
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

    private static JsonObject nameValue(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("value", value);
        return pair;
    }

    private static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject resource = new JsonObject();
        resource.addProperty("type", type);
        resource.addProperty("id", id);
        resource.add("attributes", attributes);
        return resource;
    }
}
