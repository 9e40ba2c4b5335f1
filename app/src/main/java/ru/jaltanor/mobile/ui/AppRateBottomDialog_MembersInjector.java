/*
 * Fills AppRateBottomDialog's retrofitManager field from a provider. Each call to injectMembers
 * asks the provider for a value and hands it to the static injectRetrofitManager, which writes the
 * field directly. create builds the same injector as the constructor.
 */
package ru.jaltanor.mobile.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class AppRateBottomDialog_MembersInjector implements MembersInjector<AppRateBottomDialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public AppRateBottomDialog_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<AppRateBottomDialog> create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new AppRateBottomDialog_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(AppRateBottomDialog instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(AppRateBottomDialog instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
