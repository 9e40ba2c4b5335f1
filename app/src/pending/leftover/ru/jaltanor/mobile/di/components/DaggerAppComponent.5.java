/*
 * Holds a Dagger component implementation whose private methods fill the injectable members of
 * fragments, activities, dialogs, adapter view holders and presenters. The values come from the
 * component's Provider fields. Each inject method takes an object that already exists, calls the
 * static MembersInjector setters for its superclass first and then for its own class, and returns
 * the same object. The Provider fields are state shared by all these methods, so any field a
 * method reads must be assigned before that method runs; otherwise its get() call throws a
 * NullPointerException. Values are pulled from the providers at call time, so each injection gets
 * whatever a provider yields at that moment.
 */
package ru.jaltanor.mobile.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity;
import ru.jaltanor.mobile.ui.activities.ad.AdmobNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.AdmobNativeAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.ApplovinMaxNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.ApplovinMaxNativeActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.DoubleAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.DoubleAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.FacebookNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.FacebookNativeAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.HuaweiNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.HuaweiNativeActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.MintegralNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.MintegralNativeActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.MyTargetNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.MyTargetNativeAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeAppInstallActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeAppInstallActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeBaseActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeBaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeImageActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeImageActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.AppRateDialog;
import ru.jaltanor.mobile.ui.dialogs.AppRateDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.LikesCoinsBuyDialog;
import ru.jaltanor.mobile.ui.dialogs.LikesCoinsBuyDialog_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesVipHeaderBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Outer holder for the component implementation; it declares no members of its own here, so all
 * the behaviour lives in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by keeping one Provider per dependency and copying values from them
   * into target objects. Being private and static, it keeps no reference to an outer instance and
   * can be reached only through DaggerAppComponent.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Read eagerly with get() for GiftRoomWebActivity and DebugSettingsActivity, but wrapped in a
     * lazy handle for LogoutEmailActivity.
     */
    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    /**
     * Feeds the full-screen ad activities, the profile ad holders, two fragments and the
     * BaseActivity subclasses; several methods call get() on it more than once.
     */
    private Provider<FsAdManager> fsAdManagerProvider;

    /**
     * The most widely read provider: fragments, dialogs, debug screens and every full-screen ad
     * base receive it, sometimes through two separate get() calls on one object.
     */
    private Provider<ConfigManager> configManagerProvider;

    /**
     * Read only when filling BaseActivity fields, which happens for RecommendationsFilterActivity
     * and NewRegistrationActivity.
     */
    private Provider<DebugShake> debugShakeProvider;

    /**
     * Read eagerly for BaseActivity subclasses and DebugSettingsActivity, and deferred through
     * DoubleCheck.lazy for LogoutEmailActivity.
     */
    private Provider<LoginManager> loginManagerProvider;

    /**
     * Supplies the coin purchase dialog, GiftRoomWebActivity and the BaseActivity subclasses.
     */
    private Provider<FsBillingManager> fsBillingManagerProvider;

    /**
     * Read only by the three presenter injectors, each of which receives a Context and nothing
     * else.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Read only when filling LikesCoinsBuyDialog.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * Shared by LikesOutgoingFragment and GuestsFragment.
     */
    private Provider<BadgeManager> badgeManagerProvider;

    /**
     * Read only by the two profile fragments.
     */
    private Provider<ABTestManager> aBTestManagerProvider;

    /**
     * Read only when filling GiftRoomWebActivity.
     */
    private Provider<PushManager> pushManagerProvider;

    /**
     * Sets the LikesVipHeaderBaseFragment fields first and the subclass fields after.
     * configManagerProvider.get() is called once for the base config field and again for the
     * subclass field, so each field holds the result of its own call. vipRunner() is likewise
     * called at injection time, not cached in a field.
     */
    private LikesOutgoingFragment injectLikesOutgoingFragment(LikesOutgoingFragment instance) {
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesOutgoingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesOutgoingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Both managers are obtained eagerly, so any failure in creating them surfaces here rather
     * than when the dialog first uses them.
     */
    private LikesCoinsBuyDialog injectLikesCoinsBuyDialog(LikesCoinsBuyDialog instance) {
      LikesCoinsBuyDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      LikesCoinsBuyDialog_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Takes config and badge managers from the same providers that LikesOutgoingFragment uses.
     */
    private GuestsFragment injectGuestsFragment(GuestsFragment instance) {
      GuestsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      GuestsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Receives the A/B test manager and VIP runner but, unlike MyProfileFullFragment, no ad
     * manager or config manager.
     */
    private MyProfileSimpleFragment injectMyProfileSimpleFragment(MyProfileSimpleFragment instance) {
      MyProfileSimpleFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MyProfileSimpleFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Fills four fields in a fixed order: ad manager, config, A/B test manager, then the value
     * from vipRunner().
     */
    private MyProfileFullFragment injectMyProfileFullFragment(MyProfileFullFragment instance) {
      MyProfileFullFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Only the config manager is injected; nothing from a base-class injector is applied here.
     */
    private ProfilePhotoViewerV2Activity injectProfilePhotoViewerV2Activity(ProfilePhotoViewerV2Activity instance) {
      ProfilePhotoViewerV2Activity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Passes DoubleCheck.lazy wrappers instead of calling get(), so neither manager is obtained
     * during injection. The first Lazy.get() on the activity side calls the provider, later calls
     * return that cached value, and the first fetch is synchronised so concurrent callers see one
     * instance. This moves the cost or failure of creating these managers to the activity's first
     * use.
     */
    private LogoutEmailActivity injectLogoutEmailActivity(LogoutEmailActivity instance) {
      LogoutEmailActivity_MembersInjector.injectLoginManager(instance, DoubleCheck.lazy(loginManagerProvider));
      LogoutEmailActivity_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * Follows the pattern shared by most native ad screens: the two BaseFullScreenAdActivity
     * setters run first, then the activity's own ad manager setter.
     */
    private AdmobNativeAdActivity injectAdmobNativeAdActivity(AdmobNativeAdActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      AdmobNativeAdActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same three steps as the AdMob screen; the Yandex subclasses below repeat these three and add
     * one more setter of their own.
     */
    private YandexNativeBaseActivity injectYandexNativeBaseActivity(YandexNativeBaseActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Runs three injector layers in order: full-screen ad base, YandexNativeBaseActivity, then
     * this class. fsAdManagerProvider.get() is called once per mAdManager setter, so the base and
     * subclass fields each receive the result of a separate call, and the subclass setter runs
     * last.
     */
    private YandexNativeContentActivity injectYandexNativeContentActivity(YandexNativeContentActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      YandexNativeContentActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same layering as the content variant: base full-screen fields, then the Yandex base field,
     * then this class's own ad manager field.
     */
    private YandexNativeAppInstallActivity injectYandexNativeAppInstallActivity(YandexNativeAppInstallActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      YandexNativeAppInstallActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same layering as the other Yandex variants, ending with this class's own ad manager setter.
     */
    private YandexNativeImageActivity injectYandexNativeImageActivity(YandexNativeImageActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      YandexNativeImageActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Base full-screen fields first, then the ad manager; no intermediate layer is involved.
     */
    private MyTargetNativeAdActivity injectMyTargetNativeAdActivity(MyTargetNativeAdActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MyTargetNativeAdActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Unlike the other native ad activities, no BaseFullScreenAdActivity setters are called here,
     * so config and VIP runner stay unset by this method.
     */
    private FacebookNativeAdActivity injectFacebookNativeAdActivity(FacebookNativeAdActivity instance) {
      FacebookNativeAdActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Base full-screen fields first, then the ad manager.
     */
    private DoubleAdActivity injectDoubleAdActivity(DoubleAdActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      DoubleAdActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Takes the cookie wrapper eagerly through get(), unlike LogoutEmailActivity, which defers it.
     * Billing and push managers are fetched at the same moment.
     */
    private GiftRoomWebActivity injectGiftRoomWebActivity(GiftRoomWebActivity instance) {
      GiftRoomWebActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      GiftRoomWebActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      GiftRoomWebActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base full-screen fields first, then the activity's own ad manager.
     */
    private HuaweiNativeActivity injectHuaweiNativeActivity(HuaweiNativeActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      HuaweiNativeActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same sequence as the other native ad screens.
     */
    private MintegralNativeActivity injectMintegralNativeActivity(MintegralNativeActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MintegralNativeActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same sequence as the other native ad screens.
     */
    private ApplovinMaxNativeActivity injectApplovinMaxNativeActivity(ApplovinMaxNativeActivity instance) {
      BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ApplovinMaxNativeActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Injects only the config manager.
     */
    private AppRateDialog injectAppRateDialog(AppRateDialog instance) {
      AppRateDialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * View holders get only the ad manager; injecting per holder means each bind target calls
     * get() on its own.
     */
    private AdvBannerHolder injectAdvBannerHolder(AdvBannerHolder instance) {
      AdvBannerHolder_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same single-field injection as the banner holder.
     */
    private AdvNativeHolder injectAdvNativeHolder(AdvNativeHolder instance) {
      AdvNativeHolder_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Presenters receive only a Context from provideContextProvider.
     */
    private RecommendationsListPresenter injectRecommendationsListPresenter(RecommendationsListPresenter instance) {
      RecommendationsListPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Ad manager first, then config manager; no base-class injector is applied.
     */
    private RecommendationsListFragment injectRecommendationsListFragment(RecommendationsListFragment instance) {
      RecommendationsListFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      RecommendationsListFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Same single Context field as the list presenter.
     */
    private RecommendationsRootPresenter injectRecommendationsRootPresenter(RecommendationsRootPresenter instance) {
      RecommendationsRootPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Fills exactly the six BaseActivity fields and none specific to this class, in the same order
     * used for NewRegistrationActivity.
     */
    private RecommendationsFilterActivity injectRecommendationsFilterActivity(RecommendationsFilterActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Same single-field ad manager injection as the earlier profile holders.
     */
    private AdvBannerV3Holder injectAdvBannerV3Holder(AdvBannerV3Holder instance) {
      AdvBannerV3Holder_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same single-field ad manager injection as the banner V3 holder.
     */
    private AdvNativeV3Holder injectAdvNativeV3Holder(AdvNativeV3Holder instance) {
      AdvNativeV3Holder_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * All three managers are fetched eagerly, including the cookie wrapper and login manager that
     * LogoutEmailActivity defers.
     */
    private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance) {
      DebugSettingsActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      DebugSettingsActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      DebugSettingsActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Injects only the config manager.
     */
    private DebugAutoGenMessagesActivity injectDebugAutoGenMessagesActivity(DebugAutoGenMessagesActivity instance) {
      DebugAutoGenMessagesActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Same six BaseActivity setters and order as RecommendationsFilterActivity; vipRunner() is
     * called afresh for this object.
     */
    private NewRegistrationActivity injectNewRegistrationActivity(NewRegistrationActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Like the recommendation presenters, receives only a Context.
     */
    private NewRegistrationPresenter injectNewRegistrationPresenter(NewRegistrationPresenter instance) {
      NewRegistrationPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }
  }
}
