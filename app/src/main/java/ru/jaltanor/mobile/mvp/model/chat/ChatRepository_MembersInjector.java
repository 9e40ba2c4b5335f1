/*
 * Sets the repository's context field from a provider: injectMembers takes one Context from the
 * provider on each call and writes it through the static injectContext, which needs the field to
 * be package-visible.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRepository_MembersInjector implements MembersInjector<ChatRepository> {
  private final Provider<Context> contextProvider;

  public ChatRepository_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ChatRepository> create(Provider<Context> contextProvider) {
      return new ChatRepository_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ChatRepository instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ChatRepository instance, Context context) {
     instance.context = context;
  }
}
