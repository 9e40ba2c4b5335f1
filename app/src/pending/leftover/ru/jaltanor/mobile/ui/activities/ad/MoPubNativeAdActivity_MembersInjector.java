/*
 * Dagger members injector for MoPubNativeAdActivity. It fills the inherited configManager through
 * the base class injector's static method, then sets adManager. Both values are fetched from their
 * providers each time injectMembers runs. Reusing the base method keeps the inherited field's
 * injection in one place.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.BaseFullScreenAdActivity_MembersInjector;

public final class MoPubNativeAdActivity_MembersInjector implements MembersInjector<MoPubNativeAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  public MoPubNativeAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<FsAdManager> adManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<MoPubNativeAdActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<FsAdManager> adManagerProvider) {
    return new MoPubNativeAdActivity_MembersInjector(configManagerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(MoPubNativeAdActivity instance) {
    // The inherited field is set first, through the base injector, exactly as for
    // BaseFullScreenAdActivity.
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Writes the package-private field directly; this works because the injector is in the
   * activity's package.
   */
  public static void injectAdManager(MoPubNativeAdActivity instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
