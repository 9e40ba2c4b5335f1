/*
 * Sets the adManager field of an AdvBannerHolder from a Provider of FsAdManager, through Dagger's
 * MembersInjector interface; the static injectAdManager can also set it directly.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class AdvBannerHolder_MembersInjector implements MembersInjector<AdvBannerHolder> {
  private final Provider<FsAdManager> adManagerProvider;

  public AdvBannerHolder_MembersInjector(Provider<FsAdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<AdvBannerHolder> create(Provider<FsAdManager> adManagerProvider) {
    return new AdvBannerHolder_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(AdvBannerHolder instance) {
    // The provider is asked on every injection, so the provider decides whether holders share one
    // manager.
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectAdManager(AdvBannerHolder instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
