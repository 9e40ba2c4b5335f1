/*
 * Supplies the app's shared managers to activities, fragments, interceptors and the application
 * object by Dagger field injection. The component implementation keeps one Provider per dependency
 * type. Each private inject helper pulls values from those providers, passes them to the matching
 * static MembersInjector setters, and returns the same instance it was given. The public inject
 * overrides from AppComponent only forward to a per-type helper. Helpers for BaseActivity
 * subclasses first set the six BaseActivity fields and then the subclass's own fields, so a
 * subclass field of the same type is filled by a second get() call.
 */
package ru.jaltanor.mobile.di.components;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.Fotostrana_MembersInjector;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor_MembersInjector;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity;
import ru.jaltanor.mobile.ui.activities.LentaActivity;
import ru.jaltanor.mobile.ui.activities.LentaActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.LikesActivity2_MembersInjector;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivityAT10003G2;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivityAT10003G2_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupAFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupBFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserNameAgeABFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphOnboardFragment;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.PromoDialogsManager;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

/**
 * Outer holder for the component implementation; as shown, its only member is the nested class.
 */
public final class DaggerAppComponent {

  /**
   * All injections made through one AppComponentImpl draw from this single set of provider fields.
   * Whether a provider returns a fresh or a shared object depends on how that provider was built,
   * not on anything in this class.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Like every provider field here, it has no initializer and is not final, so it stays null
     * until assigned; calling get() on it before then throws NullPointerException.
     */
    private Provider<DebugShake> debugShakeProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<PackManager> packManagerProvider;

    private Provider<PromoDialogsManager> promoDialogsManagerProvider;

    /**
     * Among the helpers here, only injectWelcomeActivity reads this provider, and the same holds
     * for the push, traffic, tracker, onboarding-step and remote-config providers.
     */
    private Provider<AuthRefreshManager> authRefreshManagerProvider;

    private Provider<FsAdManager> fsAdManagerProvider;

    private Provider<FsBillingManager> fsBillingManagerProvider;

    private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<ABTestManager> aBTestManagerProvider;

    private Provider<ConfigManager> configManagerProvider;

    /**
     * Read in two ways: Fotostrana and both interceptors receive it wrapped by DoubleCheck.lazy,
     * which defers the first get() until the Lazy is used and then caches that value;
     * MainActivity3 and MainWebViewActivity call get() on it during injection.
     */
    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    private Provider<BadgeManager> badgeManagerProvider;

    private Provider<AdvDisableManager> advDisableManagerProvider;

    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

    private Provider<RemoteConfig> remoteConfigProvider;

    private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

    /**
     * Among the helpers here, only injectFotostrana reads this provider.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * This override, like every public inject override below, only forwards to the private helper
     * for the same type, so that helper alone decides which fields get set.
     */
    @Override
    public void inject(OnboardPartnerProfileOfferFragment fragment) {
      injectOnboardPartnerProfileOfferFragment(fragment);
    }

    @Override
    public void inject(OnboardPhotoUploadFragment fragment) {
      injectOnboardPhotoUploadFragment(fragment);
    }

    @Override
    public void inject(OnboardUploadedAvatarFragment fragment) {
      injectOnboardUploadedAvatarFragment(fragment);
    }

    @Override
    public void inject(OnboardCountryPriorityFragment fragment) {
      injectOnboardCountryPriorityFragment(fragment);
    }

    @Override
    public void inject(OnboardHeightPriorityFragment fragment) {
      injectOnboardHeightPriorityFragment(fragment);
    }

    @Override
    public void inject(OnboardAISearchFragment fragment) {
      injectOnboardAISearchFragment(fragment);
    }

    @Override
    public void inject(OnboardFoundProfilesFragment fragment) {
      injectOnboardFoundProfilesFragment(fragment);
    }

    @Override
    public void inject(OnboardBillingFragment fragment) {
      injectOnboardBillingFragment(fragment);
    }

    /**
     * The same type is also handed out by onboardConfigStepsManagerProvider to WelcomeActivity, so
     * this method fills fields of an object that other code may also receive as a dependency.
     */
    @Override
    public void inject(OnboardConfigStepsManager manager) {
      injectOnboardConfigStepsManager(manager);
    }

    @Override
    public void inject(OnboardLocalStepsManager manager) {
      injectOnboardLocalStepsManager(manager);
    }

    @Override
    public void inject(VipMorphOnboardFragment fragment) {
      injectVipMorphOnboardFragment(fragment);
    }

    @Override
    public void inject(OnboardPreviewABFragment fragment) {
      injectOnboardPreviewABFragment(fragment);
    }

    @Override
    public void inject(OnboardUserAgeABFragment fragment) {
      injectOnboardUserAgeABFragment(fragment);
    }

    @Override
    public void inject(OnboardUserNameAgeABFragment fragment) {
      injectOnboardUserNameAgeABFragment(fragment);
    }

    @Override
    public void inject(OnboardPreviewAbGroupAFragment fragment) {
      injectOnboardPreviewAbGroupAFragment(fragment);
    }

    @Override
    public void inject(OnboardPreviewAbGroupBFragment fragment) {
      injectOnboardPreviewAbGroupBFragment(fragment);
    }

    @Override
    public void inject(ComparePhotosActivity activity) {
      injectComparePhotosActivity(activity);
    }

    @Override
    public void inject(FabulaDialogFragment fragment) {
      injectFabulaDialogFragment(fragment);
    }

    /**
     * Sets three fields and returns its argument. The login manager and the Retrofit manager are
     * resolved immediately. The cookie wrapper arrives as a Lazy, so its provider is not asked for
     * a value until get() is first called on it; later get() calls on that Lazy return the cached
     * object.
     */
    private Fotostrana injectFotostrana(Fotostrana instance) {
      Fotostrana_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      Fotostrana_MembersInjector.injectCookieWrapperManager(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      Fotostrana_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Hands the interceptor a Lazy instead of a resolved instance, so no cookie wrapper is
     * obtained until the interceptor first calls get() on it.
     */
    private AddHeadersInterceptor injectAddHeadersInterceptor(AddHeadersInterceptor instance) {
      AddHeadersInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * Uses the same Lazy wiring as the header interceptor, with one DoubleCheck.lazy call per
     * injection.
     */
    private NewSetCookiesInterceptor injectNewSetCookiesInterceptor(NewSetCookiesInterceptor instance) {
      NewSetCookiesInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * Fills the six base fields in a fixed order. Each BaseActivity subclass helper below repeats
     * the same six setters in the same order before its own, instead of calling this method, so
     * adding a base field means adding its setter to every one of those helpers.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // vipRunner() is called on each injection instead of being read from a provider field, so
      // whether activities share one runner depends on that method.
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Sets the base fields, then nine of its own. The ad manager provider and vipRunner() are each
     * read twice, once for the base field and once for the subclass field. The two fields get the
     * same object only if the provider or the method returns the same one each time.
     */
    private MainActivity3 injectMainActivity3(MainActivity3 instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MainActivity3_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      MainActivity3_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      MainActivity3_MembersInjector.injectContactsRepository(instance, contactsRepositoryProvider.get());
      MainActivity3_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MainActivity3_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      // Unlike the Fotostrana and interceptor helpers, this resolves the cookie wrapper
      // immediately, so its provider is invoked during injection.
      MainActivity3_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      MainActivity3_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      MainActivity3_MembersInjector.injectPromoDialogsManager(instance, promoDialogsManagerProvider.get());
      MainActivity3_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * The base login field and this class's own login field are filled by separate get() calls on
     * loginManagerProvider; the cookie wrapper is also resolved immediately here.
     */
    private MainWebViewActivity injectMainWebViewActivity(MainWebViewActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MainWebViewActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      MainWebViewActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Receives none of the BaseActivity setters. Its twelve setters include the onboarding step
     * managers, remote config, push, traffic, auth refresh and tracker reporter, which no other
     * helper here reads.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WelcomeActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WelcomeActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      WelcomeActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WelcomeActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WelcomeActivity_MembersInjector.injectTrafficOverflowHelper(instance, trafficOverflowHelperProvider.get());
      WelcomeActivity_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WelcomeActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      WelcomeActivity_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
      WelcomeActivity_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * The ad manager, config manager, billing manager and vipRunner() each fill both a base field
     * and a ProfileActivity field through a second call, with five own setters in total.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Has the same shape as injectProfileActivity plus a pack manager, giving six own setters
     * after the base ones.
     */
    private ProfileNewActivity injectProfileNewActivity(ProfileNewActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileNewActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Reads exactly the same providers, in the same order, as injectProfileNewActivity, but sets
     * them through its own MembersInjector class.
     */
    private ProfileNewActivityAT10003G2 injectProfileNewActivityAT10003G2(
        ProfileNewActivityAT10003G2 instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileNewActivityAT10003G2_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileNewActivityAT10003G2_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileNewActivityAT10003G2_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileNewActivityAT10003G2_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileNewActivityAT10003G2_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      ProfileNewActivityAT10003G2_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Sets the base fields plus one own config-manager field, so configManagerProvider is read
     * twice per injection.
     */
    private LikesActivity2 injectLikesActivity2(LikesActivity2 instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesActivity2_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Wired the same way as LikesActivity2: the base fields plus one extra config-manager read.
     */
    private LentaActivity injectLentaActivity(LentaActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LentaActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

  }
}
