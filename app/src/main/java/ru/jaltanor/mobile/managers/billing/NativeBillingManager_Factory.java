/*
 * Dagger factory that builds a NativeBillingManager from a BillingImpl provider, asking the
 * provider for a value on each get(); the factory itself creates a new instance on every call.
 */
package ru.jaltanor.mobile.managers.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.billing.BillingImpl;

public final class NativeBillingManager_Factory implements Factory<NativeBillingManager> {
  private final Provider<BillingImpl> billingProvider;

  public NativeBillingManager_Factory(Provider<BillingImpl> billingProvider) {
    this.billingProvider = billingProvider;
  }

  @Override
  public NativeBillingManager get() {
    return newInstance(billingProvider.get());
  }

  public static NativeBillingManager_Factory create(Provider<BillingImpl> billingProvider) {
    return new NativeBillingManager_Factory(billingProvider);
  }

  public static NativeBillingManager newInstance(BillingImpl billing) {
    return new NativeBillingManager(billing);
  }
}
