/*
 * Builds, once when the class loads, a table from each BatchSize constant's ordinal to the numbers
 * 1 to 3, so a switch on BatchSize can branch on plain ints. A slot left unset stays 0.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.network.model.BatchSize;

public final class BatchSizeMapping {
   public static final int[] $SwitchMap$ru$mts$analytics$sdk$network$model$BatchSize;

   static {
      int[] mapping = new int[BatchSize.values().length];
      // Each slot has its own try, so a constant missing at run time leaves only its own slot at
      // 0.
      try {
         mapping[BatchSize.SINGLE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[BatchSize.BASIC.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[BatchSize.LARGE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$ru$mts$analytics$sdk$network$model$BatchSize = mapping;
   }
}
