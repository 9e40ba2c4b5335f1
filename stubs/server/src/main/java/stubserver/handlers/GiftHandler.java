package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.JsonApi;
import stubserver.Store;

/**
 * The gift room: mobileGift.getOffers (limit) answers the seed's "gifts" as JSON:API
 * "common-gift-offer" resources (price, billing_params: the purchase's {@code params[serviceId]}
 * and {@code params[giftId]}) with their "common-gift" included (name, description, images).
 * Each gift's picture ({@code path}, {@code gifts/ID.png}) is served as a plain placeholder in a
 * colour of its own, as the seed's photos are.
 */
public final class GiftHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileGift.getOffers", this::getOffers);
        routes.http("GET", "/gifts/", this::picture);
    }

    private static final int[] PICTURE_COLOURS = {0xE53935, 0x8D6E63, 0xFDD835, 0x43A047};

    private okhttp3.mockwebserver.MockResponse picture(Exchange exchange) {
        String path = exchange.path.substring(1);
        JsonArray gifts = exchange.store.sectionArray("gifts");
        for (int i = 0; i < gifts.size(); i++) {
            if (path.equals(gifts.get(i).getAsJsonObject().get("path").getAsString()))
                return stubserver.Http.bytes(200, "image/png", MelrivioAdHandler.png(150, 150, PICTURE_COLOURS[i % PICTURE_COLOURS.length]));
        }
        return stubserver.Http.status(404);
    }

    private JsonElement getOffers(Exchange exchange) {
        Store store = exchange.store;
        exchange.requireUser();
        int limit;
        try {
            limit = Integer.parseInt(exchange.param("limit", "24").trim());
        } catch (NumberFormatException e) {
            limit = 24;
        }
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement element : store.sectionArray("gifts")) {
            if (data.size() >= limit)
                break;
            data.add(offer(store, element.getAsJsonObject(), "common-gift-offer", included));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included);
        return body;
    }

    /**
     * A seed gift as a JSON:API gift offer of {@code type} (price, billing_params: the purchase's
     * {@code params[serviceId]} and {@code params[giftId]}); its "common-gift" (name, description,
     * images) goes to {@code included}.
     */
    static JsonObject offer(Store store, JsonObject gift, String type, JsonArray included) {
        String id = commonGift(store, gift, included);
        JsonArray billing = new JsonArray();
        billing.add(JsonApi.nameValue("params[serviceId]", gift.get("service_id").getAsString()));
        billing.add(JsonApi.nameValue("params[giftId]", id));
        JsonObject offerAttributes = new JsonObject();
        offerAttributes.addProperty("price", gift.get("price").getAsDouble());
        offerAttributes.addProperty("old_price", gift.get("price").getAsDouble());
        offerAttributes.addProperty("discount_percent", 0);
        offerAttributes.add("billing_params", billing);
        JsonObject offer = JsonApi.resource(type, id, offerAttributes);
        offer.add("relationships", MeetingHandler.relationship("gift", "common-gift", id));
        return offer;
    }

    /** A seed gift as a "common-gift" (name, description, its picture at every size), added to {@code included}; its id. */
    static String commonGift(Store store, JsonObject gift, JsonArray included) {
        String id = gift.get("id").getAsString();
        String image = store.baseUrl() + gift.get("path").getAsString();
        JsonObject giftAttributes = new JsonObject();
        giftAttributes.addProperty("name", gift.get("name").getAsString());
        giftAttributes.addProperty("description", gift.get("description").getAsString());
        for (String size : new String[] {"img_x60", "img_x100", "img_x150", "img_x300", "img_x600"})
            giftAttributes.addProperty(size, image);
        included.add(JsonApi.resource("common-gift", id, giftAttributes));
        return id;
    }
}
