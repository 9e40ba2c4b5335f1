/*
 * Supplies a ProfilePhotoViewerV2Activity with its ConfigManager and RetrofitManager by writing
 * them straight into the activity's fields. Both providers are captured at construction.
 * injectMembers takes one value from each and hands it to the matching static setter, config first
 * and then retrofit. The static setters can also be called on their own to set a single field
 * without a provider.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class ProfilePhotoViewerV2Activity_MembersInjector implements MembersInjector<ProfilePhotoViewerV2Activity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public ProfilePhotoViewerV2Activity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<ProfilePhotoViewerV2Activity> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new ProfilePhotoViewerV2Activity_MembersInjector(configManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePhotoViewerV2Activity instance) {
    // Each get call asks the provider for a value at injection time; whether that is a fresh or
    // shared instance depends on how the provider is bound, and nothing here caches it.
    injectConfigManager(instance, configManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectConfigManager(ProfilePhotoViewerV2Activity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRetrofitManager(ProfilePhotoViewerV2Activity instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
