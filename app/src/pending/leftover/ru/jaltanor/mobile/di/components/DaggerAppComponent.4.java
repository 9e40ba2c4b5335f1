/*
 * Sets up Android screens, presenters, network helpers and services through Dagger-style member
 * injection: the component holds one Provider per dependency and copies values from them into an
 * object that already exists. Each inject method takes an object the caller has built, passes each
 * needed value to the matching static setter on a *_MembersInjector class, and hands back the same
 * object. For subclasses, the base-type injector runs first and the subclass injector after it, so
 * both layers of fields are set in one pass. Every inject method reads the Provider fields, so
 * those fields must be assigned before any injection runs.
 */
package ru.jaltanor.mobile.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection_MembersInjector;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger;
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter;
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository;
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter_MembersInjector;
import ru.jaltanor.mobile.services.ChatService;
import ru.jaltanor.mobile.services.ChatService_MembersInjector;
import ru.jaltanor.mobile.ui.activities.BuyActivity;
import ru.jaltanor.mobile.ui.activities.BuyActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GameActivity;
import ru.jaltanor.mobile.ui.activities.GameActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.MeetingFragment;
import ru.jaltanor.mobile.ui.fragments.MeetingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.NewsFragment;
import ru.jaltanor.mobile.ui.fragments.NewsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesVipHeaderBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Outer holder for the component implementation; the only type declared inside it is the nested
 * AppComponentImpl below.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by filling fields on objects that were made elsewhere, such as
     * activities, fragments and services. It builds none of them itself. Being private, static and
     * nested, it can be reached only through DaggerAppComponent.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Provider fields that every inject method reads. A get() call runs each time an object is
         * injected. Whether two calls return the same instance depends on how each Provider was
         * built, so do not assume that two screens share an object unless that Provider caches it.
         */
        private Provider<ABTestManager> aBTestManagerProvider;
        private Provider<ApiErrorResolver> apiErrorResolverProvider;
        private Provider<AuthRefreshManager> authRefreshManagerProvider;
        private Provider<BadgeManager> badgeManagerProvider;
        private Provider<ConfigManager> configManagerProvider;
        private Provider<ContactsRepository> contactsRepositoryProvider;
        private Provider<CookieWrapperManager> cookieWrapperManagerProvider;
        private Provider<DebugShake> debugShakeProvider;
        private Provider<FsAdManager> fsAdManagerProvider;
        private Provider<FsBillingManager> fsBillingManagerProvider;
        private Provider<LoginManager> loginManagerProvider;
        private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;
        private Provider<PackManager> packManagerProvider;
        /**
         * Source of the Context handed to presenters, repositories, converters, loggers and the
         * socket connection. Its value is read again by each inject method that needs it.
         */
        private Provider<Context> provideContextProvider;
        private Provider<RetrofitManager> provideRetrofitManagerProvider;
        private Provider<SharedSwipes> provideSwipesProvider;
        private Provider<PushManager> pushManagerProvider;
        private Provider<SocketService> socketServiceProvider;
        private Provider<SuperLikesRepository> superLikesRepositoryProvider;
        private Provider<ToxicShowRules> toxicShowRulesProvider;

        /**
         * Fills ChatActivity in two layers. First the six BaseActivity fields are set, then the
         * ChatActivity fields. The order matters: if the subclass fields were set first, the base
         * injector could not overwrite them, but any base field with the same meaning would still
         * be set after them. The instance passed in is returned as it is.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            // If a Provider throws here or in a later step, the activity is left partly injected.
            // Fields set by earlier lines keep their values and the rest stay unset.
            BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            // vipRunner() is called again at each injection point rather than stored in a field.
            // ChatActivity therefore asks for it twice, once for the base field and once for its
            // own field.
            BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            // ChatActivity gets its own ad manager and config manager fields besides the ones
            // BaseActivity holds. Both are filled from the same Providers as the base fields. They
            // refer to one object only if those Providers return the same instance on repeated
            // get() calls.
            ChatActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            ChatActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ChatActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            ChatActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
            ChatActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            ChatActivity_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
            return instance;
        }

        /**
         * GameActivity receives only its own two fields. No BaseActivity_MembersInjector call is
         * made for it, so none of the base fields (ad, login, config, debug shake, VIP runner) are
         * set by this method.
         */
        private GameActivity injectGameActivity(GameActivity instance) {
            GameActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            GameActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            return instance;
        }

        /**
         * Follows the same base-then-subclass order as ChatActivity. It adds the A/B test manager
         * and a second VIP runner value, requested through another vipRunner() call.
         */
        private LentaSubmitActivity injectLentaSubmitActivity(LentaSubmitActivity instance) {
            BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            // Subclass fields are set after all six base fields. Any code in LentaSubmitActivity
            // that reads its own fields therefore sees them set alongside the base ones when this
            // method returns.
            LentaSubmitActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            LentaSubmitActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * Fills the BaseActivity layer, then ChatGiftActivity's own billing, A/B test and config
         * fields. Billing and config are each taken from their Provider a second time for the
         * subclass copy.
         */
        private ChatGiftActivity injectChatGiftActivity(ChatGiftActivity instance) {
            BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
            BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
            BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
            // A separate get() from the same Provider as the base billing field set a few lines
            // above. Both fields refer to one object only if fsBillingManagerProvider caches its
            // value.
            ChatGiftActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            ChatGiftActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            ChatGiftActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            return instance;
        }

        /**
         * GiftRoomActivity is filled only through its own injector: billing, A/B tests and config.
         * As with GameActivity, no BaseActivity fields are set here.
         */
        private GiftRoomActivity injectGiftRoomActivity(GiftRoomActivity instance) {
            GiftRoomActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            GiftRoomActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            GiftRoomActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            return instance;
        }

        /**
         * Gives ChatPresenter the super-likes repository, API error resolver, config, Context and
         * A/B test manager. The presenter is built by the caller and only has its fields filled
         * here.
         */
        private ChatPresenter injectChatPresenter(ChatPresenter instance) {
            ChatPresenter_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
            ChatPresenter_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
            ChatPresenter_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            // The Context comes from provideContextProvider, the same source used for
            // ChatRepository, ChatMessageConverter, ChatEventLogger and SocketConnection in this
            // component.
            ChatPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            ChatPresenter_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            return instance;
        }

        /**
         * ContactsPresenter needs only two repositories. Both are read from their Providers at the
         * moment of the call.
         */
        private ContactsPresenter injectContactsPresenter(ContactsPresenter instance) {
            ContactsPresenter_MembersInjector.injectContactsRepository(instance, contactsRepositoryProvider.get());
            ContactsPresenter_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
            return instance;
        }

        /**
         * ChatNetwork and ContactsNetwork below receive the same two dependencies, an error
         * resolver and a SocketService, each obtained eagerly with get().
         */
        private ChatNetwork injectChatNetwork(ChatNetwork instance) {
            ChatNetwork_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
            ChatNetwork_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
            return instance;
        }

        /**
         * Same wiring as injectChatNetwork. The SocketService is resolved right away here, unlike
         * in injectSocketConnection, which defers it.
         */
        private ContactsNetwork injectContactsNetwork(ContactsNetwork instance) {
            ContactsNetwork_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
            ContactsNetwork_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
            return instance;
        }

        /**
         * ContactsFragment gets config, badge counts and A/B test manager through its own injector
         * only.
         */
        private ContactsFragment injectContactsFragment(ContactsFragment instance) {
            ContactsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            ContactsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            ContactsFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            return instance;
        }

        /**
         * NewsFragment goes through the full WebViewFragment injector first: cookies, ads,
         * billing, login, config, push, super-likes, auth refresh and VIP runner. Only then is its
         * own badge manager set. CustomTabFragment repeats this pattern.
         */
        private NewsFragment injectNewsFragment(NewsFragment instance) {
            // The nine WebViewFragment setters are applied to NewsFragment as well, so it must be
            // a WebViewFragment subtype for these calls to accept it.
            WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
            WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
            WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
            WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            // This is the only NewsFragment-specific field. Everything above it is the shared
            // WebViewFragment layer.
            NewsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            return instance;
        }

        /**
         * Plain WebViewFragment injection: the same nine setters as the first part of
         * injectNewsFragment and injectCustomTabFragment, with no extra layer.
         */
        private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
            WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
            WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
            WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
            WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            return instance;
        }

        /**
         * CustomTabFragment reuses the WebViewFragment layer and then adds a badge manager, just
         * like NewsFragment. If the WebViewFragment fields change, injectWebViewFragment,
         * injectNewsFragment and this method must all be updated together.
         */
        private CustomTabFragment injectCustomTabFragment(CustomTabFragment instance) {
            WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
            WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
            WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
            WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            // The badge manager is set last, after every inherited WebViewFragment field.
            CustomTabFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            return instance;
        }

        /**
         * ChatMessageConverter, ChatRepository and ChatEventLogger each need only a Context. Each
         * one reads provideContextProvider separately.
         */
        private ChatMessageConverter injectChatMessageConverter(ChatMessageConverter instance) {
            ChatMessageConverter_MembersInjector.injectContext(instance, provideContextProvider.get());
            return instance;
        }

        /**
         * ChatService gets a SocketService resolved right away, so a SocketService is obtained
         * from its Provider whenever the service is injected.
         */
        private ChatService injectChatService(ChatService instance) {
            ChatService_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
            return instance;
        }

        /**
         * Only the Context is set. Any other state ChatRepository holds comes from the object
         * itself.
         */
        private ChatRepository injectChatRepository(ChatRepository instance) {
            ChatRepository_MembersInjector.injectContext(instance, provideContextProvider.get());
            return instance;
        }

        /**
         * SocketConnection gets the login manager and Context right away, but receives
         * SocketService wrapped in a Lazy rather than as a resolved instance.
         */
        private SocketConnection injectSocketConnection(SocketConnection instance) {
            SocketConnection_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
            SocketConnection_MembersInjector.injectContext(instance, provideContextProvider.get());
            // DoubleCheck.lazy wraps the Provider in a dagger.Lazy. No SocketService is requested
            // until the connection first calls get() on it. After that, the same value is returned
            // for every later get() on this Lazy. This lets SocketConnection be injected without
            // creating a SocketService at that moment.
            SocketConnection_MembersInjector.injectSocketService(instance, DoubleCheck.lazy(socketServiceProvider));
            return instance;
        }

        /**
         * Only the Context is set. The logger gets nothing else from this component.
         */
        private ChatEventLogger injectChatEventLogger(ChatEventLogger instance) {
            ChatEventLogger_MembersInjector.injectContext(instance, provideContextProvider.get());
            return instance;
        }

        /**
         * BuyActivity is filled only through its own injector with cookies, billing, push and
         * Retrofit manager. No BaseActivity fields are set here.
         */
        private BuyActivity injectBuyActivity(BuyActivity instance) {
            BuyActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
            BuyActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            BuyActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
            // The Retrofit manager comes from provideRetrofitManagerProvider, the same source used
            // by MeetingFragment and TasksFragment.
            BuyActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            return instance;
        }

        /**
         * MeetingFragment has the widest set of fields of any fragment here: twelve in total. They
         * include swipe state, pack manager and pack UI, VIP runner and onboarding steps, all set
         * through one injector in the order shown.
         */
        private MeetingFragment injectMeetingFragment(MeetingFragment instance) {
            MeetingFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
            MeetingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            MeetingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            MeetingFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
            MeetingFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
            MeetingFragment_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
            MeetingFragment_MembersInjector.injectSharedSwipes(instance, provideSwipesProvider.get());
            MeetingFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            MeetingFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
            // packUiManager() and vipRunner() are calls on this component rather than Provider
            // fields. They are asked for a value each time this method runs.
            MeetingFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
            MeetingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            MeetingFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
            return instance;
        }

        /**
         * LikesFragment gets only badge and config managers. It does not go through the
         * LikesVipHeaderBaseFragment layer used by the incoming and mutual likes fragments.
         */
        private LikesFragment injectLikesFragment(LikesFragment instance) {
            LikesFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            LikesFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            return instance;
        }

        /**
         * TasksFragment gets a Retrofit manager plus the badge and config managers, read in that
         * order.
         */
        private TasksFragment injectTasksFragment(TasksFragment instance) {
            TasksFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
            TasksFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            TasksFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            return instance;
        }

        /**
         * The base LikesVipHeaderBaseFragment fields (config and VIP runner) are set first, then
         * LikesIncomingFragment's config, badge and toxic-show rules.
         */
        private LikesIncomingFragment injectLikesIncomingFragment(LikesIncomingFragment instance) {
            // The base layer stores the config under a field set by injectConfig, while the
            // subclass stores it through injectConfigManager. Both values come from
            // configManagerProvider.
            LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
            LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            // A second get() on configManagerProvider for the subclass field. Whether it is the
            // same object as the base field depends on that Provider.
            LikesIncomingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            LikesIncomingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            LikesIncomingFragment_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
            return instance;
        }

        /**
         * Same two-layer order as LikesIncomingFragment, but with no toxic-show rules. Only config
         * and badge manager are added at the LikesMutualFragment layer.
         */
        private LikesMutualFragment injectLikesMutualFragment(LikesMutualFragment instance) {
            LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
            LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
            LikesMutualFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
            LikesMutualFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
            return instance;
        }
    }
}
