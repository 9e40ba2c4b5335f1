/*
 * Sets FabulaDialogFragment's retrofitManager field from a Provider. injectMembers fetches a
 * RetrofitManager and passes it to the static injectRetrofitManager, which can also be called on
 * its own with any instance.
 */
package ru.jaltanor.mobile.ui.dialogs.fabula;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class FabulaDialogFragment_MembersInjector implements MembersInjector<FabulaDialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public FabulaDialogFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<FabulaDialogFragment> create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new FabulaDialogFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(FabulaDialogFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(FabulaDialogFragment instance, RetrofitManager retrofitManager) {
    // A direct field write, so retrofitManager holds nothing until injection has run.
    instance.retrofitManager = retrofitManager;
  }
}
