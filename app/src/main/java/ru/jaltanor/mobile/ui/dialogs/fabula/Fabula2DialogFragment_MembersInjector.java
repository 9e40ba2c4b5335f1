/*
 * Assigns a RetrofitManager to Fabula2DialogFragment's retrofitManager field. create wraps a
 * Provider, injectMembers takes one instance from it, and injectRetrofitManager writes the field
 * directly, so the field has to stay visible to this package.
 */
package ru.jaltanor.mobile.ui.dialogs.fabula;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class Fabula2DialogFragment_MembersInjector implements MembersInjector<Fabula2DialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public Fabula2DialogFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<Fabula2DialogFragment> create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new Fabula2DialogFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(Fabula2DialogFragment instance) {
    // The provider is queried on every injection, not once at construction.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(Fabula2DialogFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
