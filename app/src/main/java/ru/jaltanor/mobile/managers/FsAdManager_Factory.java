/*
 * Dagger factory for FsAdManager, built from a Context, an FsAdManagerStat and AdvDefaults. It
 * stores one Provider for each constructor argument. get resolves them all and delegates to
 * newInstance, which calls the constructor.
 */
package ru.jaltanor.mobile.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.fsAd.AdvDefaults;

public final class FsAdManager_Factory implements Factory<FsAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FsAdManagerStat> fsAdManagerStatProvider;

  private final Provider<AdvDefaults> advDefaultsProvider;

  public FsAdManager_Factory(Provider<Context> contextProvider,
      Provider<FsAdManagerStat> fsAdManagerStatProvider,
      Provider<AdvDefaults> advDefaultsProvider) {
    this.contextProvider = contextProvider;
    this.fsAdManagerStatProvider = fsAdManagerStatProvider;
    this.advDefaultsProvider = advDefaultsProvider;
  }

  @Override
  public FsAdManager get() {
    // Every call builds a new FsAdManager and asks each provider again. Any sharing of the
    // Context, stat or defaults objects comes from how those providers are scoped.
    return newInstance(contextProvider.get(), fsAdManagerStatProvider.get(), advDefaultsProvider.get());
  }

  public static FsAdManager_Factory create(Provider<Context> contextProvider,
      Provider<FsAdManagerStat> fsAdManagerStatProvider,
      Provider<AdvDefaults> advDefaultsProvider) {
    return new FsAdManager_Factory(contextProvider, fsAdManagerStatProvider, advDefaultsProvider);
  }

  /**
   * Static entry point so the object can be built by hand with explicit arguments, for example in
   * tests.
   */
  public static FsAdManager newInstance(Context context, FsAdManagerStat fsAdManagerStat,
      AdvDefaults advDefaults) {
    return new FsAdManager(context, fsAdManagerStat, advDefaults);
  }
}
