/*
 * Fills five service fields of a CoinsStoreDialog: config manager, RetrofitManager, billing
 * manager, ad manager and VipRunner. The five Providers come in through the constructor or create.
 * injectMembers asks each Provider for a value and passes it to the static setter of the same
 * name, which writes the fragment field directly. The setters also stand alone, so a caller can
 * place one value without touching the others.
 */
package ru.jaltanor.mobile.ui.dialogs.coins;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class CoinsStoreDialog_MembersInjector implements MembersInjector<CoinsStoreDialog> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * create forwards its arguments in this same order, and each Provider is stored as given with no
   * null check.
   */
  public CoinsStoreDialog_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<CoinsStoreDialog> create(Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    return new CoinsStoreDialog_MembersInjector(configManagerProvider, retrofitManagerProvider, fsBillingManagerProvider, adManagerProvider, vipRunnerProvider);
  }

  @Override
  public void injectMembers(CoinsStoreDialog instance) {
    // Fields are filled in this order, with one get() per Provider per call. If a get() throws,
    // the fields after it stay unset.
    injectConfigManager(instance, configManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  public static void injectConfigManager(CoinsStoreDialog instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRetrofitManager(CoinsStoreDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectFsBillingManager(CoinsStoreDialog instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAdManager(CoinsStoreDialog instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectVipRunner(CoinsStoreDialog instance, VipRunner vipRunner) {
    // Each setter overwrites whatever the field held, so calling injectMembers twice replaces all
    // five values.
    instance.vipRunner = vipRunner;
  }
}
