/*
 * Declares one operation that turns an event envelope into an untyped result.
 */
package ru.telvolin.analytics.sdk;

public interface Processor {

     Object process(EventEnvelope eventEnvelope);

}
