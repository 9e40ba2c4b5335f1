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
import stubserver.JsonApi;
import stubserver.Store;

/**
 * A user's profile: {@code mobileProfile.getProfile?user_id=} (JSON:API "webapp-profile" with the
 * "user" as "common-user", the "photos" as "common-photo" and the "gift_offer" as "profile-gift-offer" (the
 * seed's first gift, its "common-gift" and billing_params as mobileGift.getOffers') included; the viewer's like and
 * superlike on the user come from the meetings swipes). Meta: has_vip, photo_moderation_status
 * and whether the viewer may write to the user (send_message_allowed: VIP or a mutual like), and
 * gift_room_url: the gift room's page for the user ({@link SitePagesHandler}).
 * The profile editor: {@code mobileProfile.getEditProfileInfo} (names, birthday, gender 1/2, city
 * and every block of the seed's "profile_fields", each {id, type: 0 one choice, 1 several, 2 text,
 * options {id, text}, values: the user's, the "about" for about_me}) and
 * {@code mobileProfile.updateProfile} (form: first_name, last_name, and "info" = a JSON object of
 * block id to values, merged into the user's blocks). Viewing another user's profile makes the
 * viewer that user's guest: {@code mobileGuests.getGuests} lists them, latest first, each once.
 */
public final class ProfileHandler implements Handler {

    static final String GUESTS = "profile.guests";
    /** The editor's block that is the user's "about". */
    static final String ABOUT = "about_me";

    /** By user, the ids of the users who viewed the profile, the latest last. */
    static final class Guests {
        final java.util.Map<Integer, java.util.LinkedHashSet<Integer>> byUser = new java.util.HashMap<>();
    }

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileProfile.getProfile", this::getProfile);
        routes.oapi("mobileProfile.getEditProfileInfo", this::getEditProfileInfo);
        routes.oapiBody("mobileProfile.updateProfile", this::updateProfile);
        routes.oapi("mobileGuests.getGuests", this::getGuests);
    }

    private JsonElement getGuests(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        java.util.List<Integer> ids = new java.util.ArrayList<>(
                store.state(GUESTS, Guests::new).byUser.getOrDefault(me.id, new java.util.LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        JsonArray guests = new JsonArray();
        for (int id : ids) {
            Store.User user = store.user(id);
            JsonObject guestUser = new JsonObject();
            guestUser.addProperty("first_name", user.string("name"));
            guestUser.addProperty("age", user.string("birthday") == null ? null
                    : String.valueOf(Period.between(LocalDate.parse(user.string("birthday")), LocalDate.now()).getYears()));
            guestUser.addProperty("is_online", true);
            if (user.json.has("photos") && user.json.getAsJsonArray("photos").size() > 0)
                guestUser.addProperty("avatar_url_x256", store.baseUrl()
                        + user.json.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString());
            JsonObject guest = new JsonObject();
            guest.addProperty("id", user.id);
            guest.addProperty("is_new", true);
            guest.add("user", guestUser);
            guests.add(guest);
        }
        JsonObject result = new JsonObject();
        result.add("guests", guests);
        return result;
    }

    private JsonElement getEditProfileInfo(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonObject info = new JsonObject();
        info.addProperty("first_name", me.string("name"));
        info.addProperty("last_name", me.string("last_name") != null ? me.string("last_name") : "");
        info.addProperty("birthday", me.string("birthday"));
        info.addProperty("gender", "w".equals(me.string("gender")) ? 2 : 1);
        info.addProperty("city", me.string("city"));
        if (me.json.has("city_id"))
            info.add("city_id", me.json.get("city_id"));
        info.addProperty("country", me.string("country"));
        if (me.json.has("country_id"))
            info.add("country_id", me.json.get("country_id"));
        info.addProperty("can_change_age_gender", true);
        JsonArray blocks = new JsonArray();
        JsonObject filled = me.json.has("profile_info") ? me.json.getAsJsonObject("profile_info") : new JsonObject();
        for (JsonElement element : exchange.store.sectionArray("profile_fields")) {
            JsonObject field = element.getAsJsonObject();
            String id = field.get("id").getAsString();
            JsonArray values = filled.has(id) ? filled.getAsJsonArray(id) : new JsonArray();
            if (ABOUT.equals(id) && !filled.has(id) && me.string("about") != null)
                values.add(me.string("about"));
            JsonObject block = new JsonObject();
            block.addProperty("id", id);
            block.add("type", field.get("type"));
            block.add("options", field.has("options") ? field.get("options") : new JsonArray());
            block.add("values", values);
            blocks.add(block);
        }
        info.add("info", blocks);
        return info;
    }

    private JsonElement updateProfile(Exchange exchange) {
        Store.User me = exchange.requireUser();
        java.util.Map<String, String> form = exchange.form();
        if (form.containsKey("first_name")) {
            if (form.get("first_name").trim().isEmpty())
                throw OapiError.invalidRequest("empty name");
            me.json.addProperty("name", form.get("first_name").trim());
        }
        if (form.containsKey("last_name"))
            me.json.addProperty("last_name", form.get("last_name").trim());
        if (form.containsKey("info")) {
            JsonObject blocks;
            try {
                blocks = com.google.gson.JsonParser.parseString(form.get("info")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw OapiError.invalidRequest("info is no JSON object");
            }
            if (!me.json.has("profile_info"))
                me.json.add("profile_info", new JsonObject());
            for (java.util.Map.Entry<String, JsonElement> entry : blocks.entrySet()) {
                me.json.getAsJsonObject("profile_info").add(entry.getKey(), entry.getValue());
                if (ABOUT.equals(entry.getKey()) && entry.getValue().isJsonArray())
                    me.json.addProperty("about", entry.getValue().getAsJsonArray().size() == 0 ? ""
                            : entry.getValue().getAsJsonArray().get(0).getAsString());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("result", true);
        return result;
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

        if (user.id != me.id) {
            java.util.LinkedHashSet<Integer> visits = store.state(GUESTS, Guests::new).byUser
                    .computeIfAbsent(user.id, key -> new java.util.LinkedHashSet<>());
            visits.remove(me.id);
            visits.add(me.id);
        }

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
                included.add(PhotoHandler.commonPhoto(store, me, photo));
                photoIds.add(identifier("common-photo", photo.get("id").getAsString()));
            }
        }
        included.add(JsonApi.resource("common-user", String.valueOf(user.id), userAttributes));
        JsonArray friendIds = new JsonArray();
        for (JsonElement id : FriendsHandler.friends(user)) {
            Store.User friend = store.user(id.getAsInt());
            JsonObject friendAttributes = new JsonObject();
            friendAttributes.addProperty("first_name", friend.string("name"));
            friendAttributes.addProperty("gender", friend.string("gender"));
            if (friend.json.has("photos") && friend.json.getAsJsonArray("photos").size() > 0)
                friendAttributes.addProperty("avatar_url_x128", store.baseUrl()
                        + friend.json.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString());
            included.add(JsonApi.resource("common-user", String.valueOf(friend.id), friendAttributes));
            friendIds.add(identifier("common-user", String.valueOf(friend.id)));
        }
        // the gift the profile offers: the seed's first, built as the gift room's offers are
        JsonObject gift = store.sectionArray("gifts").get(0).getAsJsonObject();
        String giftId = gift.get("id").getAsString();
        included.add(GiftHandler.offer(store, gift, "profile-gift-offer", included));

        JsonObject attributes = new JsonObject();
        attributes.addProperty("is_vip", user.flag("is_vip"));
        attributes.addProperty("is_available_to_chat", ChatHandler.availableToChat(store, user));
        attributes.addProperty("friendship_available", user.id != me.id && ChatHandler.availableToChat(store, user));
        attributes.addProperty("friendship_status", FriendsHandler.status(store, me, user));
        attributes.addProperty("friend_count", friendIds.size());
        attributes.addProperty("direct_chat_available", me.flag("is_vip") || mutual);
        attributes.addProperty("photo_count", photoIds.size());
        attributes.addProperty("about", user.string("about"));
        if (user.string("birthday") != null) {
            LocalDate birthday = LocalDate.parse(user.string("birthday"));
            attributes.addProperty("birthday", birthday.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
            attributes.addProperty("zodiac_sign", zodiacSign(birthday));
        }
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
        JsonObject friends = new JsonObject();
        friends.add("data", friendIds);
        relationships.add("friends", friends);
        JsonObject giftOffer = new JsonObject();
        giftOffer.add("data", identifier("profile-gift-offer", giftId));
        relationships.add("gift_offer", giftOffer);
        JsonObject profile = JsonApi.resource("webapp-profile", String.valueOf(user.id), attributes);
        profile.add("relationships", relationships);

        JsonObject meta = new JsonObject();
        meta.addProperty("has_vip", me.flag("is_vip"));
        boolean myPhotos = me.json.has("photos") && me.json.getAsJsonArray("photos").size() > 0;
        meta.addProperty("photo_moderation_status", myPhotos ? 0 : -1);
        meta.addProperty("send_message_allowed", me.flag("is_vip") || mutual);
        meta.addProperty("gift_room_url", store.baseUrl() + "giftroom/gift/select?source=native&usersIds=" + user.id);

        JsonObject document = new JsonObject();
        document.add("data", profile);
        document.add("included", included);
        document.add("meta", meta);
        return document;
    }

    private static final String[] ZODIAC = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini",
            "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"};
    /** The day of each month from which the next sign holds (Aquarius from 20 January...). */
    private static final int[] ZODIAC_FROM = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    static String zodiacSign(LocalDate date) {
        int month = date.getMonthValue() - 1;
        return ZODIAC[date.getDayOfMonth() >= ZODIAC_FROM[month] ? (month + 1) % 12 : month];
    }

    private static JsonObject identifier(String type, String id) {
        JsonObject identifier = new JsonObject();
        identifier.addProperty("type", type);
        identifier.addProperty("id", id);
        return identifier;
    }

}
