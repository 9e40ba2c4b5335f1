/*
 * Builds a RetrofitManager for injection from an OkHttpClient and a ServerStorage. On each get, it
 * pulls both values from their providers and hands them to IOModule's provideRetrofitManager.
 * Because the dependencies are held as providers, they are resolved only when a manager is
 * requested, not when the factory is built.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.network.ServerStorage;

public final class IOModule_ProvideRetrofitManagerFactory implements Factory<RetrofitManager> {
  private final IOModule module;

  /**
   * Holds the provider rather than the client, so the client is requested at each get and not when
   * the factory is constructed.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ServerStorage> serverStorageProvider;

  public IOModule_ProvideRetrofitManagerFactory(IOModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ServerStorage> serverStorageProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverStorageProvider = serverStorageProvider;
  }

  @Override
  public RetrofitManager get() {
    // The OkHttpClient is obtained before the ServerStorage, since Java evaluates arguments left
    // to right. If the OkHttpClient provider throws, the ServerStorage provider is not called.
    return provideRetrofitManager(module, okHttpClientProvider.get(), serverStorageProvider.get());
  }

  public static IOModule_ProvideRetrofitManagerFactory create(IOModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ServerStorage> serverStorageProvider) {
    return new IOModule_ProvideRetrofitManagerFactory(module, okHttpClientProvider, serverStorageProvider);
  }

  /**
   * This static form lets callers that already hold both dependencies skip the providers.
   */
  public static RetrofitManager provideRetrofitManager(IOModule instance, OkHttpClient okHttpClient,
      ServerStorage serverStorage) {
    // checkNotNullFromProvides turns a null manager from the module into a NullPointerException,
    // so injected RetrofitManager values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitManager(okHttpClient, serverStorage));
  }
}
