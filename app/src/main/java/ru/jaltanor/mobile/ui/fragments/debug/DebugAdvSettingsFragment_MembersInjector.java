/*
 * Supplies DebugAdvSettingsFragment with an FsAdManager and a ConfigManager through Dagger's
 * MembersInjector contract. Both providers are held from construction or create. injectMembers
 * fetches the ad manager first, then the config manager, and writes each into its field.
 */
package ru.jaltanor.mobile.ui.fragments.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class DebugAdvSettingsFragment_MembersInjector
    implements MembersInjector<DebugAdvSettingsFragment> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public DebugAdvSettingsFragment_MembersInjector(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<DebugAdvSettingsFragment> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new DebugAdvSettingsFragment_MembersInjector(mAdManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(DebugAdvSettingsFragment instance) {
    // Each provider's get is called once per injectMembers call. Injecting the same fragment twice
    // fetches both values again and overwrites both fields.
    injectMAdManager(instance, mAdManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectMAdManager(DebugAdvSettingsFragment instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }

  /**
   * Plain field assignment; it can be called on its own to set the config manager without going
   * through the provider.
   */
  public static void injectConfigManager(DebugAdvSettingsFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
