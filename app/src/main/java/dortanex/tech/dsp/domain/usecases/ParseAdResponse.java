package dortanex.tech.dsp.domain.usecases;

import java.io.IOException;

import dortanex.tech.dsp.unfiled.AdResponse2;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads an HTTP reply of the DSP server into an AdResponse2 with the given parser. */
public final class ParseAdResponse {
    public interface Parser {
        AdResponse2 parse(String body) throws Exception;
    }

    /** The reply, or null when it has no body or the body can't be read. */
    public AdResponse2 parse(Response response, Parser parser) {
        try (ResponseBody body = response.body()) {
            if (body == null) return null;
            return parser.parse(body.string());
        } catch (Exception e) {
            return null;
        }
    }
}
