package stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The app's own stats (StatManager): {@code POST /fast/jstatsq/?v=2} and, for the local target,
 * {@code POST /fast/jstatSharedQueue.php?v=2}, each with a form field {@code d} = JSON
 * {@code {"<category>": [{"f": event, "d": {params}, "c": count}, ...]}}. Each event is kept in
 * the store ({@link #EVENTS}); the answer is {@code {"result": true}}. No or bad {@code d}: 400.
 *
 * Its OAPI stats calls, each kept as a {@link Report} ({@link #REPORTS}) with the user when known:
 * {@code statistic.postEvent} (form track_id, event_id) and {@code statistic.event} (query event_id,
 * JSON body; signed in) answer {@code {"result":1}}; {@code statistic.push} (client, fields, values,
 * timestamps comma-joined, uuid) keeps one report a counter and answers their number;
 * {@code statistic.authorize} (track_id; signed in) answers {@code {"result":1}}, or error 40 for a
 * track authorized before; {@code webapp.saveDeviceTrackerInfo} (form tracker_device_id,
 * fs_track_id) answers {@code {"result":{"success":true}}}. A field missing: invalid request.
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

    public static final String REPORTS = "appstats.reports";

    /** The error code the app takes for a track authorized already (it stops authorizing it). */
    static final int TRACK_AUTHORIZED = 40;

    /** One OAPI stats call (one counter of a statistic.push) as the app made it. */
    public static final class Report {
        public final String method;
        public final int userId; // 0: nobody signed in
        public final JsonObject fields;

        Report(String method, Store.User user, JsonObject fields) {
            this.method = method;
            this.userId = user != null ? user.id : 0;
            this.fields = fields;
        }
    }

    /** The reports received, oldest first. */
    public static final class Reports {
        public final List<Report> list = new ArrayList<>();
    }

    @Override
    public void register(Routes routes) {
        routes.http("POST", "/fast/jstatsq/", this::post);
        routes.http("POST", "/fast/jstatSharedQueue.php", this::post);
        routes.oapi("statistic.postEvent", this::postEvent);
        routes.oapi("statistic.event", this::event);
        routes.oapi("statistic.push", this::push);
        routes.oapi("statistic.authorize", this::authorize);
        routes.oapi("webapp.saveDeviceTrackerInfo", this::saveDeviceTrackerInfo);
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

    private JsonElement postEvent(Exchange exchange) {
        JsonObject fields = new JsonObject();
        exchange.requireParam("event_id");
        fields.addProperty("event_id", exchange.intParam("event_id", 0));
        // the app sends no track id before its config has given one
        fields.addProperty("track_id", exchange.param("track_id"));
        return keep(exchange, exchange.optionalUser(), fields);
    }

    private JsonElement event(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonObject fields = new JsonObject();
        fields.addProperty("event_id", exchange.requireParam("event_id"));
        JsonElement data = exchange.bodyJson();
        if (data == null || !data.isJsonObject())
            throw OapiError.invalidRequest("the body is no JSON object");
        fields.add("data", data);
        return keep(exchange, user, fields);
    }

    private JsonElement push(Exchange exchange) {
        Store.User user = exchange.optionalUser();
        String client = exchange.requireParam("client");
        String[] names = exchange.requireParam("fields").split(",");
        String[] values = exchange.requireParam("values").split(",");
        String[] timestamps = exchange.requireParam("timestamps").split(",");
        if (values.length != names.length || timestamps.length != names.length)
            throw OapiError.invalidRequest("fields, values and timestamps differ in number");
        Reports reports = exchange.store.state(REPORTS, Reports::new);
        synchronized (reports) {
            for (int i = 0; i < names.length; i++) {
                JsonObject fields = new JsonObject();
                fields.addProperty("client", client);
                fields.addProperty("field", names[i]);
                fields.addProperty("value", values[i]);
                fields.addProperty("timestamp", timestamps[i]);
                fields.addProperty("uuid", exchange.param("uuid"));
                reports.list.add(new Report("statistic.push", user, fields));
            }
        }
        return new JsonPrimitive(names.length);
    }

    private JsonElement authorize(Exchange exchange) {
        Store.User user = exchange.requireUser();
        String trackId = exchange.requireParam("track_id");
        Reports reports = exchange.store.state(REPORTS, Reports::new);
        synchronized (reports) {
            for (Report report : reports.list) {
                if (report.method.equals("statistic.authorize") && report.fields.get("track_id").getAsString().equals(trackId))
                    throw new OapiError(400, TRACK_AUTHORIZED, "track " + trackId + " is authorized already");
            }
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("track_id", trackId);
        return keep(exchange, user, fields);
    }

    private JsonElement saveDeviceTrackerInfo(Exchange exchange) {
        JsonObject fields = new JsonObject();
        fields.addProperty("tracker_device_id", exchange.requireParam("tracker_device_id"));
        fields.addProperty("fs_track_id", exchange.requireParam("fs_track_id"));
        keep(exchange, exchange.optionalUser(), fields);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }

    /** Keeps one report of the call's method; answers the number kept. */
    private static JsonElement keep(Exchange exchange, Store.User user, JsonObject fields) {
        String method = exchange.path.substring(exchange.path.lastIndexOf('/') + 1);
        Reports reports = exchange.store.state(REPORTS, Reports::new);
        synchronized (reports) {
            reports.list.add(new Report(method, user, fields));
        }
        return new JsonPrimitive(1);
    }
}
