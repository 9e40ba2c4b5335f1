/*
 * Fills the adManager field of an existing AdvBannerV3Holder from a Provider, so the dependency
 * component can set up a holder it did not construct.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.FsAdManager;

public final class AdvBannerV3Holder_MembersInjector implements MembersInjector<AdvBannerV3Holder> {
  private final Provider<FsAdManager> adManagerProvider;

  public AdvBannerV3Holder_MembersInjector(Provider<FsAdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<AdvBannerV3Holder> create(Provider<FsAdManager> adManagerProvider) {
    return new AdvBannerV3Holder_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(AdvBannerV3Holder instance) {
    // The provider is asked on each call, so whether holders share one manager depends on how that
    // provider is bound.
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because adManager is package-visible and this
   * class is in the same package.
   */
  public static void injectAdManager(AdvBannerV3Holder instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
