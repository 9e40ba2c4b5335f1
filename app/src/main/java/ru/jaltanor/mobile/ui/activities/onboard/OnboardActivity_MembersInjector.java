/*
 * Fills the dependency fields of an OnboardActivity from ten providers held since construction.
 * injectMembers first passes seven values to the BaseActivity_MembersInjector setters, which fill
 * the fields the activity inherits. It then writes the activity's own onboardLocalStepsManager,
 * vipRunner and installRefUtil fields through the static setters at the end of the class. Each
 * provider is asked once per injectMembers call, so a second call on the same activity replaces
 * every field with whatever the providers return then.
 */
package ru.jaltanor.mobile.ui.activities.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class OnboardActivity_MembersInjector implements MembersInjector<OnboardActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  /**
   * Second VipRunner source, kept apart from vipRunnerProvider: that one feeds the base setter,
   * while this one feeds the assignment to instance.vipRunner made here. Whether the two yield the
   * same object depends on how the providers are bound.
   */
  private final Provider<VipRunner> vipRunnerProvider2;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs. The two VipRunner
   * providers share a type, so swapping their arguments here or in create would still compile, and
   * each would then feed the other's setter.
   */
  public OnboardActivity_MembersInjector(final Provider<FsAdManager> mAdManagerProvider,
      final Provider<FsBillingManager> fsBillingManagerProvider,
      final Provider<LoginManager> loginManagerProvider,
      final Provider<ConfigManager> configManagerProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<DebugShake> debugShakeProvider, final Provider<VipRunner> vipRunnerProvider,
      final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      final Provider<VipRunner> vipRunnerProvider2,
      final Provider<InstallRefUtil> installRefUtilProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.vipRunnerProvider2 = vipRunnerProvider2;
    this.installRefUtilProvider = installRefUtilProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<OnboardActivity> create(final Provider<FsAdManager> mAdManagerProvider,
      final Provider<FsBillingManager> fsBillingManagerProvider,
      final Provider<LoginManager> loginManagerProvider,
      final Provider<ConfigManager> configManagerProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<DebugShake> debugShakeProvider, final Provider<VipRunner> vipRunnerProvider,
      final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      final Provider<VipRunner> vipRunnerProvider2,
      final Provider<InstallRefUtil> installRefUtilProvider) {
    return new OnboardActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, onboardLocalStepsManagerProvider, vipRunnerProvider2, installRefUtilProvider);
  }

  @Override
  public void injectMembers(final OnboardActivity instance) {
    // Inherited fields are set first and the activity's own fields after, one provider at a time,
    // so a provider that throws stops the sequence and leaves every later field unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    // This unqualified call resolves to this class's injectVipRunner, which takes an
    // OnboardActivity and assigns instance.vipRunner directly, not to the base injector's method
    // called on the line before.
    injectVipRunner(instance, vipRunnerProvider2.get());
    injectInstallRefUtil(instance, installRefUtilProvider.get());
  }

  /**
   * Plain field writes with no null check, public and static so a single field can be set without
   * running the whole injector.
   */
  public static void injectOnboardLocalStepsManager(final OnboardActivity instance,
      final OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  public static void injectVipRunner(final OnboardActivity instance,
      final VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  public static void injectInstallRefUtil(final OnboardActivity instance,
      final InstallRefUtil installRefUtil) {
    instance.installRefUtil = installRefUtil;
  }
}
