/*
 * Builds RetrofitManager objects for Dagger by pairing an OkHttpClient with a ServerStorage, both
 * pulled from providers each time get is called.
 */
package ru.jaltanor.mobile._new.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitManager_Factory implements Factory<RetrofitManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ServerStorage> serverStorageProvider;

  public RetrofitManager_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerStorage> serverStorageProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverStorageProvider = serverStorageProvider;
  }

  @Override
  public RetrofitManager get() {
    // Nothing is cached here, so each get call creates a new RetrofitManager. Any single-instance
    // behaviour has to come from how the binding around this factory is scoped.
    return newInstance(okHttpClientProvider.get(), serverStorageProvider.get());
  }

  public static RetrofitManager_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerStorage> serverStorageProvider) {
    return new RetrofitManager_Factory(okHttpClientProvider, serverStorageProvider);
  }

  public static RetrofitManager newInstance(OkHttpClient okHttpClient,
      ServerStorage serverStorage) {
    return new RetrofitManager(okHttpClient, serverStorage);
  }
}
