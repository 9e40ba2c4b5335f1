/*
 * Dagger factory that builds BillingStoreV2Repository from a RetrofitManager; create and the
 * constructor only store the Provider, and newInstance is the bare constructor call.
 */
package ru.jaltanor.mobile.repositories.billing;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class BillingStoreV2Repository_Factory implements Factory<BillingStoreV2Repository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public BillingStoreV2Repository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public BillingStoreV2Repository get() {
    // The RetrofitManager is taken from the provider on every call, not when the factory is made,
    // and each call returns a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static BillingStoreV2Repository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new BillingStoreV2Repository_Factory(retrofitManagerProvider);
  }

  public static BillingStoreV2Repository newInstance(RetrofitManager retrofitManager) {
    return new BillingStoreV2Repository(retrofitManager);
  }
}
