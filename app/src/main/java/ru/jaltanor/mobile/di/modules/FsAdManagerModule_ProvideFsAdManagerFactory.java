/*
 * Dagger factory that produces FsAdManager by pulling a Context, FsAdManagerStat and AdvDefaults
 * from their providers and handing them to FsAdManagerModule. The constructor and create() only
 * store these four references. Because get() resolves the providers again on each call, any reuse
 * of one instance depends on those providers or on whatever wraps this factory.
 */
package ru.jaltanor.mobile.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltanor.mobile.fsAd.AdvDefaults;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.FsAdManagerStat;

/**
 * get() calls the module every time and caches nothing itself.
 */
public final class FsAdManagerModule_ProvideFsAdManagerFactory
    implements Factory<FsAdManager> {
  private final FsAdManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FsAdManagerStat> fsAdManagerStatProvider;

  private final Provider<AdvDefaults> advDefaultsProvider;

  public FsAdManagerModule_ProvideFsAdManagerFactory(FsAdManagerModule module,
      Provider<Context> contextProvider, Provider<FsAdManagerStat> fsAdManagerStatProvider,
      Provider<AdvDefaults> advDefaultsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fsAdManagerStatProvider = fsAdManagerStatProvider;
    this.advDefaultsProvider = advDefaultsProvider;
  }

  /**
   * The providers are read in argument order (context, stat, then defaults), and each call to
   * get() asks all three again.
   */
  @Override
  public FsAdManager get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFsAdManager(contextProvider.get(), fsAdManagerStatProvider.get(), advDefaultsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component, equivalent to calling the constructor.
   */
  public static Factory<FsAdManager> create(FsAdManagerModule module,
      Provider<Context> contextProvider, Provider<FsAdManagerStat> fsAdManagerStatProvider,
      Provider<AdvDefaults> advDefaultsProvider) {
    return new FsAdManagerModule_ProvideFsAdManagerFactory(module, contextProvider, fsAdManagerStatProvider, advDefaultsProvider);
  }
}
