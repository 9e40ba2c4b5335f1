package stubserver;

import com.google.gson.JsonObject;

/** Pieces of the JSON:API answers the handlers build. */
public final class JsonApi {

    private JsonApi() {
    }

    /** A resource {@code {"type","id","attributes"}}; without attributes, the resource's identifier. */
    public static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject resource = new JsonObject();
        resource.addProperty("type", type);
        resource.addProperty("id", id);
        if (attributes != null)
            resource.add("attributes", attributes);
        return resource;
    }

    public static JsonObject resource(String type, int id, JsonObject attributes) {
        return resource(type, String.valueOf(id), attributes);
    }

    /** A {@code {"name","value"}} pair (a billing form's parameter). */
    public static JsonObject nameValue(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("value", value);
        return pair;
    }
}
