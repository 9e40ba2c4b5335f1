/*
 * Adapts ApiModule.provideChatService to Dagger's Factory interface. get asks the module on every
 * call and keeps no instance itself, and a null result raises a NullPointerException with the
 * message shown.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.api.ChatService;

public final class ApiModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final ApiModule module;

  public ApiModule_ProvideChatServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ChatService get() {
    return Preconditions.checkNotNull(
        module.provideChatService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatService> create(ApiModule module) {
    return new ApiModule_ProvideChatServiceFactory(module);
  }
}
