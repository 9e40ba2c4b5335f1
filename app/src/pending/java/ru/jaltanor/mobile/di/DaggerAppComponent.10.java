package ru.jaltanor.mobile.di;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager_MembersInjector;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeEnterFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeEnterFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeRootFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeRootFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewABFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupAFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupAFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupBFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupBFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserNameAgeABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserNameAgeABFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV1Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV1Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV2Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV2Fragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class DaggerAppComponent {

    /**
     * Each injectX method writes dependencies into the instance passed in and returns that same
     * instance, so a caller can inject and use it in one expression. No method here creates the
     * target object.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * These providers stay null until the component assigns them; any injectX call made before
         * that fails with a NullPointerException at the first get(). Results of get() are never
         * cached here, so whether two calls share an object depends only on each binding's scope.
         */
        private Provider<ABTestManager> aBTestManagerProvider;
        private Provider<AdvDisableManager> advDisableManagerProvider;
        private Provider<ConfigManager> configManagerProvider;
        private Provider<DebugShake> debugShakeProvider;
        private Provider<FsAdManager> fsAdManagerProvider;
        private Provider<FsBillingManager> fsBillingManagerProvider;
        private Provider<InstallRefUtil> installRefUtilProvider;
        private Provider<LoginManager> loginManagerProvider;
        private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;
        private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;
        private Provider<RetrofitManager> provideRetrofitManagerProvider;
        private Provider<PushManager> pushManagerProvider;
        private Provider<RemoteConfig> remoteConfigProvider;
        private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

        /**
         * Besides the common onboarding base members, the promo-code root screen also needs
         * AdvDisableManager and ConfigManager.
         */
        private OnboardPromoCodeRootFragment injectOnboardPromoCodeRootFragment(
                OnboardPromoCodeRootFragment instance) {
            // Supertype members are injected before the subclass's own members, as the
            // javax.inject ordering rule requires. New subclass injector calls belong after the
            // three BaseBindingOnboardFragment calls.
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardPromoCodeRootFragment_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
            OnboardPromoCodeRootFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            return instance;
        }

        /**
         * The promo-code entry screen adds only RetrofitManager to the base onboarding members.
         */
        private OnboardPromoCodeEnterFragment injectOnboardPromoCodeEnterFragment(
                OnboardPromoCodeEnterFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardPromoCodeEnterFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * This method adds RetrofitManager and a second OnboardConfigStepsManager reference to the
         * base onboarding members.
         */
        private OnboardCountryPriorityFragment injectOnboardCountryPriorityFragment(
                OnboardCountryPriorityFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardCountryPriorityFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            OnboardCountryPriorityFragment_MembersInjector.injectOnboardConfigStepManager(instance, onboardConfigStepsManagerProvider.get());
            return instance;
        }

        /**
         * This screen injects only the three base onboarding members; it declares no injected
         * fields of its own.
         */
        private OnboardHeightPriorityFragment injectOnboardHeightPriorityFragment(
                OnboardHeightPriorityFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            return instance;
        }

        /**
         * This screen injects only the three base onboarding members.
         */
        private OnboardAISearchFragment injectOnboardAISearchFragment(
                OnboardAISearchFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            return instance;
        }

        /**
         * This screen injects only the three base onboarding members.
         */
        private OnboardFoundProfilesFragment injectOnboardFoundProfilesFragment(
                OnboardFoundProfilesFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            return instance;
        }

        /**
         * This method adds the vipRunner() result to the base onboarding members.
         */
        private OnboardBillingFragment injectOnboardBillingFragment(OnboardBillingFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                    onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                    onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            // vipRunner() is called here directly rather than read through a Provider field, so
            // each injection evaluates it again.
            OnboardBillingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * This method fills the config steps manager's own fields; it is separate from the
         * fragment-side injectOnboardConfigStepsManager calls that pass a manager into a fragment.
         */
        private OnboardConfigStepsManager injectOnboardConfigStepsManager(
                OnboardConfigStepsManager instance) {
            OnboardConfigStepsManager_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            OnboardConfigStepsManager_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This method fills the local steps manager's single field. The fragment-side
         * injectOnboardLocalStepsManager calls pass a manager into a fragment instead.
         */
        private OnboardLocalStepsManager injectOnboardLocalStepsManager(
                OnboardLocalStepsManager instance) {
            // OnboardLocalStepsManager depends on OnboardConfigStepsManager, which in turn needs
            // ConfigManager and RemoteConfig (see injectOnboardConfigStepsManager above).
            OnboardLocalStepsManager_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
            return instance;
        }

        /**
         * These VipMorph onboarding fragments do not go through BaseBindingOnboardFragment, so
         * they take OnboardLocalStepsManager from their own injectors and receive no PushManager
         * or OnboardConfigStepsManager.
         */
        private VipMorphOnboardFragment injectVipMorphOnboardFragment(VipMorphOnboardFragment instance) {
            // VipMorphBuyBaseFragment members come first, ahead of the subclass injectors,
            // following the supertype-first rule.
            VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            VipMorphOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            VipMorphOnboardFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This method injects the same set of members as injectVipMorphOnboardFragment, through
         * the V1 injector.
         */
        private VipMorphOnboardV1Fragment injectVipMorphOnboardV1Fragment(VipMorphOnboardV1Fragment instance) {
            VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            VipMorphOnboardV1Fragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            VipMorphOnboardV1Fragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This method injects the same set of members as injectVipMorphOnboardFragment, through
         * the V2 injector.
         */
        private VipMorphOnboardV2Fragment injectVipMorphOnboardV2Fragment(VipMorphOnboardV2Fragment instance) {
            VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            VipMorphOnboardV2Fragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            VipMorphOnboardV2Fragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This method adds ConfigManager and RemoteConfig to the base onboarding members.
         */
        private OnboardPreviewABFragment injectOnboardPreviewABFragment(OnboardPreviewABFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardPreviewABFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            OnboardPreviewABFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This method injects the widest set among the onboarding fragments: the base members plus
         * seven of the fragment's own. injectOnboardUserNameAgeABFragment takes the same set.
         */
        private OnboardUserAgeABFragment injectOnboardUserAgeABFragment(
                OnboardUserAgeABFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            OnboardUserAgeABFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
            return instance;
        }

        /**
         * This method injects the same members as injectOnboardUserAgeABFragment; only the order
         * of the InstallRefUtil and AdManager calls differs.
         */
        private OnboardUserNameAgeABFragment injectOnboardUserNameAgeABFragment(
                OnboardUserNameAgeABFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
            OnboardUserNameAgeABFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            return instance;
        }

        /**
         * Group A and group B fragments receive identical dependencies, so a change to one usually
         * belongs in the other too.
         */
        private OnboardPreviewAbGroupAFragment injectOnboardPreviewAbGroupAFragment(OnboardPreviewAbGroupAFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardPreviewAbGroupAFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            OnboardPreviewAbGroupAFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This method mirrors injectOnboardPreviewAbGroupAFragment.
         */
        private OnboardPreviewAbGroupBFragment injectOnboardPreviewAbGroupBFragment(OnboardPreviewAbGroupBFragment instance) {
            BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
            BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            OnboardPreviewAbGroupBFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            OnboardPreviewAbGroupBFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        private ComparePhotosActivity injectComparePhotosActivity(ComparePhotosActivity instance) {
            // The BaseActivity members are injected before any subclass members. This activity
            // adds none of its own, so these seven fields are its whole injected state.
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            // vipRunner() is evaluated on every injection, the same as in
            // injectOnboardBillingFragment.
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * This dialog has no injected base-class members; RetrofitManager is its only dependency.
         */
        private FabulaDialogFragment injectFabulaDialogFragment(FabulaDialogFragment instance) {
            FabulaDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * The seven BaseActivity members are injected first, then the activity's own RemoteConfig
         * field.
         */
        private NightChatDarkPromoActivity injectNightChatDarkPromoActivity(
                NightChatDarkPromoActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            NightChatDarkPromoActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }
    }
}
