package ru.jaltanor.mobile.di;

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
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.managers.VipPromoManager_MembersInjector;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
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
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity;
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.RatingFragment;
import ru.jaltanor.mobile.ui.fragments.RatingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Entry class holding the AppComponent implementation. All wiring for the injected screens and
 * managers below lives in its nested class.
 */
public final class DaggerAppComponent {

  /**
   * Fills the injectable fields of objects that already exist. Each inject method writes fields in
   * place and returns the same instance it was given, so a caller can inject and use the result in
   * one expression.
   */
  private static final class AppComponentImpl implements AppComponent {

    /**
     * Every provider field must be assigned before any inject method runs. If one is null, the
     * first get() on it throws NullPointerException. Under javax.inject.Provider, a get() may
     * return a shared or a fresh object depending on the binding, so nothing here assumes two
     * get() calls give the same object.
     */
    private Provider<RemoteConfig> remoteConfigProvider;

    private Provider<ConfigManager> configManagerProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<PackManager> packManagerProvider;

    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<UserInfoFetcher> userInfoFetcherProvider;

    private Provider<ToxicShowRules> toxicShowRulesProvider;

    private Provider<FsBillingManager> fsBillingManagerProvider;

    private Provider<ABTestManager> aBTestManagerProvider;

    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    private Provider<AuthRefreshManager> authRefreshManagerProvider;

    private Provider<BadgeManager> badgeManagerProvider;

    private Provider<AdvDisableManager> advDisableManagerProvider;

    private Provider<FsAdManager> fsAdManagerProvider;

    private Provider<SuperLikesRepository> superLikesRepositoryProvider;

    private Provider<DebugShake> debugShakeProvider;

    /**
     * The BaseActivity block runs first and the subclass's own fields are set last. The login
     * manager is requested twice, once for the BaseActivity field and once for the
     * RefreshAuthActivity field, through two separate get() calls. The two fields hold the same
     * object only if that binding shares one.
     */
    private RefreshAuthActivity injectRefreshAuthActivity(RefreshAuthActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // vipRunner() and packUiManager() are component methods, not stored fields. Each field that
      // needs one gets its own call.
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      RefreshAuthActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Same BaseActivity block as the other activities. Then BanActivity gets its own login
     * manager, from a second get() call, and the cookie wrapper manager.
     */
    private BanActivity injectBanActivity(BanActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      BanActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BanActivity_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Only StoreTabFmFragment's own injector runs here; no supertype block comes first. Unlike the
     * points tab, this fragment also receives the billing manager, both pack managers and the VIP
     * runner.
     */
    private StoreTabFmFragment injectStoreTabFmFragment(StoreTabFmFragment instance) {
      StoreTabFmFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      StoreTabFmFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Takes a subset of the StoreTabFmFragment dependencies: no billing manager, no pack managers
     * and no VIP runner.
     */
    private StoreTabPointsFragment injectStoreTabPointsFragment(StoreTabPointsFragment instance) {
      StoreTabPointsFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * BaseActivity block first, then the retrofit manager as the only field specific to this
     * activity.
     */
    private PointsVipPromoActivity injectPointsVipPromoActivity(PointsVipPromoActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      PointsVipPromoActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only the ToxicShowRules field is set here. Any other fields of the passed instance are left
     * as they are.
     */
    private VipPromoManager injectVipPromoManager(VipPromoManager instance) {
      VipPromoManager_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      return instance;
    }

    private LikeChatDialogFragment injectLikeChatDialogFragment(LikeChatDialogFragment instance) {
      LikeChatDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The WebViewFragment block runs before RatingFragment's own fields. vipRunner() is called
     * twice, once for the WebViewFragment field and once for the RatingFragment field. The two
     * fields end up holding different objects unless vipRunner() returns a shared one.
     */
    private RatingFragment injectRatingFragment(RatingFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      RatingFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      RatingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      RatingFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RatingFragment_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      return instance;
    }

    /**
     * Only the A/B test manager and config manager are set. No BaseActivity block runs for
     * MatchActivity here.
     */
    private MatchActivity injectMatchActivity(MatchActivity instance) {
      MatchActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MatchActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the retrofit manager and the pack manager.
     */
    private PacksDebugActivity injectPacksDebugActivity(PacksDebugActivity instance) {
      PacksDebugActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      PacksDebugActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      return instance;
    }

    private PackTemplateActivity injectPackTemplateActivity(PackTemplateActivity instance) {
      PackTemplateActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      return instance;
    }

    /**
     * All pack fragments share the PackBaseFragment block (config manager, pack manager). The
     * main, retarget fullscreen and fullscreen text fragments also run the PackBaseBuyFragment
     * block for the billing manager. Each injector ends with the fragment's own pack UI manager
     * field.
     */
    private PackTemplateMainFragment injectPackTemplateMainFragment(PackTemplateMainFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      PackTemplateMainFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * No PackBaseBuyFragment step here, so this fragment receives no billing manager.
     */
    private PackTemplateBuySuccessFragment injectPackTemplateBuySuccessFragment(PackTemplateBuySuccessFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackTemplateBuySuccessFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    private PackTemplateRetargetFullscreenFragment injectPackTemplateRetargetFullscreenFragment(PackTemplateRetargetFullscreenFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      PackTemplateRetargetFullscreenFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * No PackBaseBuyFragment step here, so this fragment receives no billing manager.
     */
    private PackTemplateProductFragment injectPackTemplateProductFragment(PackTemplateProductFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackTemplateProductFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    private PackTemplateFullscreenTextFragment injectPackTemplateFullscreenTextFragment(PackTemplateFullscreenTextFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      PackTemplateFullscreenTextFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * No PackBaseBuyFragment step here, so this fragment receives no billing manager.
     */
    private PackCardTemplateTestFragment injectPackCardTemplateTestFragment(PackCardTemplateTestFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackCardTemplateTestFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Sets only the billing manager and remote config. No base fragment block runs for this
     * dialog.
     */
    private SelectPaymentDialogFragment injectSelectPaymentDialogFragment(SelectPaymentDialogFragment instance) {
      SelectPaymentDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      SelectPaymentDialogFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Both year promo dialogs receive the same three dependencies in the same order.
     */
    private RuStoreYearPromoDialog injectRuStoreYearPromoDialog(RuStoreYearPromoDialog instance) {
      RuStoreYearPromoDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RuStoreYearPromoDialog_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      RuStoreYearPromoDialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private RuStoreYearPromo2Dialog injectRuStoreYearPromo2Dialog(RuStoreYearPromo2Dialog instance) {
      RuStoreYearPromo2Dialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RuStoreYearPromo2Dialog_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      RuStoreYearPromo2Dialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The retrofit manager is the only field set for this dialog.
     */
    private CheckBillStatusDialogFragment injectCheckBillStatusDialogFragment(CheckBillStatusDialogFragment instance) {
      CheckBillStatusDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * BaseActivity block first, then four VipMorphActivity fields. This is the only injector here
     * that receives the user info fetcher.
     */
    private VipMorphActivity injectVipMorphActivity(VipMorphActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      VipMorphActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphActivity_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      VipMorphActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipMorphActivity_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * The VipMorphBuyBaseFragment fields (billing manager, retrofit manager) are set before the
     * main fragment's own config manager.
     */
    private VipMorphMainFragment injectVipMorphMainFragment(VipMorphMainFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphMainFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }
  }
}
