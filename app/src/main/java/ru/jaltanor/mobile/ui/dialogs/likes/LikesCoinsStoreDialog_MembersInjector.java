/*
 * Fills the five dependency fields of a LikesCoinsStoreDialog. The injector keeps one Provider per
 * field, and nothing is resolved until injectMembers runs. That method calls get() on each
 * provider in a fixed order and hands each result to a static setter, which writes the dialog's
 * field directly. The static setters can also be called alone to set one field without touching
 * the others.
 */
package ru.jaltanor.mobile.ui.dialogs.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class LikesCoinsStoreDialog_MembersInjector implements MembersInjector<LikesCoinsStoreDialog> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  /**
   * adManagerProvider feeds the dialog's adManager field, whose name differs from its type
   * FsAdManager.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public LikesCoinsStoreDialog_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<LikesCoinsStoreDialog> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<FsAdManager> adManagerProvider, Provider<VipRunner> vipRunnerProvider) {
    // The five providers all have different types, so passing them in the wrong order fails to
    // compile rather than mixing up fields.
    return new LikesCoinsStoreDialog_MembersInjector(configManagerProvider, retrofitManagerProvider, fsBillingManagerProvider, adManagerProvider, vipRunnerProvider);
  }

  @Override
  public void injectMembers(LikesCoinsStoreDialog instance) {
    // Fields are set in this order: config, network, billing, ads, VIP runner. If a provider
    // throws, the fields after it stay unset.
    injectConfigManager(instance, configManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    // Every provider is read on each call, so injecting the same dialog twice replaces all five
    // fields.
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  public static void injectConfigManager(LikesCoinsStoreDialog instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRetrofitManager(LikesCoinsStoreDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectFsBillingManager(LikesCoinsStoreDialog instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAdManager(LikesCoinsStoreDialog instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectVipRunner(LikesCoinsStoreDialog instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
