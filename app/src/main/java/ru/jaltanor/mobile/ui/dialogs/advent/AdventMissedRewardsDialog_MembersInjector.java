/*
 * Gives AdventMissedRewardsDialog its retrofitManager. injectMembers asks the provider for a value
 * on every call and hands it to injectRetrofitManager, which writes the field directly, so that
 * field cannot be private.
 */
package ru.jaltanor.mobile.ui.dialogs.advent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class AdventMissedRewardsDialog_MembersInjector implements MembersInjector<AdventMissedRewardsDialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public AdventMissedRewardsDialog_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<AdventMissedRewardsDialog> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new AdventMissedRewardsDialog_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(AdventMissedRewardsDialog instance) {
    // The field is null before this call.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(AdventMissedRewardsDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
