package ru.jaltanor.mobile.di;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager;
import ru.jaltanor.mobile.ui.activities.nightchat.NightChatStartActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoUpdatesActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoUpdatesActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.AccountDeletingActivity;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.DefrostingActivity;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.RecoveryActivity;
import ru.jaltanor.mobile.ui.activities.settings.subscription.SubscriptionManageActivity;
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment;
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkChatFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkChatFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroChatFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroChatFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroDialogsFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroDialogsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosViewerFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosViewerFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroSearchFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroSearchFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.settings.SettingsFragment;
import ru.jaltanor.mobile.ui.fragments.settings.SettingsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingQuestionsFragment;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingQuestionsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingSympathyFragment;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingSympathyFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.DefrostingFragment;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.DefrostingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.RecoveryFragment;
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.RecoveryFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.settings.subscription.SubscriptionManageFragment;
import ru.jaltanor.mobile.ui.fragments.settings.subscription.SubscriptionManageFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Generated Dagger component: pushes the shared managers and providers into activities and fragments.
 */
public final class DaggerAppComponent {

    /**
     * Each inject method fills the injectable fields of one screen type from the shared providers
     * and returns the same instance it was given, so a caller can inject and use the result in one
     * expression. The instance passed in must be non-null.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Every provider field must be assigned before any inject method runs. get() is called
         * during injection, so a field that is still null throws NullPointerException and leaves
         * the target only partly injected.
         */
        private Provider<ConfigManager> configManagerProvider;
        private Provider<DebugShake> debugShakeProvider;
        private Provider<EroBotBartManager> eroBotBartManagerProvider;
        private Provider<FsAdManager> fsAdManagerProvider;
        private Provider<FsBillingManager> fsBillingManagerProvider;
        private Provider<LoginManager> loginManagerProvider;
        private Provider<NightChatBartManager> nightChatBartManagerProvider;
        private Provider<RetrofitManager> provideRetrofitManagerProvider;
        private Provider<RemoteConfig> remoteConfigProvider;

        private NightChatEroPromoActivity injectNightChatEroPromoActivity(NightChatEroPromoActivity instance) {
            // Base-class members are injected first, in this fixed order, for every BaseActivity
            // subclass, and subclass-specific fields come after them. If one get() throws, the
            // fields before it are set and the fields after it are left unset.
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            // vipRunner() is a method call, not a provider field, so it runs again for every
            // injected activity. Each activity gets whatever that call returns at that moment.
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            // The base-class injector above already set a RemoteConfig field through
            // remoteConfigProvider. This line sets the subclass's own field with a second get()
            // call. Whether both fields hold one object depends on how that provider is scoped, so
            // do not assume they are identical.
            NightChatEroPromoActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * This activity gets exactly the seven base-class fields and nothing of its own. The same
         * seven-line block appears in every activity method here, so a change to the base-class
         * fields has to appear in all of them together.
         */
        private NightChatStartActivity injectNightChatStartActivity(NightChatStartActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        private NightChatDarkChatActivity injectNightChatDarkChatActivity(NightChatDarkChatActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        private NightChatDarkChatFragment injectNightChatDarkChatFragment(NightChatDarkChatFragment instance) {
            // Fragments get only the members their own MembersInjector declares. No BaseActivity
            // injection runs for them, so the ad, billing and login managers are not set on them
            // here.
            NightChatDarkChatFragment_MembersInjector.injectNightChatBartManager(instance, nightChatBartManagerProvider.get());
            return instance;
        }

        /**
         * The dark search and dark chat fragments both draw from nightChatBartManagerProvider.
         * They get the same object only if that provider returns one.
         */
        private NightChatDarkSearchFragment injectNightChatDarkSearchFragment(NightChatDarkSearchFragment instance) {
            NightChatDarkSearchFragment_MembersInjector.injectNightChatBartManager(instance, nightChatBartManagerProvider.get());
            return instance;
        }

        /**
         * This dialog gets nothing but the RetrofitManager and has no access to the night chat
         * manager through injection.
         */
        private NightChatMatchBottomSheetDialogFragment injectNightChatMatchBottomSheetDialogFragment(NightChatMatchBottomSheetDialogFragment instance) {
            NightChatMatchBottomSheetDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * The ero chat, search, photos, viewer and dialogs fragments each take only the
         * EroBotBartManager. Each call draws from eroBotBartManagerProvider separately.
         */
        private NightChatEroChatFragment injectNightChatEroChatFragment(NightChatEroChatFragment instance) {
            NightChatEroChatFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            return instance;
        }

        private NightChatEroSearchFragment injectNightChatEroSearchFragment(NightChatEroSearchFragment instance) {
            NightChatEroSearchFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            return instance;
        }

        /**
         * This ero activity is the only one in this component that receives an EroBotBartManager
         * on top of the base-class fields.
         */
        private NightChatEroPhotosActivity injectNightChatEroPhotosActivity(NightChatEroPhotosActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            // The base-class fields come first, then the EroBotBartManager, which is drawn from
            // the same provider the ero fragments use. Whether the activity and its fragments
            // share one manager depends on that provider's scope.
            NightChatEroPhotosActivity_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            return instance;
        }

        private NightChatEroPhotosFragment injectNightChatEroPhotosFragment(NightChatEroPhotosFragment instance) {
            NightChatEroPhotosFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            return instance;
        }

        private NightChatEroPhotosViewerFragment injectNightChatEroPhotosViewerFragment(NightChatEroPhotosViewerFragment instance) {
            NightChatEroPhotosViewerFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            return instance;
        }

        private NightChatEroDialogsFragment injectNightChatEroDialogsFragment(NightChatEroDialogsFragment instance) {
            NightChatEroDialogsFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            return instance;
        }

        /**
         * The base-class seven are followed by the subclass RemoteConfig field, using the same
         * sequence as the promo activity.
         */
        private NightChatEroPromoUpdatesActivity injectNightChatEroPromoUpdatesActivity(NightChatEroPromoUpdatesActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            // As in the promo activity, a second remoteConfigProvider.get() fills the subclass's
            // own RemoteConfig field. It runs after all seven base-class injections.
            NightChatEroPromoUpdatesActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            return instance;
        }

        /**
         * Two independent fields are set in sequence. The RetrofitManager is fetched after the bot
         * manager, so if the first get() throws, neither field is set.
         */
        private NightChatEroGiftsBottomSheetDialogFragment injectNightChatEroGiftsBottomSheetDialogFragment(NightChatEroGiftsBottomSheetDialogFragment instance) {
            NightChatEroGiftsBottomSheetDialogFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
            NightChatEroGiftsBottomSheetDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * This account-deleting activity has no members beyond the base-class seven. Network
         * access for that flow is injected into its fragments instead.
         */
        private AccountDeletingActivity injectAccountDeletingActivity(AccountDeletingActivity instance) {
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
         * The account-deleting fragments (sympathy, questions, defrosting, recovery) each take
         * only the RetrofitManager. Their host activities take only the base-class set.
         */
        private AccountDeletingSympathyFragment injectAccountDeletingSympathyFragment(AccountDeletingSympathyFragment instance) {
            AccountDeletingSympathyFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        private AccountDeletingQuestionsFragment injectAccountDeletingQuestionsFragment(AccountDeletingQuestionsFragment instance) {
            AccountDeletingQuestionsFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * This activity gets the base-class seven and nothing more. Its fragment receives the
         * RetrofitManager separately.
         */
        private DefrostingActivity injectDefrostingActivity(DefrostingActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        private DefrostingFragment injectDefrostingFragment(DefrostingFragment instance) {
            DefrostingFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * This activity gets the base-class seven only. The RetrofitManager is injected into its
         * fragment, not here.
         */
        private RecoveryActivity injectRecoveryActivity(RecoveryActivity instance) {
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        private RecoveryFragment injectRecoveryFragment(RecoveryFragment instance) {
            RecoveryFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * Settings needs both config and network access. It is the only fragment in this component
         * that receives a ConfigManager.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            SettingsFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * The base-class seven only. The subscription fragment gets its own RetrofitManager and
         * its own vipRunner() result.
         */
        private SubscriptionManageActivity injectSubscriptionManageActivity(SubscriptionManageActivity instance) {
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
         * This fragment takes network access plus a VIP runner. It is the only fragment here that
         * calls vipRunner(), and it does so without any base-class injection.
         */
        private SubscriptionManageFragment injectSubscriptionManageFragment(SubscriptionManageFragment instance) {
            SubscriptionManageFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            // This is a separate vipRunner() call from the one made for any activity, so this
            // fragment's value is produced independently of its host activity's.
            SubscriptionManageFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * This dialog takes just the RetrofitManager and has no other injected members.
         */
        private Fabula2DialogFragment injectFabula2DialogFragment(Fabula2DialogFragment instance) {
            Fabula2DialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }
    }
}
