/*
 * Dagger member injector that fills ChatEventLogger's context field from a Provider; injectContext
 * assigns the field directly, so it must stay non-private and in this package.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatEventLogger_MembersInjector implements MembersInjector<ChatEventLogger> {
  private final Provider<Context> contextProvider;

  public ChatEventLogger_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ChatEventLogger> create(Provider<Context> contextProvider) {
    return new ChatEventLogger_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ChatEventLogger instance) {
    // Asks the provider for a Context on every injection.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ChatEventLogger instance, Context context) {
    instance.context = context;
  }
}
