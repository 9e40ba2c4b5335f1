package dortanex.tech.dsp.unfiled;

import org.json.JSONObject;

/**
 * The companion of a video ad (AdResponse2.getCompanion): its page, where it shows, and the links
 * that count its click (getClickTrackUrl) and its view (getViewTrackUrl).
 */
public final class AdResponse {
    private final JSONObject json;

    public AdResponse(JSONObject json) {
        this.json = json;
    }

    private String text(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getHtml() { return text("html"); }
    public String getPlacement() { return text("placement"); }
    public String getClickTrackUrl() { return text("clickTrackUrl"); }
    public String getViewTrackUrl() { return text("viewTrackUrl"); }
}
