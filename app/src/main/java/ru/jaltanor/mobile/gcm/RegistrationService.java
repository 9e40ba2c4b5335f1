/*
 * Keeps the server's push subscription in step with the current Firebase token. IntentService runs
 * onHandleIntent on a worker thread. That method does nothing without a session token; otherwise
 * it sends the token through push.subscribe when it differs from the saved registration id, then
 * subscribes to the Firebase topics. The saved id is written only in the subscribe callback and is
 * cleared by unregister, so the next run sends the token again.
 */
package ru.jaltanor.mobile.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.io.IOException;

import ru.jaltanor.mobile.api.oapi.FsOapiCallback;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class RegistrationService extends IntentService {

    private static final String TAG = "FS";
    private static final String[] TOPICS = {"global"};

    public RegistrationService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (FsOapiSession.getInstance().getToken() == null) {
                // нет токена сессии - ничего делать не нужно.
                return;
            }

            String token = FirebaseInstanceId.getInstance().getToken();
            String sentRegistry = SharedPrefs.getInstance().getRegistrationId();


            // Check if the token was sent before or has changed
            if (sentRegistry == null || !sentRegistry.equals(token)) {
                // Because the saved id changes only inside the callback, every run before that
                // callback fires sends another subscribe.
                sendRegistrationToServer(token);
            }

            subscribeTopics(token);

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            SharedPrefs.getInstance().set("gcmSentToServer", false);
        }
    }


    public static void sendRegistrationToServer(final String token) {
        if (token == null) return;

        FsOapiRequest.Parameters params = new FsOapiRequest.Parameters();
        params.put("app_id", 1573428);
        params.put("push_token", token);
        params.put("mask", 0);
        // Divides the offset by 3600, so an offset of 10800 is sent as gmt 3.
        params.put("gmt", DateTime.getTimeZoneOffset() / 3600);
        new FsOapiRequest("push.subscribe", params).send(new FsOapiCallback() {
            @Override
            public void call(JsonObject response) throws IOException {
                SharedPrefs.getInstance().setRegistrationId(token);
            }
        });
    }

    private void subscribeTopics(String token) throws IOException {
        for (String topic : TOPICS) {
            // Each name in TOPICS gets the "/topics/" prefix, so the single entry becomes
            // "/topics/global".
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + topic);
        }
    }


    public static void unregister() {
        // Read before the saved id is cleared at the end, since the unsubscribe request needs it.
        String token = SharedPrefs.getInstance().getRegistrationId();
        // deleteInstanceId is a blocking call; an IOException from it is only printed, and the
        // server unsubscribe is still sent.
        try {
            // remove instance id from firebase
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            // ignore token remove error
            e.printStackTrace();
        }
        // remove token from FotoStrana
        FsOapiRequest.Parameters params = new FsOapiRequest.Parameters();
        params.put("app_id", 1573428);
        params.put("push_token", token);
        new FsOapiRequest("push.unsubscribe", params).send();
        // clear the saved token after sending unsubscribe
        SharedPrefs.getInstance().clearRegistrationId();
    }
}
