/*
 * Dagger factory: get asks the provider for a BillingImpl on each call and passes it to the
 * BillingManagerV2 constructor, while newInstance does the same construction from a BillingImpl
 * given directly.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.billing.BillingImpl;

public final class BillingManagerV2_Factory implements Factory<BillingManagerV2> {
  private final Provider<BillingImpl> billingProvider;

  public BillingManagerV2_Factory(Provider<BillingImpl> billingProvider) {
    this.billingProvider = billingProvider;
  }

  @Override
  public BillingManagerV2 get() {
    return newInstance(billingProvider.get());
  }

  public static BillingManagerV2_Factory create(Provider<BillingImpl> billingProvider) {
    return new BillingManagerV2_Factory(billingProvider);
  }

  public static BillingManagerV2 newInstance(BillingImpl billing) {
    return new BillingManagerV2(billing);
  }
}
