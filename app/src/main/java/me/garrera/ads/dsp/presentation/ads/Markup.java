package me.garrera.ads.dsp.presentation.ads;

import org.json.JSONObject;

/**
 * The ad server's answer to one ad request, read into what the ad screen needs.
 */
final class Markup {

    private Markup() {
    }

    static final class MarkupParams {
        /** HTML of the ad; null when the server had no ad for the request. */
        final String markup;
        /** The ad type the unit serves (BaseAd.getType). */
        final int type;
        /** Milliseconds before the close button shows. */
        final long closeTimeout;

        MarkupParams(String markup, int type, long closeTimeout) {
            this.markup = markup;
            this.type = type;
            this.closeTimeout = closeTimeout;
        }

        static MarkupParams read(JSONObject json) {
            String markup = json.isNull("markup") ? null : json.optString("markup");
            return new MarkupParams(markup == null || markup.isEmpty() ? null : markup,
                    json.optInt("type", 0),
                    json.optLong("closeTimeout", 1000));
        }
    }
}
