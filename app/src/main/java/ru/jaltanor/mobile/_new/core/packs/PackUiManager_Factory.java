/*
 * Builds PackUiManager objects for Dagger, each wrapping the FsBillingManager supplied by a single
 * provider.
 */
package ru.jaltanor.mobile._new.core.packs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class PackUiManager_Factory implements Factory<PackUiManager> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public PackUiManager_Factory(Provider<FsBillingManager> fsBillingManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  @Override
  public PackUiManager get() {
    // The billing manager is fetched only when get is called, not when the factory is built.
    // create and the constructor just store the provider.
    return newInstance(fsBillingManagerProvider.get());
  }

  public static PackUiManager_Factory create(Provider<FsBillingManager> fsBillingManagerProvider) {
    return new PackUiManager_Factory(fsBillingManagerProvider);
  }

  public static PackUiManager newInstance(FsBillingManager fsBillingManager) {
    return new PackUiManager(fsBillingManager);
  }
}
