/*
 * Gives a PacksDebugActivity its RetrofitManager and PackManager from two Dagger providers held
 * since construction or create. Both fields belong to the activity itself, so both setters live in
 * this class and no parent injector is called. injectMembers reads each provider once per call and
 * assigns the values in order.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;

public final class PacksDebugActivity_MembersInjector implements MembersInjector<PacksDebugActivity> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  public PacksDebugActivity_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<PackManager> packManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.packManagerProvider = packManagerProvider;
  }

  public static MembersInjector<PacksDebugActivity> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<PackManager> packManagerProvider) {
    return new PacksDebugActivity_MembersInjector(
         retrofitManagerProvider,  packManagerProvider);
  }

  /**
   * A provider's get() is called at every injection, so a new activity instance can receive new
   * objects.
   */
  @Override
  public void injectMembers(PacksDebugActivity instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
  }

  /**
   * Static setters let code in this package assign either field directly. They also serve when the
   * values come from elsewhere than these providers.
   */
  public static void injectRetrofitManager(PacksDebugActivity instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectPackManager(PacksDebugActivity instance, PackManager packManager) {
    instance.packManager = packManager;
  }
}
