/*
 * Dagger members injector that fills the three @Inject fields of GiftRoomActivity from its
 * providers. injectMembers calls get on each provider in turn and hands the value to a static
 * setter. Each setter writes the package-private field directly. GiftRoomActivity.onCreate
 * triggers this through the app component.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class GiftRoomActivity_MembersInjector implements MembersInjector<GiftRoomActivity> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public GiftRoomActivity_MembersInjector(Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Factory that the generated component uses; it only stores the three providers.
   */
  public static MembersInjector<GiftRoomActivity> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new GiftRoomActivity_MembersInjector(fsBillingManagerProvider, abTestManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(GiftRoomActivity instance) {
    // Each call to injectMembers calls get on all three providers again, so whether an activity
    // gets a shared manager or a fresh one depends on how the providers are scoped.
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectFsBillingManager(GiftRoomActivity instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(GiftRoomActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectConfigManager(GiftRoomActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
