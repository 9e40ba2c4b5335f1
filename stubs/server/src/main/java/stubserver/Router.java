package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Dispatches {@code /oapi/method/<module.method>} to the registered OAPI method (the answer is
 * {@code {"result": ...}} or the method's own body; an unknown method is HTTP 404
 * {@code {"error":{"code":3,"message"}}}, an {@link OapiError} its status and code), and any other
 * path to the registered path handler with the longest matching prefix. One request at a time
 * touches the store (web-socket listeners lock the store themselves: {@code synchronized (store)}).
 */
final class Router extends Dispatcher {

    static final String OAPI_PREFIX = "/oapi/method/";

    private final Store store;
    private final Routes routes;

    Router(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        synchronized (store) {
            Exchange exchange;
            try {
                exchange = new Exchange(request, store);
            } catch (OapiError e) {
                return error(e);
            }
            try {
                if (exchange.path.startsWith(OAPI_PREFIX))
                    return exchange.finish(oapi(exchange));
                Routes.PathRoute route = findPath(exchange);
                if (route == null)
                    return json(404, error(OapiError.UNKNOWN_METHOD, "no handler for " + exchange.method + " " + exchange.path));
                return exchange.finish(route.handler.handle(exchange));
            } catch (OapiError e) {
                return error(e);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return json(500, error(OapiError.UNKNOWN_ERROR, String.valueOf(e)));
            }
        }
    }

    private MockResponse oapi(Exchange exchange) {
        String name = exchange.path.substring(OAPI_PREFIX.length());
        Routes.OapiRoute route = routes.oapi.get(name);
        if (route == null)
            return json(404, error(OapiError.UNKNOWN_METHOD, "Unknown method: " + name));
        JsonElement result = route.method.handle(exchange);
        if (!route.wrapInResult)
            return json(200, result);
        JsonObject answer = new JsonObject();
        answer.add("result", result == null ? JsonNull.INSTANCE : result);
        return json(200, answer);
    }

    private Routes.PathRoute findPath(Exchange exchange) {
        Routes.PathRoute best = null;
        for (Routes.PathRoute route : routes.paths) {
            boolean methodMatches = "*".equals(route.method) || route.method.equalsIgnoreCase(exchange.method);
            if (methodMatches && exchange.path.startsWith(route.pathPrefix)
                    && (best == null || route.pathPrefix.length() > best.pathPrefix.length()))
                best = route;
        }
        return best;
    }

    private static MockResponse error(OapiError e) {
        JsonObject answer = error(e.code, e.getMessage());
        if (e.description != null)
            answer.getAsJsonObject("error").addProperty("description", e.description);
        if (e.meta != null)
            answer.getAsJsonObject("error").add("meta", e.meta);
        return json(e.httpStatus, answer);
    }

    static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    static MockResponse json(int status, JsonElement body) {
        return Http.json(status, body);
    }
}
