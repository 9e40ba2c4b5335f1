/*
 * Supplies DebugAdvLogsFragment with its FsAdManager. The provider is held from construction or
 * create, and each injectMembers call fetches one value from it and stores it in the fragment's
 * mAdManager field.
 */
package ru.jaltanor.mobile.ui.fragments.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.FsAdManager;

public final class DebugAdvLogsFragment_MembersInjector
    implements MembersInjector<DebugAdvLogsFragment> {
  private final Provider<FsAdManager> mAdManagerProvider;

  public DebugAdvLogsFragment_MembersInjector(Provider<FsAdManager> mAdManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
  }

  public static MembersInjector<DebugAdvLogsFragment> create(
      Provider<FsAdManager> mAdManagerProvider) {
    return new DebugAdvLogsFragment_MembersInjector(mAdManagerProvider);
  }

  @Override
  public void injectMembers(DebugAdvLogsFragment instance) {
    injectMAdManager(instance, mAdManagerProvider.get());
  }

  /**
   * Assigns directly with no null check, so mAdManager has to be visible from this package.
   */
  public static void injectMAdManager(DebugAdvLogsFragment instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
