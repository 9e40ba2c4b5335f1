/*
 * Builds AdvDefaults for Dagger. get() reads a Context from the stored provider on every call and
 * hands it to newInstance, so each call makes a fresh AdvDefaults and this class caches none.
 */
package ru.jaltanor.mobile.fsAd;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvDefaults_Factory implements Factory<AdvDefaults> {
  private final Provider<Context> contextProvider;

  public AdvDefaults_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvDefaults get() {
    return newInstance(contextProvider.get());
  }

  public static AdvDefaults_Factory create(Provider<Context> contextProvider) {
    return new AdvDefaults_Factory(contextProvider);
  }

  public static AdvDefaults newInstance(Context context) {
    return new AdvDefaults(context);
  }
}
