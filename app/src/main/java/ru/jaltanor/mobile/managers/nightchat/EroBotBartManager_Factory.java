/*
 * Dagger factory that creates an EroBotBartManager by passing the RetrofitManager from its
 * provider to the constructor.
 */
package ru.jaltanor.mobile.managers.nightchat;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class EroBotBartManager_Factory implements Factory<EroBotBartManager> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public EroBotBartManager_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public EroBotBartManager get() {
    // Each call builds a new manager and queries the provider again for the RetrofitManager.
    return newInstance(retrofitManagerProvider.get());
  }

  public static EroBotBartManager_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new EroBotBartManager_Factory(retrofitManagerProvider);
  }

  /**
   * Direct construction path for callers already holding a RetrofitManager.
   */
  public static EroBotBartManager newInstance(RetrofitManager retrofitManager) {
    return new EroBotBartManager(retrofitManager);
  }
}
