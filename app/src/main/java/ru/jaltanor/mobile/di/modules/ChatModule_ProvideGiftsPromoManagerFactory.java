/*
 * Adapts ChatModule.provideGiftsPromoManager to Dagger's Factory interface. Each call to get asks
 * the module again and keeps no instance itself, so every call builds a new manager. A null result
 * makes get throw a NullPointerException with the message shown.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.GiftsPromoManager;

public final class ChatModule_ProvideGiftsPromoManagerFactory
    implements Factory<GiftsPromoManager> {
  private final ChatModule module;

  public ChatModule_ProvideGiftsPromoManagerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public GiftsPromoManager get() {
    return Preconditions.checkNotNull(
        module.provideGiftsPromoManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiftsPromoManager> create(ChatModule module) {
    return new ChatModule_ProvideGiftsPromoManagerFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get applies.
   */
  public static GiftsPromoManager proxyProvideGiftsPromoManager(ChatModule instance) {
    return instance.provideGiftsPromoManager();
  }
}
