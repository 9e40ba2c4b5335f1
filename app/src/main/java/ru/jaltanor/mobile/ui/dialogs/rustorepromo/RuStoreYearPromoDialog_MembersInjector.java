/*
 * Sets the RetrofitManager, AdvDisableManager and ConfigManager fields of a RuStoreYearPromoDialog
 * for Dagger. The constructor and create only store the three providers. injectMembers then takes
 * a value from each provider and passes it to a static per-field setter that assigns the dialog
 * field.
 */
package ru.jaltanor.mobile.ui.dialogs.rustorepromo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class RuStoreYearPromoDialog_MembersInjector implements MembersInjector<RuStoreYearPromoDialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public RuStoreYearPromoDialog_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<RuStoreYearPromoDialog> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new RuStoreYearPromoDialog_MembersInjector(retrofitManagerProvider, advDisableManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(RuStoreYearPromoDialog instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The static setters can also be called on their own, for example with a substitute manager.
   * They write the field without any null check, so a null argument leaves the field null.
   */
  public static void injectRetrofitManager(RuStoreYearPromoDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectAdvDisableManager(RuStoreYearPromoDialog instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  public static void injectConfigManager(RuStoreYearPromoDialog instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
