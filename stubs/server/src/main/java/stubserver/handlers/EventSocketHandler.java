package stubserver.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;
import stubserver.Store;

/**
 * The app's event socket (in-app notifications) at {@link #SOCKET_PATH}: a client subscribes to a
 * channel with {@code {"controller":"webnotify","method":"subscribe","params":{"subscribe":"android"}}}
 * and gets {@code {"body":"ok","controller":"webnotify","method":"subscribe"}}; {@link #publish}
 * sends an event {@code {"type","data","channels","time"}} to the channel's subscribers.
 */
public final class EventSocketHandler implements Handler {

    public static final String SOCKET_PATH = "/socket/events";
    static final String STATE = "events.sockets";

    /** The open sockets and the channels each subscribed to. */
    public static final class Sockets {
        final Map<WebSocket, List<String>> channels = new LinkedHashMap<>();
    }

    @Override
    public void register(Routes routes) {
        routes.http("GET", SOCKET_PATH, this::socket);
    }

    private MockResponse socket(Exchange exchange) {
        Store store = exchange.store;
        return Http.webSocket(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Sockets sockets = store.state(STATE, Sockets::new);
                synchronized (sockets) {
                    sockets.channels.put(webSocket, new ArrayList<>());
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject request = JsonParser.parseString(text).getAsJsonObject();
                String method = request.has("method") ? request.get("method").getAsString() : "";
                if (!method.equals("subscribe") || !request.has("params"))
                    return;
                String channel = request.getAsJsonObject("params").get("subscribe").getAsString();
                Sockets sockets = store.state(STATE, Sockets::new);
                synchronized (sockets) {
                    sockets.channels.computeIfAbsent(webSocket, key -> new ArrayList<>()).add(channel);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("body", "ok");
                answer.add("controller", request.get("controller"));
                answer.addProperty("method", method);
                webSocket.send(answer.toString());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Sockets sockets = store.state(STATE, Sockets::new);
                synchronized (sockets) {
                    sockets.channels.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 1006, "");
            }
        });
    }

    /** Sends an event of the given type to every socket subscribed to the channel; returns how many got it. */
    public static int publish(Store store, String channel, String type, JsonObject data) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.add("data", data);
        JsonArray channels = new JsonArray();
        channels.add(channel);
        event.add("channels", channels);
        event.addProperty("time", store.now());
        int sent = 0;
        Sockets sockets = store.state(STATE, Sockets::new);
        synchronized (sockets) {
            for (Map.Entry<WebSocket, List<String>> socket : sockets.channels.entrySet()) {
                if (socket.getValue().contains(channel) && socket.getKey().send(event.toString()))
                    sent++;
            }
        }
        return sent;
    }
}
