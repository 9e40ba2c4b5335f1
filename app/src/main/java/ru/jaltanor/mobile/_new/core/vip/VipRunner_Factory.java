/*
 * Builds VipRunner objects for Dagger, giving each one the ABTestManager returned by the stored
 * provider.
 */
package ru.jaltanor.mobile._new.core.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class VipRunner_Factory implements Factory<VipRunner> {
  private final Provider<ABTestManager> abTestManagerProvider;

  public VipRunner_Factory(Provider<ABTestManager> abTestManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public VipRunner get() {
    // The provider is asked for an ABTestManager on every call. Each VipRunner therefore gets
    // whatever that binding returns, whether shared or new.
    return newInstance(abTestManagerProvider.get());
  }

  public static VipRunner_Factory create(Provider<ABTestManager> abTestManagerProvider) {
    return new VipRunner_Factory(abTestManagerProvider);
  }

  public static VipRunner newInstance(ABTestManager abTestManager) {
    return new VipRunner(abTestManager);
  }
}
