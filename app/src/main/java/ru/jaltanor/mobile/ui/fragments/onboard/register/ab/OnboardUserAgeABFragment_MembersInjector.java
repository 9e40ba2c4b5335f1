/*
 * Fills the dependency fields of an OnboardUserAgeABFragment from ten Dagger providers. Building
 * the injector, directly or through create, only stores the providers, and nothing is resolved
 * until injectMembers runs. Each injectMembers call then calls get() once on every provider and
 * hands the result to a static setter. The three values that belong to the onboarding base class
 * are routed through BaseBindingOnboardFragment_MembersInjector. The other seven are written
 * straight into the fragment's own fields by the static inject methods in this class.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register.ab;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

/**
 * Holds no state beyond the final provider references and keeps no reference to the fragments it
 * fills, so one injector can be reused for any number of fragment instances.
 */
public final class OnboardUserAgeABFragment_MembersInjector implements MembersInjector<OnboardUserAgeABFragment> {
  /**
   * Providers are held instead of their values, so each injection asks the binding again; whether
   * that yields a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider only fails later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public OnboardUserAgeABFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.trackerIdentifierReporterProvider = trackerIdentifierReporterProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.installRefUtilProvider = installRefUtilProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same positional order, with the FsAdManager
   * provider ninth and the InstallRefUtil provider tenth; callers must keep to that order.
   */
  public static MembersInjector<OnboardUserAgeABFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider) {
    return new OnboardUserAgeABFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, retrofitManagerProvider, loginManagerProvider, configManagerProvider, trackerIdentifierReporterProvider, abTestManagerProvider, adManagerProvider, installRefUtilProvider);
  }

  @Override
  public void injectMembers(OnboardUserAgeABFragment instance) {
    // Base-class fields are set first and this fragment's own fields after them, in a fixed order;
    // if one provider's get() throws, the fields assigned before it stay set and the ones after it
    // stay unset.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    // The remaining seven values go through this class's public static setters, which can also be
    // called on their own to set a single field without building the injector.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectInstallRefUtil(instance, installRefUtilProvider.get());
  }

  /**
   * Each static setter here assigns one field directly with no checks, so a null argument is
   * stored as is; the field must be accessible from this package for the assignment to compile.
   */
  public static void injectRetrofitManager(OnboardUserAgeABFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectLoginManager(OnboardUserAgeABFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectConfigManager(OnboardUserAgeABFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectTrackerIdentifierReporter(OnboardUserAgeABFragment instance,
      TrackerIdentifierReporter trackerIdentifierReporter) {
    instance.trackerIdentifierReporter = trackerIdentifierReporter;
  }

  public static void injectAbTestManager(OnboardUserAgeABFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  /**
   * The FsAdManager value lands in the fragment field named adManager, and the setter takes its
   * name from that field rather than from the type.
   */
  public static void injectAdManager(OnboardUserAgeABFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectInstallRefUtil(OnboardUserAgeABFragment instance,
      InstallRefUtil installRefUtil) {
    instance.installRefUtil = installRefUtil;
  }
}
