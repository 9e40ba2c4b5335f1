package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import okhttp3.mockwebserver.MockResponse;

/** The routing table the handlers fill. */
public final class Routes {

    /**
     * Answers one {@code /oapi/method/<module.method>}: returns the value of "result" (registered
     * with {@link #oapi}), or the whole body (registered with {@link #oapiBody}).
     */
    public interface OapiMethod {
        JsonElement handle(Exchange exchange);
    }

    /** Answers a plain HTTP path (another host's endpoint, a web-socket upgrade...). */
    public interface HttpMethod {
        MockResponse handle(Exchange exchange);
    }

    static final class PathRoute {
        final String method;
        final String pathPrefix;
        final HttpMethod handler;

        PathRoute(String method, String pathPrefix, HttpMethod handler) {
            this.method = method;
            this.pathPrefix = pathPrefix;
            this.handler = handler;
        }
    }

    static final class OapiRoute {
        final OapiMethod method;
        final boolean wrapInResult;

        OapiRoute(OapiMethod method, boolean wrapInResult) {
            this.method = method;
            this.wrapInResult = wrapInResult;
        }
    }

    final Map<String, OapiRoute> oapi = new LinkedHashMap<>();
    final List<PathRoute> paths = new ArrayList<>();

    /**
     * Registers {@code /oapi/method/<name>}, e.g. {@code "auth.login"}, for any HTTP method; the
     * answer is {@code {"result": <what the method returns>}} (the app's BaseResultResponse).
     */
    public Routes oapi(String name, OapiMethod method) {
        return add(name, new OapiRoute(method, true));
    }

    /**
     * As {@link #oapi}, but the method returns the whole answer body (JSON:API calls such as
     * webapp.getConfig: {@code {"data":{...},"meta":{...}}}).
     */
    public Routes oapiBody(String name, OapiMethod method) {
        return add(name, new OapiRoute(method, false));
    }

    private Routes add(String name, OapiRoute route) {
        if (oapi.put(name, route) != null)
            throw new IllegalStateException("OAPI method registered twice: " + name);
        return this;
    }

    /**
     * Registers a path prefix for an HTTP method ({@code "*"} = any), e.g.
     * {@code http("POST", "/sdk/v2/ad", ...)}. The longest matching prefix wins.
     */
    public Routes http(String method, String pathPrefix, HttpMethod handler) {
        paths.add(new PathRoute(method, pathPrefix, handler));
        return this;
    }
}
