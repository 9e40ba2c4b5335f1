/*
 * Supplies TimeSource with wall-clock milliseconds since the Unix epoch, so readings jump if the
 * device clock is changed.
 */
package ru.telvolin.analytics.sdk;

public final class SystemClock implements TimeSource {
   @Override
   public long now() {
      return System.currentTimeMillis();
   }
}
