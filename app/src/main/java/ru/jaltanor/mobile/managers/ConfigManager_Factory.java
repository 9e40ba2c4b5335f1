/*
 * Dagger factory that builds a ConfigManager from an ad manager, an A/B test manager and a tracker
 * identifier reporter. The component hands in one Provider for each dependency, and they are kept
 * in final fields. get resolves all three and passes them to newInstance, which calls the
 * constructor. The static create and newInstance methods let callers wire the factory, or build a
 * ConfigManager directly, without an instance.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class ConfigManager_Factory implements Factory<ConfigManager> {
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

  public ConfigManager_Factory(Provider<FsAdManager> adManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider) {
    this.adManagerProvider = adManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.trackerIdentifierReporterProvider = trackerIdentifierReporterProvider;
  }

  @Override
  public ConfigManager get() {
    // Each call asks every provider again and builds a new ConfigManager, so this factory caches
    // nothing. Whether the three dependencies are shared objects depends only on how their
    // providers are scoped.
    return newInstance(adManagerProvider.get(), abTestManagerProvider.get(), trackerIdentifierReporterProvider.get());
  }

  public static ConfigManager_Factory create(Provider<FsAdManager> adManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider) {
    return new ConfigManager_Factory(adManagerProvider, abTestManagerProvider, trackerIdentifierReporterProvider);
  }

  /**
   * Argument order matches the ConfigManager constructor: ad manager, A/B test manager, reporter.
   */
  public static ConfigManager newInstance(FsAdManager adManager, ABTestManager abTestManager,
      TrackerIdentifierReporter trackerIdentifierReporter) {
    return new ConfigManager(adManager, abTestManager, trackerIdentifierReporter);
  }
}
