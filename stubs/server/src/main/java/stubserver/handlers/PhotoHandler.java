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
 * The signed-in user's photos (the seed's {@code photos} of a user, the first one the avatar):
 * user.getMyPhotos ({@code {"photos": [{photo_id, album_id, photo_url, likes, isLiked (1: the user likes it), comments,
 * can_be_avatar, fabula_status (0: not enhanced)}], "total_count"}}), photo.upload (multipart, its part {@code file}; {@code is_avatar}
 * puts it first; answers {@code {id, url, url_max, image, image_max, status}}), photo.remove and
 * photo.setMain ({@code photo_id}; answer {@code {"success": true}}). Any user's photos:
 * mobileCommon.getPersonalPhotos (user_id, limit, offset; JSON:API "common-photo" page, meta
 * photos_count), each with the viewer's like (is_liked) and like_count; mobileCommon.patchPhotoLike
 * (photo_id, JSON body {"is_liked"}) likes or unlikes a photo. Each photo's {@code path}
 * ({@code photos/ID.png}) is served: an uploaded photo as uploaded, a seed photo as a plain
 * placeholder in a colour of its own.
 */
public final class PhotoHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapi("user.getMyPhotos", this::getMyPhotos);
        routes.oapi("photo.upload", this::upload);
        routes.oapi("photo.remove", this::remove);
        routes.oapi("photo.setMain", this::setMain);
        routes.oapiBody("mobileCommon.getPersonalPhotos", this::getPersonalPhotos);
        routes.oapi("mobileCommon.patchPhotoLike", this::patchPhotoLike);
        routes.http("GET", "/photos/", this::file);
    }

    static final String FILES = "photo.files";

    /** By photo id, the bytes uploaded. */
    static final class Files {
        final java.util.Map<Long, byte[]> byPhoto = new java.util.HashMap<>();
    }

    private static final int[] PLACEHOLDER_COLOURS = {0x5C6BC0, 0x26A69A, 0xEF6C00, 0x8D6E63, 0xAB47BC, 0x42A5F5};

    private okhttp3.mockwebserver.MockResponse file(Exchange exchange) {
        String path = exchange.path.substring(1);
        String name = path.substring("photos/".length()).replace(".png", "");
        if (!name.matches("[0-9]+"))
            return stubserver.Http.status(404);
        long id = Long.parseLong(name);
        byte[] uploaded = exchange.store.state(FILES, Files::new).byPhoto.get(id);
        if (uploaded != null)
            return stubserver.Http.bytes(200, "image/jpeg", uploaded);
        for (Store.User user : exchange.store.users()) {
            for (JsonElement photo : photos(user)) {
                if (path.equals(photo.getAsJsonObject().get("path").getAsString()))
                    return stubserver.Http.bytes(200, "image/png",
                            MelrivioAdHandler.png(360, 640, PLACEHOLDER_COLOURS[(int) (id % PLACEHOLDER_COLOURS.length)]));
            }
        }
        return stubserver.Http.status(404);
    }

    static final String LIKES = "photo.likes";

    /** By photo id, the ids of the users who like it. */
    static final class Likes {
        final java.util.Map<Long, java.util.Set<Integer>> byPhoto = new java.util.HashMap<>();

        java.util.Set<Integer> of(long photoId) {
            return byPhoto.computeIfAbsent(photoId, id -> new java.util.LinkedHashSet<>());
        }
    }

    /** A photo as a JSON:API "common-photo" resource, with the viewer's like. */
    static JsonObject commonPhoto(Store store, Store.User viewer, JsonObject photo) {
        String url = store.baseUrl() + photo.get("path").getAsString();
        java.util.Set<Integer> likes = store.state(LIKES, Likes::new).of(photo.get("id").getAsLong());
        JsonObject attributes = new JsonObject();
        attributes.addProperty("url_360x640", url);
        attributes.addProperty("url_600x600", url);
        attributes.addProperty("is_liked", likes.contains(viewer.id));
        attributes.addProperty("like_count", likes.size());
        attributes.addProperty("comment_count", 0);
        attributes.addProperty("fabula_status", photo.has("fabula_status") ? photo.get("fabula_status").getAsInt() : 0);
        JsonObject resource = new JsonObject();
        resource.addProperty("type", "common-photo");
        resource.addProperty("id", photo.get("id").getAsString());
        resource.add("attributes", attributes);
        return resource;
    }

    private JsonElement getPersonalPhotos(Exchange exchange) {
        Store.User me = exchange.requireUser();
        Store.User user = exchange.store.user(exchange.intParam("user_id", me.id));
        if (user == null)
            throw new OapiError(400, OapiError.INVALID_USER_ID, "no such user");
        JsonArray photos = photos(user);
        int offset = exchange.intParam("offset", 0);
        int limit = exchange.intParam("limit", photos.size());
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, offset); i < photos.size() && i < offset + limit; i++)
            data.add(commonPhoto(exchange.store, me, photos.get(i).getAsJsonObject()));
        JsonObject meta = new JsonObject();
        meta.addProperty("photos_count", photos.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return body;
    }

    private JsonElement patchPhotoLike(Exchange exchange) {
        Store.User me = exchange.requireUser();
        String photoId = exchange.requireParam("photo_id");
        boolean found = false;
        for (Store.User user : exchange.store.users()) {
            for (JsonElement photo : photos(user))
                found |= photo.getAsJsonObject().get("id").getAsString().equals(photoId);
        }
        if (!found)
            throw OapiError.invalidRequest("no such photo: " + photoId);
        JsonElement body = exchange.bodyJson();
        JsonElement liked = body != null && body.isJsonObject() ? body.getAsJsonObject().get("is_liked") : null;
        if (liked == null)
            throw OapiError.invalidRequest("missing is_liked");
        java.util.Set<Integer> likes = exchange.store.state(LIKES, Likes::new).of(Long.parseLong(photoId));
        if (liked.getAsBoolean())
            likes.add(me.id);
        else
            likes.remove(me.id);
        JsonObject result = new JsonObject();
        result.addProperty("is_liked", likes.contains(me.id));
        result.addProperty("like_count", likes.size());
        return result;
    }

    private static JsonArray photos(Store.User user) {
        if (!user.json.has("photos"))
            user.json.add("photos", new JsonArray());
        return user.json.getAsJsonArray("photos");
    }

    private JsonElement getMyPhotos(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement element : photos(me)) {
            JsonObject photo = element.getAsJsonObject();
            JsonObject json = new JsonObject();
            json.addProperty("photo_id", photo.get("id").getAsLong());
            json.addProperty("album_id", 0);
            json.addProperty("photo_url", exchange.store.baseUrl() + photo.get("path").getAsString());
            java.util.Set<Integer> likes = exchange.store.state(LIKES, Likes::new).of(photo.get("id").getAsLong());
            json.addProperty("likes", likes.size());
            json.addProperty("isLiked", likes.contains(me.id) ? 1 : 0);
            json.addProperty("comments", SitePagesHandler.comments(photo).size());
            json.addProperty("can_be_avatar", true);
            json.addProperty("fabula_status", photo.has("fabula_status") ? photo.get("fabula_status").getAsInt() : 0);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("photos", list);
        result.addProperty("total_count", list.size());
        return result;
    }

    private JsonElement upload(Exchange exchange) {
        Store.User me = exchange.requireUser();
        if (exchange.file("file") == null)
            throw OapiError.invalidRequest("no photo");
        long max = me.id * 10L;
        for (JsonElement element : photos(me))
            max = Math.max(max, element.getAsJsonObject().get("id").getAsLong());
        long id = max + 1;
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("path", "photos/" + id + ".png");
        exchange.store.state(FILES, Files::new).byPhoto.put(id, exchange.file("file"));
        JsonArray photos = photos(me);
        if ("true".equals(exchange.param("is_avatar")) || "1".equals(exchange.param("is_avatar"))) {
            JsonArray reordered = new JsonArray();
            reordered.add(photo);
            reordered.addAll(photos);
            me.json.add("photos", reordered);
        } else {
            photos.add(photo);
        }
        String url = exchange.store.baseUrl() + photo.get("path").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("url", url);
        result.addProperty("url_max", url);
        result.addProperty("image", url);
        result.addProperty("image_max", url);
        result.addProperty("status", true);
        return result;
    }

    private JsonElement remove(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonArray photos = photos(me);
        photos.remove(indexOf(photos, exchange.param("photo_id")));
        return success();
    }

    private JsonElement setMain(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonArray photos = photos(me);
        JsonElement photo = photos.remove(indexOf(photos, exchange.param("photo_id")));
        JsonArray reordered = new JsonArray();
        reordered.add(photo);
        reordered.addAll(photos);
        me.json.add("photos", reordered);
        return success();
    }

    private static int indexOf(JsonArray photos, String photoId) {
        for (int i = 0; i < photos.size(); i++)
            if (photos.get(i).getAsJsonObject().get("id").getAsString().equals(photoId))
                return i;
        throw OapiError.invalidRequest("no such photo: " + photoId);
    }

    private static JsonObject success() {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }
}
