package stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * The signed-in user's own data: {@code user.getMyInfo} (v2 and v3 read the same object: names,
 * age, city, gender as 1 man / 2 woman, birthday, avatar urls, VIP, balance...).
 */
public final class UserHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapi("user.getMyInfo", this::getMyInfo);
    }

    private JsonElement getMyInfo(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        JsonObject info = new JsonObject();
        info.addProperty("id", me.id);
        info.addProperty("first_name", me.string("name"));
        info.addProperty("last_name", "");
        info.addProperty("city", me.string("city"));
        if (me.string("birthday") != null) {
            info.addProperty("birthday", me.string("birthday"));
            info.addProperty("age", Period.between(LocalDate.parse(me.string("birthday")), LocalDate.now()).getYears());
        }
        info.addProperty("gender", "w".equals(me.string("gender")) ? 2 : 1);
        if (me.json.has("country_id"))
            info.add("country_id", me.json.get("country_id"));
        boolean vip = me.flag("is_vip");
        info.addProperty("is_vip", vip);
        info.addProperty("vip_level", vip ? 1 : 0);
        info.add("balance", me.json.has("balance") ? me.json.get("balance") : new com.google.gson.JsonPrimitive(0));
        info.addProperty("email", me.string("email"));
        info.addProperty("email_approved", me.string("email") != null);
        info.addProperty("phone_approved", me.string("phone") != null);

        JsonObject avatar = new JsonObject();
        boolean hasPhoto = me.json.has("photos") && me.json.getAsJsonArray("photos").size() > 0;
        avatar.addProperty("hasMainPhoto", hasPhoto);
        if (hasPhoto) {
            JsonObject photo = me.json.getAsJsonArray("photos").get(0).getAsJsonObject();
            String url = store.baseUrl() + photo.get("path").getAsString();
            avatar.addProperty("id", photo.get("id").getAsLong());
            for (String key : new String[]{"url", "urlS", "urlSs", "urlXs", "urlL"})
                avatar.addProperty(key, url);
        }
        info.add("avatar", avatar);
        // the profile's filled blocks as {title, value} (fields=...,info)
        com.google.gson.JsonArray blocks = new com.google.gson.JsonArray();
        if (me.string("about") != null && !me.string("about").isEmpty()) {
            JsonObject about = new JsonObject();
            about.addProperty("title", "About");
            about.addProperty("value", me.string("about"));
            blocks.add(about);
        }
        info.add("info", blocks);
        return info;
    }
}
