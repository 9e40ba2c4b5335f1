/*
 * Fills ChatNetwork's package-visible errorResolver and socketService fields from two providers,
 * which requires this class to share its package. injectMembers queries the providers on every
 * call, error resolver first and socket service second. The static inject methods can also set a
 * single field directly.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketService;

public final class ChatNetwork_MembersInjector implements MembersInjector<ChatNetwork> {
  private final Provider<ApiErrorResolver> errorResolverProvider;

  private final Provider<SocketService> socketServiceProvider;

  public ChatNetwork_MembersInjector(Provider<ApiErrorResolver> errorResolverProvider,
      Provider<SocketService> socketServiceProvider) {
    this.errorResolverProvider = errorResolverProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MembersInjector<ChatNetwork> create(
      Provider<ApiErrorResolver> errorResolverProvider,
      Provider<SocketService> socketServiceProvider) {
    return new ChatNetwork_MembersInjector(errorResolverProvider, socketServiceProvider);
  }

  /**
   * Both providers are queried here rather than in the constructor, so each injection receives
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ChatNetwork instance) {
    injectErrorResolver(instance, errorResolverProvider.get());
    injectSocketService(instance, socketServiceProvider.get());
  }

  public static void injectErrorResolver(ChatNetwork instance, ApiErrorResolver errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSocketService(ChatNetwork instance, SocketService socketService) {
    instance.socketService = socketService;
  }
}
