/*
 * Fills the dependency fields of activities, fragments, dialogs, JS bridge commands and managers
 * that already exist when they reach this code. Each private inject method takes an instance, gets
 * one value per field from a shared Provider field (or from the packUiManager() and vipRunner()
 * methods), and passes it to a static setter on the matching MembersInjector class. It then
 * returns the same instance. Where a screen has a base type with its own injector, the base fields
 * are set first and the screen's own fields after. Every Provider field must be assigned before
 * any inject method runs, since each setter argument comes from calling get() on one of them.
 */
package ru.jaltanor.mobile.di.components;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.ui.packs.PackBaseBuyFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackBaseFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment;
import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity;
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity_MembersInjector;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand_MembersInjector;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe_MembersInjector;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager_MembersInjector;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.managers.VipPromoManager_MembersInjector;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.ui.activities.MatchActivity;
import ru.jaltanor.mobile.ui.activities.MatchActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity;
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity;
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.RatingFragment;
import ru.jaltanor.mobile.ui.fragments.RatingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/*
 * Member-injection helpers of the nested AppComponentImpl: each one takes a
 * screen, fragment, activity or manager and fills its injected fields from
 * the stored providers.
 */
public final class DaggerAppComponent {

  /**
   * The Provider fields below are this class's only shown state, and the inject methods only read
   * them. Once the providers are assigned, any number of injections can reuse them. A provider is
   * asked again on each injection, not once per component.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The captcha dialog needs only the cookie wrapper. The value is fetched from the provider at
     * injection time. Returning the argument lets a caller inject and keep using the object in one
     * expression; every inject method here follows that pattern.
     */
    private CaptchaDialogFragment injectCaptchaDialogFragment(CaptchaDialogFragment instance) {
      CaptchaDialogFragment_MembersInjector.injectCookieWrapperManager(
          instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * The JS bridge purchase command gets only the config manager. This is one setter call and
     * nothing else on the command is touched.
     */
    private AddPurchaseCommand injectAddPurchaseCommand(AddPurchaseCommand instance) {
      AddPurchaseCommand_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * AuthRefreshManager is filled here and is also handed out by authRefreshManagerProvider. This
     * method does not create the manager; it only sets the cookie wrapper on an object that
     * already exists.
     */
    private AuthRefreshManager injectAuthRefreshManager(AuthRefreshManager instance) {
      AuthRefreshManager_MembersInjector.injectCookieWrapperManager(
          instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Four providers are asked once each: config, cookie wrapper, A/B test manager, then remote
     * config. If any get() throws, the exception leaves this method and the fields after it stay
     * unset. This is the only method that uses remoteConfigProvider.
     */
    private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment instance) {
      DebugInfoFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectCookieWrapperManager(
          instance, cookieWrapperManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * The setter name injectCookieWrapper differs from the type it receives, CookieWrapperManager.
     * When renaming, search for both names.
     */
    private DebugAuthFragment injectDebugAuthFragment(DebugAuthFragment instance) {
      DebugAuthFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      DebugAuthFragment_MembersInjector.injectCookieWrapper(
          instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * The debug "other" screen needs only the cookie wrapper.
     */
    private DebugOtherFragment injectDebugOtherFragment(DebugOtherFragment instance) {
      DebugOtherFragment_MembersInjector.injectCookieWrapper(
          instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * The logs screen and the settings screen below both take their ad manager from
     * fsAdManagerProvider through a setter named injectMAdManager.
     */
    private DebugAdvLogsFragment injectDebugAdvLogsFragment(DebugAdvLogsFragment instance) {
      DebugAdvLogsFragment_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same ad manager setter as the logs screen, plus the config manager. The ad manager is set
     * first.
     */
    private DebugAdvSettingsFragment injectDebugAdvSettingsFragment(
        DebugAdvSettingsFragment instance) {
      DebugAdvSettingsFragment_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      DebugAdvSettingsFragment_MembersInjector.injectConfigManager(
          instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The six BaseActivity fields are set first, in the same order used for BanActivity and
     * PointsVipPromoActivity, then the activity's own field. The login manager is requested twice,
     * once for the base field and once for RefreshAuthActivity's. The two fields point to one
     * object only if the provider returns a shared one.
     */
    private RefreshAuthActivity injectRefreshAuthActivity(RefreshAuthActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // vipRunner() is a method, not a provider field, and it is called again at each place a
      // VipRunner is needed.
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      RefreshAuthActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Three activities here use BaseActivity_MembersInjector. A new BaseActivity field needs its
     * setter added to all three methods. After the base fields, BanActivity gets its own login
     * manager and cookie wrapper.
     */
    private BanActivity injectBanActivity(BanActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      BanActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BanActivity_MembersInjector.injectCookieWrapperManager(
          instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * The Fm store tab has nine setters, all on its own injector with no base-class step. It uses
     * the pack manager, pack UI manager and VIP runner, which the points tab below does not get.
     */
    private StoreTabFmFragment injectStoreTabFmFragment(StoreTabFmFragment instance) {
      StoreTabFmFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      // The pack UI manager comes from packUiManager() at this point in the sequence: after the
      // badge manager and before the pack manager.
      StoreTabFmFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      StoreTabFmFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectRetrofitManager(
          instance, provideRetrofitManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * The points tab gets five of the Fm tab's fields: ad, config, A/B, badge and retrofit. It
     * gets no billing, pack or VIP runner fields.
     */
    private StoreTabPointsFragment injectStoreTabPointsFragment(StoreTabPointsFragment instance) {
      StoreTabPointsFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectConfigManager(
          instance, configManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectAbTestManager(
          instance, aBTestManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectRetrofitManager(
          instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * The usual six BaseActivity fields, then the retrofit manager as the only activity-specific
     * field.
     */
    private PointsVipPromoActivity injectPointsVipPromoActivity(PointsVipPromoActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      PointsVipPromoActivity_MembersInjector.injectRetrofitManager(
          instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Like AuthRefreshManager, this manager is filled after it exists, not built here. Its only
     * field is the toxic show rules. This is the only user of toxicShowRulesProvider.
     */
    private VipPromoManager injectVipPromoManager(VipPromoManager instance) {
      VipPromoManager_MembersInjector.injectToxicShowRules(
          instance, toxicShowRulesProvider.get());
      return instance;
    }

    /**
     * The like-chat dialog takes only the config manager.
     */
    private LikeChatDialogFragment injectLikeChatDialogFragment(LikeChatDialogFragment instance) {
      LikeChatDialogFragment_MembersInjector.injectConfigManager(
          instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The swipe tracking bridge command and RatingFragment both read provideSwipesProvider. If
     * that provider shares one SharedSwipes, both see the same swipe state.
     */
    private TrackRatingSwipe injectTrackRatingSwipe(TrackRatingSwipe instance) {
      TrackRatingSwipe_MembersInjector.injectSharedSwipes(instance, provideSwipesProvider.get());
      return instance;
    }

    /**
     * Nine WebViewFragment base fields are set first, then three RatingFragment fields. This is
     * the only user of the push, super-likes and auth-refresh providers. vipRunner() is called
     * twice here, once for the base field and once for the subclass field, so each field is filled
     * by its own call.
     */
    private RatingFragment injectRatingFragment(RatingFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(
          instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(
          instance, superLikesRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectAuthRefreshManager(
          instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      // Subclass fields come after all base fields. This follows the same base-first order as the
      // activity methods.
      RatingFragment_MembersInjector.injectSharedSwipes(instance, provideSwipesProvider.get());
      RatingFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      RatingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * The match screen gets the A/B test manager and config manager, in that order.
     */
    private MatchActivity injectMatchActivity(MatchActivity instance) {
      MatchActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MatchActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The VIP list gets billing, A/B, config and retrofit, all from its own injector.
     */
    private VipListAdvFragment injectVipListAdvFragment(VipListAdvFragment instance) {
      VipListAdvFragment_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      VipListAdvFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipListAdvFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipListAdvFragment_MembersInjector.injectRetrofitManager(
          instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * The debug pack screen needs the retrofit manager and the pack manager.
     */
    private PacksDebugActivity injectPacksDebugActivity(PacksDebugActivity instance) {
      PacksDebugActivity_MembersInjector.injectRetrofitManager(
          instance, provideRetrofitManagerProvider.get());
      PacksDebugActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      return instance;
    }

    /**
     * The pack template activity and all six pack fragments below take the pack manager from the
     * same provider.
     */
    private PackTemplateActivity injectPackTemplateActivity(PackTemplateActivity instance) {
      PackTemplateActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      return instance;
    }

    /**
     * Pack fragments are filled in layers. First PackBaseFragment sets config and the pack
     * manager. Then, for buying fragments, PackBaseBuyFragment sets the billing manager. Last
     * comes the fragment's own pack UI manager. The main pack fragment includes the billing step.
     */
    private PackTemplateMainFragment injectPackTemplateMainFragment(
        PackTemplateMainFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      PackTemplateMainFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * The billing step is skipped here. Only the main, retarget fullscreen and fullscreen text
     * fragments call the PackBaseBuyFragment injector.
     */
    private PackTemplateBuySuccessFragment injectPackTemplateBuySuccessFragment(
        PackTemplateBuySuccessFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackTemplateBuySuccessFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Includes the PackBaseBuyFragment billing step between the base fields and its own pack UI
     * manager.
     */
    private PackTemplateRetargetFullscreenFragment injectPackTemplateRetargetFullscreenFragment(
        PackTemplateRetargetFullscreenFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      PackTemplateRetargetFullscreenFragment_MembersInjector.injectPackUiManager(
          instance, packUiManager());
      return instance;
    }

    /**
     * No billing step: only base config, pack manager and its own pack UI manager.
     */
    private PackTemplateProductFragment injectPackTemplateProductFragment(
        PackTemplateProductFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackTemplateProductFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Includes the billing step, the same as the main and retarget fragments.
     */
    private PackTemplateFullscreenTextFragment injectPackTemplateFullscreenTextFragment(
        PackTemplateFullscreenTextFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(
          instance, fsBillingManagerProvider.get());
      PackTemplateFullscreenTextFragment_MembersInjector.injectPackUiManager(
          instance, packUiManager());
      return instance;
    }

    /**
     * No billing step, the same as the product and buy-success fragments.
     */
    private PackCardTemplateTestFragment injectPackCardTemplateTestFragment(
        PackCardTemplateTestFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackCardTemplateTestFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * These fields are null until assigned, and calling get() on a null field throws
     * NullPointerException. The ad manager provider is used by the ad debug screens, the three
     * BaseActivity-based activities, both store tabs and RatingFragment.
     */
    private Provider<FsAdManager> fsAdManagerProvider;

    /**
     * Used by the three activities, the Fm store tab, RatingFragment, the VIP list and the three
     * buying pack fragments.
     */
    private Provider<FsBillingManager> fsBillingManagerProvider;

    /**
     * Read by more inject methods than any other provider: eighteen, counting each pack fragment.
     */
    private Provider<ConfigManager> configManagerProvider;

    /**
     * Used by the captcha dialog, AuthRefreshManager, the debug info, auth and other screens,
     * BanActivity and RatingFragment.
     */
    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    /**
     * Some activities read this twice, once for the base field and once for their own.
     */
    private Provider<LoginManager> loginManagerProvider;

    /**
     * Used by the debug info screen, both store tabs, RatingFragment, MatchActivity and the VIP
     * list.
     */
    private Provider<ABTestManager> aBTestManagerProvider;

    /**
     * Read only by the BaseActivity setter, so only the three activity methods use it.
     */
    private Provider<DebugShake> debugShakeProvider;

    /**
     * Used only for the debug info screen.
     */
    private Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Used only by the two store tabs.
     */
    private Provider<BadgeManager> badgeManagerProvider;

    /**
     * Used by both store tabs, PointsVipPromoActivity, the VIP list and the debug pack screen.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * Used by the swipe tracking bridge command and RatingFragment.
     */
    private Provider<SharedSwipes> provideSwipesProvider;

    /**
     * Used only through the WebViewFragment setter in the RatingFragment method.
     */
    private Provider<SuperLikesRepository> superLikesRepositoryProvider;

    /**
     * Supplies the same type that injectAuthRefreshManager fills. It is used only for
     * RatingFragment's base field.
     */
    private Provider<AuthRefreshManager> authRefreshManagerProvider;

    /**
     * Used only for RatingFragment's WebViewFragment base field.
     */
    private Provider<PushManager> pushManagerProvider;

    /**
     * Used only by the VipPromoManager method.
     */
    private Provider<ToxicShowRules> toxicShowRulesProvider;

    /**
     * Used by the Fm store tab, the debug pack screen, the pack template activity and every pack
     * fragment method.
     */
    private Provider<PackManager> packManagerProvider;
  }
}
