/*
 * Builds InstallRefUtil objects for Dagger from an Android Context obtained through a provider.
 */
package ru.jaltanor.mobile._new.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallRefUtil_Factory implements Factory<InstallRefUtil> {
  private final Provider<Context> contextProvider;

  public InstallRefUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallRefUtil get() {
    // Each get call constructs a new InstallRefUtil, using the context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static InstallRefUtil_Factory create(Provider<Context> contextProvider) {
    return new InstallRefUtil_Factory(contextProvider);
  }

  public static InstallRefUtil newInstance(Context context) {
    return new InstallRefUtil(context);
  }
}
