/*
 * Wires dependencies into caller-supplied activities and fragments for a Dagger component. A
 * nested implementation of AppComponent holds one javax.inject.Provider per shared manager. Each
 * private inject method reads values from those providers with get(), passes them with the target
 * to static MembersInjector helpers, and returns the same instance. No method creates the target
 * object. The provider fields are the only state the methods share, and every method reads them,
 * so they must be set before any injection runs; helpers for shared base types run before
 * type-specific ones.
 */
package ru.jaltanor.mobile.di.components;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment_MembersInjector;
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
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNameFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationPassFeedbackFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationWelcomeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

/**
 * Outer holder whose only member here is the private nested implementation, so outside code
 * reaches that implementation only through the AppComponent interface it implements.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by member injection. Every method here is private, writes into the
     * object it is given and returns that same reference, so the return value is never a new or
     * different object.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Each provider is read with get() at the moment of injection and never cached in a local.
         * Whether two screens share one manager object therefore depends on how each provider was
         * built, not on this class.
         */
        private Provider<ABTestManager> aBTestManagerProvider;
        /**
         * Read by one injector only, the VipGoldActivity one, through that type's own helper.
         */
        private Provider<AdvDisableManager> advDisableManagerProvider;
        private Provider<ConfigManager> configManagerProvider;
        private Provider<CookieWrapperManager> cookieWrapperManagerProvider;
        /**
         * Read only by the three activity injectors, always through
         * BaseActivity_MembersInjector.injectDebugShake.
         */
        private Provider<DebugShake> debugShakeProvider;
        private Provider<FsAdManager> fsAdManagerProvider;
        private Provider<FsBillingManager> fsBillingManagerProvider;
        /**
         * The most widely read provider: all seventeen injectors that call the
         * NewRegistrationBaseFragment helper read it, and so do the three activity injectors.
         * Three fragment injectors read it a second time for their own helpers.
         */
        private Provider<LoginManager> loginManagerProvider;
        /**
         * Read only by injectNewRegistrationRouteFragment, as its last write.
         */
        private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;
        /**
         * Read by five injectors: StoreHistoryFragment, StoreSaleDialogFragment, VipListFragment,
         * VipTrialListFragment and SuperlikeStoreDialogFragment. No activity injector reads it.
         */
        private Provider<RetrofitManager> provideRetrofitManagerProvider;
        /**
         * Paired with loginManagerProvider in the base registration helper calls, where
         * PushManager is always written first.
         */
        private Provider<PushManager> pushManagerProvider;
        /**
         * Read only when injecting AddAvatarFragment.
         */
        private Provider<RemoteConfig> remoteConfigProvider;
        /**
         * Read only by injectNewRegistrationRouteFragment, between its ConfigManager and
         * OnboardLocalStepsManager writes.
         */
        private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

        /**
         * Four writes in fixed order: the two base registration fields, then CookieWrapperManager
         * through the social base helper, then ConfigManager through the type's own helper.
         * Because the target is passed to three different helper classes, it must be accepted as
         * each of their parameter types.
         */
        private NewRegistrationFragment injectNewRegistrationFragment(NewRegistrationFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewRegistrationBaseSocialFragment_MembersInjector
                    .injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
            NewRegistrationFragment_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());

            return instance;
        }

        /**
         * Calls loginManagerProvider.get() twice, once for the base helper and once for the type's
         * own helper. If that provider hands out a new object per call, the two writes receive
         * different LoginManager objects, and the type-specific one is written last.
         */
        private NewRegistrationFacebookReturnFragment injectNewRegistrationFacebookReturnFragment(NewRegistrationFacebookReturnFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewRegistrationBaseSocialFragment_MembersInjector
                    .injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
            NewRegistrationFacebookReturnFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());

            return instance;
        }

        /**
         * Skips the social-base CookieWrapperManager step used by the two injectors above and adds
         * three type-specific writes, for five in all. TrafficOverflowHelper and
         * OnboardLocalStepsManager are injected nowhere else in this class.
         */
        private NewRegistrationRouteFragment injectNewRegistrationRouteFragment(NewRegistrationRouteFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewRegistrationRouteFragment_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());
            NewRegistrationRouteFragment_MembersInjector
                    .injectTrafficOverflowHelper(instance, trafficOverflowHelperProvider.get());
            NewRegistrationRouteFragment_MembersInjector
                    .injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());

            return instance;
        }

        /**
         * Only the two base registration fields. A new dependency for this type would go in as its
         * own helper call after these two, keeping the base-first order.
         */
        private AdditionalPhotosFragment injectAdditionalPhotosFragment(AdditionalPhotosFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Base fields first, then RemoteConfig. This is the only method that reads
         * remoteConfigProvider.
         */
        private AddAvatarFragment injectAddAvatarFragment(AddAvatarFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            AddAvatarFragment_MembersInjector
                    .injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * Just the shared PushManager and LoginManager writes through the base registration
         * helper.
         */
        private NewRegistrationWelcomeFragment injectNewRegistrationWelcomeFragment(NewRegistrationWelcomeFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());

            return instance;
        }

        /**
         * Six writes, the most of any fragment injector here. LoginManager is fetched twice, as in
         * the Facebook-return injector, then FsAdManager, ABTestManager and ConfigManager follow
         * in that order through the type's own helper.
         */
        private NewRegistrationNavFragment injectNewRegistrationNavFragment(NewRegistrationNavFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewRegistrationNavFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewRegistrationNavFragment_MembersInjector
                    .injectAdManager(instance, fsAdManagerProvider.get());
            NewRegistrationNavFragment_MembersInjector
                    .injectAbTestManager(instance, aBTestManagerProvider.get());
            NewRegistrationNavFragment_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());

            return instance;
        }

        /**
         * Base registration fields only; nothing type-specific is written.
         */
        private NewLoginMailFragment injectNewLoginMailFragment(NewLoginMailFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());

            return instance;
        }

        /**
         * Five writes with LoginManager fetched twice. CookieWrapperManager comes from this type's
         * own helper, not from the social base helper used by the first two injectors, so changing
         * one of those paths leaves the other untouched.
         */
        private NewLoginPassFragment injectNewLoginPassFragment(NewLoginPassFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewLoginPassFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewLoginPassFragment_MembersInjector
                    .injectAdManager(instance, fsAdManagerProvider.get());
            NewLoginPassFragment_MembersInjector
                    .injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());

            return instance;
        }

        /**
         * Base registration fields only, the same two writes as the mail-login injector.
         */
        private SmsCodeFragment injectSmsCodeFragment(SmsCodeFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Same two base writes as the SMS-code injector, with no type-specific step.
         */
        private CallCodeFragment injectCallCodeFragment(CallCodeFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());

            return instance;
        }

        /**
         * Three writes: the two base fields, then LoginManager again through
         * PassRecoveryFragment's own helper. Each call therefore runs loginManagerProvider.get()
         * twice.
         */
        private PassRecoveryFragment injectPassRecoveryFragment(PassRecoveryFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            PassRecoveryFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Only the base PushManager and LoginManager writes.
         */
        private NewRegistrationPassFeedbackFragment injectNewRegistrationPassFeedbackFragment(NewRegistrationPassFeedbackFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Only the base PushManager and LoginManager writes; the name step takes nothing further
         * from this component.
         */
        private NewRegistrationNameFragment injectNewRegistrationNameFragment(NewRegistrationNameFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Base registration fields only.
         */
        private NewRegistrationChangeEmailFragment injectNewRegistrationChangeEmailFragment(NewRegistrationChangeEmailFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Three writes. CookieWrapperManager is written third, through this type's own helper,
         * after the two base fields.
         */
        private NewRegistrationBirthdayFragment injectNewRegistrationBirthdayFragment(NewRegistrationBirthdayFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            NewRegistrationBirthdayFragment_MembersInjector
                    .injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());

            return instance;
        }

        /**
         * Base registration fields only, closing the run of registration fragment injectors.
         */
        private NewRegistrationCompleteFragment injectNewRegistrationCompleteFragment(NewRegistrationCompleteFragment instance) {
            NewRegistrationBaseFragment_MembersInjector
                    .injectPushManager(instance, pushManagerProvider.get());
            NewRegistrationBaseFragment_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            return instance;
        }

        /**
         * Six BaseActivity writes. The last one passes vipRunner(), a method call rather than a
         * provider field, so every activity injection invokes vipRunner() again instead of reading
         * a stored provider.
         */
        private StoreActivity injectStoreActivity(StoreActivity instance) {
            BaseActivity_MembersInjector
                    .injectMAdManager(instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectDebugShake(instance, debugShakeProvider.get());
            BaseActivity_MembersInjector
                    .injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * The same six BaseActivity writes in the same order as injectStoreActivity. Any change to
         * that set has to be repeated in all three activity injectors, including the
         * VipGoldActivity one.
         */
        private StoreHistoryActivity injectStoreHistoryActivity(StoreHistoryActivity instance) {
            BaseActivity_MembersInjector
                    .injectMAdManager(instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectDebugShake(instance, debugShakeProvider.get());
            BaseActivity_MembersInjector
                    .injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * Single write of RetrofitManager. No base-class helper is called for this fragment,
         * unlike the registration fragments and activities above.
         */
        private StoreHistoryFragment injectStoreHistoryFragment(StoreHistoryFragment instance) {
            StoreHistoryFragment_MembersInjector
                    .injectRetrofitManager(instance, provideRetrofitManagerProvider.get());

            return instance;
        }

        /**
         * Single write: only FsBillingManager is supplied to this dialog.
         */
        private AddpurchaseDialogFragment injectAddpurchaseDialogFragment(AddpurchaseDialogFragment instance) {
            AddpurchaseDialogFragment_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());

            return instance;
        }

        /**
         * Three writes through the dialog's own helper: RetrofitManager, FsBillingManager, then
         * ConfigManager.
         */
        private StoreSaleDialogFragment injectStoreSaleDialogFragment(StoreSaleDialogFragment instance) {
            StoreSaleDialogFragment_MembersInjector
                    .injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            StoreSaleDialogFragment_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            StoreSaleDialogFragment_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());

            return instance;
        }

        /**
         * The six BaseActivity writes followed by two type-specific ones, for eight in all.
         * ConfigManager is fetched twice, first for the base helper and then for VipGoldActivity's
         * own; the second write comes last.
         */
        private VipGoldActivity injectVipGoldActivity(VipGoldActivity instance) {
            BaseActivity_MembersInjector
                    .injectMAdManager(instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectLoginManager(instance, loginManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());
            BaseActivity_MembersInjector
                    .injectDebugShake(instance, debugShakeProvider.get());
            BaseActivity_MembersInjector
                    .injectVipRunner(instance, vipRunner());
            VipGoldActivity_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());
            VipGoldActivity_MembersInjector
                    .injectAdvDisableManager(instance, advDisableManagerProvider.get());
            return instance;
        }

        /**
         * Four writes through the type's own helper: FsBillingManager, ABTestManager,
         * ConfigManager and RetrofitManager. This is the only VIP list injector that supplies
         * ConfigManager.
         */
        private VipListFragment injectVipListFragment(VipListFragment instance) {
            VipListFragment_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            VipListFragment_MembersInjector
                    .injectAbTestManager(instance, aBTestManagerProvider.get());
            VipListFragment_MembersInjector
                    .injectConfigManager(instance, configManagerProvider.get());
            VipListFragment_MembersInjector
                    .injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * Two writes, ABTestManager before FsBillingManager. This is the reverse of the order used
         * in injectVipListFragment.
         */
        private VipListSubscribedFragment injectVipListSubscribedFragment(VipListSubscribedFragment instance) {
            VipListSubscribedFragment_MembersInjector
                    .injectAbTestManager(instance, aBTestManagerProvider.get());
            VipListSubscribedFragment_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            return instance;
        }

        /**
         * Three writes: FsBillingManager, ABTestManager, RetrofitManager. Unlike the full VIP list
         * injector, it passes no ConfigManager.
         */
        private VipTrialListFragment injectVipTrialListFragment(VipTrialListFragment instance) {
            VipTrialListFragment_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());
            VipTrialListFragment_MembersInjector
                    .injectAbTestManager(instance, aBTestManagerProvider.get());
            VipTrialListFragment_MembersInjector
                    .injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * Single write of ABTestManager, the only dependency this fragment takes from the
         * component.
         */
        private VipTrialListSubscribedFragment injectVipTrialListSubscribedFragment(VipTrialListSubscribedFragment instance) {
            VipTrialListSubscribedFragment_MembersInjector
                    .injectAbTestManager(instance, aBTestManagerProvider.get());
            return instance;
        }

        /**
         * RetrofitManager then FsBillingManager, the same pair and order as the first two writes
         * of the store-sale dialog injector.
         */
        private SuperlikeStoreDialogFragment injectSuperlikeStoreDialogFragment(SuperlikeStoreDialogFragment instance) {
            SuperlikeStoreDialogFragment_MembersInjector
                    .injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            SuperlikeStoreDialogFragment_MembersInjector
                    .injectFsBillingManager(instance, fsBillingManagerProvider.get());

            return instance;
        }

        /**
         * Reads no provider field at all. Its one write passes the result of vipRunner(), called
         * afresh on each injection, as in the activity injectors.
         */
        private PiggyBoxTutorVipDialogFragment injectPiggyBoxTutorVipDialogFragment(PiggyBoxTutorVipDialogFragment instance) {
            PiggyBoxTutorVipDialogFragment_MembersInjector
                    .injectVipRunner(instance, vipRunner());

            return instance;
        }
    }
}
