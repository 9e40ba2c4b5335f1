package ru.telvolin.analytics.sdk;

import android.location.Location;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

/**
 * Tracking entry point. track accepts a bare name, a name with key and value, a map, pairs, or
 * Event and Event2 objects.
 */
public interface AnalyticsTracker {

    Unit handle(LoggerConfig loggerConfig);

    void sendAuthenticationEvent(String str, String str2);

    void setLocation(Location location);

    void setLocation(Double d, Double d2);

    void start();

    void track(String str);

    void track(String str, String str2, Object obj);

    void track(String str, Map<String, ? extends Object> map);

    void track(String str, Pair<String, ? extends Object>... pairArr);

    void track(Event event);

    void track(Event2 event2);
}
