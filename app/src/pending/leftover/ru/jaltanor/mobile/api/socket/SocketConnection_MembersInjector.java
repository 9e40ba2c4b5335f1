/*
 * Fills SocketConnection's three injected fields from providers. Login manager and context are
 * fetched right away, but the socket service is wrapped in DoubleCheck.lazy, so it is first
 * requested at the first get() and that instance is reused afterwards. SocketService builds a
 * SocketConnection in its own constructor, and that constructor injects itself, so a lazy handle
 * avoids asking for the service while it is being built.
 */
package ru.jaltanor.mobile.api.socket;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.LoginManager;

public final class SocketConnection_MembersInjector implements MembersInjector<SocketConnection> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SocketService> socketServiceProvider;

  public SocketConnection_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<Context> contextProvider, Provider<SocketService> socketServiceProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.contextProvider = contextProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MembersInjector<SocketConnection> create(
      Provider<LoginManager> loginManagerProvider, Provider<Context> contextProvider,
      Provider<SocketService> socketServiceProvider) {
    return new SocketConnection_MembersInjector(loginManagerProvider, contextProvider, socketServiceProvider);
  }

  @Override
  public void injectMembers(SocketConnection instance) {
    injectLoginManager(instance, loginManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectSocketService(instance, DoubleCheck.lazy(socketServiceProvider));
  }

  /**
   * These static setters write the package-visible fields directly and take their values from the
   * caller, not from the providers.
   */
  public static void injectLoginManager(SocketConnection instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectContext(SocketConnection instance, Context context) {
    instance.context = context;
  }

  public static void injectSocketService(SocketConnection instance,
      Lazy<SocketService> socketService) {
    instance.socketService = socketService;
  }
}
