package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import okhttp3.mockwebserver.MockResponse;

/** The routing table the handlers fill. */
public final class Routes {

    /** Answers one {@code /oapi/method/<module.method>}: returns the value of "result". */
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

    final Map<String, OapiMethod> oapi = new LinkedHashMap<>();
    final List<PathRoute> paths = new ArrayList<>();

    /** Registers {@code /oapi/method/<name>}, e.g. {@code "auth.login"}, for any HTTP method. */
    public Routes oapi(String name, OapiMethod method) {
        if (oapi.put(name, method) != null)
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
