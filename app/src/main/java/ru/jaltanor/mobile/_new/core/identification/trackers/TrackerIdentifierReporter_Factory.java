/*
 * Builds TrackerIdentifierReporter objects for Dagger. The factory keeps providers for a
 * RetrofitManager and an Android Context. On each get call it pulls one of each and passes them to
 * the constructor through newInstance.
 */
package ru.jaltanor.mobile._new.core.identification.trackers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class TrackerIdentifierReporter_Factory implements Factory<TrackerIdentifierReporter> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<Context> contextProvider;

  public TrackerIdentifierReporter_Factory(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<Context> contextProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackerIdentifierReporter get() {
    // Arguments are read in constructor order, retrofit manager first and context second.
    // newInstance can also be called directly when both values are already at hand.
    return newInstance(retrofitManagerProvider.get(), contextProvider.get());
  }

  public static TrackerIdentifierReporter_Factory create(
      Provider<RetrofitManager> retrofitManagerProvider, Provider<Context> contextProvider) {
    return new TrackerIdentifierReporter_Factory(retrofitManagerProvider, contextProvider);
  }

  public static TrackerIdentifierReporter newInstance(RetrofitManager retrofitManager,
      Context context) {
    return new TrackerIdentifierReporter(retrofitManager, context);
  }
}
