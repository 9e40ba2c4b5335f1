/*
 * Writes the Context dependency into ChatMessageConverter's package-visible field, which requires
 * this class to sit in the same package. injectMembers asks the provider for a Context on every
 * call and hands it to injectContext.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessageConverter_MembersInjector implements MembersInjector<ChatMessageConverter> {
  private final Provider<Context> contextProvider;

  public ChatMessageConverter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ChatMessageConverter> create(Provider<Context> contextProvider) {
    return new ChatMessageConverter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ChatMessageConverter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ChatMessageConverter instance, Context context) {
    instance.context = context;
  }
}
