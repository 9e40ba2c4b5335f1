/*
 * Declares an output for tracking data. It has an id and untyped-result submission of events,
 * payloads and requests. It also has suspend-style calls, each taking a Kotlin continuation, for
 * the next emitter event and for coordinates or a location.
 */
package ru.telvolin.analytics.sdk;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TrackingDataSink {


     String getSinkId();

     Object track(TrackingEvent event);

     Object sendPayload(Payload payload);

     Object sendRequest(TrackingRequest request);

     Object nextEvent(Continuation<? super EmitterEvent> continuation);

     Object trackCoordinates(Double latitude, Double longitude, Continuation<? super Unit> continuation);
     Object trackLocation(Location location, Continuation<? super Unit> continuation);
}
