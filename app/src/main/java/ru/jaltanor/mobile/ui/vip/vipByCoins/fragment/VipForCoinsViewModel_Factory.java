/*
 * Supplies VipForCoinsViewModel instances built from a single BillingStoreV2Repository. The
 * constructor and create only store its Provider. get() fetches the repository on each call and
 * passes it to newInstance, so every call yields a new view model.
 */
package ru.jaltanor.mobile.ui.vip.vipByCoins.fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository;

public final class VipForCoinsViewModel_Factory implements Factory<VipForCoinsViewModel> {
  private final Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider;

  public VipForCoinsViewModel_Factory(
      Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider) {
    this.billingStoreV2RepositoryProvider = billingStoreV2RepositoryProvider;
  }

  @Override
  public VipForCoinsViewModel get() {
    return newInstance(billingStoreV2RepositoryProvider.get());
  }

  public static VipForCoinsViewModel_Factory create(
      Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider) {
    return new VipForCoinsViewModel_Factory(billingStoreV2RepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without any Provider.
   */
  public static VipForCoinsViewModel newInstance(
      BillingStoreV2Repository billingStoreV2Repository) {
    return new VipForCoinsViewModel(billingStoreV2Repository);
  }
}
