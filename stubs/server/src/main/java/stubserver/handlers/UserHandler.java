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
 * age, city, gender as 1 man / 2 woman, birthday, avatar urls, VIP with its level and end,
 * balance, the points box's coins, the friends and the feed's likes counted, the registration time...); {@code user.getMyAlbums} (the user's photos grouped by their "album", the first
 * one's picture the album's: {@code [{album_id, album_user_id, album_name, photo_count,
 * main_image_url}]}); {@code user.updateMyInfo} (multipart birthday d.M.yyyy, gender 1 | 2,
 * country_id, city_id; {@code {"success", "result"}}).
 */
public final class UserHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapi("user.getMyInfo", this::getMyInfo);
        routes.oapi("user.getMyAlbums", this::getMyAlbums);
        routes.oapiBody("user.updateMyInfo", this::updateMyInfo);
    }

    private JsonElement getMyAlbums(Exchange exchange) {
        Store.User me = exchange.requireUser();
        java.util.Map<String, JsonObject> albums = new java.util.LinkedHashMap<>();
        if (me.json.has("photos")) {
            for (JsonElement element : me.json.getAsJsonArray("photos")) {
                JsonObject photo = element.getAsJsonObject();
                String name = photo.has("album") ? photo.get("album").getAsString() : "Profile";
                JsonObject album = albums.get(name);
                if (album == null) {
                    album = new JsonObject();
                    album.addProperty("album_id", albums.size());
                    album.addProperty("album_user_id", String.valueOf(me.id));
                    album.addProperty("album_name", name);
                    album.addProperty("photo_count", 0);
                    album.addProperty("main_image_url", exchange.store.baseUrl() + photo.get("path").getAsString());
                    albums.put(name, album);
                }
                album.addProperty("photo_count", album.get("photo_count").getAsInt() + 1);
            }
        }
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        albums.values().forEach(result::add);
        return result;
    }

    private JsonElement updateMyInfo(Exchange exchange) {
        Store.User me = exchange.requireUser();
        String birthday = exchange.param("birthday");
        if (birthday != null) {
            try {
                LocalDate date = LocalDate.parse(birthday.trim(), java.time.format.DateTimeFormatter.ofPattern("d.M.yyyy"));
                if (Period.between(date, LocalDate.now()).getYears() < AuthHandler.MIN_AGE)
                    throw stubserver.OapiError.invalidRequest("too young");
                me.json.addProperty("birthday", date.toString());
            } catch (java.time.format.DateTimeParseException e) {
                throw stubserver.OapiError.invalidRequest("birthday is no date");
            }
        }
        String gender = exchange.param("gender");
        if (gender != null) {
            if (!"1".equals(gender) && !"2".equals(gender))
                throw stubserver.OapiError.invalidRequest("gender is 1 or 2");
            me.json.addProperty("gender", "1".equals(gender) ? "m" : "w");
        }
        for (String key : new String[] {"country_id", "city_id"}) {
            if (exchange.param(key) != null)
                me.json.addProperty(key, exchange.intParam(key, 0));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("result", true);
        return answer;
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
        info.addProperty("vip_level", !vip ? 0 : me.json.has("vip_level") ? me.json.get("vip_level").getAsInt() : 2);
        info.addProperty("vip_end", me.json.has("vip_end") ? me.json.get("vip_end").getAsLong() : 0);
        info.add("balance", me.json.has("balance") ? me.json.get("balance") : new com.google.gson.JsonPrimitive(0));
        info.addProperty("points_box_balance", StoreHandler.coins(me));
        info.addProperty("friend_count", FriendsHandler.friends(me).size());
        info.addProperty("meeting_likes_count", MeetingHandler.likesOf(store, me));
        if (me.json.has("registered_time"))
            info.add("registered_time", me.json.get("registered_time"));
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
