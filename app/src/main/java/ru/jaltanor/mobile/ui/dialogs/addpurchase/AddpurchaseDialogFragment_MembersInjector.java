/*
 * Dagger members injector for AddpurchaseDialogFragment: injectMembers obtains a BillingManagerV2
 * from the provider and writes it into the fragment's package-visible billingManager field, which
 * is why that field is not private.
 */
package ru.jaltanor.mobile.ui.dialogs.addpurchase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.BillingManagerV2;

public final class AddpurchaseDialogFragment_MembersInjector implements MembersInjector<AddpurchaseDialogFragment> {
  private final Provider<BillingManagerV2> billingManagerProvider;

  public AddpurchaseDialogFragment_MembersInjector(Provider<BillingManagerV2> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<AddpurchaseDialogFragment> create(
      Provider<BillingManagerV2> billingManagerProvider) {
    return new AddpurchaseDialogFragment_MembersInjector(billingManagerProvider);
  }

  @Override
  public void injectMembers(AddpurchaseDialogFragment instance) {
    // Calls the provider once per injectMembers call; whether that yields a shared or new manager
    // depends on how the binding is scoped.
    injectBillingManager(instance, billingManagerProvider.get());
  }

  public static void injectBillingManager(AddpurchaseDialogFragment instance,
      BillingManagerV2 billingManager) {
    // Assigns the field directly rather than through a setter, so it only works because the field
    // and this class share a package.
    instance.billingManager = billingManager;
  }
}
