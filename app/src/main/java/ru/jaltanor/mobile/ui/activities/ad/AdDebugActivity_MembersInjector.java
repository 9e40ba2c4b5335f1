/*
 * Assigns AdDebugActivity's two injected manager fields from providers, fetching each instance at
 * the moment injectMembers runs. The static inject methods write the package-private fields
 * directly, so they only work from this package.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class AdDebugActivity_MembersInjector implements MembersInjector<AdDebugActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public AdDebugActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AdDebugActivity> create(Provider<FsAdManager> mAdManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new AdDebugActivity_MembersInjector(mAdManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(AdDebugActivity instance) {
    // The ad manager is set first, then the config manager. Each provider's get is called once per
    // injection.
    injectMAdManager(instance, mAdManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectMAdManager(AdDebugActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }

  public static void injectConfigManager(AdDebugActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
