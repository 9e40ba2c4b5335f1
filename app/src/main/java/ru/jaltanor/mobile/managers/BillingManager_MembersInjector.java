/*
 * Fills BillingManager's context field from a Provider of Context; injectMembers and the static
 * injectContext make the same assignment, and each call asks the provider again.
 */
package ru.jaltanor.mobile.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingManager_MembersInjector implements MembersInjector<BillingManager> {
  private final Provider<Context> contextProvider;

  public BillingManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BillingManager> create(Provider<Context> contextProvider) {
    return new BillingManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BillingManager instance) {
    // A null instance is rejected with NullPointerException before the provider is consulted; the
    // static injectContext has no such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      BillingManager instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
