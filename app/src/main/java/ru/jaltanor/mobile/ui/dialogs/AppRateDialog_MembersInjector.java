/*
 * Dagger members injector for AppRateDialog. injectMembers takes one ConfigManager from the
 * provider on each call and hands it to injectConfigManager, which assigns it straight to the
 * dialog's package-visible field.
 */
package ru.jaltanor.mobile.ui.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class AppRateDialog_MembersInjector implements MembersInjector<AppRateDialog> {
  private final Provider<ConfigManager> configManagerProvider;

  public AppRateDialog_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AppRateDialog> create(Provider<ConfigManager> configManagerProvider) {
    return new AppRateDialog_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(AppRateDialog instance) {
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(AppRateDialog instance, ConfigManager configManager) {
    // A direct field write is possible because the field is package-private and this class shares
    // the dialog's package.
    instance.configManager = configManager;
  }
}
