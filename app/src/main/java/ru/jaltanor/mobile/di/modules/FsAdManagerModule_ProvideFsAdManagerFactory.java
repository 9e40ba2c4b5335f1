package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.FsAdManager;

/**
 * get() calls the module every time and caches nothing itself.
 */
public final class FsAdManagerModule_ProvideFsAdManagerFactory
    implements Factory<FsAdManager> {
  private final FsAdManagerModule module;

  public FsAdManagerModule_ProvideFsAdManagerFactory(FsAdManagerModule module) {
    this.module = module;
  }

  @Override
  public FsAdManager get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFsAdManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FsAdManager> create(FsAdManagerModule module) {
    return new FsAdManagerModule_ProvideFsAdManagerFactory(module);
  }
}
