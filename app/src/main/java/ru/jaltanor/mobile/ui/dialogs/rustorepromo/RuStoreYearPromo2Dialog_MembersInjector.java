/*
 * Fills the three injected fields of a RuStoreYearPromo2Dialog from Dagger providers. The
 * providers are kept from construction, either directly or via create. injectMembers pulls one
 * value from each provider and passes it to the matching static setter, which writes the dialog's
 * field directly.
 */
package ru.jaltanor.mobile.ui.dialogs.rustorepromo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class RuStoreYearPromo2Dialog_MembersInjector implements MembersInjector<RuStoreYearPromo2Dialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public RuStoreYearPromo2Dialog_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<RuStoreYearPromo2Dialog> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new RuStoreYearPromo2Dialog_MembersInjector(retrofitManagerProvider, advDisableManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(RuStoreYearPromo2Dialog instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Static, so code that already holds a RetrofitManager can set the field without a provider.
   * Because it assigns the field directly, the dialog's field must stay visible within this
   * package.
   */
  public static void injectRetrofitManager(RuStoreYearPromo2Dialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectAdvDisableManager(RuStoreYearPromo2Dialog instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  public static void injectConfigManager(RuStoreYearPromo2Dialog instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
