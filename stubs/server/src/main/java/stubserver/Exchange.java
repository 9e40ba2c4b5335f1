package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One request as the handlers see it: its path, query, form fields (url-encoded or multipart),
 * cookies and body, the store, and the cookies to set on the answer.
 */
public final class Exchange {

    public final RecordedRequest request;
    public final Store store;
    public final String method;
    public final String path;
    public final HttpUrl url;

    private final byte[] body;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> cookies = new LinkedHashMap<>();
    private final List<String> setCookies = new ArrayList<>();

    Exchange(RecordedRequest request, Store store) {
        this.request = request;
        this.store = store;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        this.path = url != null ? url.encodedPath() : "/";
        // a copy: the recorded request keeps its body for tests reading takeRequest()
        this.body = request.getBody().clone().readByteArray();
        parseCookies(request.getHeaders());
        parseBody(request.getHeader("Content-Type"));
    }

    // ---- request -------------------------------------------------------------------------------

    /** A form field (url-encoded or multipart), else the query parameter, else null. */
    public String param(String name) {
        String value = form.get(name);
        if (value == null && url != null)
            value = url.queryParameter(name);
        return value;
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.isEmpty())
            return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw OapiError.invalidRequest("not a number: " + name);
        }
    }

    public String requireParam(String name) {
        String value = param(name);
        if (value == null || value.isEmpty())
            throw OapiError.invalidRequest("missing parameter: " + name);
        return value;
    }

    /** All form fields, in the order sent. */
    public Map<String, String> form() {
        return form;
    }

    /** A multipart file part's bytes by field name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON (for JSON posts), or null when empty. */
    public JsonElement bodyJson() {
        if (body.length == 0)
            return null;
        try {
            return JsonParser.parseString(bodyText());
        } catch (RuntimeException e) {
            throw OapiError.invalidRequest("body is not JSON");
        }
    }

    // ---- sign-in -------------------------------------------------------------------------------

    /** The access token sent as query, form or multipart field {@code access_token}, or null. */
    public String accessToken() {
        String token = form.get("access_token");
        if ((token == null || token.isEmpty()) && url != null) {
            // the app's TokenInterceptor appends its own access_token to one a call already has
            for (String value : url.queryParameterValues("access_token")) {
                if (value != null && !value.isEmpty()) {
                    token = value;
                    break;
                }
            }
        }
        return token == null || token.isEmpty() ? null : token;
    }

    /**
     * The signed-in user: by access token, else by the session cookies (uid + hw). Null when the
     * request carries neither; a token that is unknown or expired is an error (401).
     */
    public Store.User optionalUser() {
        String token = accessToken();
        if (token != null)
            return store.userByToken(token);
        return store.userByCookies(cookie("uid"), cookie("hw"));
    }

    /** As {@link #optionalUser()}, but a request without a signed-in user is an error (401). */
    public Store.User requireUser() {
        Store.User user = optionalUser();
        if (user == null)
            throw new OapiError(401, OapiError.INVALID_TOKEN, "no access token");
        return user;
    }

    // ---- answer --------------------------------------------------------------------------------

    /** Adds a Set-Cookie header to the answer, e.g. {@code "uid=1001; Path=/"}. */
    public void setCookie(String cookie) {
        setCookies.add(cookie);
    }

    MockResponse finish(MockResponse response) {
        for (String cookie : setCookies)
            response.addHeader("Set-Cookie", cookie);
        return response;
    }

    // ---- parsing -------------------------------------------------------------------------------

    private void parseCookies(Headers headers) {
        for (String header : headers.values("Cookie")) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    private void parseBody(String contentType) {
        if (body.length == 0 || contentType == null)
            return;
        MediaType type = MediaType.parse(contentType);
        if (type == null)
            return;
        if ("x-www-form-urlencoded".equals(type.subtype())) {
            for (String pair : bodyText().split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(decode(key), decode(value));
            }
        } else if ("multipart".equals(type.type()) && type.parameter("boundary") != null) {
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String name = partName(part.headers().get("Content-Disposition"));
                    byte[] bytes = part.body().readByteArray();
                    if (name == null)
                        continue;
                    if (part.headers().get("Content-Disposition").contains("filename="))
                        files.put(name, bytes);
                    else
                        form.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw OapiError.invalidRequest("bad multipart body");
            }
        }
    }

    private static String partName(String disposition) {
        if (disposition == null)
            return null;
        for (String item : disposition.split(";")) {
            item = item.trim();
            if (item.startsWith("name="))
                return item.substring(5).replace("\"", "");
        }
        return null;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
