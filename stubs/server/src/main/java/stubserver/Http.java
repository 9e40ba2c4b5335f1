package stubserver;

import com.google.gson.JsonElement;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/** Answers for the path handlers. */
public final class Http {

    private Http() {
    }

    public static MockResponse json(int status, JsonElement body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    public static MockResponse bytes(int status, String contentType, byte[] body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", contentType)
                .setBody(new Buffer().write(body));
    }

    public static MockResponse status(int status) {
        return new MockResponse().setResponseCode(status);
    }

    /**
     * Upgrades the request to a web socket served by {@code listener} (its callbacks run on
     * other threads: lock the store with {@code synchronized (store)} while touching it).
     */
    public static MockResponse webSocket(WebSocketListener listener) {
        return new MockResponse().withWebSocketUpgrade(listener);
    }
}
