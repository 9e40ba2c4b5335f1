/*
 * Fills nine fields of a StoreTabFmFragment, from FsAdManager through VipRunner, each from its own
 * provider captured by the constructor or create. injectMembers fetches every provider once and
 * passes the value to a matching static setter that writes the fragment's field directly. Each
 * static setter can also be called on its own to set a single field.
 */
package ru.jaltanor.mobile.ui.fragments.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class StoreTabFmFragment_MembersInjector implements MembersInjector<StoreTabFmFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call reads them afresh.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * All nine provider types differ, so passing two providers in swapped positions fails to compile
   * rather than injecting the wrong object.
   */
  public StoreTabFmFragment_MembersInjector(Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<BadgeManager> badgeManagerProvider, Provider<PackUiManager> packUiManagerProvider,
      Provider<PackManager> packManagerProvider, Provider<RetrofitManager> retrofitManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  /**
   * Takes the same argument order as the constructor and only forwards, so adding a dependency
   * means extending both signatures and the call below.
   */
  public static MembersInjector<StoreTabFmFragment> create(
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<BadgeManager> badgeManagerProvider, Provider<PackUiManager> packUiManagerProvider,
      Provider<PackManager> packManagerProvider, Provider<RetrofitManager> retrofitManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    return new StoreTabFmFragment_MembersInjector(adManagerProvider, fsBillingManagerProvider, configManagerProvider, abTestManagerProvider, badgeManagerProvider, packUiManagerProvider, packManagerProvider, retrofitManagerProvider, vipRunnerProvider);
  }

  @Override
  public void injectMembers(StoreTabFmFragment instance) {
    // Providers are read in declaration order. A get that throws stops injection there, leaving
    // that field and every later one, down to vipRunner, unset.
    injectAdManager(instance, adManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    // PackUiManager and PackManager come from separate providers into separate fields; neither is
    // derived from the other here.
    injectPackUiManager(instance, packUiManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * Each static setter performs one unconditional field write, overwriting any earlier value and
   * storing null unchanged.
   */
  public static void injectAdManager(StoreTabFmFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectFsBillingManager(StoreTabFmFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectConfigManager(StoreTabFmFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAbTestManager(StoreTabFmFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectBadgeManager(StoreTabFmFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  /**
   * Type-specific like the rest: passing a PackManager here does not compile, which keeps the two
   * similarly named pack setters from being mixed up.
   */
  public static void injectPackUiManager(StoreTabFmFragment instance, PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }

  public static void injectPackManager(StoreTabFmFragment instance, PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectRetrofitManager(StoreTabFmFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  /**
   * Independent of the other setters, so a test can give the fragment a VipRunner without
   * supplying the other eight dependencies.
   */
  public static void injectVipRunner(StoreTabFmFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
