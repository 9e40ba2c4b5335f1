/*
 * Fills the fragment's fsBillingManager field from a Provider. create wraps the provider;
 * injectMembers takes one instance from it on each call and writes it through the static
 * injectFsBillingManager, which can assign the field because both classes share a package.
 */
package ru.jaltanor.mobile.ui.dialogs.billing;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class AddpurchaseDialogFragment_MembersInjector implements MembersInjector<AddpurchaseDialogFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public AddpurchaseDialogFragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  public static MembersInjector<AddpurchaseDialogFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new AddpurchaseDialogFragment_MembersInjector(fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(AddpurchaseDialogFragment instance) {
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static void injectFsBillingManager(AddpurchaseDialogFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
