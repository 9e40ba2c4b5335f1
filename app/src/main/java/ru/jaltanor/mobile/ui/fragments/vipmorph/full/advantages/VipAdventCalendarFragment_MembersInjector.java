/*
 * Fills the dependency fields of a VipAdventCalendarFragment from four Dagger providers. The
 * constructor stores the providers, and the static create factory only calls it. Each
 * injectMembers call then asks every provider for one value and writes it into the fragment. The
 * two base-fragment values go through the static helpers of
 * VipMorphAdvantageBaseFragment_MembersInjector. configManager and frcPromoManager are set by this
 * class's own static methods, which can also be called alone to set a single field.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;

public final class VipAdventCalendarFragment_MembersInjector implements MembersInjector<VipAdventCalendarFragment> {
  /**
   * Providers are kept instead of values, so each injection takes whatever get returns at that
   * moment. Nothing here checks them for null, so a null provider fails only when injectMembers
   * calls get on it.
   */
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  public VipAdventCalendarFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  public static MembersInjector<VipAdventCalendarFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    return new VipAdventCalendarFragment_MembersInjector(
        retrofitManagerProvider,
        fsBillingManagerProvider,
        configManagerProvider,
        frcPromoManagerProvider);
  }

  /**
   * The steps run in order, so if configManagerProvider.get() throws, retrofitManager and
   * fsBillingManager are already set while configManager and frcPromoManager are not.
   */
  @Override
  public void injectMembers(VipAdventCalendarFragment instance) {
    VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectFrcPromoManager(instance, frcPromoManagerProvider.get());
  }

  public static void injectConfigManager(
      VipAdventCalendarFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectFrcPromoManager(
      VipAdventCalendarFragment instance, FrcPromoManager frcPromoManager) {
    instance.frcPromoManager = frcPromoManager;
  }
}
