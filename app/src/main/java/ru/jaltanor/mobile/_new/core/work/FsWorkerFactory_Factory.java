/*
 * Builds FsWorkerFactory objects for Dagger. When get runs, the stored RetrofitManager and
 * ConfigManager providers are each queried, and the results are passed in that order to the
 * constructor through newInstance.
 */
package ru.jaltanor.mobile._new.core.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class FsWorkerFactory_Factory implements Factory<FsWorkerFactory> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public FsWorkerFactory_Factory(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public FsWorkerFactory get() {
    // Providers are read only here, so creating this factory builds no RetrofitManager or
    // ConfigManager. Those are obtained only once get is called.
    return newInstance(retrofitManagerProvider.get(), configManagerProvider.get());
  }

  public static FsWorkerFactory_Factory create(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new FsWorkerFactory_Factory(retrofitManagerProvider, configManagerProvider);
  }

  public static FsWorkerFactory newInstance(RetrofitManager retrofitManager,
      ConfigManager configManager) {
    return new FsWorkerFactory(retrofitManager, configManager);
  }
}
