/*
 * Reports typed events to the server's statistic endpoint through an asynchronous Retrofit call,
 * but only while the OAPI session holds a token.
 */
package ru.jaltanor.mobile.utils;

import android.util.Log;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;

public class Events {

    /**
     * Type codes passed as the type argument of sendEvent.
     */
    public static final String EVENT_FOREGROUND = "1";
    public static final String EVENT_BACKGROUND = "2";
    public static final String EVENT_TYPE_GUEST = "3";

    public static void sendEvent(String type, Object data) {
        // With no session token the event is dropped silently; the request itself carries the
        // access token read from SharedPrefs, not the session token.
        if (FsOapiSession.getInstance().getToken() != null) {
            // A null payload is replaced by an empty map, so the client never receives null data.
            if (data == null) {
                data = new HashMap<>();
            }
            Call<ResponseBody> call = Fotostrana.getClient().statisticEvent(SharedPrefs.getInstance().get("accessToken"), type, data);
            // enqueue returns at once; both callbacks only log, so the caller never learns of a
            // failure.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.d("", "");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("", "");
                }
            });
        }
    }

    public static void sendEvent(String type) {
        sendEvent(type, null);
    }
}
