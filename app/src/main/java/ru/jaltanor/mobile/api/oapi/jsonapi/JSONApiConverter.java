/*
 * Configures one Gson and a type-to-class index in the constructor, then per document: parse
 * indexes every resource object of "data" and "included" by type and id, and build creates each
 * primary resource, recursively resolving relationship fields through findField and set. One map
 * of built resources is shared by that recursion, so a resource reached from several places
 * becomes one object. The result carries the primary resources, the top-level links and meta.
 */
package ru.jaltanor.mobile.api.oapi.jsonapi;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Excluded;
import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.SerialName;
import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Types;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONList;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Links;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

/**
 * Turns a JSON:API document into the given resource classes. Each class names its resource type
 * with @Type (or several with @Types); its fields take the resource's "attributes" (by field name,
 * or the name given by @SerialName / @SerializedName; @Excluded fields are skipped) and its
 * "relationships", which are looked up among "data" and "included" by type and id. Resources of a
 * type no given class names are left out.
 */
public class JSONApiConverter {

    /**
     * Later classes replace earlier ones that claim the same type name, since put overwrites.
     */
    private final Map<String, Class<? extends Resource>> classesByType = new HashMap<>();
    private final Gson gson;

    @SafeVarargs
    public JSONApiConverter(Class<? extends Resource>... classes) {
        for (Class<? extends Resource> clazz : classes) {
            Type type = clazz.getAnnotation(Type.class);
            if (type != null) {
                classesByType.put(type.value(), clazz);
            }
            Types types = clazz.getAnnotation(Types.class);
            if (types != null) {
                for (String value : types.value()) {
                    classesByType.put(value, clazz);
                }
            }
            // A class with neither annotation fails here, when the converter is built, not during
            // parsing.
            if (type == null && types == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no @Type");
            }
        }
        gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Fields declared on Resource itself are never filled from attributes;
                        // build sets the id afterwards through setId.
                        return f.getDeclaringClass() == Resource.class || f.getAnnotation(Excluded.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .setFieldNamingStrategy(f -> {
                    // Gson uses a field's @SerializedName when present; only otherwise does it ask
                    // this strategy, which returns the @SerialName value or the field name.
                    SerialName serialName = f.getAnnotation(SerialName.class);
                    return serialName != null ? serialName.value() : f.getName();
                })
                .registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, t, c) -> {
                    try {
                        return new JSONObject(json.toString());
                    } catch (JSONException e) {
                        return null;
                    }
                })
                .registerTypeAdapter(JSONArray.class, (JsonDeserializer<JSONArray>) (json, t, c) -> {
                    try {
                        return new JSONArray(json.toString());
                    } catch (JSONException e) {
                        return null;
                    }
                })
                .create();
    }

    /** Callers read documents without a checked exception: a malformed one throws IllegalArgumentException. */
    public JSONApiObject fromJson(String json) {
        try {
            return parse(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONApiObject parse(String json) throws JSONException {
        JSONObject document = new JSONObject(json);

        // every resource object of the document by "type:id", for the relationships
        Map<String, JSONObject> objects = new HashMap<>();
        List<JSONObject> primary = new ArrayList<>();
        // data may be an array, one object, or absent or null; in the last case nothing is primary
        // and the result list is empty.
        Object data = document.opt("data");
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            for (int i = 0; i < array.length(); i++) {
                primary.add(array.getJSONObject(i));
            }
        } else if (data instanceof JSONObject) {
            primary.add((JSONObject) data);
        }
        JSONArray included = document.optJSONArray("included");
        if (included != null) {
            for (int i = 0; i < included.length(); i++) {
                JSONObject object = included.getJSONObject(i);
                objects.put(key(object), object);
            }
        }
        // Indexed after included, so if both hold the same type:id the copy from data wins.
        for (JSONObject object : primary) {
            objects.put(key(object), object);
        }

        Map<String, Resource> built = new HashMap<>();
        JSONList<Resource> resources = new JSONList<>();
        for (JSONObject object : primary) {
            // The same type:id listed twice in data yields the same built object twice in the
            // list.
            Resource resource = build(object.optString("type"), object.optString("id"), objects, built);
            if (resource != null) {
                resources.add(resource);
            }
        }
        JSONObject links = document.optJSONObject("links");
        if (links != null) {
            resources.setLinks(new Links(links.toString()));
        }
        return new JSONApiObject(resources, document.optJSONObject("meta"));
    }

    private static String key(JSONObject object) {
        // Type "user" with id "7" gives "user:7"; build forms its key the same way, so the two
        // must match.
        return object.optString("type") + ":" + object.optString("id");
    }

    private Resource build(String type, String id, Map<String, JSONObject> objects, Map<String, Resource> built)
            throws JSONException {
        String key = type + ":" + id;
        if (built.containsKey(key)) {
            return built.get(key);
        }
        Class<? extends Resource> clazz = classesByType.get(type);
        // Unknown types give null: dropped from to-many lists, and a to-one field is set to null.
        if (clazz == null) {
            return null;
        }
        // An identifier with no object in data or included still yields a resource of the class,
        // with its id and default field values only.
        JSONObject object = objects.get(key);
        JSONObject attributes = object != null ? object.optJSONObject("attributes") : null;
        Resource resource = gson.fromJson(attributes != null ? attributes.toString() : "{}", clazz);
        resource.setId(id);
        // Registered before relationships are walked, so a resource that links back to itself,
        // directly or through others, gets the instance still being filled instead of recursing
        // without end.
        built.put(key, resource);

        JSONObject relationships = object != null ? object.optJSONObject("relationships") : null;
        if (relationships != null) {
            Iterator<String> names = relationships.keys();
            while (names.hasNext()) {
                String name = names.next();
                JSONObject relationship = relationships.optJSONObject(name);
                // A relationship that is not an object, or that no field of the class claims, is
                // skipped and leaves the field as Gson set it.
                Field field = findField(clazz, name);
                if (relationship == null || field == null) {
                    continue;
                }
                Object linkage = relationship.opt("data");
                Object value;
                // Array linkage builds a to-many list; object linkage builds one resource; null or
                // missing data sets the field to null.
                if (linkage instanceof JSONArray) {
                    JSONArray array = (JSONArray) linkage;
                    List<Resource> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject identifier = array.getJSONObject(i);
                        Resource item = build(identifier.optString("type"), identifier.optString("id"), objects, built);
                        if (item != null) {
                            list.add(item);
                        }
                    }
                    value = list;
                } else if (linkage instanceof JSONObject) {
                    JSONObject identifier = (JSONObject) linkage;
                    value = build(identifier.optString("type"), identifier.optString("id"), objects, built);
                } else {
                    value = null;
                }
                set(resource, field, value);
            }
        }
        return resource;
    }

    private static Field findField(Class<?> clazz, String name) {
        // Subclass fields are searched first, so a name declared in both a class and its parent
        // resolves to the subclass field; Resource's own fields are never matched.
        for (Class<?> c = clazz; c != null && c != Resource.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(Excluded.class) != null) {
                    continue;
                }
                SerialName serialName = field.getAnnotation(SerialName.class);
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                // Here @SerialName takes precedence over @SerializedName, the reverse of Gson's
                // choice for attributes.
                String jsonName = serialName != null ? serialName.value()
                        : serializedName != null ? serializedName.value() : field.getName();
                if (jsonName.equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static void set(Resource resource, Field field, Object value) {
        boolean isList = Collection.class.isAssignableFrom(field.getType());
        // Values that do not fit are dropped silently: a list for a single field, a resource for a
        // collection field, or a resource of the wrong class. List elements are not checked
        // against the element type.
        if (value != null && isList != (value instanceof List)) {
            return;
        }
        if (value != null && !isList && !field.getType().isInstance(value)) {
            return;
        }
        try {
            // A field that stays inaccessible is an error, rethrown unchecked.
            field.setAccessible(true);
            field.set(resource, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
