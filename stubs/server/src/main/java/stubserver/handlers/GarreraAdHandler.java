package stubserver.handlers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;
import stubserver.Store;

/**
 * The servers of the me.garrera ad SDK (its hosts point at {@code <server>/}): {@code GET
 * /mediation/versions} answers the mediation's versions; {@code POST /garrera/ad} answers one DSP
 * ad request for a unit of the seed's {@code garrera_ads} section: its type and markup, or, for a no_fill unit,
 * no markup and the other networks' IDs. Every answer carries a fresh request ID. An unknown unit
 * gets 400. The DSP's {@code POST /dsp/ad} serves the same units, named by the request's cabinet;
 * its errors come as {@code {"error": {"message"}}}.
 */
public final class GarreraAdHandler implements Handler {

    /** The ad requests' bodies, in order (store state under this name). */
    public static final String REQUESTS = "garrera.requests";

    /** The ad requests received. */
    public static final class Requests {
        public final List<JsonObject> bodies = Collections.synchronizedList(new ArrayList<>());
        final AtomicInteger nextId = new AtomicInteger(1);
    }

    private final JsonObject data = readData();

    @Override
    public void register(Routes routes) {
        routes.http("GET", "/mediation/versions", this::versions);
        routes.http("POST", "/garrera/ad", this::ad);
        routes.http("POST", "/dsp/ad", this::dspAd);
    }

    /** The seed's "garrera_ads" section. */
    private static JsonObject readData() {
        return Store.seeded().section("garrera_ads").getAsJsonObject();
    }

    private MockResponse versions(Exchange exchange) {
        return Http.json(200, data.getAsJsonObject("versions"));
    }

    private MockResponse ad(Exchange exchange) {
        JsonObject body = exchange.bodyJson().getAsJsonObject();
        Requests requests = exchange.store.state(REQUESTS, Requests::new);
        requests.bodies.add(body);
        String unitId = body.has("unitID") ? body.get("unitID").getAsString() : "";
        JsonObject unit = data.getAsJsonObject("units").getAsJsonObject(unitId);
        if (unit == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "unknown unit " + unitId);
            return Http.json(400, error);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("requestID", unitId + "-" + requests.nextId.getAndIncrement());
        for (Map.Entry<String, JsonElement> field : unit.entrySet()) {
            if (field.getKey().equals("no_fill")) continue;
            answer.add(field.getKey(), field.getValue());
        }
        if (unit.has("no_fill") && unit.get("no_fill").getAsBoolean()) {
            answer.remove("markup");
        }
        return Http.json(200, answer);
    }

    private MockResponse dspAd(Exchange exchange) {
        JsonObject body = exchange.bodyJson().getAsJsonObject();
        exchange.store.state(REQUESTS, Requests::new).bodies.add(body);
        String cabinet = body.has("cabinet") ? body.get("cabinet").getAsString() : "";
        JsonObject unit = data.getAsJsonObject("units").getAsJsonObject(cabinet);
        JsonObject answer = new JsonObject();
        answer.add("requestID", body.get("requestID"));
        answer.addProperty("unitID", cabinet);
        if (unit == null || !unit.has("markup")) {
            JsonObject error = new JsonObject();
            error.addProperty("message", unit == null ? "unknown unit " + cabinet : "no fill");
            answer.add("error", error);
        } else {
            answer.add("type", unit.get("type"));
            answer.add("markup", unit.get("markup"));
        }
        return Http.json(200, answer);
    }
}
