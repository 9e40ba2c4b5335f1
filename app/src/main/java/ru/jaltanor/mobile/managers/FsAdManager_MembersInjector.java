/*
 * Fills FsAdManager's mContext field from a Provider of Context; injectMembers and the static
 * injectMContext make the same assignment, and each call asks the provider again.
 */
package ru.jaltanor.mobile.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FsAdManager_MembersInjector implements MembersInjector<FsAdManager> {
  private final Provider<Context> mContextProvider;

  public FsAdManager_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<FsAdManager> create(Provider<Context> mContextProvider) {
    return new FsAdManager_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FsAdManager instance) {
    // A null instance is rejected with NullPointerException before the provider is consulted; the
    // static injectMContext has no such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(
      FsAdManager instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
