package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The AI photo enhancement: fabulaAI.photoFilters ({@code {"enabled", "points_box_balance" (the
 * user's coins, 0 when unset), "filters": [one "enhance" filter with its
 * points-box product (id {@link #PRODUCT_ID}, price {@link #PRICE}) and example images]}}) and
 * photo.setEnhancementResult (order_id, selected_photo_id: the kept photo of an order; answers
 * {@code {"success": true}}).
 */
public final class FabulaHandler implements Handler {

    public static final long PRODUCT_ID = 501;
    public static final int PRICE = 20;

    @Override
    public void register(Routes routes) {
        routes.oapi("fabulaAI.photoFilters", this::photoFilters);
        routes.oapi("photo.setEnhancementResult", this::setEnhancementResult);
    }

    private JsonElement photoFilters(Exchange exchange) {
        Store.User me = exchange.requireUser();
        String image = exchange.store.baseUrl() + "image.png";
        JsonObject example = new JsonObject();
        example.addProperty("before", image);
        example.addProperty("after", image);
        JsonObject examples = new JsonObject();
        examples.add("male", example);
        examples.add("female", example);
        JsonObject product = new JsonObject();
        product.addProperty("id", PRODUCT_ID);
        product.addProperty("type", 1);
        product.addProperty("name", "Photo enhancement");
        product.addProperty("price", PRICE);
        product.addProperty("need_photo", true);
        JsonObject filter = new JsonObject();
        filter.addProperty("code", "enhance");
        filter.add("image_examples", examples);
        filter.add("points_box_product", product);
        JsonArray filters = new JsonArray();
        filters.add(filter);
        JsonObject result = new JsonObject();
        result.addProperty("enabled", true);
        result.addProperty("points_box_balance", StoreHandler.coins(me));
        result.add("filters", filters);
        return result;
    }

    private JsonElement setEnhancementResult(Exchange exchange) {
        Store.User me = exchange.requireUser();
        String order = exchange.param("order_id");
        String photo = exchange.param("selected_photo_id");
        if (order == null || order.isEmpty() || photo == null || photo.isEmpty())
            throw OapiError.invalidRequest("order_id and selected_photo_id are required");
        me.json.addProperty("fabula_selected_" + order, photo);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }
}
