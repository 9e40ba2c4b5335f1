/*
 * Supplies the current time as a long through one method.
 */
package ru.telvolin.analytics.sdk;

public interface TimeSource {
    long now();
}
