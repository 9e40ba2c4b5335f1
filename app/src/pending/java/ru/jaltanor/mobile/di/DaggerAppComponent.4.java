package ru.jaltanor.mobile.di;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.Fotostrana_MembersInjector;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor_MembersInjector;
import ru.jaltanor.mobile.core.base.activity.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LentaActivity;
import ru.jaltanor.mobile.ui.activities.LentaActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.LikesActivity2_MembersInjector;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog;
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipAdventCalendarFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.PromoDialogsManager;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

/**
 * Holds the app's dependency graph and fills the injectable fields of the application,
 * interceptors, activities, dialogs and fragments listed below.
 */
public final class DaggerAppComponent {

  /**
   * Each inject method writes straight into the target's fields and returns nothing, so callers
   * must pass an already constructed object. Fields are set once per call, and calling again
   * overwrites them with fresh lookups.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every get() on these providers is a new lookup. Two fields share one object only when the
     * binding behind that provider returns the same instance each time.
     */
    private Provider<ABTestManager> aBTestManagerProvider;
    private Provider<AdvDisableManager> advDisableManagerProvider;
    private Provider<AuthRefreshManager> authRefreshManagerProvider;
    private Provider<BadgeManager> badgeManagerProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<ContactsRepository> contactsRepositoryProvider;
    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;
    private Provider<DebugShake> debugShakeProvider;
    private Provider<FrcPromoManager> frcPromoManagerProvider;
    private Provider<FsAdManager> fsAdManagerProvider;
    private Provider<FsBillingManager> fsBillingManagerProvider;
    private Provider<LoginManager> loginManagerProvider;
    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;
    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;
    private Provider<PackManager> packManagerProvider;
    private Provider<PromoDialogsManager> promoDialogsManagerProvider;
    private Provider<RetrofitManager> provideRetrofitManagerProvider;
    private Provider<PushManager> pushManagerProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<ToxicShowRules> toxicShowRulesProvider;
    private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;
    private Provider<UserInfoFetcher> userInfoFetcherProvider;

    /**
     * The public inject overloads just forward to the matching private helper. The helper's
     * returned instance is dropped because the target is mutated in place.
     */
    @Override
    public void inject(MeetingsFilterActivity target) {
      injectMeetingsFilterActivity(target);
    }

    @Override
    public void inject(LikesCoinsStoreDialog target) {
      injectLikesCoinsStoreDialog(target);
    }

    @Override
    public void inject(CoinsStoreDialog target) {
      injectCoinsStoreDialog(target);
    }

    @Override
    public void inject(VipAdventCalendarFragment target) {
      injectVipAdventCalendarFragment(target);
    }

    @Override
    public void inject(VipMorphBonusFragment target) {
      injectVipMorphBonusFragment(target);
    }

    @Override
    public void inject(VipMorphAdvBonusFragment target) {
      injectVipMorphAdvBonusFragment(target);
    }

    @Override
    public void inject(VipMorphBonusSubscribedFragment target) {
      injectVipMorphBonusSubscribedFragment(target);
    }

    @Override
    public void inject(VipBonusBottomSheetDialogFragment target) {
      injectVipBonusBottomSheetDialogFragment(target);
    }

    /**
     * The application's own fields are filled here. Keep the Android injector first, since it is
     * the one field owned by the base application class.
     */
    private Fotostrana injectFotostrana(Fotostrana instance) {
      // This is the dispatcher that later member injection of framework components goes through.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Fotostrana_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      // The cookie manager is wrapped in a Lazy instead of being fetched now. DoubleCheck.lazy
      // creates it on the first get(), keeps that one result for later calls, and is safe to call
      // from several threads. Swapping this for a direct get() would build the cookie manager
      // while the application is still being injected.
      Fotostrana_MembersInjector.injectCookieWrapperManager(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      Fotostrana_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      Fotostrana_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Interceptors hold a Lazy cookie wrapper too, so building an interceptor never builds the
     * cookie manager. That only happens when a request first touches it. Each call wraps the
     * provider in its own Lazy, so two interceptors do not share one memoized result.
     */
    private AddHeadersInterceptor injectAddHeadersInterceptor(AddHeadersInterceptor instance) {
      AddHeadersInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    private NewSetCookiesInterceptor injectNewSetCookiesInterceptor(NewSetCookiesInterceptor instance) {
      NewSetCookiesInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * These are the fields every BaseActivity subclass receives. The same seven calls are repeated
     * at the top of each activity helper below, so a field added here must also be added there.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The name is written out in full because a different BaseActivity_MembersInjector, from the
      // core.base.activity package, is imported under the short name. The short form would resolve
      // to that other class.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // vipRunner() is called once per field rather than once per activity. Base and subclass
      // fields share an object only if vipRunner() itself returns the same one.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Base-class fields are written first and subclass fields after. Where both layers declare a
     * field of the same type, each gets its own provider lookup.
     */
    private MainActivity3 injectMainActivity3(MainActivity3 instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // The ad manager is fetched again here, separately from the base-class field set above.
      MainActivity3_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      MainActivity3_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      MainActivity3_MembersInjector.injectContactsRepository(instance, contactsRepositoryProvider.get());
      MainActivity3_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MainActivity3_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      // Unlike the application and the interceptors, this activity receives the cookie manager
      // itself. The manager is therefore created no later than this injection.
      MainActivity3_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      MainActivity3_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      MainActivity3_MembersInjector.injectPromoDialogsManager(instance, promoDialogsManagerProvider.get());
      // This is a second vipRunner() call for the subclass's own field, independent of the
      // base-class one above.
      MainActivity3_MembersInjector.injectVipRunner(instance, vipRunner());
      MainActivity3_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Both the base-class and the subclass login manager fields are filled, from two separate
     * lookups.
     */
    private MainWebViewActivity injectMainWebViewActivity(MainWebViewActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // The cookie wrapper is resolved eagerly here, not as a Lazy.
      MainWebViewActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      MainWebViewActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Only WelcomeActivity's own fields are set, and no BaseActivity_MembersInjector step runs for
     * this type.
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
      WelcomeActivity_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      WelcomeActivity_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * The base-class field set is followed by subclass fields of the same types: ad manager,
     * config, billing and VIP runner.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // This is a separate lookup from the base-class ad manager set on the line that fills
      // MAdManager.
      ProfileActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * This is the same layering as ProfileActivity, plus pack, remote config and Retrofit managers
     * on the subclass.
     */
    private ProfileNewActivity injectProfileNewActivity(ProfileNewActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileNewActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileNewActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ProfileNewActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Beyond the base-class set, only a config manager is added for this activity.
     */
    private LikesActivity2 injectLikesActivity2(LikesActivity2 instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // This subclass config field and the base-class one come from two separate provider calls.
      LikesActivity2_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private LentaActivity injectLentaActivity(LentaActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LentaActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The base-class set comes first, then the chat-specific fields. The subclass also receives
     * its own ad, config and VIP runner lookups.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ChatActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ChatActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ChatActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ChatActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      ChatActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // These rules are fetched for every ChatActivity injection. Whether that is a shared object
      // depends on the provider's binding.
      ChatActivity_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      ChatActivity_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }
  }
}
