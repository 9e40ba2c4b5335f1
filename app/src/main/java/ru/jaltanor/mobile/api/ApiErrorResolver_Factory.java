/*
 * Builds ApiErrorResolver instances for Dagger from a LoginManager provider and a Context provider
 * captured at construction.
 */
package ru.jaltanor.mobile.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.LoginManager;

public final class ApiErrorResolver_Factory implements Factory<ApiErrorResolver> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Context> contextProvider;

  public ApiErrorResolver_Factory(Provider<LoginManager> loginManagerProvider,
      Provider<Context> contextProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads both providers on each call and passes the values to newInstance. Any single-instance
   * behaviour comes from how this factory is bound.
   */
  @Override
  public ApiErrorResolver get() {
    return newInstance(loginManagerProvider.get(), contextProvider.get());
  }

  public static ApiErrorResolver_Factory create(Provider<LoginManager> loginManagerProvider,
      Provider<Context> contextProvider) {
    return new ApiErrorResolver_Factory(loginManagerProvider, contextProvider);
  }

  /**
   * Static so code that already has both dependencies can build a resolver without providers.
   */
  public static ApiErrorResolver newInstance(LoginManager loginManager, Context context) {
    return new ApiErrorResolver(loginManager, context);
  }
}
