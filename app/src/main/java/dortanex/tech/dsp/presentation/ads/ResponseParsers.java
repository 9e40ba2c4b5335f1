/*
 * Parses a DSP reply body as one JSON object and wraps it in an AdResponse2.
 */
package dortanex.tech.dsp.presentation.ads;

import org.json.JSONObject;

import dortanex.tech.dsp.domain.usecases.ParseAdResponse;
import dortanex.tech.dsp.unfiled.AdResponse2;

/** Parsers of the DSP server's replies. */
public final class ResponseParsers {
    private ResponseParsers() {
    }

    /** A JSON object reply. */
    public static final class DefaultParser implements ParseAdResponse.Parser {
        @Override
        public AdResponse2 parse(String body) throws Exception {
            // Text that is not a single JSON object makes the JSONObject constructor throw, and
            // parse passes that exception to its caller.
            return new AdResponse2(new JSONObject(body));
        }
    }
}
