/*
 * Supplies a SelectPaymentDialogFragment with its billing manager and remote config by writing
 * them straight into the fragment's fields. injectMembers pulls one value from each stored
 * Provider and hands it to the matching static setter. The setters can also be called on their own
 * with values that did not come from a Provider.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class SelectPaymentDialogFragment_MembersInjector implements MembersInjector<SelectPaymentDialogFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SelectPaymentDialogFragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<SelectPaymentDialogFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SelectPaymentDialogFragment_MembersInjector(fsBillingManagerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(SelectPaymentDialogFragment instance) {
    // The billing manager is assigned before the remote config, and each Provider.get() runs once
    // per injectMembers call.
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectFsBillingManager(SelectPaymentDialogFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectRemoteConfig(SelectPaymentDialogFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
