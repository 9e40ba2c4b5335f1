package ru.jaltanor.mobile.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.network.ServerStorage;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.billing.BillingImpl;
import ru.jaltanor.mobile.core.base.dialog.bottom.BaseMvvmBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.bottom.CompatDaggerBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment_MembersInjector;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;
import ru.jaltanor.mobile.di.modules.ActivityModule_InjectSokolovCodeShareActivity;
import ru.jaltanor.mobile.di.modules.ActivityModule_VipForCoinsActivity;
import ru.jaltanor.mobile.di.modules.AppModule;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectBuyProductByCoinsBottomDialogFragment;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectNoPhotoBuyBottomDialogFragment;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectPhotoUploadDialogFragment;
import ru.jaltanor.mobile.di.modules.FragmentModule_InjectMeeting2Fragment;
import ru.jaltanor.mobile.di.modules.IOModule;
import ru.jaltanor.mobile.fsAd.AdvDefaults;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.FsAdManagerStat;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.billing.NativeBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository;
import ru.jaltanor.mobile.repositories.meeting.GetCurrentUserRepository;
import ru.jaltanor.mobile.repositories.meeting.GetGiftOffersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetLentaUsersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetSuperlikesRepository;
import ru.jaltanor.mobile.repositories.meeting.GetUsersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetViewsTimerRepository;
import ru.jaltanor.mobile.repositories.meeting.PostEventRepository;
import ru.jaltanor.mobile.repositories.photo.PhotoUploadRepository;
import ru.jaltanor.mobile.repositories.pointsBox.GetPointsBoxConfigRepository;
import ru.jaltanor.mobile.repositories.pointsBox.GiveGarreraRewardRepository;
import ru.jaltanor.mobile.repositories.pointsBox.PointsBoxBuyProductRepository;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsViewModel;
import ru.jaltanor.mobile.ui.common.noPhotoBuy.NoPhotoBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadViewModel;
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment;
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.main.meetings.MeetingViewModel;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareActivity;
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsViewModel;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.PromoDialogsManager;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

public final class DaggerAppComponent {
  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(Fotostrana application) {
      // Fails with NullPointerException before any module or provider is built, so the component
      // never holds a null application.
      Preconditions.checkNotNull(application);
      // Each create call builds fresh AppModule and IOModule instances. Two components made this
      // way share no module state.
      return new AppComponentImpl(new AppModule(), new IOModule(), application);
    }
  }

  /**
   * Root component holding one Provider per binding. Subcomponent factories and impls reach back
   * into it through the appComponentImpl reference instead of copying providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to subcomponents so they read this component's providers rather than a
     * copy.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<DebugShake> debugShakeProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<FsAdManagerStat> fsAdManagerStatProvider;

    private Provider<AdvDefaults> advDefaultsProvider;

    private Provider<AdvDisableManager> advDisableManagerProvider;

    private Provider<BillingImpl> billingImplProvider;

    private Provider<FsBillingManager> fsBillingManagerProvider;

    private Provider<ServerStorage> serverStorageProvider;

    private Provider<RemoteConfig> remoteConfigProvider;

    private Provider<ConfigManager> configManagerProvider;

    private Provider<BadgeManager> badgeManagerProvider;

    private Provider<UserInfoFetcher> userInfoFetcherProvider;

    private Provider<NativeBillingManager> nativeBillingManagerProvider;

    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    private Provider<Fotostrana> arg0Provider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<PackManager> packManagerProvider;

    private Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider;

    private Provider<ApiErrorResolver> apiErrorResolverProvider;

    private Provider<AuthRefreshManager> authRefreshManagerProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

    private Provider<SocketService> socketServiceProvider;

    private Provider<InstallRefUtil> installRefUtilProvider;

    private Provider<PromoDialogsManager> promoDialogsManagerProvider;

    private Provider<FsAdManager> fsAdManagerProvider;

    private Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

    private Provider<PhotoUploadViewModel> photoUploadViewModelProvider;

    private Provider<BuyProductByCoinsViewModel> buyProductByCoinsViewModelProvider;

    private Provider<ABTestManager> aBTestManagerProvider;

    private Provider<ToxicShowRules> toxicShowRulesProvider;

    private Provider<PostEventRepository> postEventRepositoryProvider;

    private Provider<GetViewsTimerRepository> getViewsTimerRepositoryProvider;

    private Provider<GetCurrentUserRepository> getCurrentUserRepositoryProvider;

    private Provider<GetLentaUsersRepository> getLentaUsersRepositoryProvider;

    private Provider<GetSuperlikesRepository> getSuperlikesRepositoryProvider;

    private Provider<GetUsersRepository> getUsersRepositoryProvider;

    private Provider<MeetingViewModel> meetingViewModelProvider;

    private Provider<GetPointsBoxConfigRepository> getPointsBoxConfigRepositoryProvider;

    private Provider<GiveGarreraRewardRepository> giveGarreraRewardRepositoryProvider;

    private Provider<PointsBoxBuyProductRepository> pointsBoxBuyProductRepositoryProvider;

    private Provider<VipForCoinsViewModel> vipForCoinsViewModelProvider;

    private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

    private Provider<GetGiftOffersRepository> getGiftOffersRepositoryProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<SuperLikesRepository> superLikesRepositoryProvider;

    private Provider<FrcPromoManager> frcPromoManagerProvider;

    private Provider<NightChatBartManager> nightChatBartManagerProvider;

    private Provider<EroBotBartManager> eroBotBartManagerProvider;

    private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

    /**
     * ViewModel class to provider map behind ViewModelFactory. A ViewModel class missing here
     * cannot be produced by that factory.
     */
    private Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent.Factory> sokolovCodeShareActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent.Factory> vipForCoinsActivitySubcomponentFactoryProvider;

    private Provider<CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent.Factory> photoUploadDialogFragmentSubcomponentFactoryProvider;

    private Provider<CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory> buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider;

    private Provider<CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent.Factory> noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory> meeting2FragmentSubcomponentFactoryProvider;

    /**
     * Class-keyed registry used by DispatchingAndroidInjector. Only the six classes put below can
     * be injected through it. Any other Activity or Fragment class finds no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw (Provider) casts are needed because Provider<XSubcomponent.Factory> is not a
      // Provider<AndroidInjector.Factory<?>> under Java's invariant generics. The expected size 6
      // matches the six puts. Guava's build() throws IllegalArgumentException if the same class is
      // put twice, so each class may appear only once.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6).put(SokolovCodeShareActivity.class, (Provider) sokolovCodeShareActivitySubcomponentFactoryProvider).put(VipForCoinsActivity.class, (Provider) vipForCoinsActivitySubcomponentFactoryProvider).put(PhotoUploadDialogFragment.class, (Provider) photoUploadDialogFragmentSubcomponentFactoryProvider).put(BuyProductByCoinsBottomDialogFragment.class, (Provider) buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider).put(NoPhotoBuyBottomDialogFragment.class, (Provider) noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider).put(Meeting2Fragment.class, (Provider) meeting2FragmentSubcomponentFactoryProvider).build();
    }

    private AppComponentImpl(AppModule appModuleParam, IOModule ioModuleParam,
        Fotostrana applicationParam) {
      // The constructor only delegates to initialize. Every provider field read below must be
      // assigned there before any inject or factory method runs.
      initialize(appModuleParam, ioModuleParam, applicationParam);
    }

    /**
     * A new map and a new injector are built on every call, once per injected instance. Nothing
     * here is cached between injections.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is passed empty, so lookups rely only on the class-keyed map above.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * No provider field backs this. Each call yields a new VipRunner around the ABTestManager
     * obtained from its provider.
     */
    private VipRunner vipRunner() {
      return new VipRunner(aBTestManagerProvider.get());
    }

    /**
     * Unscoped like vipRunner: each call yields a new PackUiManager around the FsBillingManager
     * from its provider.
     */
    private PackUiManager packUiManager() {
      return new PackUiManager(fsBillingManagerProvider.get());
    }
  }

  private static final class Meeting2FragmentSubcomponentFactory implements FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the parent component. Every create call below builds a separate subcomponent.
     */
    private Meeting2FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent create(Meeting2Fragment instance) {
      // A null fragment fails here with NullPointerException rather than during injection.
      Preconditions.checkNotNull(instance);
      return new Meeting2FragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class Meeting2FragmentSubcomponentImpl implements FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Fields are set base class first: the DaggerFragment injector, then the BaseMvvmFragment
     * view-model factory, then Meeting2Fragment's own fields. The same instance is returned.
     */
    private Meeting2Fragment injectMeeting2Fragment(Meeting2Fragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      Meeting2Fragment_MembersInjector.injectAdManager(instance, appComponentImpl.fsAdManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectAdvDisableManager(instance, appComponentImpl.advDisableManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectConfigManager(instance, appComponentImpl.configManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectBadgeManager(instance, appComponentImpl.badgeManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectFsBillingManager(instance, appComponentImpl.fsBillingManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectAbTestManager(instance, appComponentImpl.aBTestManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectToxicShowRules(instance, appComponentImpl.toxicShowRulesProvider.get());
      Meeting2Fragment_MembersInjector.injectPackManager(instance, appComponentImpl.packManagerProvider.get());
      // PackUiManager and VipRunner come from factory methods rather than providers. Each
      // Meeting2Fragment injection receives its own instances of these two.
      Meeting2Fragment_MembersInjector.injectPackUiManager(instance, appComponentImpl.packUiManager());
      Meeting2Fragment_MembersInjector.injectVipRunner(instance, appComponentImpl.vipRunner());
      Meeting2Fragment_MembersInjector.injectOnboardLocalStepsManager(instance, appComponentImpl.onboardLocalStepsManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectFrcPromoManager(instance, appComponentImpl.frcPromoManagerProvider.get());
      return instance;
    }
  }

  private static final class BuyProductByCoinsBottomDialogFragmentSubcomponentFactory implements CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BuyProductByCoinsBottomDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent create(
        BuyProductByCoinsBottomDialogFragment instance) {
      // A null fragment fails here with NullPointerException before a subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new BuyProductByCoinsBottomDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class BuyProductByCoinsBottomDialogFragmentSubcomponentImpl implements CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent {
    private final BuyProductByCoinsBottomDialogFragmentSubcomponentImpl buyProductByCoinsBottomDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored. The subcomponent keeps only the parent, and the
     * fragment to fill is passed again to inject.
     */
    private BuyProductByCoinsBottomDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, BuyProductByCoinsBottomDialogFragment instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BuyProductByCoinsBottomDialogFragment instance) {
      injectBuyProductByCoinsBottomDialogFragment(instance);
    }

    private BuyProductByCoinsBottomDialogFragment injectBuyProductByCoinsBottomDialogFragment(
        BuyProductByCoinsBottomDialogFragment instance) {
      // Only the two base-class fields are set: the Android injector and the view-model factory.
      // BuyProductByCoinsBottomDialogFragment gets nothing else from this subcomponent.
      CompatDaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseMvvmBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
