package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics (the real one needs an initialised
 * FirebaseApp and sends to Google's hosts): only the members the app calls. It keeps the events it
 * is given, in order, and hands them back.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<String> eventNames = Collections.synchronizedList(new ArrayList<>());
    private final List<Bundle> eventParams = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    /** The names of the events logged so far, oldest first. */
    public List<String> getLoggedEventNames() {
        return new ArrayList<>(eventNames);
    }

    /** The parameters of the events logged so far, in the order of {@link #getLoggedEventNames()}. */
    public List<Bundle> getLoggedEventParams() {
        return new ArrayList<>(eventParams);
    }

    /** Event names the app logs. */
    public static final class Event {
        public static final String SIGN_UP = "sign_up";

        private Event() {
        }
    }
}
