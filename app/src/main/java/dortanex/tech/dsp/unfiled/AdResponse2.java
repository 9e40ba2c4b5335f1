package dortanex.tech.dsp.unfiled;

import org.json.JSONObject;

/**
 * The DSP server's reply to one ad request, read from its JSON: the ad's markup and ids, its
 * tracking links and how the ad screen shows it.
 */
public class AdResponse2 {
    private final JSONObject json;

    public AdResponse2(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    private String text(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getAdId() { return text("adID"); }
    public String getRequestId() { return text("requestID"); }
    public String getAdUnitId() { return text("unitID"); }
    public String getMarkup() { return text("markup"); }
    public String getTrackingData() { return text("trackingData"); }
    public String getAdvertiserName() { return text("advertiserName"); }
    public String getTrackUrl() { return text("trackUrl"); }
    public String getViewTrackUrl() { return text("viewTrackUrl"); }
    public String getClickTrackUrl() { return text("clickTrackUrl"); }
    /** Where the ad leads. */
    public String getUrl() { return text("url"); }
    /** Whether the ad screen may offer its close (skip) button at random before the end. */
    public boolean isCloseAllowed() { return json.optBoolean("closeAllowed", false); }
    /** "video" or "banner": how this one creative plays. */
    public String getType() { return json.optString("creativeType", "banner"); }
    public String getCreativeType() { return getType(); }
    /** The ad type the unit serves (1 interstitial, 2 rewarded). */
    public int getAdType() { return json.optInt("type", 0); }
    public boolean supportsAdType(int adType) { return getAdType() == adType; }
    /** Index of this ad among the ads of one request, and how many more the request holds. */
    public int getCount() { return json.optInt("count", 0); }
    public int getExtraCount() { return json.optInt("extraCount", 0); }
    /** Milliseconds. */
    public long getDuration() { return json.optLong("duration", 0); }
    public long getCloseDelay() { return json.optLong("closeDelay", 0); }
    public long getNextDelay() { return json.optLong("nextDelay", 0); }
    public int getWidth() { return json.optInt("width", 0); }
    public int getHeight() { return json.optInt("height", 0); }
    public int getWidthDp() { return json.optInt("widthDp", getWidth()); }
    public int getHeightDp() { return json.optInt("heightDp", getHeight()); }
    public float getAspectRatio() {
        int height = getHeight();
        return (float) json.optDouble("aspectRatio", height == 0 ? 0 : (double) getWidth() / height);
    }
    public int getCloseSize() { return json.optInt("closeSize", 24); }
    public int getNextButtonWidth() { return json.optInt("nextButtonWidth", 48); }
    public int getMargin() { return json.optInt("margin", 0); }
    public boolean isMarginFixed() { return json.optBoolean("marginFixed", false); }
    public boolean hasVolumeControl() { return json.optBoolean("volumeControl", false); }
    public int getAutoplayVolume() { return json.optInt("autoplayVolume", 0); }

    /** The page shown after a video ad, or null without one. */
    public AdResponse getCompanion() {
        JSONObject companion = json.optJSONObject("companion");
        return companion == null ? null : new AdResponse(companion);
    }

    public ResponseError getError() {
        JSONObject error = json.optJSONObject("error");
        return error == null ? null : new ResponseError(error.optString("message", ""));
    }
}
