package ru.jaltanor.mobile.di;

import android.content.Context;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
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
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeVipActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity_MembersInjector;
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
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

/**
 * Holds the component implementation that fills injectable members on activities, fragments,
 * dialogs, presenters and view holders.
 */
public final class DaggerAppComponent {

    /**
     * Every inject method here follows one pattern. It takes an already constructed instance, sets
     * its members through the matching MembersInjector helpers, and returns that same instance so
     * the caller can keep using it in one expression. Members declared on a superclass are set
     * before the subclass's own members, so a subclass injector always writes last.
     */
    private static final class AppComponentImpl implements AppComponent {

        /**
         * Each provider field must be assigned before any inject method runs. Otherwise the first
         * get() on it throws a NullPointerException. Whether repeated get() calls return one
         * shared object or a new one depends on how each provider was built, not on the code in
         * this class.
         */
        private Provider<ConfigManager> configManagerProvider;

        private Provider<DebugShake> debugShakeProvider;

        private Provider<FsBillingManager> fsBillingManagerProvider;

        private Provider<FsAdManager> fsAdManagerProvider;

        private Provider<LoginManager> loginManagerProvider;

        private Provider<RemoteConfig> remoteConfigProvider;

        /**
         * This supplies the Context handed to the recommendation and registration presenters.
         */
        private Provider<Context> provideAppContextProvider;

        private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

        private Provider<PushManager> pushManagerProvider;

        private Provider<UserInfoFetcher> userInfoFetcherProvider;

        private Provider<InstallRefUtil> installRefUtilProvider;

        private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

        private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

        private Provider<RetrofitManager> provideRetrofitManagerProvider;

        /**
         * The config and Retrofit managers are fetched eagerly, at the moment of injection.
         */
        private ProfilePhotoViewerV2Activity
        injectProfilePhotoViewerV2Activity(ProfilePhotoViewerV2Activity instance) {
            ProfilePhotoViewerV2Activity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            ProfilePhotoViewerV2Activity_MembersInjector.injectRetrofitManager(
                    instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * Unlike most methods here, this one passes Lazy wrappers instead of calling get(). The
         * login and cookie managers are not obtained from their providers until the activity first
         * calls get() on the Lazy. After that, each Lazy returns the same object on every later
         * call. Switching to provider.get() would move that work to injection time.
         */
        private LogoutEmailActivity injectLogoutEmailActivity(LogoutEmailActivity instance) {
            LogoutEmailActivity_MembersInjector.injectLoginManager(
                    instance, DoubleCheck.lazy(loginManagerProvider));
            LogoutEmailActivity_MembersInjector.injectCookieWrapper(
                    instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
            return instance;
        }

        /**
         * The config manager and VIP runner go into the shared full-screen ad base class first,
         * then the ad manager goes into the AdMob-specific member. Every full-screen ad activity
         * below repeats this base pair.
         */
        private AdmobNativeAdActivity injectAdmobNativeAdActivity(AdmobNativeAdActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            // vipRunner() is called anew for each injection. The same applies in every method that
            // uses it.
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            AdmobNativeAdActivity_MembersInjector.injectAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * This injects only the shared full-screen ad members and the Yandex base ad manager. The
         * Yandex subclasses below add their own ad manager on top.
         */
        private YandexNativeBaseActivity injectYandexNativeBaseActivity(
                YandexNativeBaseActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            YandexNativeBaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * The ad manager is set twice here: once through the Yandex base injector and once through
         * the content activity's own injector. Each call does its own get(). Both writes must
         * stay, because each injector writes the member declared on its own class, and dropping
         * one leaves that member unset.
         */
        private YandexNativeContentActivity injectYandexNativeContentActivity(
                YandexNativeContentActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            YandexNativeBaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            YandexNativeContentActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * As with the content activity, both the Yandex base member and the app-install activity's
         * own member receive an ad manager.
         */
        private YandexNativeAppInstallActivity injectYandexNativeAppInstallActivity(
                YandexNativeAppInstallActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            YandexNativeBaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            YandexNativeAppInstallActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * As with the content activity, both the Yandex base member and the image activity's own
         * member receive an ad manager.
         */
        private YandexNativeImageActivity injectYandexNativeImageActivity(
                YandexNativeImageActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            YandexNativeBaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            YandexNativeImageActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * The VIP activity has no injector of its own. It receives only the full-screen base
         * members and the Yandex base ad manager.
         */
        private YandexNativeVipActivity injectYandexNativeVipActivity(
                YandexNativeVipActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            YandexNativeBaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        private MyTargetNativeAdActivity injectMyTargetNativeAdActivity(
                MyTargetNativeAdActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            MyTargetNativeAdActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        private FacebookNativeAdActivity injectFacebookNativeAdActivity(
                FacebookNativeAdActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            FacebookNativeAdActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * This follows the same full-screen base pair plus ad manager pattern as the other ad
         * activities.
         */
        private DoubleAdActivity injectDoubleAdActivity(DoubleAdActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            DoubleAdActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * This is not a full-screen ad activity, so it gets no config manager or VIP runner. It
         * takes the cookie wrapper, billing and push managers eagerly.
         */
        private GiftRoomWebActivity injectGiftRoomWebActivity(GiftRoomWebActivity instance) {
            GiftRoomWebActivity_MembersInjector.injectCookieWrapper(
                    instance, cookieWrapperManagerProvider.get());
            GiftRoomWebActivity_MembersInjector.injectFsBillingManager(
                    instance, fsBillingManagerProvider.get());
            GiftRoomWebActivity_MembersInjector.injectPushManager(
                    instance, pushManagerProvider.get());
            return instance;
        }

        private ApplovinMaxNativeActivity injectApplovinMaxNativeActivity(
                ApplovinMaxNativeActivity instance) {
            BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            ApplovinMaxNativeActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * The dialog needs only the config manager.
         */
        private AppRateDialog injectAppRateDialog(AppRateDialog instance) {
            AppRateDialog_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            return instance;
        }

        /**
         * Each of the four profile ad holders, old and V3, receives only an ad manager. Holders
         * are injected one by one, so each call performs its own get().
         */
        private AdvBannerHolder injectAdvBannerHolder(AdvBannerHolder instance) {
            AdvBannerHolder_MembersInjector.injectAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        private AdvNativeHolder injectAdvNativeHolder(AdvNativeHolder instance) {
            AdvNativeHolder_MembersInjector.injectAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * The recommendation presenters receive only a Context, with no managers.
         */
        private RecommendationsListPresenter injectRecommendationsListPresenter(
                RecommendationsListPresenter instance) {
            RecommendationsListPresenter_MembersInjector.injectContext(
                    instance, provideAppContextProvider.get());
            return instance;
        }

        private RecommendationsListFragment injectRecommendationsListFragment(
                RecommendationsListFragment instance) {
            RecommendationsListFragment_MembersInjector.injectAdManager(
                    instance, fsAdManagerProvider.get());
            RecommendationsListFragment_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            return instance;
        }

        private RecommendationsRootPresenter injectRecommendationsRootPresenter(
                RecommendationsRootPresenter instance) {
            RecommendationsRootPresenter_MembersInjector.injectContext(
                    instance, provideAppContextProvider.get());
            return instance;
        }

        /**
         * This sets every BaseActivity member. The filter activity adds nothing of its own, so the
         * seven base calls are all it gets. Any activity built on BaseActivity needs this full
         * set, as the registration activity below shows.
         */
        private RecommendationsFilterActivity injectRecommendationsFilterActivity(
                RecommendationsFilterActivity instance) {
            BaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector.injectFsBillingManager(
                    instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            BaseActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseActivity_MembersInjector.injectRemoteConfig(
                    instance, remoteConfigProvider.get());
            BaseActivity_MembersInjector.injectDebugShake(
                    instance, debugShakeProvider.get());
            BaseActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            return instance;
        }

        private AdvBannerV3Holder injectAdvBannerV3Holder(AdvBannerV3Holder instance) {
            AdvBannerV3Holder_MembersInjector.injectAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        private AdvNativeV3Holder injectAdvNativeV3Holder(AdvNativeV3Holder instance) {
            AdvNativeV3Holder_MembersInjector.injectAdManager(
                    instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * The debug settings activity gets the same login and cookie managers as the logout email
         * screen, but eagerly rather than through Lazy.
         */
        private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance) {
            DebugSettingsActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            DebugSettingsActivity_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            DebugSettingsActivity_MembersInjector.injectCookieWrapper(
                    instance, cookieWrapperManagerProvider.get());
            return instance;
        }

        private DebugAutoGenMessagesActivity injectDebugAutoGenMessagesActivity(
                DebugAutoGenMessagesActivity instance) {
            DebugAutoGenMessagesActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            return instance;
        }

        /**
         * The BaseActivity members come first, in the same order as for the filter activity. The
         * install referrer utility is then added as the registration activity's own member.
         */
        private NewRegistrationActivity injectNewRegistrationActivity(
                NewRegistrationActivity instance) {
            BaseActivity_MembersInjector.injectMAdManager(
                    instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector.injectFsBillingManager(
                    instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            BaseActivity_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            BaseActivity_MembersInjector.injectRemoteConfig(
                    instance, remoteConfigProvider.get());
            BaseActivity_MembersInjector.injectDebugShake(
                    instance, debugShakeProvider.get());
            BaseActivity_MembersInjector.injectVipRunner(
                    instance, vipRunner());
            NewRegistrationActivity_MembersInjector.injectInstallRefUtil(
                    instance, installRefUtilProvider.get());
            return instance;
        }

        /**
         * The registration presenter, like the recommendation presenters, receives only a Context.
         */
        private NewRegistrationPresenter injectNewRegistrationPresenter(
                NewRegistrationPresenter instance) {
            NewRegistrationPresenter_MembersInjector.injectContext(
                    instance, provideAppContextProvider.get());
            return instance;
        }

        /**
         * Injection happens in three layers: base registration fragment, then the social base,
         * then the fragment's own config manager. Each layer's injector sets only the members
         * declared on that class.
         */
        private NewRegistrationFragment injectNewRegistrationFragment(
                NewRegistrationFragment instance) {
            NewRegistrationBaseFragment_MembersInjector.injectPushManager(
                    instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(
                    instance, userInfoFetcherProvider.get());
            // The cookie wrapper and install referrer members belong to the social base. Only the
            // registration and Facebook return fragments receive them.
            NewRegistrationBaseSocialFragment_MembersInjector.injectCookieWrapperManager(
                    instance, cookieWrapperManagerProvider.get());
            NewRegistrationBaseSocialFragment_MembersInjector.injectInstallRefUtil(
                    instance, installRefUtilProvider.get());
            NewRegistrationFragment_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            return instance;
        }

        /**
         * This uses the same base and social layers as the registration fragment.
         */
        private NewRegistrationFacebookReturnFragment injectNewRegistrationFacebookReturnFragment(
                NewRegistrationFacebookReturnFragment instance) {
            NewRegistrationBaseFragment_MembersInjector.injectPushManager(
                    instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(
                    instance, userInfoFetcherProvider.get());
            NewRegistrationBaseSocialFragment_MembersInjector.injectCookieWrapperManager(
                    instance, cookieWrapperManagerProvider.get());
            NewRegistrationBaseSocialFragment_MembersInjector.injectInstallRefUtil(
                    instance, installRefUtilProvider.get());
            // The login manager is written a second time, into the Facebook return fragment's own
            // member, with a separate get(). The base member set above is left as it was.
            NewRegistrationFacebookReturnFragment_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * This receives the base registration fragment members but none from the social base. Its
         * own config, traffic overflow and onboarding step managers are added last.
         */
        private NewRegistrationRouteFragment injectNewRegistrationRouteFragment(
                NewRegistrationRouteFragment instance) {
            NewRegistrationBaseFragment_MembersInjector.injectPushManager(
                    instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector.injectLoginManager(
                    instance, loginManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(
                    instance, userInfoFetcherProvider.get());
            NewRegistrationRouteFragment_MembersInjector.injectConfigManager(
                    instance, configManagerProvider.get());
            NewRegistrationRouteFragment_MembersInjector.injectTrafficOverflowHelper(
                    instance, trafficOverflowHelperProvider.get());
            NewRegistrationRouteFragment_MembersInjector.injectOnboardLocalStepsManager(
                    instance, onboardLocalStepsManagerProvider.get());
            return instance;
        }
    }
}
