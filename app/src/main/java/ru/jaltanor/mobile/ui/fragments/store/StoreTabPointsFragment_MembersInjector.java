/*
 * Injects five dependencies into a StoreTabPointsFragment: FsAdManager, ConfigManager,
 * ABTestManager, BadgeManager and RetrofitManager. Each comes from a provider fixed at
 * construction, and injectMembers reads them in that order and hands each value to a static setter
 * that assigns the fragment field. Unlike the StoreTabFmFragment injector, it carries no billing,
 * pack or VipRunner providers.
 */
package ru.jaltanor.mobile.ui.fragments.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class StoreTabPointsFragment_MembersInjector implements MembersInjector<StoreTabPointsFragment> {
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * The five provider types are distinct, so the compiler rejects arguments given in the wrong
   * position.
   */
  public StoreTabPointsFragment_MembersInjector(Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<BadgeManager> badgeManagerProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<StoreTabPointsFragment> create(
      Provider<FsAdManager> adManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<BadgeManager> badgeManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new StoreTabPointsFragment_MembersInjector(adManagerProvider, configManagerProvider, abTestManagerProvider, badgeManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(StoreTabPointsFragment instance) {
    // Order matters only for failures: if one provider's get throws, the fields after it keep
    // their previous values.
    injectAdManager(instance, adManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Like every setter here, a single unconditional write that replaces any value the field already
   * had, including with null.
   */
  public static void injectAdManager(StoreTabPointsFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectConfigManager(StoreTabPointsFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAbTestManager(StoreTabPointsFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectBadgeManager(StoreTabPointsFragment instance,
      BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  /**
   * Static and independent, letting a caller set only the network manager on a fragment without a
   * full injector.
   */
  public static void injectRetrofitManager(StoreTabPointsFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
