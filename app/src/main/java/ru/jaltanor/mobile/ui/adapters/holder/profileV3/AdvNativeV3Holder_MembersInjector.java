/*
 * Fills the adManager field of an existing AdvNativeV3Holder from a Provider, so the dependency
 * component can set up a holder it did not construct.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.FsAdManager;

public final class AdvNativeV3Holder_MembersInjector implements MembersInjector<AdvNativeV3Holder> {
  private final Provider<FsAdManager> adManagerProvider;

  public AdvNativeV3Holder_MembersInjector(Provider<FsAdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<AdvNativeV3Holder> create(Provider<FsAdManager> adManagerProvider) {
    return new AdvNativeV3Holder_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(AdvNativeV3Holder instance) {
    // The provider is asked on each call, so whether holders share one manager depends on how that
    // provider is bound.
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because adManager is package-visible and this
   * class is in the same package.
   */
  public static void injectAdManager(AdvNativeV3Holder instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
