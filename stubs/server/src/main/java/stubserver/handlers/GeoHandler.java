package stubserver.handlers;

import java.time.LocalDate;
import java.time.Period;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * Places and suggested profiles, from the seed's "countries" and "cities": {@code geo.cityByName}
 * ({@code name}: the cities whose name starts with it, any case, as
 * {@code {"result": [{city_id, name, region_id, country_id, country, description}]}}),
 * {@code onboarding.getCountries} ([{name, flag}]) and {@code onboarding.getPhotos} (for a user of
 * {@code gender}, the users of the other sex aged {@code ageFrom}..{@code ageTo}, at most {@code limit}, as
 * [{name, age, src, src-preview, goals, online, last_visit}]).
 */
public final class GeoHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapi("geo.cityByName", this::cityByName);
        routes.oapi("onboarding.getCountries", exchange -> exchange.store.sectionArray("countries"));
        routes.oapi("onboarding.getPhotos", this::getPhotos);
    }

    private JsonElement cityByName(Exchange exchange) {
        exchange.requireUser();
        String name = exchange.param("name", "").trim().toLowerCase(Locale.ROOT);
        JsonArray cities = new JsonArray();
        for (JsonElement element : exchange.store.sectionArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (!name.isEmpty() && city.get("name").getAsString().toLowerCase(Locale.ROOT).startsWith(name))
                cities.add(city(exchange.store, city));
        }
        return cities;
    }

    private static JsonObject city(Store store, JsonObject city) {
        JsonObject json = new JsonObject();
        json.addProperty("city_id", city.get("city_id").getAsString());
        json.add("name", city.get("name"));
        json.addProperty("region_id", city.get("region_id").getAsString());
        json.addProperty("country_id", city.get("country_id").getAsString());
        String country = "";
        for (JsonElement element : store.sectionArray("countries"))
            if (element.getAsJsonObject().get("id").getAsInt() == city.get("country_id").getAsInt())
                country = element.getAsJsonObject().get("name").getAsString();
        json.addProperty("country", country);
        json.addProperty("description", country);
        return json;
    }

    /** The seed city of a name, or null. */
    static JsonObject cityNamed(Store store, String name) {
        for (JsonElement element : store.sectionArray("cities"))
            if (element.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name))
                return element.getAsJsonObject();
        return null;
    }

    private JsonElement getPhotos(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.optionalUser();
        String gender = exchange.requireParam("gender");
        int from = exchange.intParam("ageFrom", 18);
        int to = exchange.intParam("ageTo", 100);
        int limit = exchange.intParam("limit", 6);
        JsonArray photos = new JsonArray();
        for (Store.User user : store.users()) {
            int age = age(user);
            if (photos.size() >= limit || (me != null && user.id == me.id) || gender.equals(user.string("gender"))
                    || age < from || age > to || !user.json.has("photos") || user.json.getAsJsonArray("photos").size() == 0)
                continue;
            String src = store.baseUrl() + user.json.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString();
            JsonObject photo = new JsonObject();
            photo.addProperty("name", user.string("name"));
            photo.addProperty("age", age);
            photo.addProperty("src", src);
            photo.addProperty("src-preview", src);
            photo.add("goals", new JsonArray());
            photo.addProperty("online", 1);
            photo.addProperty("last_visit", "");
            photos.add(photo);
        }
        return photos;
    }

    static int age(Store.User user) {
        String birthday = user.string("birthday");
        return birthday == null ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
    }
}
