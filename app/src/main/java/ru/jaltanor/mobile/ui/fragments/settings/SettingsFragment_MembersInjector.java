/*
 * Fills SettingsFragment's configManager and retrofitManager fields for Dagger. injectMembers asks
 * each provider for a value on every call, so whether the fragment gets a shared or a fresh
 * instance depends on how the providers are bound. The static inject methods set one field
 * directly from a given value. Because the fields are assigned from this class, they cannot be
 * private in the fragment.
 */
package ru.jaltanor.mobile.ui.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public SettingsFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new SettingsFragment_MembersInjector(configManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The config manager is set before the Retrofit manager, and both are set before injectMembers
    // returns.
    injectConfigManager(instance, configManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectConfigManager(SettingsFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRetrofitManager(SettingsFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
