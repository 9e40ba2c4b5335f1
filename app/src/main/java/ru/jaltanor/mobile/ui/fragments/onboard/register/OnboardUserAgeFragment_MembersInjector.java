/*
 * Supplies an OnboardUserAgeFragment with ten dependencies, each from its own provider stored when
 * the injector is built. injectMembers first passes the three onboarding-base values to
 * BaseBindingOnboardFragment_MembersInjector and then assigns the seven fields declared on the
 * fragment, from retrofitManager through installRefUtil, in declaration order. Each of the seven
 * static inject methods writes one of those own fields from a value already in hand, without any
 * provider and without touching the base-class fields.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register;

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

public final class OnboardUserAgeFragment_MembersInjector implements MembersInjector<OnboardUserAgeFragment> {
  /**
   * Only providers are kept here; values are fetched during injectMembers, so a fragment receives
   * what each provider returns at injection time, not what it would have returned when this
   * injector was constructed.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  /**
   * Feeds the fragment's adManager field; the field and provider are named adManager even though
   * the type is FsAdManager.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  /**
   * Takes the providers positionally, in the same order as the fields; because all ten type
   * arguments differ, a misplaced argument is a compile error rather than a silent miswiring.
   */
  public OnboardUserAgeFragment_MembersInjector(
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
   * Returns a new injector typed as MembersInjector, passing the ten providers through unchanged
   * and in the same order.
   */
  public static MembersInjector<OnboardUserAgeFragment> create(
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
    return new OnboardUserAgeFragment_MembersInjector(
        onboardLocalStepsManagerProvider,
        onboardConfigStepsManagerProvider,
        pushManagerProvider,
        retrofitManagerProvider,
        loginManagerProvider,
        configManagerProvider,
        trackerIdentifierReporterProvider,
        abTestManagerProvider,
        adManagerProvider,
        installRefUtilProvider);
  }

  @Override
  public void injectMembers(OnboardUserAgeFragment instance) {
    // Base-class fields come first and are set via the base injector, since those fields belong to
    // a class in another package; should any get() throw, the remaining assignments below do not
    // run and those fields keep their earlier values.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(
        instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(
        instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(
        instance, pushManagerProvider.get());
    // The seven own fields are written directly, so they must stay visible to this package; each
    // get() below runs once per injectMembers call.
    instance.retrofitManager = retrofitManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.trackerIdentifierReporter = trackerIdentifierReporterProvider.get();
    instance.abTestManager = abTestManagerProvider.get();
    instance.adManager = adManagerProvider.get();
    instance.installRefUtil = installRefUtilProvider.get();
  }

  /**
   * The static setters sit alongside injectMembers for callers that set one field with a chosen
   * value; calling one after injectMembers overwrites what the provider supplied.
   */
  public static void injectRetrofitManager(
      OnboardUserAgeFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectLoginManager(
      OnboardUserAgeFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectConfigManager(
      OnboardUserAgeFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectTrackerIdentifierReporter(
      OnboardUserAgeFragment instance,
      TrackerIdentifierReporter trackerIdentifierReporter) {
    instance.trackerIdentifierReporter = trackerIdentifierReporter;
  }

  public static void injectAbTestManager(
      OnboardUserAgeFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectAdManager(
      OnboardUserAgeFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectInstallRefUtil(
      OnboardUserAgeFragment instance, InstallRefUtil installRefUtil) {
    instance.installRefUtil = installRefUtil;
  }
}
