/*
 * Fills TokenUpdater's context and loginManager fields. Unlike the interceptor injectors,
 * injectMembers calls get() on each provider at once, so both values are resolved when the updater
 * is constructed rather than on first use. The two static methods assign their argument to the
 * matching field.
 */
package ru.jaltanor.mobile.api;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.LoginManager;

@SuppressWarnings({
    "unchecked"
})
public final class TokenUpdater_MembersInjector implements MembersInjector<TokenUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public TokenUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.contextProvider = contextProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<TokenUpdater> create(Provider<Context> contextProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new TokenUpdater_MembersInjector(contextProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(TokenUpdater instance) {
    injectContext(instance, contextProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  public static void injectContext(TokenUpdater instance, Context context) {
    instance.context = context;
  }

  public static void injectLoginManager(TokenUpdater instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
