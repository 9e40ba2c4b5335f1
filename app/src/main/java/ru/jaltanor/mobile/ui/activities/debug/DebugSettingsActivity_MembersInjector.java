/*
 * Fills the configManager, loginManager and cookieWrapper fields of a DebugSettingsActivity for
 * Dagger member injection. create stores three Providers in a new injector. injectMembers takes a
 * value from each Provider on every call and assigns it through the matching static inject method.
 * Those static methods are plain field assignments and can also be called alone with ready values.
 */
package ru.jaltanor.mobile.ui.activities.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;

public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  /**
   * The Providers are kept as passed and not called here, so no manager is obtained until
   * injectMembers runs.
   */
  public DebugSettingsActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.configManagerProvider = configManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<DebugSettingsActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new DebugSettingsActivity_MembersInjector(configManagerProvider, loginManagerProvider, cookieWrapperProvider);
  }

  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    // The fields are set in the order config, login, cookies, and each assignment is independent
    // of the others.
    injectConfigManager(instance, configManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectCookieWrapper(instance, cookieWrapperProvider.get());
  }

  public static void injectConfigManager(DebugSettingsActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLoginManager(DebugSettingsActivity instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectCookieWrapper(DebugSettingsActivity instance,
      CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
