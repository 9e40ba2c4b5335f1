/*
 * Sets ContactsNetwork's two @Inject fields from their providers. injectMembers asks each provider
 * for a value on every call, the error resolver first and then the socket service. Each static
 * inject method assigns one package-visible field directly.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketService;

public final class ContactsNetwork_MembersInjector implements MembersInjector<ContactsNetwork> {
  private final Provider<ApiErrorResolver> errorResolverProvider;

  private final Provider<SocketService> socketServiceProvider;

  public ContactsNetwork_MembersInjector(Provider<ApiErrorResolver> errorResolverProvider,
      Provider<SocketService> socketServiceProvider) {
    this.errorResolverProvider = errorResolverProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MembersInjector<ContactsNetwork> create(Provider<ApiErrorResolver> errorResolverProvider,
      Provider<SocketService> socketServiceProvider) {
    return new ContactsNetwork_MembersInjector(errorResolverProvider, socketServiceProvider);
  }

  @Override
  public void injectMembers(ContactsNetwork instance) {
    injectErrorResolver(instance, errorResolverProvider.get());
    injectSocketService(instance, socketServiceProvider.get());
  }

  public static void injectErrorResolver(ContactsNetwork instance, ApiErrorResolver errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSocketService(ContactsNetwork instance, SocketService socketService) {
    instance.socketService = socketService;
  }
}
