/*
 * Builds, once when the class loads, a table from each IdleTimeout constant's ordinal to 1, 2 or
 * 3, so a switch on IdleTimeout can branch on plain ints. A slot left unset stays 0.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout;

public final class IdleTimeoutMapping {
   public static final int[] $SwitchMap$ru$mts$analytics$sdk$emitter$model$IdleTimeout;

   static {
      int[] mapping = new int[IdleTimeout.values().length];
      // Each slot has its own try, so a constant missing at run time leaves only its own slot at
      // 0.
      try {
         mapping[IdleTimeout.SMALL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[IdleTimeout.MEDIUM.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[IdleTimeout.HIGH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$ru$mts$analytics$sdk$emitter$model$IdleTimeout = mapping;
   }
}
