/*
 * Adapts SocketModule.provideCookieService, which returns a SocketService, to Dagger's Factory
 * interface. get asks the module on every call and stores nothing, and a null result is turned
 * into a NullPointerException carrying the message shown.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.api.socket.chat.SocketService;

public final class SocketModule_ProvideCookieServiceFactory implements Factory<SocketService> {
  private final SocketModule module;

  public SocketModule_ProvideCookieServiceFactory(SocketModule module) {
    this.module = module;
  }

  @Override
  public SocketService get() {
    return Preconditions.checkNotNull(
        module.provideCookieService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocketService> create(SocketModule module) {
    return new SocketModule_ProvideCookieServiceFactory(module);
  }

  /**
   * Calls the module method directly, without get's null check.
   */
  public static SocketService proxyProvideCookieService(SocketModule instance) {
    return instance.provideCookieService();
  }
}
