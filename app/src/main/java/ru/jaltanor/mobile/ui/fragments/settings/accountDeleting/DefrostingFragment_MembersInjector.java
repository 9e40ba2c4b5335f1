/*
 * Injects a RetrofitManager into a DefrostingFragment: each injectMembers call reads the stored
 * provider once, and injectRetrofitManager assigns the result to the fragment's field.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class DefrostingFragment_MembersInjector implements MembersInjector<DefrostingFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public DefrostingFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<DefrostingFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new DefrostingFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(DefrostingFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector. It overwrites any value the
   * fragment already holds.
   */
  public static void injectRetrofitManager(DefrostingFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
