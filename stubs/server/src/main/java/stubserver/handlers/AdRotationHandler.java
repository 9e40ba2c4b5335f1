package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;

/**
 * The ad mediator's rotation call ({@code AdNetworkService.getAdRotation}: GET
 * {@code api/v1/sdk/rotation/?token&app_id&placement_id&user_id&version_app&no_cache&build_type}).
 * It answers a placement's queue of ad units from the seed's "ad_rotation" section (placement id ->
 * units, in the order the app tries them): {@code {"ret":1,"data":[...]}}; a call without token or
 * app id, or for a placement with no queue, gets {@code {"ret":0,"error":"..."}}.
 */
public final class AdRotationHandler implements Handler {

    static final String PATH = "/api/v1/sdk/rotation";

    @Override
    public void register(Routes routes) {
        routes.http("GET", PATH, this::rotation);
    }

    private MockResponse rotation(Exchange exchange) {
        String token = exchange.param("token");
        if (token == null || token.isEmpty())
            return Http.json(200, failure("token is required"));
        String appId = exchange.param("app_id");
        if (appId == null || appId.isEmpty())
            return Http.json(200, failure("app_id is required"));
        String placementId = exchange.param("placement_id");
        JsonElement queue = placementId == null ? null : rotations(exchange).get(placementId);
        if (queue == null || !queue.isJsonArray())
            return Http.json(200, failure("unknown placement " + placementId));

        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 1);
        answer.add("data", queue.getAsJsonArray().deepCopy());
        return Http.json(200, answer);
    }

    private static JsonObject rotations(Exchange exchange) {
        JsonElement section = exchange.store.section("ad_rotation");
        return section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject failure(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 0);
        answer.add("data", new JsonArray());
        answer.addProperty("error", error);
        return answer;
    }
}
