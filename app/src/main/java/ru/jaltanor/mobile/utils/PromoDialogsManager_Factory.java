/*
 * Dagger factory for PromoDialogsManager. get() asks the provider for a RetrofitManager on every
 * call and passes it to newInstance; newInstance builds a manager directly from a RetrofitManager
 * the caller supplies.
 */
package ru.jaltanor.mobile.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class PromoDialogsManager_Factory implements Factory<PromoDialogsManager> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public PromoDialogsManager_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public PromoDialogsManager get() {
    return newInstance(retrofitManagerProvider.get());
  }

  public static PromoDialogsManager_Factory create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new PromoDialogsManager_Factory(retrofitManagerProvider);
  }

  public static PromoDialogsManager newInstance(RetrofitManager retrofitManager) {
    return new PromoDialogsManager(retrofitManager);
  }
}
