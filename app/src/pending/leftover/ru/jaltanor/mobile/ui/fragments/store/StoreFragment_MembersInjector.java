/*
 * Fills three manager fields of a StoreFragment from providers. injectMembers takes one value from
 * each provider on every call, in this order: billing, config, A/B test. It passes each value to a
 * static helper, and the helpers can also be called on their own. create is a static factory that
 * does the same as the constructor. The helpers assign the fields directly, so those fields must
 * be visible from this package in StoreFragment.
 */
package ru.jaltanor.mobile.ui.fragments.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ABTestManager;
import ru.jaltanor.mobile.managers.BillingManagerV2;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  /**
   * Each provider is kept for the injector's lifetime and queried again on every injectMembers
   * call; whether repeated calls yield the same instance depends on the provider.
   */
  private final Provider<BillingManagerV2> billingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public StoreFragment_MembersInjector(Provider<BillingManagerV2> billingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<BillingManagerV2> billingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    return new StoreFragment_MembersInjector(billingManagerProvider, configManagerProvider, abTestManagerProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // The three calls run in fixed order, and each get() happens right before its assignment.
    injectBillingManager(instance, billingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
  }

  public static void injectBillingManager(StoreFragment instance,
      BillingManagerV2 billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectConfigManager(StoreFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAbTestManager(StoreFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }
}
