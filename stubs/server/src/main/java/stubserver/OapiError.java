package stubserver;

/**
 * An OAPI error: the router answers it as {@code {"error":{"code":N,"message":"..."}}} with the
 * given HTTP status (the app's FsOapiRequest reads the code, its TokenInterceptor and
 * ApiErrorResolver react to 401/403).
 */
public class OapiError extends RuntimeException {

    // codes as the app's FsOapiRequest / ApiErrorResolver name them
    public static final int UNKNOWN_ERROR = 1;
    public static final int UNKNOWN_METHOD = 3;
    public static final int INVALID_TOKEN = 4;
    public static final int EXPIRED_TOKEN = 7;
    public static final int INVALID_REQUEST = 8;
    public static final int ACCESS_DENIED = 15;
    public static final int INVALID_USER_ID = 103;

    public final int httpStatus;
    public final int code;
    /** Set for calls whose callers read {@code error.description} (a word) instead of the code. */
    public String description;
    /** Set for errors whose callers read {@code error.meta} (e.g. the feed's view limit: seconds_until_end). */
    public com.google.gson.JsonObject meta;

    public OapiError(int httpStatus, int code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }

    public static OapiError described(int httpStatus, String description) {
        OapiError error = new OapiError(httpStatus, INVALID_REQUEST, description);
        error.description = description;
        return error;
    }

    public static OapiError invalidRequest(String message) {
        return new OapiError(400, INVALID_REQUEST, message);
    }
}
