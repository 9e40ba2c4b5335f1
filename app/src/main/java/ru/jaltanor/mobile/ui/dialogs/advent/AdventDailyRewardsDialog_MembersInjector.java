/*
 * Sets the dialog's retrofitManager field. On each call, injectMembers takes one value from the
 * provider and passes it to the static injectRetrofitManager, which assigns it directly, so the
 * field must be reachable from this package.
 */
package ru.jaltanor.mobile.ui.dialogs.advent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class AdventDailyRewardsDialog_MembersInjector implements MembersInjector<AdventDailyRewardsDialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public AdventDailyRewardsDialog_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<AdventDailyRewardsDialog> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new AdventDailyRewardsDialog_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(AdventDailyRewardsDialog instance) {
    // Until this runs, the dialog's field stays null.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(AdventDailyRewardsDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
