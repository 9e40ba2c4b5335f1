/*
 * Fills the fourteen injectable fields of a Meeting2Fragment from providers handed in at
 * construction. injectMembers works from the top of the class chain downward. It first sets the
 * Android injector through the dagger.android DaggerFragment injector, then the view model factory
 * through the BaseMvvmFragment injector, and finally assigns the twelve fields Meeting2Fragment
 * declares itself, in constructor order. Each provider is asked for a value once per call. Twelve
 * static inject methods mirror those direct assignments, so any one of them can be set without
 * touching the others. The injector holds only the final provider references and can serve many
 * fragments.
 */
package ru.jaltanor.mobile.ui.main.meetings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment_MembersInjector;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

public final class Meeting2Fragment_MembersInjector implements MembersInjector<Meeting2Fragment> {
  /**
   * Supplies the DispatchingAndroidInjector that the DaggerFragment superclass uses; it is passed
   * on through that class's own injector rather than assigned here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the view model factory field declared on BaseMvvmFragment; like the Android injector, it
   * is set through the base injector.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The field it fills is named adManager even though the type is FsAdManager, and the matching
   * static setter is injectAdManager.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  /**
   * The parameter order fixes the meaning of each provider, and it must match create and every
   * caller, because several managers would be mixed up if two positions were swapped.
   */
  public Meeting2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adManagerProvider = adManagerProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
    this.packManagerProvider = packManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  /**
   * Forwards all fourteen providers to the constructor unchanged and in the same order, returning
   * the result as a MembersInjector.
   */
  public static MembersInjector<Meeting2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    return new Meeting2Fragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        adManagerProvider,
        advDisableManagerProvider,
        configManagerProvider,
        badgeManagerProvider,
        fsBillingManagerProvider,
        abTestManagerProvider,
        toxicShowRulesProvider,
        packManagerProvider,
        packUiManagerProvider,
        vipRunnerProvider,
        onboardLocalStepsManagerProvider,
        frcPromoManagerProvider);
  }

  /**
   * Fills superclass fields before subclass ones, so Meeting2Fragment's own fields are written
   * only after the DaggerFragment and BaseMvvmFragment fields are present.
   */
  @Override
  public void injectMembers(Meeting2Fragment instance) {
    // DaggerFragment uses this injector to inject child fragments, so it is set through
    // dagger.android's own static method instead of by direct field access.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model factory is declared on BaseMvvmFragment, so it is written through that
    // class's injector rather than directly.
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, every field belongs to Meeting2Fragment and is assigned directly, which
    // requires each of them to be non-private.
    instance.adManager = adManagerProvider.get();
    instance.advDisableManager = advDisableManagerProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.badgeManager = badgeManagerProvider.get();
    instance.fsBillingManager = fsBillingManagerProvider.get();
    instance.abTestManager = abTestManagerProvider.get();
    instance.toxicShowRules = toxicShowRulesProvider.get();
    instance.packManager = packManagerProvider.get();
    instance.packUiManager = packUiManagerProvider.get();
    instance.vipRunner = vipRunnerProvider.get();
    instance.onboardLocalStepsManager = onboardLocalStepsManagerProvider.get();
    // The last assignment; if injectMembers were stopped partway, fields later in this list would
    // stay null, since each one depends only on its own provider.
    instance.frcPromoManager = frcPromoManagerProvider.get();
  }

  /**
   * Each static setter writes exactly one field and does not call any provider; the value passed
   * in, null included, is stored as given.
   */
  public static void injectAdManager(Meeting2Fragment instance,
      FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectAdvDisableManager(Meeting2Fragment instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  public static void injectConfigManager(Meeting2Fragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(Meeting2Fragment instance,
      BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectFsBillingManager(Meeting2Fragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(Meeting2Fragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectToxicShowRules(Meeting2Fragment instance,
      ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }

  public static void injectPackManager(Meeting2Fragment instance,
      PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectPackUiManager(Meeting2Fragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }

  public static void injectVipRunner(Meeting2Fragment instance,
      VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  /**
   * The same single-field pattern is used for the onboarding steps manager that the onboard
   * fragment injectors in this package set.
   */
  public static void injectOnboardLocalStepsManager(Meeting2Fragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  /**
   * The final setter, for frcPromoManager; there is no static setter here for the Android injector
   * or the view model factory, since those are declared on superclasses.
   */
  public static void injectFrcPromoManager(Meeting2Fragment instance,
      FrcPromoManager frcPromoManager) {
    instance.frcPromoManager = frcPromoManager;
  }
}
