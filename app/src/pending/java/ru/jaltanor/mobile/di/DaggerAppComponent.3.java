package ru.jaltanor.mobile.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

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
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil_Factory;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig_Factory;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.ApiErrorResolver_Factory;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.api.socket.chat.SocketService_Factory;
import ru.jaltanor.mobile.billing.BillingImpl;
import ru.jaltanor.mobile.billing.BillingImpl_Factory;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory_Factory;
import ru.jaltanor.mobile.di.modules.ActivityModule_InjectSokolovCodeShareActivity;
import ru.jaltanor.mobile.di.modules.ActivityModule_VipForCoinsActivity;
import ru.jaltanor.mobile.di.modules.AppModule;
import ru.jaltanor.mobile.di.modules.AppModule_ProvideAppContextFactory;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectBuyProductByCoinsBottomDialogFragment;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectNoPhotoBuyBottomDialogFragment;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectPhotoUploadDialogFragment;
import ru.jaltanor.mobile.di.modules.FragmentModule_InjectMeeting2Fragment;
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
import ru.jaltanor.mobile.managers.UserInfoFetcher_Factory;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager_Factory;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules_Factory;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager_Factory;
import ru.jaltanor.mobile.managers.billing.NativeBillingManager;
import ru.jaltanor.mobile.managers.billing.NativeBillingManager_Factory;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager_Factory;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager_Factory;
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager;
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager_Factory;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager_Factory;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager_Factory;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository_Factory;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository_Factory;
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository;
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository_Factory;
import ru.jaltanor.mobile.repositories.meeting.GetCurrentUserRepository;
import ru.jaltanor.mobile.repositories.meeting.GetCurrentUserRepository_Factory;
import ru.jaltanor.mobile.repositories.meeting.GetGiftOffersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetGiftOffersRepository_Factory;
import ru.jaltanor.mobile.repositories.meeting.GetLentaUsersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetLentaUsersRepository_Factory;
import ru.jaltanor.mobile.repositories.meeting.GetSuperlikesRepository;
import ru.jaltanor.mobile.repositories.meeting.GetSuperlikesRepository_Factory;
import ru.jaltanor.mobile.repositories.meeting.GetUsersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetUsersRepository_Factory;
import ru.jaltanor.mobile.repositories.meeting.GetViewsTimerRepository;
import ru.jaltanor.mobile.repositories.meeting.GetViewsTimerRepository_Factory;
import ru.jaltanor.mobile.repositories.meeting.PostEventRepository;
import ru.jaltanor.mobile.repositories.meeting.PostEventRepository_Factory;
import ru.jaltanor.mobile.repositories.photo.PhotoUploadRepository;
import ru.jaltanor.mobile.repositories.photo.PhotoUploadRepository_Factory;
import ru.jaltanor.mobile.repositories.pointsBox.GetPointsBoxConfigRepository;
import ru.jaltanor.mobile.repositories.pointsBox.GetPointsBoxConfigRepository_Factory;
import ru.jaltanor.mobile.repositories.pointsBox.GiveGarreraRewardRepository;
import ru.jaltanor.mobile.repositories.pointsBox.GiveGarreraRewardRepository_Factory;
import ru.jaltanor.mobile.repositories.pointsBox.PointsBoxBuyProductRepository;
import ru.jaltanor.mobile.repositories.pointsBox.PointsBoxBuyProductRepository_Factory;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsViewModel;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsViewModel_Factory;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadViewModel;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadViewModel_Factory;
import ru.jaltanor.mobile.ui.main.meetings.MeetingViewModel;
import ru.jaltanor.mobile.ui.main.meetings.MeetingViewModel_Factory;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsViewModel;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsViewModel_Factory;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.DebugShake_Factory;
import ru.jaltanor.mobile.utils.PromoDialogsManager;
import ru.jaltanor.mobile.utils.PromoDialogsManager_Factory;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper_Factory;

/**
 * Outer holder for the application-wide object graph; AppComponentImpl below does the wiring.
 */
public final class DaggerAppComponent {

    /**
     * Owns one provider per binding. Providers wrapped in DoubleCheck hold a single instance for
     * the lifetime of this component; the rest build a new object on each get().
     */
    private static final class AppComponentImpl implements AppComponent {

        /**
         * Inside the anonymous Provider classes in initialize, "this" means the Provider itself,
         * so the component is reached through this field. Every subcomponent factory receives it
         * so it can read this component's providers.
         */
        private final AppComponentImpl appComponentImpl = this;

        private Provider<Context> provideAppContextProvider;

        private Provider<ApiErrorResolver> apiErrorResolverProvider;

        private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

        private Provider<PackManager> packManagerProvider;

        private Provider<ServerStorage> serverStorageProvider;

        private Provider<PromoDialogsManager> promoDialogsManagerProvider;

        private Provider<RemoteConfig> remoteConfigProvider;

        private Provider<ToxicShowRules> toxicShowRulesProvider;

        private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

        private Provider<PushManager> pushManagerProvider;

        private Provider<RetrofitManager> provideRetrofitManagerProvider;

        private Provider<LoginManager> loginManagerProvider;

        private Provider<AuthRefreshManager> authRefreshManagerProvider;

        private Provider<AdvDisableManager> advDisableManagerProvider;

        private Provider<CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent.Factory> noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider;

        private Provider<FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory> meeting2FragmentSubcomponentFactoryProvider;

        private Provider<ContactsRepository> contactsRepositoryProvider;

        private Provider<BillingImpl> billingImplProvider;

        private Provider<NativeBillingManager> nativeBillingManagerProvider;

        private Provider<FrcPromoManager> frcPromoManagerProvider;

        private Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider;

        /**
         * Wraps the application object handed to initialize rather than building one, so every
         * get() returns that same instance.
         */
        private Provider<Fotostrana> arg0Provider;

        private Provider<InstallRefUtil> installRefUtilProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<ABTestManager> aBTestManagerProvider;

        private Provider<AdvDefaults> advDefaultsProvider;

        private Provider<FsAdManagerStat> fsAdManagerStatProvider;

        private Provider<FsAdManager> fsAdManagerProvider;

        private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

        private Provider<ConfigManager> configManagerProvider;

        private Provider<FsBillingManager> fsBillingManagerProvider;

        private Provider<MeetingViewModel> meetingViewModelProvider;

        private Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

        private Provider<PhotoUploadViewModel> photoUploadViewModelProvider;

        private Provider<PointsBoxBuyProductRepository> pointsBoxBuyProductRepositoryProvider;

        private Provider<BuyProductByCoinsViewModel> buyProductByCoinsViewModelProvider;

        /**
         * Keyed by ViewModel class. The view model factory picks the provider to use by the
         * requested class, so a class missing from this map cannot be created through it.
         */
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

        private Provider<BadgeManager> badgeManagerProvider;

        private Provider<CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory> buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider;

        private Provider<DebugShake> debugShakeProvider;

        private Provider<EroBotBartManager> eroBotBartManagerProvider;

        private Provider<GetCurrentUserRepository> getCurrentUserRepositoryProvider;

        private Provider<GetGiftOffersRepository> getGiftOffersRepositoryProvider;

        private Provider<GetLentaUsersRepository> getLentaUsersRepositoryProvider;

        private Provider<GetPointsBoxConfigRepository> getPointsBoxConfigRepositoryProvider;

        private Provider<GetSuperlikesRepository> getSuperlikesRepositoryProvider;

        private Provider<GetUsersRepository> getUsersRepositoryProvider;

        private Provider<GetViewsTimerRepository> getViewsTimerRepositoryProvider;

        private Provider<GiveGarreraRewardRepository> giveGarreraRewardRepositoryProvider;

        private Provider<NightChatBartManager> nightChatBartManagerProvider;

        private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

        private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

        private Provider<CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent.Factory> photoUploadDialogFragmentSubcomponentFactoryProvider;

        private Provider<PostEventRepository> postEventRepositoryProvider;

        private Provider<SocketService> socketServiceProvider;

        private Provider<ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent.Factory> sokolovCodeShareActivitySubcomponentFactoryProvider;

        private Provider<SuperLikesRepository> superLikesRepositoryProvider;

        // Providers are created in dependency order: each one only receives providers assigned before it.
        private void initialize(final AppModule appModule, final IOModule ioModule,
                final Fotostrana fotostranaParam) {
            // Each get() returns a new factory instead of a cached one. These factory providers
            // capture only appComponentImpl, so they can be created before any other provider. The
            // factories read the component's providers only when invoked, which is after
            // initialize has returned.
            this.sokolovCodeShareActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent.Factory>() {
              @Override
              public ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent.Factory get() {
                return new SokolovCodeShareActivitySubcomponentFactory(appComponentImpl);
              }
            };
            this.vipForCoinsActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent.Factory>() {
              @Override
              public ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent.Factory get() {
                return new VipForCoinsActivitySubcomponentFactory(appComponentImpl);
              }
            };
            this.photoUploadDialogFragmentSubcomponentFactoryProvider = new javax.inject.Provider<CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent.Factory>() {
              @Override
              public CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent.Factory get() {
                return new PhotoUploadDialogFragmentSubcomponentFactory(appComponentImpl);
              }
            };
            this.buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider = new javax.inject.Provider<CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory>() {
              @Override
              public CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory get() {
                return new BuyProductByCoinsBottomDialogFragmentSubcomponentFactory(appComponentImpl);
              }
            };
            this.noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider = new javax.inject.Provider<CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent.Factory>() {
              @Override
              public CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent.Factory get() {
                return new NoPhotoBuyBottomDialogFragmentSubcomponentFactory(appComponentImpl);
              }
            };
            this.meeting2FragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory>() {
              @Override
              public FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory get() {
                return new Meeting2FragmentSubcomponentFactory(appComponentImpl);
              }
            };
            // DoubleCheck makes the first get() build the object and later calls return that same
            // object, with locking so concurrent first calls still yield one instance.
            // CookieWrapperManager and PushManager need nothing, so they can come first;
            // LoginManager below relies on both.
            this.cookieWrapperManagerProvider = DoubleCheck.provider(CookieWrapperManager_Factory.create());
            this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create());
            // The HTTP client and ServerStorage must be assigned before the Retrofit manager,
            // which takes both. Every later network-backed binding reuses this single Retrofit
            // manager.
            this.provideOkHttpClientProvider = DoubleCheck.provider(IOModule_ProvideOkHttpClientFactory.create(ioModule));
            this.serverStorageProvider = DoubleCheck.provider(ServerStorage_Factory.create());
            this.provideRetrofitManagerProvider = DoubleCheck.provider(IOModule_ProvideRetrofitManagerFactory.create(ioModule, provideOkHttpClientProvider, serverStorageProvider));
            this.userInfoFetcherProvider = DoubleCheck.provider(UserInfoFetcher_Factory.create(provideRetrofitManagerProvider));
            this.loginManagerProvider = DoubleCheck.provider(LoginManager_Factory.create(cookieWrapperManagerProvider, pushManagerProvider, userInfoFetcherProvider));
            // InstanceFactory rejects a null instance, so fotostranaParam must be non-null. It has
            // to be assigned before the context provider below, which is derived from it.
            this.arg0Provider = InstanceFactory.create(fotostranaParam);
            // Most context-dependent bindings (ad defaults, billing, contacts, install referrer,
            // error resolver) are assigned after this line and depend on it.
            this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModule, arg0Provider));
            this.fsAdManagerStatProvider = DoubleCheck.provider(FsAdManagerStat_Factory.create());
            this.advDefaultsProvider = DoubleCheck.provider(AdvDefaults_Factory.create(provideAppContextProvider));
            // FsAdManager takes the context, its stat helper and AdvDefaults, so all three are
            // assigned above it.
            this.fsAdManagerProvider = DoubleCheck.provider(FsAdManager_Factory.create(provideAppContextProvider, fsAdManagerStatProvider, advDefaultsProvider));
            this.aBTestManagerProvider = DoubleCheck.provider(ABTestManager_Factory.create());
            this.trackerIdentifierReporterProvider = DoubleCheck.provider(TrackerIdentifierReporter_Factory.create(provideRetrofitManagerProvider, provideAppContextProvider));
            // ConfigManager sits in the middle of the chain. It needs the ad manager, the A/B test
            // manager and the tracker reporter, and is in turn needed by billing, toxic rules,
            // onboarding, promo and the meeting view model.
            this.configManagerProvider = DoubleCheck.provider(ConfigManager_Factory.create(fsAdManagerProvider, aBTestManagerProvider, trackerIdentifierReporterProvider));
            this.billingImplProvider = DoubleCheck.provider(BillingImpl_Factory.create(cookieWrapperManagerProvider, provideAppContextProvider));
            this.nativeBillingManagerProvider = DoubleCheck.provider(NativeBillingManager_Factory.create(billingImplProvider));
            // The fourth scoped layer: the native billing manager over BillingImpl, plus Retrofit,
            // config and context. Reordering this above ConfigManager would hand it an unassigned
            // (null) provider.
            this.fsBillingManagerProvider = DoubleCheck.provider(FsBillingManager_Factory.create(nativeBillingManagerProvider, provideRetrofitManagerProvider, configManagerProvider, provideAppContextProvider));
            this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create());
            this.debugShakeProvider = DoubleCheck.provider(DebugShake_Factory.create());
            this.badgeManagerProvider = DoubleCheck.provider(BadgeManager_Factory.create());
            this.contactsRepositoryProvider = DoubleCheck.provider(ContactsRepository_Factory.create(badgeManagerProvider, provideAppContextProvider));
            this.advDisableManagerProvider = DoubleCheck.provider(AdvDisableManager_Factory.create());
            // Depends on FsBillingManager, so it can only follow the billing chain; PackManager
            // right after depends on it.
            this.toxicShowRulesProvider = DoubleCheck.provider(ToxicShowRules_Factory.create(configManagerProvider, aBTestManagerProvider,
                            fsBillingManagerProvider));
            this.packManagerProvider = DoubleCheck.provider(PackManager_Factory.create(provideRetrofitManagerProvider, toxicShowRulesProvider));
            this.promoDialogsManagerProvider = DoubleCheck.provider(PromoDialogsManager_Factory.create(provideRetrofitManagerProvider));
            this.trafficOverflowHelperProvider = DoubleCheck.provider(TrafficOverflowHelper_Factory.create());
            this.authRefreshManagerProvider = DoubleCheck.provider(AuthRefreshManager_Factory.create(cookieWrapperManagerProvider, loginManagerProvider));
            this.onboardConfigStepsManagerProvider = DoubleCheck.provider(OnboardConfigStepsManager_Factory.create(configManagerProvider, remoteConfigProvider));
            // Local onboarding steps are built on top of the config-driven steps manager, which in
            // turn reads ConfigManager and RemoteConfig.
            this.onboardLocalStepsManagerProvider = DoubleCheck.provider(OnboardLocalStepsManager_Factory.create(onboardConfigStepsManagerProvider));
            this.frcPromoManagerProvider = DoubleCheck.provider(FrcPromoManager_Factory.create(remoteConfigProvider, configManagerProvider));
            this.superLikesRepositoryProvider = DoubleCheck.provider(SuperLikesRepository_Factory.create());
            this.apiErrorResolverProvider = DoubleCheck.provider(ApiErrorResolver_Factory.create(loginManagerProvider, provideAppContextProvider));
            this.socketServiceProvider = DoubleCheck.provider(SocketService_Factory.create());
            this.installRefUtilProvider = DoubleCheck.provider(InstallRefUtil_Factory.create(provideAppContextProvider));
            this.nightChatBartManagerProvider = DoubleCheck.provider(NightChatBartManager_Factory.create(provideRetrofitManagerProvider));
            this.eroBotBartManagerProvider = DoubleCheck.provider(EroBotBartManager_Factory.create(provideRetrofitManagerProvider));
            // The repositories from here on are not wrapped in DoubleCheck, so every get() builds
            // a new one on the shared Retrofit manager. Each view model therefore receives its own
            // repository instances.
            this.getSuperlikesRepositoryProvider = GetSuperlikesRepository_Factory.create(provideRetrofitManagerProvider);
            this.getCurrentUserRepositoryProvider = GetCurrentUserRepository_Factory.create(provideRetrofitManagerProvider);
            this.getUsersRepositoryProvider = GetUsersRepository_Factory.create(provideRetrofitManagerProvider);
            this.getGiftOffersRepositoryProvider = GetGiftOffersRepository_Factory.create(provideRetrofitManagerProvider);
            this.postEventRepositoryProvider = PostEventRepository_Factory.create(provideRetrofitManagerProvider);
            this.getLentaUsersRepositoryProvider = GetLentaUsersRepository_Factory.create(provideRetrofitManagerProvider);
            this.giveGarreraRewardRepositoryProvider = GiveGarreraRewardRepository_Factory.create(provideRetrofitManagerProvider);
            this.getViewsTimerRepositoryProvider = GetViewsTimerRepository_Factory.create(provideRetrofitManagerProvider);
            this.getPointsBoxConfigRepositoryProvider = GetPointsBoxConfigRepository_Factory.create(provideRetrofitManagerProvider);
            // The same unscoped provider feeds three view models (meeting, buy-by-coins,
            // VIP-for-coins). They share the provider object but each gets a separate repository
            // instance.
            this.billingStoreV2RepositoryProvider = BillingStoreV2Repository_Factory.create(provideRetrofitManagerProvider);
            // All twelve dependencies must be assigned before this line, including
            // frcPromoManagerProvider. The view model itself is not scoped: each request yields a
            // new MeetingViewModel.
            this.meetingViewModelProvider = MeetingViewModel_Factory.create(configManagerProvider, getSuperlikesRepositoryProvider,
                            getCurrentUserRepositoryProvider, getUsersRepositoryProvider, getGiftOffersRepositoryProvider, postEventRepositoryProvider, getLentaUsersRepositoryProvider, giveGarreraRewardRepositoryProvider, getViewsTimerRepositoryProvider, getPointsBoxConfigRepositoryProvider, billingStoreV2RepositoryProvider, frcPromoManagerProvider);
            this.photoUploadRepositoryProvider = PhotoUploadRepository_Factory.create(provideRetrofitManagerProvider);
            this.photoUploadViewModelProvider = PhotoUploadViewModel_Factory.create(photoUploadRepositoryProvider);
            this.pointsBoxBuyProductRepositoryProvider = PointsBoxBuyProductRepository_Factory.create(provideRetrofitManagerProvider);
            // Built from two unscoped repositories, so each view model instance gets fresh ones.
            this.buyProductByCoinsViewModelProvider = BuyProductByCoinsViewModel_Factory.create(pointsBoxBuyProductRepositoryProvider, billingStoreV2RepositoryProvider);
            this.vipForCoinsViewModelProvider = VipForCoinsViewModel_Factory.create(billingStoreV2RepositoryProvider);
            // The argument to builder is the expected entry count: four put calls, four entries.
            // When adding a view model, add its put here and raise the number. The raw Provider
            // casts are needed because Provider<MeetingViewModel> is not a subtype of
            // Provider<ViewModel>. The map is rebuilt on each get() because this provider is not
            // scoped.
            this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>,ViewModel>builder(4).put(MeetingViewModel.class, (Provider) meetingViewModelProvider).put(PhotoUploadViewModel.class, (Provider) photoUploadViewModelProvider).put(BuyProductByCoinsViewModel.class, (Provider) buyProductByCoinsViewModelProvider).put(VipForCoinsViewModel.class, (Provider) vipForCoinsViewModelProvider).build();
            // The factory is held once, while the view models it hands out come from the unscoped
            // providers in the map, so each request builds a new view model.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        }
    }

}
