package stubserver.handlers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;
import stubserver.Store;

/**
 * The ad exchange of the ru.melrivio SDK (its base URL is {@code <server>/sdk/}):
 * {@code POST /sdk/v2/ad} answers each requested placement from the seed's {@code melrivio_ads} section: a web
 * banner (HTML markup), an image native ad (assets and event URLs) or a VAST video (the VAST XML as
 * markup), each with event URLs back to this server. A placement marked no_fill, or asked for
 * another ad type than it serves, gets 204 with an X-Reason header; an unknown one gets 400.
 * {@code GET /sdk/event/<creative>/<event>} and {@code GET /sdk/error/<creative>} are the trackers
 * (kept in {@link Events}); {@code GET /sdk/media/<creative>/<file>} serves the creative's media
 * (solid-colour PNG placeholders, and a silent WAV track of the video's duration).
 */
public final class MelrivioAdHandler implements Handler {

    /** The tracker hits received, in order, e.g. "5001 impression" (store state under this name). */
    public static final String EVENTS = "melrivio.events";

    /** Tracker hits as "<creative id> <event>", and the ad requests' bodies. */
    public static final class Events {
        public final List<String> hits = Collections.synchronizedList(new ArrayList<>());
        public final List<JsonObject> requests = Collections.synchronizedList(new ArrayList<>());
    }

    private final JsonObject data = readData();

    @Override
    public void register(Routes routes) {
        routes.http("POST", "/sdk/v2/ad", this::ad);
        routes.http("GET", "/sdk/event/", this::event);
        routes.http("GET", "/sdk/error/", this::error);
        routes.http("GET", "/sdk/media/", this::media);
    }

    /** The seed's "melrivio_ads" section. */
    private static JsonObject readData() {
        return Store.seeded().section("melrivio_ads").getAsJsonObject();
    }

    private static Events events(Exchange exchange) {
        return exchange.store.state(EVENTS, Events::new);
    }

    // ---- POST /sdk/v2/ad -------------------------------------------------------------------------

    private MockResponse ad(Exchange exchange) {
        JsonObject body = exchange.bodyJson().getAsJsonObject();
        events(exchange).requests.add(body);
        JsonArray ads = new JsonArray();
        String noFill = null;
        for (JsonElement element : body.getAsJsonArray("placements")) {
            JsonObject placement = element.getAsJsonObject();
            int placementId = placement.get("placement_id").getAsInt();
            JsonObject config = placementConfig(placementId);
            if (config == null)
                return Http.json(400, error("unknown placement " + placementId));
            String wanted = placement.get("required_ad_type").getAsString();
            if (config.has("no_fill")) {
                noFill = config.get("no_fill").getAsString();
            } else if (!config.get("ad_type").getAsString().equals(wanted)) {
                noFill = "placement " + placementId + " serves no " + wanted + " ads";
            } else {
                ads.add(buildAd(exchange, placementId, config));
            }
        }
        if (ads.size() == 0)
            return Http.status(204).setHeader("X-Reason", noFill == null ? "no placements" : noFill);
        JsonObject answer = new JsonObject();
        answer.add("ads", ads);
        return Http.json(200, answer);
    }

    private JsonObject placementConfig(int placementId) {
        for (JsonElement element : data.getAsJsonArray("placements")) {
            if (element.getAsJsonObject().get("placement_id").getAsInt() == placementId)
                return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private JsonObject buildAd(Exchange exchange, int placementId, JsonObject config) {
        JsonObject creative = data.getAsJsonObject("creatives").getAsJsonObject(config.get("creative").getAsString());
        String type = config.get("ad_type").getAsString();
        String base = exchange.store.baseUrl() + "sdk/";
        JsonObject content;
        switch (type) {
            case "banner":
                content = bannerContent(creative, base);
                break;
            case "video":
                content = videoContent(creative, base);
                break;
            default:
                content = nativeContent(creative, base);
        }
        JsonObject item = new JsonObject();
        item.add("content", content);
        item.addProperty("buzzoola_bid", config.get("bid").getAsDouble());
        JsonArray creatives = new JsonArray();
        creatives.add(item);

        JsonObject ad = new JsonObject();
        ad.addProperty("placement_id", placementId);
        ad.addProperty("creatives_amount", creatives.size());
        ad.addProperty("ad_response_type", type);
        ad.add("creatives", creatives);
        ad.add("mediation", new JsonArray());
        return ad;
    }

    private static JsonObject settings(JsonObject creative, boolean withLink) {
        JsonObject settings = new JsonObject();
        settings.addProperty("creative_id", creative.get("id").getAsInt());
        settings.addProperty("adomain", creative.get("domain").getAsString());
        settings.addProperty("juristic_info", creative.get("juristic_info").getAsString());
        if (withLink)
            settings.addProperty("link", creative.get("link").getAsString());
        return settings;
    }

    private static String eventUrl(String base, JsonObject creative, String event) {
        return base + "event/" + creative.get("id").getAsInt() + "/" + event;
    }

    private static JsonArray urls(String... urls) {
        JsonArray array = new JsonArray();
        for (String url : urls)
            array.add(url);
        return array;
    }

    private static void asset(JsonArray assets, String type, JsonObject creative, String key) {
        if (!creative.has(key))
            return;
        JsonObject asset = new JsonObject();
        asset.addProperty("type", type);
        asset.addProperty("value", creative.get(key).getAsString());
        assets.add(asset);
    }

    private static JsonObject nativeContent(JsonObject creative, String base) {
        int id = creative.get("id").getAsInt();
        JsonArray assets = new JsonArray();
        asset(assets, "title", creative, "title");
        asset(assets, "description", creative, "description");
        asset(assets, "button", creative, "button");
        asset(assets, "age", creative, "age");
        JsonObject image = new JsonObject();
        image.addProperty("type", "image");
        image.addProperty("value", base + "media/" + id + "/image.png");
        assets.add(image);
        if (creative.has("logo")) {
            JsonObject logo = new JsonObject();
            logo.addProperty("type", "logo");
            logo.addProperty("value", base + "media/" + id + "/logo.png");
            assets.add(logo);
        }
        JsonObject eventUrls = new JsonObject();
        eventUrls.add("load", urls(eventUrl(base, creative, "load")));
        eventUrls.add("impression", urls(eventUrl(base, creative, "impression")));
        eventUrls.add("click", urls(eventUrl(base, creative, "click")));

        JsonObject content = new JsonObject();
        content.add("creative_settings", settings(creative, true));
        content.addProperty("ad_format", creative.get("format").getAsString());
        content.add("assets", assets);
        content.add("event_urls", eventUrls);
        return content;
    }

    private static JsonObject bannerContent(JsonObject creative, String base) {
        String html = "<div style=\"background:" + creative.get("background").getAsString()
                + ";color:#FFFFFF;height:100%\" onclick=\"location.href='" + creative.get("link").getAsString() + "'\">"
                + creative.get("title").getAsString() + "</div>"
                + "<img src=\"" + eventUrl(base, creative, "impression") + "\" width=\"1\" height=\"1\">"
                + "<script>window.BazarADS && BazarADS.onImpression();</script>";
        JsonObject content = new JsonObject();
        content.add("creative_settings", settings(creative, false));
        content.addProperty("markup", html);
        content.addProperty("width", creative.get("width").getAsInt());
        content.addProperty("height", creative.get("height").getAsInt());
        return content;
    }

    private static JsonObject videoContent(JsonObject creative, String base) {
        int id = creative.get("id").getAsInt();
        StringBuilder tracking = new StringBuilder();
        for (String event : new String[] {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "pause", "resume", "mute", "unmute"})
            tracking.append("<Tracking event=\"").append(event).append("\">").append(eventUrl(base, creative, event)).append("</Tracking>");
        String vast = "<VAST version=\"3.0\"><Ad id=\"" + id + "\"><InLine>"
                + "<AdSystem>stub exchange</AdSystem>"
                + "<AdTitle>" + creative.get("title").getAsString() + "</AdTitle>"
                + "<Description>" + creative.get("description").getAsString() + "</Description>"
                + "<Error>" + base + "error/" + id + "?code=[ERRORCODE]</Error>"
                + "<Impression>" + eventUrl(base, creative, "impression") + "</Impression>"
                + "<Creatives><Creative><Linear skipoffset=\"" + creative.get("skip_offset").getAsString() + "\">"
                + "<Duration>" + creative.get("duration").getAsString() + "</Duration>"
                + "<TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough>" + creative.get("link").getAsString() + "</ClickThrough>"
                + "<ClickTracking>" + eventUrl(base, creative, "click") + "</ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/wav\" width=\"" + creative.get("width").getAsInt()
                + "\" height=\"" + creative.get("height").getAsInt() + "\">" + base + "media/" + id + "/video.wav</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
        JsonObject content = new JsonObject();
        content.add("creative_settings", settings(creative, true));
        content.addProperty("ad_format", "video");
        content.addProperty("markup", vast);
        return content;
    }

    // ---- trackers --------------------------------------------------------------------------------

    private MockResponse event(Exchange exchange) {
        String[] parts = exchange.path.substring("/sdk/event/".length()).split("/");
        if (parts.length != 2)
            return Http.status(404);
        String seq = exchange.param("ad_seq_number");
        events(exchange).hits.add(parts[0] + " " + parts[1] + (seq == null ? "" : " #" + seq));
        return Http.status(200);
    }

    private MockResponse error(Exchange exchange) {
        String creative = exchange.path.substring("/sdk/error/".length());
        events(exchange).hits.add(creative + " error " + exchange.param("code", "?"));
        return Http.status(200);
    }

    // ---- media -----------------------------------------------------------------------------------

    private MockResponse media(Exchange exchange) {
        String[] parts = exchange.path.substring("/sdk/media/".length()).split("/");
        JsonObject creative = parts.length == 2 ? creativeById(parts[0]) : null;
        if (creative == null)
            return Http.status(404);
        switch (parts[1]) {
            case "image.png":
            case "logo.png": {
                String key = parts[1].equals("image.png") ? "image" : "logo";
                if (!creative.has(key))
                    return Http.status(404);
                JsonObject image = creative.getAsJsonObject(key);
                return Http.bytes(200, "image/png", png(image.get("width").getAsInt(), image.get("height").getAsInt(),
                        Integer.parseInt(image.get("color").getAsString().substring(1), 16)));
            }
            case "video.wav":
                return Http.bytes(200, "audio/wav", silentWav(seconds(creative.get("duration").getAsString())));
            default:
                return Http.status(404);
        }
    }

    private JsonObject creativeById(String id) {
        for (String name : data.getAsJsonObject("creatives").keySet()) {
            JsonObject creative = data.getAsJsonObject("creatives").getAsJsonObject(name);
            if (creative.get("id").getAsString().equals(id))
                return creative;
        }
        return null;
    }

    /** "hh:mm:ss" in seconds. */
    private static int seconds(String time) {
        int total = 0;
        for (String part : time.split(":"))
            total = total * 60 + Integer.parseInt(part);
        return total;
    }

    /** A solid RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++)
            raw.write(row, 0, row.length);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished())
            compressed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** A mono 8 kHz 16-bit PCM WAV of silence. */
    static byte[] silentWav(int seconds) {
        int rate = 8000;
        int dataSize = rate * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }
}
