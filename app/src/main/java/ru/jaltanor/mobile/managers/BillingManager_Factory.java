/*
 * Dagger factory: get asks the provider for a BillingImpl and passes it to the BillingManager
 * constructor, while newInstance builds one from a BillingImpl given directly.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.billing.BillingImpl;

public final class BillingManager_Factory implements Factory<BillingManager> {
  private final Provider<BillingImpl> billingProvider;

  public BillingManager_Factory(Provider<BillingImpl> billingProvider) {
    this.billingProvider = billingProvider;
  }

  @Override
  public BillingManager get() {
    return newInstance(billingProvider.get());
  }

  public static BillingManager_Factory create(Provider<BillingImpl> billingProvider) {
    return new BillingManager_Factory(billingProvider);
  }

  public static BillingManager newInstance(BillingImpl billing) {
    return new BillingManager(billing);
  }
}
