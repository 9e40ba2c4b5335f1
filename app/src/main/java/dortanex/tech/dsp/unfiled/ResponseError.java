package dortanex.tech.dsp.unfiled;

/** The error of an AdResponse2 (AdResponse2.getError); read as an ErrorResponse too. */
public final class ResponseError extends ErrorResponse {
    public ResponseError(String message) {
        super(message);
    }
}
