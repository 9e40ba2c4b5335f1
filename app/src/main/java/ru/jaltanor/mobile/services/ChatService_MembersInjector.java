/*
 * Dagger members injector for ChatService: injectMembers takes a SocketService from the provider
 * at each call and writes it into the service's public socketService field through
 * injectSocketService.
 */
package ru.jaltanor.mobile.services;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.api.socket.chat.SocketService;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<SocketService> socketServiceProvider;

  public ChatService_MembersInjector(Provider<SocketService> socketServiceProvider) {
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MembersInjector<ChatService> create(Provider<SocketService> socketServiceProvider) {
    return new ChatService_MembersInjector(socketServiceProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    injectSocketService(instance, socketServiceProvider.get());
  }

  /**
   * This static form lets code that already holds a SocketService set the field without a
   * provider; it overwrites any value set before.
   */
  public static void injectSocketService(ChatService instance, SocketService socketService) {
    instance.socketService = socketService;
  }
}
