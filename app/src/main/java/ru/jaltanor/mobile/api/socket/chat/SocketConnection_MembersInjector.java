/*
 * Fills the three injected fields of a SocketConnection from providers. injectMembers reads the
 * login manager and context providers at once and wraps the SocketService provider in a Lazy. It
 * then hands each value to a static method that writes the package-private field directly, so that
 * method sits in the same package as SocketConnection.
 */
package ru.jaltanor.mobile.api.socket.chat;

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

  public SocketConnection_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<Context> contextProvider,
      Provider<SocketService> socketServiceProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.contextProvider = contextProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SocketConnection> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<Context> contextProvider,
      Provider<SocketService> socketServiceProvider) {
    return new SocketConnection_MembersInjector(
        loginManagerProvider, contextProvider, socketServiceProvider);
  }

  @Override
  public void injectMembers(SocketConnection instance) {
    injectLoginManager(instance, loginManagerProvider.get());
    injectContext(instance, contextProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first get(), and returns that
    // cached instance on every later get().
    injectSocketService(instance, DoubleCheck.lazy(socketServiceProvider));
  }

  /**
   * Assigns the field directly; this works only because the field is package-private and this
   * class shares its package.
   */
  public static void injectLoginManager(SocketConnection instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectContext(SocketConnection instance, Context context) {
    instance.context = context;
  }

  public static void injectSocketService(
      SocketConnection instance, Lazy<SocketService> socketService) {
    instance.socketService = socketService;
  }
}
