/*
 * Supplies an OkHttpClient by delegating to IOModule's provideOkHttpClient on every call to get,
 * and refuses a null result.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class IOModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IOModule module;

  public IOModule_ProvideOkHttpClientFactory(IOModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Every call delegates to the module, so whether clients are shared depends on that method and
    // on any scoping applied outside this class.
    return provideOkHttpClient(module);
  }

  public static IOModule_ProvideOkHttpClientFactory create(IOModule module) {
    return new IOModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(IOModule instance) {
    // A null client from the module causes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
