package dortanex.tech.dsp.unfiled;

import org.json.JSONObject;

/** The body of one DSP ad request, built by BaseAd.createAdRequest and sent by BaseAd.createRequest. */
public final class FetchCallback {
    public final JSONObject body;

    public FetchCallback(JSONObject body) {
        this.body = body;
    }
}
