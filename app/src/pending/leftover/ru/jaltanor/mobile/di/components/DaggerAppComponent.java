/*
 * Assembles the application's shared object graph and hands it to app classes. The Builder
 * collects one AppModule and one IOModule and refuses to build until both are set. It then
 * constructs AppComponentImpl, whose constructor wires a memoizing Provider for each shared
 * service before any injection can run. Providers receive other providers rather than instances,
 * so nothing is created until first requested, and then at most once per component. Each inject
 * overload forwards its target to a matching per-type routine that fills the target's fields from
 * these same providers, so every caller of one component sees the same singletons.
 */
package ru.jaltanor.mobile.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter_Factory;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.network.ServerStorage;
import ru.jaltanor.mobile._new.core.network.ServerStorage_Factory;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackManager_Factory;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig_Factory;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.ApiErrorResolver_Factory;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.api.socket.chat.SocketService_Factory;
import ru.jaltanor.mobile.billing.BillingImpl;
import ru.jaltanor.mobile.billing.BillingImpl_Factory;
import ru.jaltanor.mobile.di.modules.AppModule;
import ru.jaltanor.mobile.di.modules.AppModule_ProvideContextFactory;
import ru.jaltanor.mobile.di.modules.AppModule_ProvideSwipesFactory;
import ru.jaltanor.mobile.di.modules.IOModule;
import ru.jaltanor.mobile.di.modules.IOModule_ProvideOkHttpClientFactory;
import ru.jaltanor.mobile.di.modules.IOModule_ProvideRetrofitManagerFactory;
import ru.jaltanor.mobile.fsAd.AdvDefaults;
import ru.jaltanor.mobile.fsAd.AdvDefaults_Factory;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.AdvDisableManager_Factory;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager_Factory;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.BadgeManager_Factory;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ConfigManager_Factory;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager_Factory;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.FsAdManagerStat;
import ru.jaltanor.mobile.managers.FsAdManagerStat_Factory;
import ru.jaltanor.mobile.managers.FsAdManager_Factory;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.LoginManager_Factory;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.PushManager_Factory;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager_Factory;
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules_Factory;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager_Factory;
import ru.jaltanor.mobile.managers.billing.NativeBillingManager;
import ru.jaltanor.mobile.managers.billing.NativeBillingManager_Factory;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager_Factory;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager_Factory;
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger;
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter;
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository;
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository_Factory;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository_Factory;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.services.ChatService;
import ru.jaltanor.mobile.ui.activities.BuyActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity;
import ru.jaltanor.mobile.ui.activities.GameActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity;
import ru.jaltanor.mobile.ui.activities.LentaActivity;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivityAT10003G2;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.ad.AdmobNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeBaseActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity;
import ru.jaltanor.mobile.ui.dialogs.LikesCoinsBuyDialog;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment;
import ru.jaltanor.mobile.ui.fragments.MeetingFragment;
import ru.jaltanor.mobile.ui.fragments.NewsFragment;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.DebugShake_Factory;
import ru.jaltanor.mobile.utils.PromoDialogsManager;
import ru.jaltanor.mobile.utils.PromoDialogsManager_Factory;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper_Factory;

/**
 * Outer holder that cannot be instantiated; its only entry point is builder(), and the component
 * implementation stays private behind the AppComponent interface.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {}

    /**
     * Returns a fresh Builder on every call, so two builders yield two independent components,
     * each with its own set of singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable builder. Both module fields start null and are checked only in build(), so setters
     * may be called in any order.
     */
    public static final class Builder {
        /**
         * Remains null until appModule(...) is called; build() rejects a null value here.
         */
        private AppModule appModule;
        private IOModule iOModule;

        private Builder() {}

        /**
         * Preconditions.checkNotNull throws a NullPointerException at this call for a null module,
         * rather than later in build(). Calling the setter twice keeps the last module, and
         * returning this allows chained calls.
         */
        public Builder appModule(AppModule module) {
            appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same contract as appModule(...): rejects null immediately, last call wins, returns this
         * for chaining.
         */
        public Builder iOModule(IOModule module) {
            iOModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the missing module class
         * if its setter was never called. For example, builder().appModule(m).build() passes the
         * first check and fails on IOModule. Each successful call creates a new AppComponentImpl,
         * so calling build() twice on one builder gives two separate graphs that share only the
         * module objects.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(iOModule, IOModule.class);
            return new AppComponentImpl(appModule, iOModule);
        }
    }

    /**
     * Holds one Provider per shared type. The fields are assigned once in initialize(), which the
     * constructor calls. After that, lookups only read them, and DoubleCheck memoizes each result.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * None of these fields are final, because they are assigned inside initialize() rather
         * than in the constructor body. Each one must be set before any factory that takes it as
         * an argument is created.
         */
        private Provider<ABTestManager> aBTestManagerProvider;
        private Provider<AdvDefaults> advDefaultsProvider;
        private Provider<AdvDisableManager> advDisableManagerProvider;
        private Provider<ApiErrorResolver> apiErrorResolverProvider;
        private Provider<AuthRefreshManager> authRefreshManagerProvider;
        private Provider<BadgeManager> badgeManagerProvider;
        private Provider<BillingImpl> billingImplProvider;
        private Provider<ConfigManager> configManagerProvider;
        private Provider<ContactsRepository> contactsRepositoryProvider;
        private Provider<CookieWrapperManager> cookieWrapperManagerProvider;
        private Provider<DebugShake> debugShakeProvider;
        private Provider<FsAdManager> fsAdManagerProvider;
        private Provider<FsAdManagerStat> fsAdManagerStatProvider;
        private Provider<FsBillingManager> fsBillingManagerProvider;
        private Provider<LoginManager> loginManagerProvider;
        private Provider<NativeBillingManager> nativeBillingManagerProvider;
        private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;
        private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;
        private Provider<PackManager> packManagerProvider;
        private Provider<PromoDialogsManager> promoDialogsManagerProvider;
        private Provider<Context> provideContextProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<RetrofitManager> provideRetrofitManagerProvider;
        private Provider<SharedSwipes> provideSwipesProvider;
        private Provider<PushManager> pushManagerProvider;
        private Provider<RemoteConfig> remoteConfigProvider;
        private Provider<ServerStorage> serverStorageProvider;
        private Provider<SocketService> socketServiceProvider;
        private Provider<SuperLikesRepository> superLikesRepositoryProvider;
        private Provider<ToxicShowRules> toxicShowRulesProvider;
        private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;
        private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Neither module is kept as a field. Only the factories created in initialize() hold
         * references to them, and those factories call the modules' provider methods.
         */
        private AppComponentImpl(AppModule appModule, IOModule iOModule) {
            initialize(appModule, iOModule);
        }

        /**
         * Builds a new VipRunner on each call, with no memoization, while its ABTestManager comes
         * from the shared memoized provider. Two calls give two runners over one manager.
         */
        private VipRunner vipRunner() {
            return new VipRunner(aBTestManagerProvider.get());
        }

        /**
         * Also unmemoized: every call creates a new PackUiManager, but all of them wrap the single
         * shared FsBillingManager instance.
         */
        private PackUiManager packUiManager() {
            return new PackUiManager(fsBillingManagerProvider.get());
        }

        // Providers are created in dependency order; each one is a scoped (double-checked) singleton.
        private void initialize(AppModule appModule, IOModule iOModule) {
            // Created first because LoginManager, BillingImpl and AuthRefreshManager all take this
            // provider. Each factory keeps the Provider reference it receives at creation, so
            // passing this field before it was assigned would store null and fail on the first
            // get().
            cookieWrapperManagerProvider = DoubleCheck.provider(CookieWrapperManager_Factory.create());
            pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create());
            // Takes the cookie and push providers, not the objects themselves. No LoginManager,
            // CookieWrapperManager or PushManager exists until something calls get().
            loginManagerProvider = DoubleCheck.provider(LoginManager_Factory.create(cookieWrapperManagerProvider,
                    pushManagerProvider));
            // Wraps the IOModule method, so the module produces the OkHttpClient at most once for
            // this component, however many dependents ask for it.
            provideOkHttpClientProvider = DoubleCheck.provider(IOModule_ProvideOkHttpClientFactory.create(iOModule));
            serverStorageProvider = DoubleCheck.provider(ServerStorage_Factory.create());
            // Must follow the OkHttpClient and ServerStorage providers, since it receives both.
            // The RetrofitManager it yields is later passed to the billing, pack, promo and
            // tracker services.
            provideRetrofitManagerProvider = DoubleCheck.provider(IOModule_ProvideRetrofitManagerFactory.create(iOModule,
                    provideOkHttpClientProvider, serverStorageProvider));
            // Application Context from AppModule. It is assigned before the ad, billing, contacts,
            // tracker and error-resolver factories below, which all capture it.
            provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
            fsAdManagerStatProvider = DoubleCheck.provider(FsAdManagerStat_Factory.create());
            advDefaultsProvider = DoubleCheck.provider(AdvDefaults_Factory.create(provideContextProvider));
            // Depends on three providers created just above: context, FsAdManagerStat and
            // AdvDefaults. AdvDefaults itself also needs the context, so the order of these lines
            // cannot be swapped.
            fsAdManagerProvider = DoubleCheck.provider(FsAdManager_Factory.create(provideContextProvider,
                    fsAdManagerStatProvider, advDefaultsProvider));
            billingImplProvider = DoubleCheck.provider(BillingImpl_Factory.create(cookieWrapperManagerProvider,
                    provideContextProvider));
            // Second link of a chain: CookieWrapperManager and context feed BillingImpl, which
            // feeds NativeBillingManager, which feeds FsBillingManager two lines down.
            nativeBillingManagerProvider = DoubleCheck.provider(NativeBillingManager_Factory.create(billingImplProvider));
            configManagerProvider = DoubleCheck.provider(ConfigManager_Factory.create());
            // Needs four earlier providers: native billing, Retrofit, ConfigManager (created on
            // the line just above) and context. This one instance also backs every PackUiManager
            // that packUiManager() creates.
            fsBillingManagerProvider = DoubleCheck.provider(FsBillingManager_Factory.create(nativeBillingManagerProvider,
                    provideRetrofitManagerProvider, configManagerProvider, provideContextProvider));
            debugShakeProvider = DoubleCheck.provider(DebugShake_Factory.create());
            // Depends only on ConfigManager. Both the swipes provider and ToxicShowRules are
            // created after this line and receive it, and vipRunner() reads it.
            aBTestManagerProvider = DoubleCheck.provider(ABTestManager_Factory.create(configManagerProvider));
            badgeManagerProvider = DoubleCheck.provider(BadgeManager_Factory.create());
            // ContactsRepository shares the one BadgeManager instance with any other consumer of
            // badgeManagerProvider, so badge state is not duplicated.
            contactsRepositoryProvider = DoubleCheck.provider(ContactsRepository_Factory.create(badgeManagerProvider,
                    provideContextProvider));
            advDisableManagerProvider = DoubleCheck.provider(AdvDisableManager_Factory.create());
            // Needs ConfigManager and ABTestManager, and must precede PackManager, which is built
            // on the next statement with this provider as an argument.
            toxicShowRulesProvider = DoubleCheck.provider(ToxicShowRules_Factory.create(configManagerProvider,
                    aBTestManagerProvider));
            packManagerProvider = DoubleCheck.provider(PackManager_Factory.create(provideRetrofitManagerProvider,
                    toxicShowRulesProvider));
            promoDialogsManagerProvider = DoubleCheck.provider(PromoDialogsManager_Factory.create(provideRetrofitManagerProvider));
            trafficOverflowHelperProvider = DoubleCheck.provider(TrafficOverflowHelper_Factory.create());
            // Shares the same CookieWrapperManager instance that LoginManager and BillingImpl
            // receive, because all three are handed one memoized provider.
            authRefreshManagerProvider = DoubleCheck.provider(AuthRefreshManager_Factory.create(cookieWrapperManagerProvider));
            trackerIdentifierReporterProvider = DoubleCheck.provider(TrackerIdentifierReporter_Factory.create(provideRetrofitManagerProvider,
                    provideContextProvider));
            remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create());
            // Combines ConfigManager with RemoteConfig, which is created on the line above.
            // OnboardLocalStepsManager is built next and depends on this provider.
            onboardConfigStepsManagerProvider = DoubleCheck.provider(OnboardConfigStepsManager_Factory.create(configManagerProvider,
                    remoteConfigProvider));
            onboardLocalStepsManagerProvider = DoubleCheck.provider(OnboardLocalStepsManager_Factory.create(onboardConfigStepsManagerProvider));
            superLikesRepositoryProvider = DoubleCheck.provider(SuperLikesRepository_Factory.create());
            // Placed after loginManagerProvider and provideContextProvider because it captures
            // both. Resolving an ApiErrorResolver therefore also creates the LoginManager and its
            // cookie and push dependencies.
            apiErrorResolverProvider = DoubleCheck.provider(ApiErrorResolver_Factory.create(loginManagerProvider,
                    provideContextProvider));
            socketServiceProvider = DoubleCheck.provider(SocketService_Factory.create());
            // Last because it draws on AppModule plus the ABTestManager and FsAdManager providers,
            // which must already be assigned. The module method runs at most once, on the first
            // request for SharedSwipes.
            provideSwipesProvider = DoubleCheck.provider(AppModule_ProvideSwipesFactory.create(appModule,
                    aBTestManagerProvider, fsAdManagerProvider));
        }

        /**
         * Each inject overload only forwards its target to the per-type routine named after that
         * type. The routine fills the target's fields from this component's providers, so the
         * target must already exist, and every injected field refers to the shared instances.
         */
        @Override
        public void inject(Fotostrana fotostrana) {
            injectFotostrana(fotostrana);
        }

        @Override
        public void inject(AddHeadersInterceptor interceptor) {
            injectAddHeadersInterceptor(interceptor);
        }

        @Override
        public void inject(NewSetCookiesInterceptor interceptor) {
            injectNewSetCookiesInterceptor(interceptor);
        }

        /**
         * Java picks the overload by the argument's static type. A MainActivity3 variable selects
         * inject(MainActivity3). The same object held in a BaseActivity variable selects this
         * overload and runs only the BaseActivity routine.
         */
        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        /**
         * Subclass-specific entry point. Callers must pass the object as MainActivity3 to reach
         * this routine instead of the BaseActivity one above.
         */
        @Override
        public void inject(MainActivity3 activity) {
            injectMainActivity3(activity);
        }

        @Override
        public void inject(MainWebViewActivity activity) {
            injectMainWebViewActivity(activity);
        }

        @Override
        public void inject(WelcomeActivity activity) {
            injectWelcomeActivity(activity);
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        @Override
        public void inject(ProfileNewActivity activity) {
            injectProfileNewActivity(activity);
        }

        /**
         * Separate from inject(ProfileNewActivity) above. Which routine runs depends on the static
         * type passed, not on any class relationship between the two types.
         */
        @Override
        public void inject(ProfileNewActivityAT10003G2 activity) {
            injectProfileNewActivityAT10003G2(activity);
        }

        @Override
        public void inject(LikesActivity2 activity) {
            injectLikesActivity2(activity);
        }

        @Override
        public void inject(LentaActivity activity) {
            injectLentaActivity(activity);
        }

        @Override
        public void inject(ChatActivity activity) {
            injectChatActivity(activity);
        }

        @Override
        public void inject(GameActivity activity) {
            injectGameActivity(activity);
        }

        @Override
        public void inject(LentaSubmitActivity activity) {
            injectLentaSubmitActivity(activity);
        }

        @Override
        public void inject(ChatGiftActivity activity) {
            injectChatGiftActivity(activity);
        }

        @Override
        public void inject(GiftRoomActivity activity) {
            injectGiftRoomActivity(activity);
        }

        /**
         * Targets are not limited to Android components. Presenters, network helpers, converters
         * and loggers also receive their fields through this same forwarding pattern.
         */
        @Override
        public void inject(ChatPresenter presenter) {
            injectChatPresenter(presenter);
        }

        @Override
        public void inject(ContactsPresenter presenter) {
            injectContactsPresenter(presenter);
        }

        @Override
        public void inject(ChatNetwork network) {
            injectChatNetwork(network);
        }

        @Override
        public void inject(ContactsNetwork network) {
            injectContactsNetwork(network);
        }

        @Override
        public void inject(ContactsFragment fragment) {
            injectContactsFragment(fragment);
        }

        @Override
        public void inject(NewsFragment fragment) {
            injectNewsFragment(fragment);
        }

        @Override
        public void inject(WebViewFragment fragment) {
            injectWebViewFragment(fragment);
        }

        @Override
        public void inject(CustomTabFragment fragment) {
            injectCustomTabFragment(fragment);
        }

        @Override
        public void inject(ChatMessageConverter converter) {
            injectChatMessageConverter(converter);
        }

        /**
         * Service objects are injected in the same way; the call must come after the service
         * instance has been constructed.
         */
        @Override
        public void inject(ChatService service) {
            injectChatService(service);
        }

        @Override
        public void inject(ChatRepository repository) {
            injectChatRepository(repository);
        }

        /**
         * Takes an already-built SocketConnection and fills its fields. Any shared object it
         * receives comes from the memoized providers, not from new instances.
         */
        @Override
        public void inject(SocketConnection connection) {
            injectSocketConnection(connection);
        }

        @Override
        public void inject(ChatEventLogger logger) {
            injectChatEventLogger(logger);
        }

        @Override
        public void inject(BuyActivity activity) {
            injectBuyActivity(activity);
        }

        @Override
        public void inject(MeetingFragment fragment) {
            injectMeetingFragment(fragment);
        }

        @Override
        public void inject(LikesFragment fragment) {
            injectLikesFragment(fragment);
        }

        @Override
        public void inject(TasksFragment fragment) {
            injectTasksFragment(fragment);
        }

        @Override
        public void inject(LikesIncomingFragment fragment) {
            injectLikesIncomingFragment(fragment);
        }

        @Override
        public void inject(LikesMutualFragment fragment) {
            injectLikesMutualFragment(fragment);
        }

        @Override
        public void inject(LikesOutgoingFragment fragment) {
            injectLikesOutgoingFragment(fragment);
        }

        /**
         * Dialogs follow the same rule: the caller creates the dialog and then passes it here to
         * have its dependencies filled in.
         */
        @Override
        public void inject(LikesCoinsBuyDialog dialog) {
            injectLikesCoinsBuyDialog(dialog);
        }

        @Override
        public void inject(GuestsFragment fragment) {
            injectGuestsFragment(fragment);
        }

        /**
         * The simple and full profile fragments have separate overloads. Injecting one of them
         * leaves the other type's routine unused.
         */
        @Override
        public void inject(MyProfileSimpleFragment fragment) {
            injectMyProfileSimpleFragment(fragment);
        }

        @Override
        public void inject(MyProfileFullFragment fragment) {
            injectMyProfileFullFragment(fragment);
        }

        @Override
        public void inject(ProfilePhotoViewerV2Activity activity) {
            injectProfilePhotoViewerV2Activity(activity);
        }

        @Override
        public void inject(LogoutEmailActivity activity) {
            injectLogoutEmailActivity(activity);
        }

        @Override
        public void inject(AdmobNativeAdActivity activity) {
            injectAdmobNativeAdActivity(activity);
        }

        /**
         * The base native-ad activity and the content activity below have their own overloads.
         * Given a content activity statically typed as the base type, this overload is the one
         * chosen.
         */
        @Override
        public void inject(YandexNativeBaseActivity activity) {
            injectYandexNativeBaseActivity(activity);
        }

        /**
         * Last overload. It forwards to the content-specific routine, which Java selects only when
         * the argument's static type is YandexNativeContentActivity.
         */
        @Override
        public void inject(YandexNativeContentActivity activity) {
            injectYandexNativeContentActivity(activity);
        }
    }
}
