/*
 * Dagger factory that creates a NightChatBartManager by passing the RetrofitManager from its
 * provider to the constructor.
 */
package ru.jaltanor.mobile.managers.nightchat;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class NightChatBartManager_Factory implements Factory<NightChatBartManager> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NightChatBartManager_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public NightChatBartManager get() {
    // Each call builds a new manager and queries the provider again for the RetrofitManager.
    return newInstance(retrofitManagerProvider.get());
  }

  public static NightChatBartManager_Factory create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new NightChatBartManager_Factory(retrofitManagerProvider);
  }

  /**
   * Direct construction path for callers already holding a RetrofitManager, with no provider
   * involved.
   */
  public static NightChatBartManager newInstance(RetrofitManager retrofitManager) {
    return new NightChatBartManager(retrofitManager);
  }
}
