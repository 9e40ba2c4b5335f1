/*
 * Serves a stubbed analytics backend on two routes. A POST metric batch is decoded from the
 * protobuf wire format by a small Reader into Event records, tagged with the X-Flow-Id header and
 * appended to a synchronized State kept in the Store. A GET cookie-matching call records each key
 * per flow and reports whether that key was already present. Tests read the results through
 * state(store).
 */
package stubserver.handlers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;

/**
 * The analytics SDK's servers (ru.telvolin.analytics.sdk):
 * <ul>
 * <li>{@code POST /metric-api/api/message/protobuf/mobile/v1}: a protobuf batch of events
 * (ListMessageRequest, see the SDK's proto.ListMessageRequest) under the flow id of header
 * {@code X-Flow-Id}; the events are kept per flow (an event without a name is kept with an empty name).
 * No flow id: 401; a body that is no ListMessageRequest: 400.</li>
 * <li>{@code GET /cm/tech?key=...}: cookie matching; records the key for the flow and answers
 * whether the key was seen before ({@code {"key","matched"}}). No key: 400.</li>
 * </ul>
 */
public final class AnalyticsHandler implements Handler {

    public static final String STATE = "analytics";
    static final String METRIC_PATH = "/metric-api/api/message/protobuf/mobile/v1";
    static final String TECH_PATH = "/cm/tech";

    /** One received event. */
    public static final class Event {
        public final String flowId;
        public final long id;
        public final String eventId;
        public final long timestamp;
        public final String name;
        public final String type;
        public final String screenName;
        public final String errMsg;
        public final Map<String, String> params;

        Event(String flowId, long id, String eventId, long timestamp, String name, String type,
              String screenName, String errMsg, Map<String, String> params) {
            this.flowId = flowId;
            this.id = id;
            this.eventId = eventId;
            this.timestamp = timestamp;
            this.name = name;
            this.type = type;
            this.screenName = screenName;
            this.errMsg = errMsg;
            this.params = Collections.unmodifiableMap(params);
        }
    }

    /** What the analytics servers received; read by tests through {@code store.state(STATE, ...)}. */
    public static final class State {
        private final List<Event> events = new ArrayList<>();
        private final Map<String, Set<String>> matchedKeys = new LinkedHashMap<>();
        private int batches;

        /** The events received for {@code flowId}, in arrival order. */
        public synchronized List<Event> events(String flowId) {
            List<Event> result = new ArrayList<>();
            for (Event event : events)
                if (event.flowId.equals(flowId))
                    result.add(event);
            return result;
        }

        /** How many batches were accepted. */
        public synchronized int batches() {
            return batches;
        }

        /** The cookie-matching keys received for {@code flowId}. */
        public synchronized Set<String> matchedKeys(String flowId) {
            Set<String> keys = matchedKeys.get(flowId);
            return keys == null ? Collections.emptySet() : new LinkedHashSet<>(keys);
        }

        synchronized void addBatch(List<Event> batch) {
            events.addAll(batch);
            batches++;
        }

        synchronized boolean match(String flowId, String key) {
            return !matchedKeys.computeIfAbsent(flowId, k -> new LinkedHashSet<>()).add(key);
        }
    }

    public static State state(stubserver.Store store) {
        return store.state(STATE, State::new);
    }

    @Override
    public void register(Routes routes) {
        routes.http("POST", METRIC_PATH, this::metric);
        routes.http("GET", TECH_PATH, this::tech);
    }

    private MockResponse metric(Exchange exchange) {
        String flowId = exchange.header("X-Flow-Id");
        if (flowId == null || flowId.isEmpty())
            return Http.status(401);
        List<Event> batch;
        try {
            batch = decode(flowId, exchange.body());
        } catch (IllegalArgumentException e) {
            return Http.status(400);
        }
        state(exchange.store).addBatch(batch);
        JsonObject answer = new JsonObject();
        answer.addProperty("accepted", batch.size());
        return Http.json(200, answer);
    }

    private MockResponse tech(Exchange exchange) {
        String key = exchange.param("key");
        if (key == null || key.isEmpty())
            return Http.status(400);
        String flowId = exchange.header("X-Flow-Id");
        boolean matched = state(exchange.store).match(flowId == null ? "" : flowId, key);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("matched", matched);
        return Http.json(200, answer);
    }

    // ---- protobuf ------------------------------------------------------------------------------

    /** ListMessageRequest: repeated Message messages = 1; repeated Session sessions = 2. */
    static List<Event> decode(String flowId, byte[] body) {
        List<Event> events = new ArrayList<>();
        Reader reader = new Reader(body);
        while (reader.more()) {
            int tag = (int) reader.varint();
            if (tag >> 3 == 1 && (tag & 7) == 2)
                events.add(message(flowId, new Reader(reader.bytes())));
            else
                reader.skip(tag & 7);
        }
        return events;
    }

    /** Message: id 1, event_id 2, timestamp 3, event_name 4, event_type 5, screen_name 6, err_msg 7, params 8. */
    private static Event message(String flowId, Reader reader) {
        long id = 0, timestamp = 0;
        String eventId = "", name = "", type = "", screenName = null, errMsg = null;
        Map<String, String> params = new LinkedHashMap<>();
        while (reader.more()) {
            int tag = (int) reader.varint();
            int field = tag >> 3, wire = tag & 7;
            if (field == 1 && wire == 0) id = reader.varint();
            else if (field == 2 && wire == 2) eventId = reader.string();
            else if (field == 3 && wire == 0) timestamp = reader.varint();
            else if (field == 4 && wire == 2) name = reader.string();
            else if (field == 5 && wire == 2) type = reader.string();
            else if (field == 6 && wire == 2) screenName = reader.string();
            else if (field == 7 && wire == 2) errMsg = reader.string();
            else if (field == 8 && wire == 2) {
                Reader param = new Reader(reader.bytes());
                String key = "", value = "";
                while (param.more()) {
                    int paramTag = (int) param.varint();
                    if (paramTag == (1 << 3 | 2)) key = param.string();
                    else if (paramTag == (2 << 3 | 2)) value = param.string();
                    else param.skip(paramTag & 7);
                }
                params.put(key, value);
            } else reader.skip(wire);
        }
        return new Event(flowId, id, eventId, timestamp, name, type, screenName, errMsg, params);
    }

    /** Protobuf wire-format reader; a truncated or unknown field type is an IllegalArgumentException. */
    private static final class Reader {
        private final byte[] data;
        private int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean more() {
            return pos < data.length;
        }

        long varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= data.length)
                    throw new IllegalArgumentException("truncated varint");
                byte b = data[pos++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0)
                    return result;
            }
            throw new IllegalArgumentException("varint too long");
        }

        byte[] bytes() {
            long length = varint();
            if (length < 0 || pos + length > data.length)
                throw new IllegalArgumentException("truncated field");
            byte[] value = java.util.Arrays.copyOfRange(data, pos, pos + (int) length);
            pos += (int) length;
            return value;
        }

        String string() {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        void skip(int wire) {
            switch (wire) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: bytes(); break;
                case 5: pos += 4; break;
                // Wire types 3 and 4 (protobuf groups) throw here, so a batch holding a group
                // field gets 400, whereas protobuf parsers skip an unknown group field.
                default: throw new IllegalArgumentException("unknown wire type " + wire);
            }
            if (pos > data.length)
                throw new IllegalArgumentException("truncated field");
        }
    }
}
