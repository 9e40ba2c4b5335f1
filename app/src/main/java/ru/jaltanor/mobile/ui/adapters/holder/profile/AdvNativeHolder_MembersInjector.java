/*
 * Sets the adManager field of an AdvNativeHolder from a Provider of FsAdManager, through Dagger's
 * MembersInjector interface; the static injectAdManager can also set it directly.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class AdvNativeHolder_MembersInjector implements MembersInjector<AdvNativeHolder> {
  private final Provider<FsAdManager> adManagerProvider;

  public AdvNativeHolder_MembersInjector(Provider<FsAdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<AdvNativeHolder> create(Provider<FsAdManager> adManagerProvider) {
    return new AdvNativeHolder_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(AdvNativeHolder instance) {
    // The provider is asked on every injection, so the provider decides whether holders share one
    // manager.
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectAdManager(AdvNativeHolder instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
