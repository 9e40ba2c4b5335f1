package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * A user's profile: {@code mobileProfile.getProfile?user_id=} (JSON:API "webapp-profile" with the
 * "user" as "common-user" and the "photos" as "common-photo" included; the viewer's like and
 * superlike on the user come from the meetings swipes). Meta: has_vip, photo_moderation_status
 * and whether the viewer may write to the user (send_message_allowed: VIP or a mutual like).
 */
public final class ProfileHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileProfile.getProfile", this::getProfile);
    }

    private JsonElement getProfile(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Store.User user;
        try {
            user = store.user(Integer.parseInt(exchange.param("user_id", String.valueOf(me.id))));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null)
            throw OapiError.invalidRequest("no such user");

        MeetingHandler.Events events = store.state(MeetingHandler.EVENTS, MeetingHandler.Events::new);
        String myEvent = events.of(me.id).get(user.id);
        boolean mutual = events.liked(me.id, user.id) && events.liked(user.id, me.id);

        JsonArray included = new JsonArray();
        JsonObject userAttributes = new JsonObject();
        userAttributes.addProperty("first_name", user.string("name"));
        userAttributes.addProperty("last_name", "");
        userAttributes.addProperty("age", user.string("birthday") == null ? null
                : String.valueOf(Period.between(LocalDate.parse(user.string("birthday")), LocalDate.now()).getYears()));
        userAttributes.addProperty("gender", user.string("gender"));
        userAttributes.addProperty("city_name", user.string("city"));
        userAttributes.addProperty("is_online", true);
        userAttributes.addProperty("has_vip", user.flag("is_vip"));
        JsonArray photoIds = new JsonArray();
        if (user.json.has("photos")) {
            for (JsonElement element : user.json.getAsJsonArray("photos")) {
                JsonObject photo = element.getAsJsonObject();
                String url = store.baseUrl() + photo.get("path").getAsString();
                if (photoIds.size() == 0) {
                    userAttributes.addProperty("avatar_url_x600", url);
                    userAttributes.addProperty("avatar_url_x256", url);
                    userAttributes.addProperty("avatar_url_x128", url);
                }
                JsonObject photoAttributes = new JsonObject();
                photoAttributes.addProperty("url_360x640", url);
                photoAttributes.addProperty("url_600x600", url);
                included.add(resource("common-photo", photo.get("id").getAsString(), photoAttributes));
                photoIds.add(identifier("common-photo", photo.get("id").getAsString()));
            }
        }
        included.add(resource("common-user", String.valueOf(user.id), userAttributes));

        JsonObject attributes = new JsonObject();
        attributes.addProperty("is_vip", user.flag("is_vip"));
        attributes.addProperty("is_available_to_chat", true);
        attributes.addProperty("direct_chat_available", me.flag("is_vip") || mutual);
        attributes.addProperty("photo_count", photoIds.size());
        attributes.addProperty("about", user.string("about"));
        if (user.string("birthday") != null)
            attributes.addProperty("birthday", LocalDate.parse(user.string("birthday")).atStartOfDay().toEpochSecond(ZoneOffset.UTC));
        attributes.addProperty("meeting_user_id", String.valueOf(user.id));
        attributes.addProperty("meeting_i_like", "like".equals(myEvent) || "superlike".equals(myEvent));
        attributes.addProperty("meeting_i_super_like", "superlike".equals(myEvent));
        attributes.addProperty("superlike", "superlike".equals(events.of(user.id).get(me.id)));

        JsonObject relationships = new JsonObject();
        JsonObject userLink = new JsonObject();
        userLink.add("data", identifier("common-user", String.valueOf(user.id)));
        relationships.add("user", userLink);
        JsonObject photos = new JsonObject();
        photos.add("data", photoIds);
        relationships.add("photos", photos);
        JsonObject profile = resource("webapp-profile", String.valueOf(user.id), attributes);
        profile.add("relationships", relationships);

        JsonObject meta = new JsonObject();
        meta.addProperty("has_vip", me.flag("is_vip"));
        boolean myPhotos = me.json.has("photos") && me.json.getAsJsonArray("photos").size() > 0;
        meta.addProperty("photo_moderation_status", myPhotos ? 0 : -1);
        meta.addProperty("send_message_allowed", me.flag("is_vip") || mutual);

        JsonObject document = new JsonObject();
        document.add("data", profile);
        document.add("included", included);
        document.add("meta", meta);
        return document;
    }

    private static JsonObject identifier(String type, String id) {
        JsonObject identifier = new JsonObject();
        identifier.addProperty("type", type);
        identifier.addProperty("id", id);
        return identifier;
    }

    private static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject resource = identifier(type, id);
        resource.add("attributes", attributes);
        return resource;
    }
}
