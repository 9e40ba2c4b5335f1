package stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;

/**
 * The app's own stats (StatManager): {@code POST /fast/jstatsq/?v=2} and, for the local target,
 * {@code POST /fast/jstatSharedQueue.php?v=2}, each with a form field {@code d} = JSON
 * {@code {"<category>": [{"f": event, "d": {params}, "c": count}, ...]}}. Each event is kept in
 * the store ({@link #EVENTS}); the answer is {@code {"result": true}}. No or bad {@code d}: 400.
 */
public final class AppStatsHandler implements Handler {

    public static final String EVENTS = "appstats.events";

    /** One event as the app posted it. */
    public static final class Event {
        public final String path;
        public final String category;
        public final String name;
        public final JsonObject params;
        public final long count;

        Event(String path, String category, String name, JsonObject params, long count) {
            this.path = path;
            this.category = category;
            this.name = name;
            this.params = params;
            this.count = count;
        }
    }

    /** The events received, oldest first. */
    public static final class Events {
        public final List<Event> list = new ArrayList<>();
    }

    @Override
    public void register(Routes routes) {
        routes.http("POST", "/fast/jstatsq/", this::post);
        routes.http("POST", "/fast/jstatSharedQueue.php", this::post);
    }

    private MockResponse post(Exchange exchange) {
        List<Event> batch = new ArrayList<>();
        try {
            JsonObject byCategory = JsonParser.parseString(exchange.param("d")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> category : byCategory.entrySet()) {
                for (JsonElement element : category.getValue().getAsJsonArray()) {
                    JsonObject event = element.getAsJsonObject();
                    batch.add(new Event(exchange.path, category.getKey(), event.get("f").getAsString(),
                            event.has("d") ? event.getAsJsonObject("d") : new JsonObject(),
                            event.has("c") ? event.get("c").getAsLong() : 1));
                }
            }
        } catch (RuntimeException e) {
            return Http.status(400);
        }
        Events events = exchange.store.state(EVENTS, Events::new);
        synchronized (events) {
            events.list.addAll(batch);
        }
        JsonObject body = new JsonObject();
        body.addProperty("result", true);
        return Http.json(200, body);
    }
}
