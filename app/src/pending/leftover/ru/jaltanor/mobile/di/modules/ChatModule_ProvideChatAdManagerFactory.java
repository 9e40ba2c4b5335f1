/*
 * Adapts ChatModule.provideChatAdManager to Dagger's Factory interface. Each get call asks the
 * module again and keeps no instance, and a null result raises a NullPointerException with the
 * message shown.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.ChatAdManager;

public final class ChatModule_ProvideChatAdManagerFactory implements Factory<ChatAdManager> {
  private final ChatModule module;

  public ChatModule_ProvideChatAdManagerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatAdManager get() {
    return Preconditions.checkNotNull(
        module.provideChatAdManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatAdManager> create(ChatModule module) {
    return new ChatModule_ProvideChatAdManagerFactory(module);
  }

  /**
   * Calls the module method directly, with no null check.
   */
  public static ChatAdManager proxyProvideChatAdManager(ChatModule instance) {
    return instance.provideChatAdManager();
  }
}
