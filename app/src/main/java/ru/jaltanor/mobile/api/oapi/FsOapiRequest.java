/*
 * Sends one named method call to the portal's HTTP API and hands the parsed JSON reply back to
 * callbacks. A request object holds the method name, form parameters, API version and a retry
 * flag. send starts an inner FsOapiTask on the AsyncTask thread pool: doInBackground builds a
 * multipart POST from those fields plus session state from FsOapiSession, tries it up to three
 * times and parses the body. onPostExecute then routes the reply to the success or error callback.
 * It also reopens the login flow in MainActivity when the error code says the token or user is no
 * longer valid.
 */
package ru.jaltanor.mobile.api.oapi;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.ui.activities.MainActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class FsOapiRequest {
    private final boolean DEBUG_LOG = false;
    public final static String VENDOR_ANDROID = "2";
    public static final String OAUTH_URL = "https://social-portal.example/oauth/authorize";

    private static final int DEFAULT_API_VERSION = 1;

    /**
     * Error codes matched against the "code" field of a reply's "error" object; in this class 4, 7
     * and 103 trigger a session restore, and 1 is also what an empty or unparseable reply becomes.
     */
    public final static int CODE_UNKNOWN_ERROR = 1;
    public final static int CODE_APP_IS_OFF = 2;
    public final static int CODE_UNKNOWN_METHOD = 3;
    public final static int CODE_INVALID_TOKEN = 4;
    public final static int CODE_WRONG_TOKEN_TYPE = 5;
    public final static int CODE_TOO_MANY_REQUESTS = 6;
    public final static int CODE_EXPIRED_TOKEN = 7;
    public final static int CODE_INVALID_REQUEST = 8;
    public final static int CODE_DISABLED_METHOD = 23;
    public final static int CODE_ACCESS_DENIED = 15;
    public final static int CODE_INVALID_APP_ID = 101;
    public final static int CODE_INVALID_USER_ID = 103;
    public static final int CODE_CANT_AUTHORIZE_USER = 200;

    private static final JsonParser jsonParser = new JsonParser();
    /**
     * One client shared by every request, so connections can be reused; the timeouts bound each
     * attempt, not the whole retry loop.
     */
    private static final OkHttpClient mHttpClient = new OkHttpClient.Builder()
            .connectTimeout(7, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Form fields for the call; entries with null values are left out, and all others are sent as
     * their toString() text.
     */
    public static class Parameters extends HashMap<String, Object> {
    }

    private final String method;
    private final Parameters parameters;
    private final int version;
    /**
     * When false, the task makes a single attempt even if the network call fails.
     */
    private boolean retry = true;

    public static String getOauthUrl() {
        return Fotostrana.getFsDomainForApi() + "/oauth/authorize";
    }

    public FsOapiRequest(String method, Parameters parameters, int version) {
        this.method = method;
        this.parameters = parameters;
        this.version = version;
    }

    public FsOapiRequest(String method, Parameters parameters) {
        this(method, parameters, DEFAULT_API_VERSION);
    }

    public FsOapiRequest(String method) {
        this(method, new Parameters(), DEFAULT_API_VERSION);
    }

    /**
     * Starts the call in the background; callback gets the whole reply only when it has no "error"
     * key, and error replies are logged but not delivered.
     */
    public FsOapiTask send(@Nullable FsOapiCallback callback) {
        return send(callback, null);
    }

    /**
     * As send(callback); an error reply's "error" object goes to errorCallback.
     */
    public FsOapiTask send(@Nullable FsOapiCallback callback, @Nullable FsOapiCallback errorCallback) {
        // THREAD_POOL_EXECUTOR lets several requests run at once instead of queueing on
        // AsyncTask's default serial executor.
        FsOapiTask task = new FsOapiTask(callback, errorCallback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    /**
     * The task reads the flag when its background step runs, so it must be set before send for a
     * predictable result.
     */
    public FsOapiRequest setNoRetry() {
        this.retry = false;
        return this;
    }

    public FsOapiTask send() {
        return send(null);
    }

    /**
     * Runs the request on the calling thread and returns the reply as it came, errors included.
     */
    JsonObject sendSync() {
        // Calls doInBackground directly, so onPostExecute never runs: no callbacks, no session
        // restore, and a failed call yields an empty JsonObject rather than the unknown-error
        // object.
        return new FsOapiTask(null).doInBackground();
    }

    /**
     * Drops the stored token and opens MainActivity on an OAuth URL to get a new one, using the
     * saved credentials when both exist and otherwise the autologin page.
     */
    private void tryRestoreSession() {
        Log.wtf("FS FsOapi", "RESTORE SESSION");

        // With the token gone, requests built after this point carry no access_token until a new
        // token is set.
        FsOapiSession.getInstance().clearToken();

        String user = SharedPrefs.getInstance().getRlUser();
        String password = SharedPrefs.getInstance().getRlPassword();

        Intent intent = new Intent(Fotostrana.getAppContext(), MainActivity.class);
        // The activity is started from the application context, which is not an Activity, so
        // Android requires FLAG_ACTIVITY_NEW_TASK here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String param;
        if (user != null && password != null) {
            // Uri.encode escapes the user and password so characters such as & or = cannot split
            // the query string.
            param = "/external/?"
                    + "client_id=YOUR_CLIENT_ID"
                    + "&" + "response_type=token"
                    + "&" + "v=2"
                    + "&" + "type=9"
                    + "&" + "session[rl_user_id]=" + Uri.encode(user)
                    + "&" + "session[rl_password]=" + Uri.encode(password);
        } else {
            param = "/login/?"
                    + "client_id=YOUR_CLIENT_ID"
                    + "&" + "response_type=token"
                    + "&" + "v=3"
                    + "&" + "tryAutologin=1"
                    + "&" + "vendor=" + VENDOR_ANDROID;
        }
        String oAuthUrl = getOauthUrl() + param;
        intent.putExtra("LOAD_URL", oAuthUrl);
        Fotostrana.getAppContext().startActivity(intent);
    }

    private void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class so the background step can read the enclosing request's method, parameters,
     * version and retry flag.
     */
    public class FsOapiTask extends AsyncTask<String, Void, JsonObject> {
        private final FsOapiCallback callback;
        private final FsOapiCallback errorCallback;

        public FsOapiTask(@Nullable FsOapiCallback callback) {
            this(callback, null);
        }

        public FsOapiTask(@Nullable FsOapiCallback callback, @Nullable FsOapiCallback errorCallback) {
            this.callback = callback;
            this.errorCallback = errorCallback;
        }

        @Override
        protected JsonObject doInBackground(String... params) {
            // Every call carries the API version and the Android vendor id before any caller
            // parameters.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("v", Integer.toString(version))
                    .addFormDataPart("vendor", VENDOR_ANDROID);

            // eRf is sent once and then cleared on the shared session, so only the next request
            // built after it is set carries it.
            if (FsOapiSession.getInstance().eRf != null) {
                multipartBuilder.addFormDataPart("eRf", FsOapiSession.getInstance().eRf);
                FsOapiSession.getInstance().eRf = null;
            }

            // The token is read at send time, not when the request was created, so a token set or
            // cleared in between is honoured.
            if (FsOapiSession.getInstance().getToken() != null) {
                multipartBuilder.addFormDataPart("access_token", FsOapiSession.getInstance().getToken());
            }

            for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
                if (parameter.getValue() != null) {
                    multipartBuilder.addFormDataPart(parameter.getKey(), parameter.getValue().toString());
                }
            }

            Request.Builder reqBuilder = new Request.Builder()
                    .url(Fotostrana.getFsDomainForApi() + "/oapi/method/" + method)
                    .post(multipartBuilder.build());

            String OAPI_STAGE = "";
            if (!OAPI_STAGE.isEmpty()) {
                reqBuilder.addHeader("Cookie", "oapi_stage=" + OAPI_STAGE);
            }

            Response response = null;
            // Up to three attempts, with a pause that grows before each retry: none before the
            // first, 750 ms before the second and 1500 ms before the third, so at most 2250 ms of
            // waiting on top of the timeouts.
            for (int attemptNum = 0; attemptNum < 3; attemptNum++) {
                if (attemptNum > 0) {
                    FsOapiRequest.this.sleep(attemptNum * 750);
                }

                response = executeRequest(reqBuilder.build());
                // Only a thrown exception gives a null response; an HTTP error status still
                // returns a Response, so it ends the loop without a retry.
                if (response != null || !FsOapiRequest.this.retry) {
                    break;
                }
            }

            return parseJsonResponse(response);
        }

        /**
         * Turns any exception from the network call into a null return, which the retry loop
         * treats as a failed attempt.
         */
        private Response executeRequest(Request request) {
            Response response = null;
            try {
                response = mHttpClient.newCall(request).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        /**
         * A null response, an unreadable body or JSON that is not an object (for example an array,
         * which fails the cast) all give an empty JsonObject.
         */
        private JsonObject parseJsonResponse(Response response) {
            JsonObject json;
            try {
                if (response != null) {
                    json = (JsonObject) jsonParser.parse(response.body().string());
                } else {
                    json = new JsonObject();
                }
            } catch (Exception e) {
                json = new JsonObject();
            }
            return json;
        }

        private JsonObject unknownErrorJson() {
            JsonObject error = new JsonObject();
            error.addProperty("code", CODE_UNKNOWN_ERROR);
            JsonObject json = new JsonObject();
            json.add("error", error);
            return json;
        }

        /**
         * Runs on the main thread, so both callbacks are invoked there.
         */
        @Override
        protected void onPostExecute(JsonObject json) {
            int code;
            // An empty reply means the call or the parse failed, so it is reported to callers as
            // error code 1.
            if (json.size() == 0) {
                json = unknownErrorJson();
            }
            if (json.has("error")) {
                Log.e("FS FsOapi", method + " ERROR!!!: " + json.get("error").toString());
                code = json.getAsJsonObject("error").get("code").getAsInt();
                // The restore cases fall through into default, so after a restore the error
                // callback is still invoked below.
                switch (code) {
                    case CODE_INVALID_TOKEN:
                    case CODE_EXPIRED_TOKEN:
                    case CODE_INVALID_USER_ID:
                        FsOapiRequest.this.tryRestoreSession();
                    default:

                }
                // The error callback gets only the inner "error" object, for example {"code":4},
                // not the whole reply.
                if (this.errorCallback != null) {
                    try {
                        this.errorCallback.call(json.getAsJsonObject("error"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                if (this.callback != null) {
                    try {
                        this.callback.call(json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
