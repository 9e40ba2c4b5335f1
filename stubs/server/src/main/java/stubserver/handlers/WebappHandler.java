package stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/** The app config: {@code webapp.getConfig}, built from the seed's "config" and the signed-in user. */
public final class WebappHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapi("webapp.getConfig", this::getConfig);
    }

    private JsonElement getConfig(Exchange exchange) {
        JsonObject config = exchange.store.section("config").getAsJsonObject().deepCopy();
        Store.User user = exchange.optionalUser();
        config.addProperty("is_logged_in", user != null);
        if (user != null) {
            config.addProperty("user_id", user.id);
            config.addProperty("is_vip", user.flag("is_vip"));
        }
        return config;
    }
}
