package ru.jaltanor.mobile.di;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand_MembersInjector;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager_MembersInjector;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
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
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.AdditionalPhotosFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.CallCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginMailFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginPassFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginPassFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationBirthdayFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationBirthdayFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationChangeEmailFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationCompleteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNameFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationPassFeedbackFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationWelcomeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Sets members onto objects that already exist, so nothing here calls a constructor of the classes
 * it injects. Each inject method writes fields into the object it is given and returns that same
 * object.
 */
public final class DaggerAppComponent {
  /**
   * All provider fields below must be assigned before any inject method runs. Calling get() on a
   * provider that is still null throws NullPointerException partway through, which leaves the
   * target with only some fields set.
   */
  private static final class AppComponentImpl implements AppComponent {

    /**
     * Each field write calls get() on its own. Whether two targets, or two fields of one target,
     * share an instance depends on how the provider is scoped, not on this class.
     */
    private Provider<PushManager> pushManagerProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<UserInfoFetcher> userInfoFetcherProvider;

    private Provider<FsAdManager> fsAdManagerProvider;

    private Provider<ABTestManager> aBTestManagerProvider;

    private Provider<ConfigManager> configManagerProvider;

    private Provider<InstallRefUtil> installRefUtilProvider;

    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    private Provider<RemoteConfig> remoteConfigProvider;

    private Provider<DebugShake> debugShakeProvider;

    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    private Provider<FsBillingManager> fsBillingManagerProvider;

    /**
     * Registration fragments first get the three members declared on NewRegistrationBaseFragment,
     * always in this order: push manager, login manager, user info fetcher. Any fields a subclass
     * declares itself are written only after these.
     */
    private AdditionalPhotosFragment injectAdditionalPhotosFragment(
        AdditionalPhotosFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private AddAvatarFragment injectAddAvatarFragment(AddAvatarFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      // The subclass field comes after the base-class fields. Keep that order when adding members
      // to other registration fragments.
      AddAvatarFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    private NewRegistrationWelcomeFragment injectNewRegistrationWelcomeFragment(
        NewRegistrationWelcomeFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * This fragment has the most dependencies of the registration flow. Its own fields are written
     * after the three base ones.
     */
    private NewRegistrationNavFragment injectNewRegistrationNavFragment(
        NewRegistrationNavFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      // The login manager is written twice, once into the base-class field and once into the field
      // this fragment declares. The two values come from separate get() calls. Dropping either
      // call leaves that field unset, even though the other one is filled.
      NewRegistrationNavFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
      return instance;
    }

    private NewLoginMailFragment injectNewLoginMailFragment(NewLoginMailFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private NewLoginPassFragment injectNewLoginPassFragment(NewLoginPassFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      // Same double write of the login manager as in the nav fragment. The base field and the
      // subclass field are filled independently.
      NewLoginPassFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewLoginPassFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      NewLoginPassFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    private SmsCodeFragment injectSmsCodeFragment(SmsCodeFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private CallCodeFragment injectCallCodeFragment(CallCodeFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private PassRecoveryFragment injectPassRecoveryFragment(PassRecoveryFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      // This also writes the login manager a second time, into PassRecoveryFragment's own field.
      PassRecoveryFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    private NewRegistrationPassFeedbackFragment injectNewRegistrationPassFeedbackFragment(
        NewRegistrationPassFeedbackFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private NewRegistrationNameFragment injectNewRegistrationNameFragment(
        NewRegistrationNameFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private NewRegistrationChangeEmailFragment injectNewRegistrationChangeEmailFragment(
        NewRegistrationChangeEmailFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    private NewRegistrationBirthdayFragment injectNewRegistrationBirthdayFragment(
        NewRegistrationBirthdayFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      // The birthday step is the only registration fragment here that gets the cookie wrapper
      // manager.
      NewRegistrationBirthdayFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    private NewRegistrationCompleteFragment injectNewRegistrationCompleteFragment(
        NewRegistrationCompleteFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Store activities get only the members declared on BaseActivity. A field added to
     * StoreActivity itself needs its own injector call placed after these.
     */
    private StoreActivity injectStoreActivity(StoreActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // The VIP runner comes from a call to vipRunner() on each injection, not from a stored
      // provider field.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Same BaseActivity members and order as StoreActivity. Changing one without the other makes
     * the two activities differ in what they receive.
     */
    private StoreHistoryActivity injectStoreHistoryActivity(StoreHistoryActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Dialogs, store fragments and debug screens have no base-class members set here. Only the
     * fields their own injector declares are written.
     */
    private StoreHistoryFragment injectStoreHistoryFragment(StoreHistoryFragment instance) {
      StoreHistoryFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    private AddpurchaseDialogFragment injectAddpurchaseDialogFragment(
        AddpurchaseDialogFragment instance) {
      AddpurchaseDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * The sale dialog gets network, billing and config members. Leaving one out leaves that field
     * unset for the whole life of the dialog.
     */
    private StoreSaleDialogFragment injectStoreSaleDialogFragment(StoreSaleDialogFragment instance) {
      StoreSaleDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      StoreSaleDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      StoreSaleDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private SuperlikeStoreDialogFragment injectSuperlikeStoreDialogFragment(
        SuperlikeStoreDialogFragment instance) {
      SuperlikeStoreDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      SuperlikeStoreDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private PiggyBoxTutorVipDialogFragment injectPiggyBoxTutorVipDialogFragment(
        PiggyBoxTutorVipDialogFragment instance) {
      // Like the store activities, this dialog gets its runner through vipRunner(), not a provider
      // field.
      PiggyBoxTutorVipDialogFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Captcha handling gets both the cookie wrapper manager and the Retrofit manager. Both are
     * written before the instance is returned.
     */
    private CaptchaDialogFragment injectCaptchaDialogFragment(CaptchaDialogFragment instance) {
      CaptchaDialogFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      CaptchaDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * A JS bridge command, not a screen, is injected the same way. Only its config manager is set
     * here.
     */
    private AddPurchaseCommand injectAddPurchaseCommand(AddPurchaseCommand instance) {
      AddPurchaseCommand_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * AuthRefreshManager gets its collaborators through member injection. Code that obtains one
     * without going through this method gets no cookie wrapper or login manager from this class.
     */
    private AuthRefreshManager injectAuthRefreshManager(AuthRefreshManager instance) {
      AuthRefreshManager_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      AuthRefreshManager_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Debug screens read from the same providers as the live screens. Whether they see the same
     * instances depends on provider scope.
     */
    private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment instance) {
      DebugInfoFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    private DebugAuthFragment injectDebugAuthFragment(DebugAuthFragment instance) {
      DebugAuthFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      // The injector method here is named injectCookieWrapper, while most other targets use
      // injectCookieWrapperManager. Both take the value from the same provider.
      DebugAuthFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    private DebugOtherFragment injectDebugOtherFragment(DebugOtherFragment instance) {
      DebugOtherFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * The ad logs screen gets only the ad manager. The ad settings screen below also gets the
     * config manager.
     */
    private DebugAdvLogsFragment injectDebugAdvLogsFragment(DebugAdvLogsFragment instance) {
      DebugAdvLogsFragment_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    private DebugAdvSettingsFragment injectDebugAdvSettingsFragment(
        DebugAdvSettingsFragment instance) {
      DebugAdvSettingsFragment_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      DebugAdvSettingsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }
  }
}
