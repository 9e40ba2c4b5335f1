/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id, older API; see
 * com.google.firebase.messaging.FirebaseMessaging): the same push token as FirebaseMessaging.
 */
package com.google.firebase.iid;

import java.io.IOException;

import com.google.firebase.messaging.FirebaseMessaging;


public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    public void deleteInstanceId() throws IOException {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
