/*
 * Push registration for the signed-in user. tryToSubscribe uses the cached Firebase token, or asks
 * Firebase for one at most once until unsubscribe resets the flag. subscribe sends a
 * push.subscribe request with the token and a timezone value, then passes the token to
 * GalveNorTools. unsubscribe deletes the Firebase token, sends push.unsubscribe and clears the
 * cached token and the flag.
 */
package ru.jaltanor.mobile.managers;

import android.text.TextUtils;

import cloud.galvenor.galvenor_firebase.GalvenorFirebase;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile._new.core.identification.GalveNorTools;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

/**
 * Registers the Firebase push token with the server and with GalveNor. The token is cached in
 * SharedPrefs under "gcm_reg_id".
 */
@Singleton
public class PushManager {

    /**
     * Set before the asynchronous Firebase request starts. If that request fails, later
     * tryToSubscribe calls do not ask again until unsubscribe resets it.
     */
    private boolean tokenRetrievedOnce = false;

    @Inject
    public PushManager() {}

    public String getToken() {
        return SharedPrefs.getInstance().get("gcm_reg_id");
    }

    public void tryToSubscribe() {
        String token = getToken();

        // A cached token always leads to a new push.subscribe request, even if this one was
        // already sent before.
        if (token != null) {
            subscribe(token);
        } else if (!tokenRetrievedOnce) {
            retrieveTokenAndSubscribe();
        }
    }

    private void retrieveTokenAndSubscribe() {
        tokenRetrievedOnce = true;

        final FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();

        firebaseMessaging.getToken().addOnCompleteListener(task -> {
            // A failed task leaves nothing cached and sends no subscribe request.
            if (!task.isSuccessful()) {
                return;
            }

            String token = task.getResult();
            SharedPrefs.getInstance().set("gcm_reg_id", token);
            subscribe(token);
        });
    }

    private void subscribe(String token) {
        FsOapiRequest.Parameters parameters = new FsOapiRequest.Parameters();
        parameters.put("app_id", 1573428);
        parameters.put("push_token", token);
        parameters.put("mask", 0);
        // The offset is divided by 3600, so an offset of 10800 is sent as 3.
        parameters.put("gmt", DateTime.getTimeZoneOffset() / 3600);

        new FsOapiRequest("push.subscribe", parameters).send();

        Timber.d("Subscribe push");

        GalveNorTools.INSTANCE.updatePushToken(token, GalvenorFirebase.INSTANCE);
    }

    public void unsubscribe() {
        try {
            // Wrapped so that a failure here still lets the server unsubscribe and the local
            // cleanup below run.
            FirebaseMessaging.getInstance().deleteToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FsOapiRequest.Parameters parameters = new FsOapiRequest.Parameters();
        parameters.put("app_id", 1573428);
        // Read before the cached token is removed a few lines below. The value is null if no token
        // was ever stored.
        parameters.put("push_token", getToken());
        new FsOapiRequest("push.unsubscribe", parameters).send();
        SharedPrefs.getInstance().remove("gcm_reg_id");
        tokenRetrievedOnce = false;
    }

    public void subscribeIfFinanceUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Plain substring test: any URL whose text contains "/finance" triggers a subscribe
        // attempt.
        if (url.contains("/finance")) {
            tryToSubscribe();
        }
    }
}
