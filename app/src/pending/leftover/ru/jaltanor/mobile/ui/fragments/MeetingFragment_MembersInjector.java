/*
 * Dagger members injector for MeetingFragment: it holds twelve providers, one for each injected
 * dependency, and injectMembers takes one value from each and assigns it to the matching fragment
 * field. The constructor and the static create factory take the providers in one fixed order (ad,
 * config, badge, billing, A/B test, toxic show rules, Retrofit, pack, pack UI, VIP runner,
 * onboarding steps, promo). Every provider has a distinct type parameter, so passing arguments in
 * the wrong order is a compile error rather than a wrong injection. Each static setter is public
 * and is a single assignment, so the fields can also be set one at a time.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

public final class MeetingFragment_MembersInjector implements MembersInjector<MeetingFragment> {
  /**
   * Every provider is final and kept for the injector's lifetime; no provider is asked for a value
   * at construction, only when injectMembers runs.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  /**
   * Stores each provider unchanged; nothing here checks for null, so a null provider would only
   * fail later, when injectMembers calls get on it.
   */
  public MeetingFragment_MembersInjector(
      Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  public static MembersInjector<MeetingFragment> create(
      Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    // Passes the arguments straight through in the same order as the constructor parameters, so
    // create and the constructor behave the same.
    return new MeetingFragment_MembersInjector(adManagerProvider, configManagerProvider, badgeManagerProvider, fsBillingManagerProvider, abTestManagerProvider, toxicShowRulesProvider, retrofitManagerProvider, packManagerProvider, packUiManagerProvider, vipRunnerProvider, onboardLocalStepsManagerProvider, frcPromoManagerProvider);
  }

  /**
   * Each call asks all twelve providers for a value, so the providers' scoping decides whether
   * repeated injections share instances or get new ones.
   */
  @Override
  public void injectMembers(MeetingFragment instance) {
    // Fields are assigned in declaration order; each setter only assigns, so the order matters
    // only through side effects of the providers' get methods.
    injectAdManager(instance, adManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectToxicShowRules(instance, toxicShowRulesProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    // Once this returns, all twelve fields hold whatever their providers returned; a provider
    // returning null leaves its field null.
    injectFrcPromoManager(instance, frcPromoManagerProvider.get());
  }

  /**
   * The static setters assign fields directly, so these fields in MeetingFragment must not be
   * private and must be reachable from this package.
   */
  public static void injectAdManager(MeetingFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectConfigManager(MeetingFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * Called alone, a setter like this fills just one field and leaves the other eleven as they
   * were.
   */
  public static void injectBadgeManager(MeetingFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectFsBillingManager(MeetingFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(MeetingFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectToxicShowRules(MeetingFragment instance,
      ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }

  public static void injectRetrofitManager(MeetingFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectPackManager(MeetingFragment instance, PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectPackUiManager(MeetingFragment instance, PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }

  public static void injectVipRunner(MeetingFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  public static void injectOnboardLocalStepsManager(MeetingFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  public static void injectFrcPromoManager(MeetingFragment instance,
      FrcPromoManager frcPromoManager) {
    // This is the last assignment made by injectMembers; nothing is done after it, so any setup
    // that depends on injected values must happen in the fragment once injection has finished.
    instance.frcPromoManager = frcPromoManager;
  }
}
