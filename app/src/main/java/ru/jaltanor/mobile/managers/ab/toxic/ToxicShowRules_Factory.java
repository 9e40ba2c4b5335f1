/*
 * Dagger factory for ToxicShowRules that keeps providers for the config, A/B test and billing
 * managers. On each get() it asks every provider for a value and passes the three values to the
 * constructor. Whether those values are shared or new on each call depends on how the providers
 * are bound, not on this class.
 */
package ru.jaltanor.mobile.managers.ab.toxic;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class ToxicShowRules_Factory implements Factory<ToxicShowRules> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public ToxicShowRules_Factory(Provider<ConfigManager> configProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.configProvider = configProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  @Override
  public ToxicShowRules get() {
    // Providers are read each time get() runs, not when the factory is built, in the order the
    // constructor takes them.
    return newInstance(configProvider.get(), abTestManagerProvider.get(), fsBillingManagerProvider.get());
  }

  public static ToxicShowRules_Factory create(Provider<ConfigManager> configProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new ToxicShowRules_Factory(configProvider, abTestManagerProvider, fsBillingManagerProvider);
  }

  /**
   * Builds directly from values that are already resolved, without using any provider.
   */
  public static ToxicShowRules newInstance(ConfigManager config, ABTestManager abTestManager,
      FsBillingManager fsBillingManager) {
    return new ToxicShowRules(config, abTestManager, fsBillingManager);
  }
}
