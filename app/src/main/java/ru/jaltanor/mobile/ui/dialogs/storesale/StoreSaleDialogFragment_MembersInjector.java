/*
 * Dagger members injector that fills the three @Inject fields of StoreSaleDialogFragment. It holds
 * one provider per dependency. injectMembers pulls a value from each provider and hands it to a
 * static inject method, which writes the fragment's package-private field directly.
 */
package ru.jaltanor.mobile.ui.dialogs.storesale;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class StoreSaleDialogFragment_MembersInjector implements MembersInjector<StoreSaleDialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public StoreSaleDialogFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<StoreSaleDialogFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new StoreSaleDialogFragment_MembersInjector(retrofitManagerProvider, fsBillingManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(StoreSaleDialogFragment instance) {
    // Each call asks the providers again, so whether instances are shared between fragments
    // depends on how the providers are scoped.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Static and per field, so one dependency can be assigned without the others; direct assignment
   * works because the injector is in the fragment's package.
   */
  public static void injectRetrofitManager(StoreSaleDialogFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectFsBillingManager(StoreSaleDialogFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectConfigManager(StoreSaleDialogFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
