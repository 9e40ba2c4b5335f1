/*
 * Contract that turns a Payload into an untyped result object.
 */
package ru.telvolin.analytics.sdk;

public interface PayloadProcessor {
    Object process(Payload payload);
}
