/*
 * Part of the AppMetrica stand-in (see AppMetrica): a reporter that keeps what it is sent.
 */
package io.appmetrica.analytics;

import io.appmetrica.analytics.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK's reporter, which sends reports to AppMetrica's servers, this one only appends
 * each report to its in-memory lists and keeps the session state in a flag.
 */
final class MemoryReporter implements IReporter {

    final String apiKey;
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    final List<UserProfile> profiles = Collections.synchronizedList(new ArrayList<>());
    final List<Revenue> revenues = Collections.synchronizedList(new ArrayList<>());
    final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    boolean sessionActive;

    MemoryReporter(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void reportEvent(String eventName) {
        events.add(eventName);
    }

    @Override
    public void reportEvent(String eventName, String jsonValue) {
        events.add(jsonValue == null ? eventName : eventName + " " + jsonValue);
    }

    @Override
    public void reportUserProfile(UserProfile profile) {
        profiles.add(profile);
    }

    @Override
    public void reportError(String message, String errorMessage) {
        errors.add(message + ": " + errorMessage);
    }

    @Override
    public void reportError(String groupIdentifier, String message, Throwable error) {
        errors.add(groupIdentifier + ": " + (message != null ? message : String.valueOf(error)));
    }

    @Override
    public void reportRevenue(Revenue revenue) {
        revenues.add(revenue);
    }

    @Override
    public void resumeSession() {
        sessionActive = true;
    }

    @Override
    public void pauseSession() {
        sessionActive = false;
    }
}
