/*
 * Builds and wires the app's dependency graph with Dagger. One root component, AppComponentImpl,
 * holds a provider for each shared service and fills the injected fields of activities, fragments,
 * dialogs, presenters, interceptors and managers that are handed to it. The only way in is
 * factory().create(application); its constructor runs initialize, which assigns every provider so
 * that later ones can take earlier ones as inputs. Services wrapped in DoubleCheck become one
 * cached instance per component, while repositories, view models, VipRunner and PackUiManager are
 * built anew on each request. Six classes are injected instead through dagger.android
 * subcomponents that are looked up by class in a map, and two of those are activity subcomponents
 * that add a map entry for their own fragment.
 */
package ru.jaltanor.mobile.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.Fotostrana_MembersInjector;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter_Factory;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.network.ServerStorage;
import ru.jaltanor.mobile._new.core.network.ServerStorage_Factory;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackManager_Factory;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil_Factory;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig_Factory;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile._new.ui.packs.PackBaseBuyFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackBaseFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment;
import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment_MembersInjector;
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity;
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity_MembersInjector;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.ApiErrorResolver_Factory;
import ru.jaltanor.mobile.api.CookieInterceptor;
import ru.jaltanor.mobile.api.CookieInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.SetCookiesInterceptor;
import ru.jaltanor.mobile.api.SetCookiesInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.TokenInterceptor;
import ru.jaltanor.mobile.api.TokenInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.TokenUpdater;
import ru.jaltanor.mobile.api.TokenUpdater_MembersInjector;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor_MembersInjector;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand_MembersInjector;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection_MembersInjector;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.api.socket.chat.SocketService_Factory;
import ru.jaltanor.mobile.billing.BillingImpl;
import ru.jaltanor.mobile.billing.BillingImpl_Factory;
import ru.jaltanor.mobile.core.base.activity.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.core.base.activity.BaseMvvmActivity_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.bottom.BaseMvvmBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.bottom.CompatDaggerBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.standart.BaseMvvmDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.standart.CompatDaggerDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment_MembersInjector;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory_Factory;
import ru.jaltanor.mobile.di.modules.ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent;
import ru.jaltanor.mobile.di.modules.ActivityModule_InjectSokolovCodeShareActivity;
import ru.jaltanor.mobile.di.modules.ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent;
import ru.jaltanor.mobile.di.modules.ActivityModule_VipForCoinsActivity;
import ru.jaltanor.mobile.di.modules.AppModule;
import ru.jaltanor.mobile.di.modules.AppModule_ProvideAppContextFactory;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectBuyProductByCoinsBottomDialogFragment;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectNoPhotoBuyBottomDialogFragment;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectPhotoUploadDialogFragment;
import ru.jaltanor.mobile.di.modules.FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.FragmentModule_InjectMeeting2Fragment;
import ru.jaltanor.mobile.di.modules.IOModule;
import ru.jaltanor.mobile.di.modules.IOModule_ProvideOkHttpClientFactory;
import ru.jaltanor.mobile.di.modules.IOModule_ProvideRetrofitManagerFactory;
import ru.jaltanor.mobile.di.modules.UserManagerModule;
import ru.jaltanor.mobile.di.modules.UserManagerModule_ProvideUserManagerFactory;
import ru.jaltanor.mobile.di.modules.activity.VipForCoinsActivityModule_VipForCoinsFragment.VipForCoinsFragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.activiy.SokolovCodeShareActivityModule_InjectSokolovCodeShareFragment.SokolovCodeShareFragmentSubcomponent;
import ru.jaltanor.mobile.fsAd.AdvDefaults;
import ru.jaltanor.mobile.fsAd.AdvDefaults_Factory;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.AdvDisableManager_Factory;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.AuthRefreshManager_Factory;
import ru.jaltanor.mobile.managers.AuthRefreshManager_MembersInjector;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.BadgeManager_Factory;
import ru.jaltanor.mobile.managers.BillingManagerV2;
import ru.jaltanor.mobile.managers.BillingManagerV2_Factory;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ConfigManager_Factory;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager_Factory;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.FsAdManagerStat;
import ru.jaltanor.mobile.managers.FsAdManagerStat_Factory;
import ru.jaltanor.mobile.managers.FsAdManager_Factory;
import ru.jaltanor.mobile.managers.GiftsPromoManager;
import ru.jaltanor.mobile.managers.GiftsPromoManager_MembersInjector;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.LoginManager_Factory;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.PushManager_Factory;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.UserInfoFetcher_Factory;
import ru.jaltanor.mobile.managers.UserManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.managers.VipPromoManager_MembersInjector;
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
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager_MembersInjector;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager_Factory;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager_MembersInjector;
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
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository_Factory;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository_Factory;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter_MembersInjector;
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
import ru.jaltanor.mobile.services.ChatService;
import ru.jaltanor.mobile.services.ChatService_MembersInjector;
import ru.jaltanor.mobile.ui.AppRateBottomDialog;
import ru.jaltanor.mobile.ui.AppRateBottomDialog_MembersInjector;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.BuyActivity;
import ru.jaltanor.mobile.ui.activities.BuyActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity;
import ru.jaltanor.mobile.ui.activities.GameActivity;
import ru.jaltanor.mobile.ui.activities.GameActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LentaActivity;
import ru.jaltanor.mobile.ui.activities.LentaActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.LikesActivity2_MembersInjector;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.MatchActivity;
import ru.jaltanor.mobile.ui.activities.MatchActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity;
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity_MembersInjector;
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
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3_MembersInjector;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.nightchat.NightChatStartActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoUpdatesActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoUpdatesActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity;
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.AccountDeletingActivity;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.DefrostingActivity;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.RecoveryActivity;
import ru.jaltanor.mobile.ui.activities.settings.subscription.SubscriptionManageActivity;
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity;
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity;
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity;
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder_MembersInjector;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder_MembersInjector;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsViewModel;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsViewModel_Factory;
import ru.jaltanor.mobile.ui.common.noPhotoBuy.NoPhotoBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadViewModel;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadViewModel_Factory;
import ru.jaltanor.mobile.ui.dialogs.AppRateDialog;
import ru.jaltanor.mobile.ui.dialogs.AppRateDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventCalendarRewardsBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog;
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.editprofile.EditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.InfoTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectSingleDialog;
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment;
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginFacebookDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatDarkAboutBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatFilterBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.MyProfileFragment;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.NewsFragment;
import ru.jaltanor.mobile.ui.fragments.NewsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.PromoCodesFragment;
import ru.jaltanor.mobile.ui.fragments.PromoCodesFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.RatingFragment;
import ru.jaltanor.mobile.ui.fragments.RatingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment;
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarSplashFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugBillingFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugEnvFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.debug.DebugPrefsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugUserFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesVipHeaderBaseFragment_MembersInjector;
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
import ru.jaltanor.mobile.ui.fragments.nightchat.NightChatBehaviorFragment;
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
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeEnterFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeEnterFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeRootFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeRootFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment;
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
import ru.jaltanor.mobile.ui.fragments.onboarding.OnboardingWelcomeFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment;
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
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipAdventCalendarFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipAdventCalendarFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow1SaleFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow1SaleFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2Tasks100Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2Tasks60Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2TasksEndFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow3FemaleFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow3MaleFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale18hFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale18hFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale24hFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale24hFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphOutLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipUniversalAdvantageFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV1Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV1Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV2Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV2Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment;
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment;
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.main.meetings.MeetingViewModel;
import ru.jaltanor.mobile.ui.main.meetings.MeetingViewModel_Factory;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareActivity;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareFragment;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareFragment_MembersInjector;
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsViewModel;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsViewModel_Factory;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.DebugShake_Factory;
import ru.jaltanor.mobile.utils.PromoDialogsManager;
import ru.jaltanor.mobile.utils.PromoDialogsManager_Factory;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper_Factory;
import ru.jaltanor.mobile.ui.activities.VipActivity;
import ru.jaltanor.mobile.ui.activities.VipActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ad.AdDebugActivity;
import ru.jaltanor.mobile.ui.activities.ad.AdDebugActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.VipSubscribeSuccessFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.VipUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipOutgoingLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipUnlimitedChat2Fragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.trial.VipTrialUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialUnlimitedChat2Fragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment_MembersInjector;

/**
 * Outer holder for the factory and all nested component classes. Callers never create it; they
 * reach the graph only through factory() and the AppComponent it builds.
 */
public final class DaggerAppComponent {

  /**
   * Private so the class cannot be instantiated; it only groups the static entry point and the
   * private nested implementations below.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new stateless Factory on each call. Every real instance comes from its create
   * method, so two calls to factory() followed by create produce two unrelated graphs, each with
   * its own cached singletons.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }


  /**
   * Factory for the root component, taking the application object as its one runtime input;
   * everything else in the graph is built from module instances or from that object.
   */
  private static final class Factory extends AppComponent.Factory {

    /**
     * Rejects a null application up front: Preconditions.checkNotNull throws NullPointerException,
     * so the component never stores a missing instance. The application later sits behind
     * arg0Provider, which feeds the application Context binding that many services depend on.
     */
    @Override
    public AppComponent create(Fotostrana application) {
      Preconditions.checkNotNull(application);
      // Each create call builds fresh AppModule, IOModule and UserManagerModule instances. Two
      // components made this way share no module state.
      return new AppComponentImpl(new AppModule(), new IOModule(), new UserManagerModule(), application);
    }
  }



  /**
   * Factory for the per-fragment subcomponent of VipForCoinsFragment. It keeps both the root and
   * the host activity subcomponent so the fragment can use the root's cached services and still
   * receive the activity's injector map, which is the only map holding the VipForCoinsFragment
   * entry.
   */
  private static final class VipForCoinsFragmentSubcomponentFactory implements VipForCoinsFragmentSubcomponent.Factory {

    /**
     * Root component; the source of the app-wide cached services the fragment receives.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Host activity subcomponent; its dispatcher becomes the fragment's AndroidInjector, so
     * anything nested under the fragment resolves against the activity's seven-entry map.
     */
    private final VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl;

    /**
     * Only called from the anonymous provider set up in the activity subcomponent's initialize,
     * which makes one new factory on each get().
     */
    private VipForCoinsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.vipForCoinsActivitySubcomponentImpl = vipForCoinsActivitySubcomponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment; otherwise builds a new subcomponent for
     * this one fragment, so nothing carries over between fragment instances, not even between two
     * shows of the same screen.
     */
    @Override
    public VipForCoinsFragmentSubcomponent create(VipForCoinsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VipForCoinsFragmentSubcomponentImpl(appComponentImpl, vipForCoinsActivitySubcomponentImpl, fragment);
    }
  }



  /**
   * Subcomponent bound to one VipForCoinsFragment. It declares no bindings of its own and only
   * forwards to the root and the host activity subcomponent to fill the fragment's four fields.
   */
  private static final class VipForCoinsFragmentSubcomponentImpl implements VipForCoinsFragmentSubcomponent {

    private final VipForCoinsFragmentSubcomponentImpl vipForCoinsFragmentSubcomponentImpl = this;

    /**
     * Root component, read for the view-model factory and the two shared managers.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Host activity subcomponent, read only for its dispatcher.
     */
    private final VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored; dagger.android calls inject with the same fragment
     * right after create, and that is where fields are set.
     */
    private VipForCoinsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl,
        VipForCoinsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.vipForCoinsActivitySubcomponentImpl = vipForCoinsActivitySubcomponentImpl;


    }

    /**
     * Entry point that dagger.android calls once the fragment asks its host for injection; the
     * work happens in the private helper so the order of steps sits in one place.
     */
    @Override
    public void inject(VipForCoinsFragment fragment) {
      injectVipForCoinsFragment(fragment);
    }

    /**
     * Fills fields from the base classes down: the AndroidInjector of DaggerFragment, then the
     * view-model factory of BaseMvvmFragment, then the two managers the fragment declares itself.
     * Returns the same instance it was given.
     */
    private VipForCoinsFragment injectVipForCoinsFragment(VipForCoinsFragment instance) {
      // Uses the activity subcomponent's dispatcher, not the root's, so children of this fragment
      // resolve through the map that also holds the code for this activity's fragment. A new
      // DispatchingAndroidInjector and a new map are built on this call.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, vipForCoinsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // ViewModelFactory is cached in the root, so every screen shares one factory object. Its map
      // holds unscoped view-model providers, so each get() on them creates a new view model; the
      // fragment's view-model store, not this component, keeps one alive.
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // AdvDisableManager is a root singleton; the instance given here is the same one
      // VipMorphActivity, MainActivity3 and the promo dialogs receive, so state set through one is
      // seen by all.
      VipForCoinsFragment_MembersInjector.injectAdvDisableManager(instance, appComponentImpl.advDisableManagerProvider.get());
      // ConfigManager is also a root singleton; its first creation forces FsAdManager,
      // ABTestManager and TrackerIdentifierReporter, so the first screen asking for it pays for
      // that setup.
      VipForCoinsFragment_MembersInjector.injectConfigManager(instance, appComponentImpl.configManagerProvider.get());
      return instance;
    }
  }



  /**
   * Factory for the VipForCoinsActivity subcomponent. The root's injector map stores a provider of
   * this factory under VipForCoinsActivity.class, and dagger.android calls create when that
   * activity asks to be injected.
   */
  private static final class VipForCoinsActivitySubcomponentFactory implements VipForCoinsActivitySubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    /**
     * Holds only the root; the activity subcomponent takes everything it needs from there.
     */
    private VipForCoinsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null activity; otherwise makes a new subcomponent for this
     * activity instance, so a recreated activity gets a fresh subcomponent and a fresh fragment
     * factory provider.
     */
    @Override
    public VipForCoinsActivitySubcomponent create(VipForCoinsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VipForCoinsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }



  /**
   * Activity-level subcomponent. Besides injecting the activity it owns the provider of the
   * fragment subcomponent factory, which is why its injector map has seven entries where the
   * root's has six.
   */
  private static final class VipForCoinsActivitySubcomponentImpl implements VipForCoinsActivitySubcomponent {

    /**
     * Self reference captured by the anonymous provider in initialize; the provider passes it into
     * each fragment factory it creates.
     */
    private final VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl = this;

    /**
     * Root component, used both for the activity's own fields and for copying the six root map
     * entries.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Set once in initialize, which the constructor calls, so it is non-null before any caller can
     * build the map below. ImmutableMap refuses null values, so building the map before initialize
     * ran would throw.
     */
    private Provider<VipForCoinsFragmentSubcomponent.Factory> vipForCoinsFragmentSubcomponentFactoryProvider;

    /**
     * Runs initialize at once so the fragment factory provider exists before inject or the
     * dispatcher can read it.
     */
    private VipForCoinsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VipForCoinsActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Builds a new seven-entry map on each call: the six root entries, read from the root's
     * provider fields, plus VipForCoinsFragment from this subcomponent. The raw Provider casts fit
     * each concrete factory provider into the map's wildcard value type. Example: a lookup for
     * VipForCoinsFragment.class yields this subcomponent's provider, whose get() returns a new
     * VipForCoinsFragmentSubcomponentFactory bound to this activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size hint of 7 matches the seven put calls and only presizes the builder. The key type
      // is the exact class, so a subclass of VipForCoinsFragment would not match this entry.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(SokolovCodeShareActivity.class, (Provider) appComponentImpl.sokolovCodeShareActivitySubcomponentFactoryProvider).put(VipForCoinsActivity.class, (Provider) appComponentImpl.vipForCoinsActivitySubcomponentFactoryProvider).put(PhotoUploadDialogFragment.class, (Provider) appComponentImpl.photoUploadDialogFragmentSubcomponentFactoryProvider).put(BuyProductByCoinsBottomDialogFragment.class, (Provider) appComponentImpl.buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider).put(NoPhotoBuyBottomDialogFragment.class, (Provider) appComponentImpl.noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider).put(Meeting2Fragment.class, (Provider) appComponentImpl.meeting2FragmentSubcomponentFactoryProvider).put(VipForCoinsFragment.class, (Provider) vipForCoinsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps the class-keyed map, together with an empty string-keyed map, in a new
     * DispatchingAndroidInjector. The library resolves an object by its class; with no entry for
     * that class, inject throws and maybeInject returns false.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Creates an anonymous provider that builds a new fragment factory on each get(). Nothing is
     * cached here, so each fragment injection goes through a fresh factory, all bound to this one
     * activity subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VipForCoinsActivity activity) {
      this.vipForCoinsFragmentSubcomponentFactoryProvider = new Provider<VipForCoinsFragmentSubcomponent.Factory>() {
        @Override
        public VipForCoinsFragmentSubcomponent.Factory get() {
          return new VipForCoinsFragmentSubcomponentFactory(appComponentImpl, vipForCoinsActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Called by dagger.android for the activity itself; delegates to the helper below.
     */
    @Override
    public void inject(VipForCoinsActivity activity) {
      injectVipForCoinsActivity(activity);
    }

    /**
     * Fills fields in base-class order: the AndroidInjector of DaggerAppCompatActivity, DebugShake
     * from the core BaseActivity, then the view-model factory of BaseMvvmActivity.
     */
    private VipForCoinsActivity injectVipForCoinsActivity(VipForCoinsActivity instance) {
      // Gives the activity this subcomponent's own dispatcher, so fragments attached to it,
      // including VipForCoinsFragment, resolve through the seven-entry map rather than the root's
      // six.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // This DebugShake field belongs to core.base.activity.BaseActivity, which is a different
      // class from the ui.activities.base BaseActivity whose injector sets seven fields further
      // below; both receive the same cached DebugShake.
      BaseActivity_MembersInjector.injectDebugShake(instance, appComponentImpl.debugShakeProvider.get());
      // Same shared ViewModelFactory as every other MVVM screen; VipForCoinsViewModel is one of
      // its four map entries.
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }



  /**
   * Factory for the subcomponent of the code-share fragment. Like the coins fragment factory it
   * keeps the root and the host activity subcomponent, so the fragment's injector comes from the
   * activity's map.
   */
  private static final class SokolovCodeShareFragmentSubcomponentFactory implements SokolovCodeShareFragmentSubcomponent.Factory {

    /**
     * Root component, source of the cached services.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Host activity subcomponent, read for its dispatcher.
     */
    private final SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl;

    /**
     * Only called from the provider created in the code-share activity subcomponent's initialize,
     * one new factory per get().
     */
    private SokolovCodeShareFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sokolovCodeShareActivitySubcomponentImpl = sokolovCodeShareActivitySubcomponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment; otherwise builds a subcomponent for this
     * one fragment instance.
     */
    @Override
    public SokolovCodeShareFragmentSubcomponent create(SokolovCodeShareFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SokolovCodeShareFragmentSubcomponentImpl(appComponentImpl, sokolovCodeShareActivitySubcomponentImpl, fragment);
    }
  }



  /**
   * Subcomponent bound to one code-share fragment; it has no bindings of its own and fills three
   * fields from the root and the host activity.
   */
  private static final class SokolovCodeShareFragmentSubcomponentImpl implements SokolovCodeShareFragmentSubcomponent {

    private final SokolovCodeShareFragmentSubcomponentImpl sokolovCodeShareFragmentSubcomponentImpl = this;

    /**
     * Root component, read for the view-model factory and ConfigManager.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Host activity subcomponent, read for its dispatcher.
     */
    private final SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored; injection happens in inject with the same fragment.
     */
    private SokolovCodeShareFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl,
        SokolovCodeShareFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sokolovCodeShareActivitySubcomponentImpl = sokolovCodeShareActivitySubcomponentImpl;


    }

    /**
     * dagger.android entry point for the fragment; delegates to the helper below.
     */
    @Override
    public void inject(SokolovCodeShareFragment fragment) {
      injectSokolovCodeShareFragment(fragment);
    }

    /**
     * Three fields, base classes first: the AndroidInjector, then the shared view-model factory,
     * then the fragment's own ConfigManager.
     */
    private SokolovCodeShareFragment injectSokolovCodeShareFragment(SokolovCodeShareFragment instance) {
      // Uses the activity's dispatcher because only the activity's map carries the code-share
      // fragment entry; the root map has just its six classes.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sokolovCodeShareActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared ViewModelFactory; view models it hands out come from unscoped providers, so each
      // request builds a new one.
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Same cached ConfigManager every other screen receives.
      SokolovCodeShareFragment_MembersInjector.injectConfigManager(instance, appComponentImpl.configManagerProvider.get());
      return instance;
    }
  }



  /**
   * Factory for the code-share activity subcomponent, stored in the root's injector map under the
   * activity's class.
   */
  private static final class SokolovCodeShareActivitySubcomponentFactory implements SokolovCodeShareActivitySubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    /**
     * Holds only the root component.
     */
    private SokolovCodeShareActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null activity; otherwise makes a new subcomponent per
     * activity instance, so a recreated activity gets fresh state here.
     */
    @Override
    public SokolovCodeShareActivitySubcomponent create(SokolovCodeShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SokolovCodeShareActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }



  /**
   * Activity-level subcomponent for the code-share screen. It owns the provider of its fragment's
   * subcomponent factory and so has a seven-entry injector map.
   */
  private static final class SokolovCodeShareActivitySubcomponentImpl implements SokolovCodeShareActivitySubcomponent {

    /**
     * Self reference captured by the anonymous provider in initialize and passed into every
     * fragment factory it makes.
     */
    private final SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl = this;

    /**
     * Root component, used for the activity's fields and for the six shared map entries.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Set by initialize during construction, before any map is built; a null here would make
     * ImmutableMap throw when the map is assembled.
     */
    private Provider<SokolovCodeShareFragmentSubcomponent.Factory> sokolovCodeShareFragmentSubcomponentFactoryProvider;

    /**
     * Calls initialize straight away so the fragment factory provider exists before inject runs.
     */
    private SokolovCodeShareActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SokolovCodeShareActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Builds a new seven-entry map per call: the root's six providers plus this subcomponent's
     * provider for the code-share fragment. Example: when the code-share fragment attaches, its
     * host dispatcher finds its class here and the provider's get() returns a fresh
     * SokolovCodeShareFragmentSubcomponentFactory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 7 matches the seven put calls; the raw casts fit each concrete
      // factory provider into the wildcard map type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(SokolovCodeShareActivity.class, (Provider) appComponentImpl.sokolovCodeShareActivitySubcomponentFactoryProvider).put(VipForCoinsActivity.class, (Provider) appComponentImpl.vipForCoinsActivitySubcomponentFactoryProvider).put(PhotoUploadDialogFragment.class, (Provider) appComponentImpl.photoUploadDialogFragmentSubcomponentFactoryProvider).put(BuyProductByCoinsBottomDialogFragment.class, (Provider) appComponentImpl.buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider).put(NoPhotoBuyBottomDialogFragment.class, (Provider) appComponentImpl.noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider).put(Meeting2Fragment.class, (Provider) appComponentImpl.meeting2FragmentSubcomponentFactoryProvider).put(SokolovCodeShareFragment.class, (Provider) sokolovCodeShareFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector over the class map and an empty string map; objects whose
     * exact class has no entry cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The anonymous provider caches nothing: each get() returns a new fragment factory bound to
     * this activity subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SokolovCodeShareActivity activity) {
      this.sokolovCodeShareFragmentSubcomponentFactoryProvider = new Provider<SokolovCodeShareFragmentSubcomponent.Factory>() {
        @Override
        public SokolovCodeShareFragmentSubcomponent.Factory get() {
          return new SokolovCodeShareFragmentSubcomponentFactory(appComponentImpl, sokolovCodeShareActivitySubcomponentImpl);
        }
      };
    }

    /**
     * dagger.android entry point for the activity; delegates to the helper.
     */
    @Override
    public void inject(SokolovCodeShareActivity activity) {
      injectSokolovCodeShareActivity(activity);
    }

    /**
     * Same three-step order as the coins activity: AndroidInjector, DebugShake, then the
     * view-model factory.
     */
    private SokolovCodeShareActivity injectSokolovCodeShareActivity(SokolovCodeShareActivity instance) {
      // The activity's own dispatcher is used so its fragments resolve through the seven-entry map
      // that includes the code-share fragment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // DebugShake through the core.base BaseActivity injector; it is the same cached object the
      // ui BaseActivity family receives.
      BaseActivity_MembersInjector.injectDebugShake(instance, appComponentImpl.debugShakeProvider.get());
      // Shared ViewModelFactory; the activity and its fragment both receive this one object.
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }



  /**
   * Root-level factory for the photo upload dialog. It needs only the root, since the dialog has
   * no child entries of its own and uses the root's map.
   */
  private static final class PhotoUploadDialogFragmentSubcomponentFactory implements PhotoUploadDialogFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    /**
     * Holds the root component only.
     */
    private PhotoUploadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null dialog; otherwise builds a new subcomponent for this
     * dialog instance.
     */
    @Override
    public PhotoUploadDialogFragmentSubcomponent create(PhotoUploadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoUploadDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }



  /**
   * Subcomponent bound to one photo upload dialog; it fills two fields from the root.
   */
  private static final class PhotoUploadDialogFragmentSubcomponentImpl implements PhotoUploadDialogFragmentSubcomponent {

    private final PhotoUploadDialogFragmentSubcomponentImpl photoUploadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The dialog is not stored; injection happens through inject.
     */
    private PhotoUploadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoUploadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * dagger.android entry point for the dialog; delegates to the helper.
     */
    @Override
    public void inject(PhotoUploadDialogFragment fragment) {
      injectPhotoUploadDialogFragment(fragment);
    }

    /**
     * Fills the AndroidInjector of CompatDaggerDialogFragment first, then the view-model factory
     * of BaseMvvmDialogFragment.
     */
    private PhotoUploadDialogFragment injectPhotoUploadDialogFragment(PhotoUploadDialogFragment instance) {
      // Uses the root's six-entry dispatcher, built fresh here; anything nested under this dialog
      // can only be resolved if its class is one of those six.
      CompatDaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The dialog's PhotoUploadViewModel comes through this shared factory; each time its
      // provider is asked it builds a new view model over a new PhotoUploadRepository that shares
      // the cached RetrofitManager.
      BaseMvvmDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }



  /**
   * Root-level factory for the no-photo purchase bottom sheet; needs only the root.
   */
  private static final class NoPhotoBuyBottomDialogFragmentSubcomponentFactory implements NoPhotoBuyBottomDialogFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    /**
     * Holds the root component only.
     */
    private NoPhotoBuyBottomDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment; otherwise makes a new subcomponent for it.
     */
    @Override
    public NoPhotoBuyBottomDialogFragmentSubcomponent create(NoPhotoBuyBottomDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoPhotoBuyBottomDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }



  /**
   * Subcomponent bound to one no-photo purchase bottom sheet; it sets a single field.
   */
  private static final class NoPhotoBuyBottomDialogFragmentSubcomponentImpl implements NoPhotoBuyBottomDialogFragmentSubcomponent {

    private final NoPhotoBuyBottomDialogFragmentSubcomponentImpl noPhotoBuyBottomDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment is not stored; injection happens through inject.
     */
    private NoPhotoBuyBottomDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NoPhotoBuyBottomDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * dagger.android entry point; delegates to the helper.
     */
    @Override
    public void inject(NoPhotoBuyBottomDialogFragment fragment) {
      injectNoPhotoBuyBottomDialogFragment(fragment);
    }

    /**
     * Sets only the AndroidInjector; unlike the coins bottom sheet it receives no view-model
     * factory.
     */
    private NoPhotoBuyBottomDialogFragment injectNoPhotoBuyBottomDialogFragment(
        NoPhotoBuyBottomDialogFragment instance) {
      // Root dispatcher, a new instance on each call, covering the six root classes.
      CompatDaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }



  /**
   * Subcomponent bound to one Meeting2Fragment. Declared ahead of its factory, which Java allows
   * for nested classes. It fills the most fields of any subcomponent here: the AndroidInjector,
   * the view-model factory and twelve services.
   */
  private static final class Meeting2FragmentSubcomponentImpl implements Meeting2FragmentSubcomponent {

    private final Meeting2FragmentSubcomponentImpl meeting2FragmentSubcomponentImpl = this;

    /**
     * Root component; every value injected here comes from it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment is not stored; injection happens in inject.
     */
    private Meeting2FragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        Meeting2Fragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * dagger.android entry point for the fragment; delegates to the helper.
     */
    @Override
    public void inject(Meeting2Fragment fragment) {
      injectMeeting2Fragment(fragment);
    }

    /**
     * Base classes first: the AndroidInjector of DaggerFragment and the view-model factory of
     * BaseMvvmFragment, then the fragment's own services.
     */
    private Meeting2Fragment injectMeeting2Fragment(Meeting2Fragment instance) {
      // Root dispatcher, since Meeting2Fragment's subcomponent hangs off the root and has no child
      // entries of its own.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MeetingViewModel is one of the factory's four entries; each request for it builds ten new
      // repositories and reuses two cached managers.
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // FsAdManager singleton; on first use it is built from the app Context, FsAdManagerStat and
      // AdvDefaults, which are created then too if nothing asked for them yet.
      Meeting2Fragment_MembersInjector.injectAdManager(instance, appComponentImpl.fsAdManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectAdvDisableManager(instance, appComponentImpl.advDisableManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectConfigManager(instance, appComponentImpl.configManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectBadgeManager(instance, appComponentImpl.badgeManagerProvider.get());
      // FsBillingManager singleton; its first creation also forces NativeBillingManager,
      // BillingImpl, RetrofitManager, ConfigManager and the Context.
      Meeting2Fragment_MembersInjector.injectFsBillingManager(instance, appComponentImpl.fsBillingManagerProvider.get());
      Meeting2Fragment_MembersInjector.injectAbTestManager(instance, appComponentImpl.aBTestManagerProvider.get());
      // ToxicShowRules is cached and built from ConfigManager, ABTestManager and FsBillingManager,
      // so this fragment and MeetingViewModel's sibling screens share its state.
      Meeting2Fragment_MembersInjector.injectToxicShowRules(instance, appComponentImpl.toxicShowRulesProvider.get());
      // PackManager is cached; it depends on RetrofitManager and ToxicShowRules.
      Meeting2Fragment_MembersInjector.injectPackManager(instance, appComponentImpl.packManagerProvider.get());
      // packUiManager() is not cached: this fragment receives its own PackUiManager, wrapping the
      // one shared FsBillingManager.
      Meeting2Fragment_MembersInjector.injectPackUiManager(instance, appComponentImpl.packUiManager());
      // vipRunner() likewise makes a new VipRunner here, wrapping the shared ABTestManager.
      Meeting2Fragment_MembersInjector.injectVipRunner(instance, appComponentImpl.vipRunner());
      // OnboardLocalStepsManager is cached and built from OnboardConfigStepsManager, which in turn
      // needs ConfigManager and RemoteConfig.
      Meeting2Fragment_MembersInjector.injectOnboardLocalStepsManager(instance, appComponentImpl.onboardLocalStepsManagerProvider.get());
      // FrcPromoManager is cached and built from RemoteConfig and ConfigManager.
      Meeting2Fragment_MembersInjector.injectFrcPromoManager(instance, appComponentImpl.frcPromoManagerProvider.get());
      return instance;
    }
  }



  /**
   * Factory for Meeting2Fragment's subcomponent, stored in the root map under
   * Meeting2Fragment.class; it holds only the root.
   */
  private static final class Meeting2FragmentSubcomponentFactory implements FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    /**
     * Called from the root's anonymous provider, one new factory per lookup.
     */
    private Meeting2FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment; otherwise makes a new subcomponent per
     * fragment instance.
     */
    @Override
    public FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent create(Meeting2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new Meeting2FragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }



  /**
   * Factory for the coins purchase bottom sheet's subcomponent; stored in the root map and needs
   * only the root.
   */
  private static final class BuyProductByCoinsBottomDialogFragmentSubcomponentFactory implements CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    /**
     * Called from the root's anonymous provider, one new factory per lookup.
     */
    private BuyProductByCoinsBottomDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment; otherwise makes a new subcomponent bound to
     * it.
     */
    @Override
    public CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent create(
        BuyProductByCoinsBottomDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BuyProductByCoinsBottomDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }



  /**
   * Subcomponent bound to one coins purchase bottom sheet; it fills two fields from the root.
   */
  private static final class BuyProductByCoinsBottomDialogFragmentSubcomponentImpl implements CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent {

    private final BuyProductByCoinsBottomDialogFragmentSubcomponentImpl buyProductByCoinsBottomDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment is not stored; injection happens through inject.
     */
    private BuyProductByCoinsBottomDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, BuyProductByCoinsBottomDialogFragment instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * dagger.android entry point; delegates to the helper.
     */
    @Override
    public void inject(BuyProductByCoinsBottomDialogFragment instance) {
      injectBuyProductByCoinsBottomDialogFragment(instance);
    }

    /**
     * Fills the AndroidInjector of CompatDaggerBottomSheetDialogFragment first, then the
     * view-model factory of BaseMvvmBottomSheetDialogFragment.
     */
    private BuyProductByCoinsBottomDialogFragment injectBuyProductByCoinsBottomDialogFragment(
        BuyProductByCoinsBottomDialogFragment instance) {
      // Root dispatcher, built fresh on this call, with the six root entries.
      CompatDaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The sheet's BuyProductByCoinsViewModel comes from this factory; each request builds it
      // over a new PointsBoxBuyProductRepository and a new BillingStoreV2Repository.
      BaseMvvmBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }



  /**
   * Root component. It holds one Provider field per binding; initialize fills all of them from the
   * constructor and none is reassigned later, so after construction every field is non-null.
   * DoubleCheck-wrapped fields give one instance for the life of this component; plain factory
   * fields give a new object on each get().
   */
  private static final class AppComponentImpl implements AppComponent {

    /**
     * Self reference captured by the anonymous subcomponent providers. It is set by its field
     * initializer, which runs before the constructor body calls initialize, so the providers never
     * capture a null.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Cached DebugShake, shared by both BaseActivity families and WelcomeActivity.
     */
    private Provider<DebugShake> debugShakeProvider;

    /**
     * Application Context from AppModule, computed from arg0Provider; cached, so the module method
     * runs once.
     */
    private Provider<Context> provideAppContextProvider;

    /**
     * Cached FsAdManagerStat with no inputs; only FsAdManager takes it.
     */
    private Provider<FsAdManagerStat> fsAdManagerStatProvider;

    /**
     * Cached AdvDefaults, built from the app Context; only FsAdManager takes it.
     */
    private Provider<AdvDefaults> advDefaultsProvider;

    /**
     * Cached AdvDisableManager with no inputs, shared by the VIP, promo and main screens.
     */
    private Provider<AdvDisableManager> advDisableManagerProvider;

    /**
     * Cached BillingImpl built from the cookie manager and the Context; BillingManagerV2 and
     * NativeBillingManager both wrap this one instance.
     */
    private Provider<BillingImpl> billingImplProvider;

    /**
     * Cached BillingManagerV2; in the shown code only the dialog in the addpurchase package
     * receives it.
     */
    private Provider<BillingManagerV2> billingManagerV2Provider;

    /**
     * Cached FsBillingManager built from native billing, Retrofit, config and context; the most
     * widely injected billing object.
     */
    private Provider<FsBillingManager> fsBillingManagerProvider;

    /**
     * Cached ServerStorage with no inputs; only the Retrofit manager takes it.
     */
    private Provider<ServerStorage> serverStorageProvider;

    /**
     * Cached RemoteConfig with no inputs; read by onboarding, promo and base activities.
     */
    private Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Cached ConfigManager; its first creation also builds FsAdManager, ABTestManager and
     * TrackerIdentifierReporter.
     */
    private Provider<ConfigManager> configManagerProvider;

    /**
     * Cached BadgeManager with no inputs; shared by tabs, likes, tasks and the contacts
     * repository.
     */
    private Provider<BadgeManager> badgeManagerProvider;

    /**
     * Cached UserInfoFetcher built from the Retrofit manager.
     */
    private Provider<UserInfoFetcher> userInfoFetcherProvider;

    /**
     * Cached NativeBillingManager built from the shared BillingImpl.
     */
    private Provider<NativeBillingManager> nativeBillingManagerProvider;

    /**
     * Cached CookieWrapperManager with no inputs; handed to many receivers either directly or as a
     * Lazy.
     */
    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    /**
     * Cached OkHttpClient from IOModule.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Cached RetrofitManager built from the OkHttpClient and ServerStorage; nearly every
     * repository and many screens take it.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * Holds the application passed to create; InstanceFactory returns that same object on every
     * get().
     */
    private Provider<Fotostrana> arg0Provider;

    /**
     * Cached LoginManager built from cookie, push and user-info services.
     */
    private Provider<LoginManager> loginManagerProvider;

    /**
     * Cached UserManager from UserManagerModule; in the shown code it reaches only
     * GiftsPromoManager, and then as the provider itself.
     */
    private Provider<UserManager> provideUserManagerProvider;

    /**
     * Cached PackManager built from Retrofit and ToxicShowRules.
     */
    private Provider<PackManager> packManagerProvider;

    /**
     * Not cached: each get() builds a new BillingStoreV2Repository. It is shared as an input by
     * three view models.
     */
    private Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider;

    /**
     * Cached ApiErrorResolver built from LoginManager and the Context.
     */
    private Provider<ApiErrorResolver> apiErrorResolverProvider;

    /**
     * Cached AuthRefreshManager built from the cookie manager and LoginManager.
     */
    private Provider<AuthRefreshManager> authRefreshManagerProvider;

    /**
     * Cached PushManager with no inputs.
     */
    private Provider<PushManager> pushManagerProvider;

    /**
     * Cached OnboardConfigStepsManager built from ConfigManager and RemoteConfig.
     */
    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

    /**
     * Cached OnboardLocalStepsManager built from OnboardConfigStepsManager.
     */
    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

    /**
     * Cached SocketService with no inputs; chat, contacts and the chat service share it.
     */
    private Provider<SocketService> socketServiceProvider;

    /**
     * Cached InstallRefUtil built from the Context.
     */
    private Provider<InstallRefUtil> installRefUtilProvider;

    /**
     * Cached PromoDialogsManager built from the Retrofit manager; only MainActivity3 receives it
     * here.
     */
    private Provider<PromoDialogsManager> promoDialogsManagerProvider;

    /**
     * Cached FsAdManager; also returned by getAdManager.
     */
    private Provider<FsAdManager> fsAdManagerProvider;

    /**
     * Not cached; a new PhotoUploadRepository for each photo upload view model.
     */
    private Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

    /**
     * Not cached; each get() gives a new PhotoUploadViewModel.
     */
    private Provider<PhotoUploadViewModel> photoUploadViewModelProvider;

    /**
     * Not cached; each get() gives a new BuyProductByCoinsViewModel.
     */
    private Provider<BuyProductByCoinsViewModel> buyProductByCoinsViewModelProvider;

    /**
     * Cached ABTestManager with no inputs; also wrapped by each new VipRunner.
     */
    private Provider<ABTestManager> aBTestManagerProvider;

    /**
     * Cached ToxicShowRules built from config, A/B test and billing managers.
     */
    private Provider<ToxicShowRules> toxicShowRulesProvider;

    /**
     * Not cached, like the other repositories after it that feed MeetingViewModel.
     */
    private Provider<PostEventRepository> postEventRepositoryProvider;

    private Provider<GetViewsTimerRepository> getViewsTimerRepositoryProvider;

    private Provider<GetCurrentUserRepository> getCurrentUserRepositoryProvider;

    private Provider<GetLentaUsersRepository> getLentaUsersRepositoryProvider;

    private Provider<GetSuperlikesRepository> getSuperlikesRepositoryProvider;

    private Provider<GetUsersRepository> getUsersRepositoryProvider;

    /**
     * Not cached; each get() builds a MeetingViewModel with ten new repositories.
     */
    private Provider<MeetingViewModel> meetingViewModelProvider;

    private Provider<GetPointsBoxConfigRepository> getPointsBoxConfigRepositoryProvider;

    private Provider<GiveGarreraRewardRepository> giveGarreraRewardRepositoryProvider;

    private Provider<PointsBoxBuyProductRepository> pointsBoxBuyProductRepositoryProvider;

    /**
     * Not cached; each get() builds a VipForCoinsViewModel over a new BillingStoreV2Repository.
     */
    private Provider<VipForCoinsViewModel> vipForCoinsViewModelProvider;

    /**
     * Cached TrackerIdentifierReporter built from the Retrofit manager and the Context.
     */
    private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

    private Provider<GetGiftOffersRepository> getGiftOffersRepositoryProvider;

    /**
     * Cached ContactsRepository built from BadgeManager and the Context; unlike most repositories
     * it is a singleton.
     */
    private Provider<ContactsRepository> contactsRepositoryProvider;

    /**
     * Cached SuperLikesRepository with no inputs.
     */
    private Provider<SuperLikesRepository> superLikesRepositoryProvider;

    /**
     * Cached FrcPromoManager built from RemoteConfig and ConfigManager.
     */
    private Provider<FrcPromoManager> frcPromoManagerProvider;

    /**
     * Cached manager built from the Retrofit manager, shared by the dark night-chat fragments.
     */
    private Provider<NightChatBartManager> nightChatBartManagerProvider;

    /**
     * Cached manager built from the Retrofit manager, shared by the ero night-chat screens.
     */
    private Provider<EroBotBartManager> eroBotBartManagerProvider;

    /**
     * Cached TrafficOverflowHelper with no inputs.
     */
    private Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

    /**
     * Provider whose get() returns the view-model map: class key to that class's unscoped
     * provider, four entries in all.
     */
    private Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached ViewModelFactory built from the view-model map provider; every MVVM screen shares it.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Provider of the code-share activity's subcomponent factory; a new factory on each get().
     */
    private Provider<ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent.Factory> sokolovCodeShareActivitySubcomponentFactoryProvider;

    /**
     * Provider of the coins activity's subcomponent factory; a new factory on each get().
     */
    private Provider<ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent.Factory> vipForCoinsActivitySubcomponentFactoryProvider;

    /**
     * Provider of the photo upload dialog's subcomponent factory.
     */
    private Provider<CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent.Factory> photoUploadDialogFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the coins purchase sheet's subcomponent factory.
     */
    private Provider<CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory> buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the no-photo purchase sheet's subcomponent factory.
     */
    private Provider<CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent.Factory> noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider;

    /**
     * Provider of Meeting2Fragment's subcomponent factory.
     */
    private Provider<FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.Factory> meeting2FragmentSubcomponentFactoryProvider;

    /**
     * All wiring happens in initialize; the module instances and the application are used there
     * and not kept as fields.
     */
    private AppComponentImpl(AppModule appModuleParam, IOModule ioModuleParam,
        UserManagerModule userManagerModuleParam, Fotostrana applicationParam) {
      initialize(appModuleParam, ioModuleParam, userManagerModuleParam, applicationParam);
    }

    /**
     * Builds a new six-entry map on each call, from the six subcomponent factory providers. The
     * two activity subcomponents copy these six and add one of their own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size hint of 6 matches the six put calls; raw casts fit the concrete providers into
      // the wildcard value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6).put(SokolovCodeShareActivity.class, (Provider) sokolovCodeShareActivitySubcomponentFactoryProvider).put(VipForCoinsActivity.class, (Provider) vipForCoinsActivitySubcomponentFactoryProvider).put(PhotoUploadDialogFragment.class, (Provider) photoUploadDialogFragmentSubcomponentFactoryProvider).put(BuyProductByCoinsBottomDialogFragment.class, (Provider) buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider).put(NoPhotoBuyBottomDialogFragment.class, (Provider) noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider).put(Meeting2Fragment.class, (Provider) meeting2FragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Hands out the cached FsAdManager to code that holds the component; the first call also
     * creates the Context, FsAdManagerStat and AdvDefaults it depends on.
     */
    @Override
    public FsAdManager getAdManager() {
      return fsAdManagerProvider.get();
    }

    /**
     * A new DispatchingAndroidInjector on each call, over a new six-entry class map and an empty
     * string map. The application and the three root-level dialogs and fragments all receive one
     * built this way.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Unscoped: a new VipRunner on every call, each wrapping the one cached ABTestManager. A
     * screen whose base class and own class both ask for one, such as ChatActivity, gets two
     * distinct VipRunner objects that share that manager.
     */
    private VipRunner vipRunner() {
      return new VipRunner(aBTestManagerProvider.get());
    }

    /**
     * Unscoped as well: a new PackUiManager on every call, each wrapping the one cached
     * FsBillingManager.
     */
    private PackUiManager packUiManager() {
      return new PackUiManager(fsBillingManagerProvider.get());
    }

    // Providers are created in dependency order: each one only receives providers assigned before it.
    private void initialize(final AppModule appModule, final IOModule ioModule,
            final UserManagerModule userManagerModule, final Fotostrana fotostranaParam) {
        // Subcomponent factory providers are assigned first; they capture only appComponentImpl
        // and read no other field until get() is called, so their place in the order does not
        // matter.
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
        // From here most services are wrapped in DoubleCheck.provider, which creates the value on
        // the first get() and returns that same object afterwards; its double-checked locking
        // keeps concurrent first calls to one instance.
        this.cookieWrapperManagerProvider = DoubleCheck.provider(CookieWrapperManager_Factory.create());
        this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create());
        // The OkHttpClient comes from the IOModule instance made in create.
        this.provideOkHttpClientProvider = DoubleCheck.provider(IOModule_ProvideOkHttpClientFactory.create(ioModule));
        this.serverStorageProvider = DoubleCheck.provider(ServerStorage_Factory.create());
        // The Retrofit factory is handed the current values of the two fields above; Java passes
        // those references now, so the two assignments must come first or the factory would keep
        // nulls.
        this.provideRetrofitManagerProvider = DoubleCheck.provider(IOModule_ProvideRetrofitManagerFactory.create(ioModule, provideOkHttpClientProvider, serverStorageProvider));
        // UserInfoFetcher needs only Retrofit, which is why it can be built before LoginManager,
        // which needs it.
        this.userInfoFetcherProvider = DoubleCheck.provider(UserInfoFetcher_Factory.create(provideRetrofitManagerProvider));
        // LoginManager needs three earlier providers: cookie, push and user info. Example: the
        // first loginManagerProvider.get() builds the cookie manager, PushManager, OkHttpClient,
        // ServerStorage, RetrofitManager and UserInfoFetcher, in whatever order its factory asks.
        this.loginManagerProvider = DoubleCheck.provider(LoginManager_Factory.create(cookieWrapperManagerProvider, pushManagerProvider, userInfoFetcherProvider));
        // UserManager comes from the UserManagerModule instance made in create.
        this.provideUserManagerProvider = DoubleCheck.provider(UserManagerModule_ProvideUserManagerFactory.create(userManagerModule));
        // Wraps the application given to create; every Context consumer ultimately goes through
        // this provider.
        this.arg0Provider = InstanceFactory.create(fotostranaParam);
        // Context from AppModule, computed from the application provider just above, so that one
        // must be assigned first.
        this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModule, arg0Provider));
        this.fsAdManagerStatProvider = DoubleCheck.provider(FsAdManagerStat_Factory.create());
        // AdvDefaults depends on the Context, assigned just above.
        this.advDefaultsProvider = DoubleCheck.provider(AdvDefaults_Factory.create(provideAppContextProvider));
        // FsAdManager takes three providers, all assigned in the three lines above.
        this.fsAdManagerProvider = DoubleCheck.provider(FsAdManager_Factory.create(provideAppContextProvider, fsAdManagerStatProvider, advDefaultsProvider));
        this.aBTestManagerProvider = DoubleCheck.provider(ABTestManager_Factory.create());
        // TrackerIdentifierReporter needs Retrofit and the Context, both already assigned.
        this.trackerIdentifierReporterProvider = DoubleCheck.provider(TrackerIdentifierReporter_Factory.create(provideRetrofitManagerProvider, provideAppContextProvider));
        // ConfigManager takes FsAdManager, ABTestManager and the reporter, which is why all three
        // are assigned before it. Example: the first configManagerProvider.get() may create the
        // Context, FsAdManager, ABTestManager, OkHttpClient, ServerStorage, RetrofitManager and
        // the reporter.
        this.configManagerProvider = DoubleCheck.provider(ConfigManager_Factory.create(fsAdManagerProvider, aBTestManagerProvider, trackerIdentifierReporterProvider));
        // BillingImpl shares the one cookie manager and Context with the rest of the graph.
        this.billingImplProvider = DoubleCheck.provider(BillingImpl_Factory.create(cookieWrapperManagerProvider, provideAppContextProvider));
        // BillingManagerV2 and the next line wrap the same cached BillingImpl.
        this.billingManagerV2Provider = DoubleCheck.provider(BillingManagerV2_Factory.create(billingImplProvider));
        this.nativeBillingManagerProvider = DoubleCheck.provider(NativeBillingManager_Factory.create(billingImplProvider));
        // FsBillingManager takes four providers; ConfigManager among them, so config must be
        // assigned first.
        this.fsBillingManagerProvider = DoubleCheck.provider(FsBillingManager_Factory.create(nativeBillingManagerProvider, provideRetrofitManagerProvider, configManagerProvider, provideAppContextProvider));
        this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create());
        this.debugShakeProvider = DoubleCheck.provider(DebugShake_Factory.create());
        this.badgeManagerProvider = DoubleCheck.provider(BadgeManager_Factory.create());
        // ContactsRepository is cached, unlike the repositories further down; MainActivity3 and
        // ContactsPresenter share one instance.
        this.contactsRepositoryProvider = DoubleCheck.provider(ContactsRepository_Factory.create(badgeManagerProvider, provideAppContextProvider));
        this.advDisableManagerProvider = DoubleCheck.provider(AdvDisableManager_Factory.create());
        // ToxicShowRules needs config, A/B test and billing, all assigned earlier.
        this.toxicShowRulesProvider = DoubleCheck.provider(ToxicShowRules_Factory.create(configManagerProvider, aBTestManagerProvider,
                        fsBillingManagerProvider));
        // PackManager takes ToxicShowRules, assigned on the line before.
        this.packManagerProvider = DoubleCheck.provider(PackManager_Factory.create(provideRetrofitManagerProvider, toxicShowRulesProvider));
        this.promoDialogsManagerProvider = DoubleCheck.provider(PromoDialogsManager_Factory.create(provideRetrofitManagerProvider));
        this.trafficOverflowHelperProvider = DoubleCheck.provider(TrafficOverflowHelper_Factory.create());
        // AuthRefreshManager built by its constructor from the cookie manager and LoginManager;
        // the separate inject(AuthRefreshManager) fills fields on instances made elsewhere.
        this.authRefreshManagerProvider = DoubleCheck.provider(AuthRefreshManager_Factory.create(cookieWrapperManagerProvider, loginManagerProvider));
        this.onboardConfigStepsManagerProvider = DoubleCheck.provider(OnboardConfigStepsManager_Factory.create(configManagerProvider, remoteConfigProvider));
        // OnboardLocalStepsManager takes the config-steps manager assigned on the line before.
        this.onboardLocalStepsManagerProvider = DoubleCheck.provider(OnboardLocalStepsManager_Factory.create(onboardConfigStepsManagerProvider));
        this.frcPromoManagerProvider = DoubleCheck.provider(FrcPromoManager_Factory.create(remoteConfigProvider, configManagerProvider));
        this.superLikesRepositoryProvider = DoubleCheck.provider(SuperLikesRepository_Factory.create());
        // ApiErrorResolver needs LoginManager and the Context, both assigned earlier.
        this.apiErrorResolverProvider = DoubleCheck.provider(ApiErrorResolver_Factory.create(loginManagerProvider, provideAppContextProvider));
        this.socketServiceProvider = DoubleCheck.provider(SocketService_Factory.create());
        this.installRefUtilProvider = DoubleCheck.provider(InstallRefUtil_Factory.create(provideAppContextProvider));
        this.nightChatBartManagerProvider = DoubleCheck.provider(NightChatBartManager_Factory.create(provideRetrofitManagerProvider));
        this.eroBotBartManagerProvider = DoubleCheck.provider(EroBotBartManager_Factory.create(provideRetrofitManagerProvider));
        // Repositories from here down are not wrapped in DoubleCheck: each get(), and so each
        // view-model creation, makes new repository objects that share only the cached
        // RetrofitManager.
        this.getSuperlikesRepositoryProvider = GetSuperlikesRepository_Factory.create(provideRetrofitManagerProvider);
        this.getCurrentUserRepositoryProvider = GetCurrentUserRepository_Factory.create(provideRetrofitManagerProvider);
        this.getUsersRepositoryProvider = GetUsersRepository_Factory.create(provideRetrofitManagerProvider);
        this.getGiftOffersRepositoryProvider = GetGiftOffersRepository_Factory.create(provideRetrofitManagerProvider);
        this.postEventRepositoryProvider = PostEventRepository_Factory.create(provideRetrofitManagerProvider);
        this.getLentaUsersRepositoryProvider = GetLentaUsersRepository_Factory.create(provideRetrofitManagerProvider);
        this.giveGarreraRewardRepositoryProvider = GiveGarreraRewardRepository_Factory.create(provideRetrofitManagerProvider);
        this.getViewsTimerRepositoryProvider = GetViewsTimerRepository_Factory.create(provideRetrofitManagerProvider);
        this.getPointsBoxConfigRepositoryProvider = GetPointsBoxConfigRepository_Factory.create(provideRetrofitManagerProvider);
        // BillingStoreV2Repository is assigned before the three view models that take it.
        this.billingStoreV2RepositoryProvider = BillingStoreV2Repository_Factory.create(provideRetrofitManagerProvider);
        // MeetingViewModel takes twelve providers: two cached managers, ConfigManager and
        // FrcPromoManager, and ten unscoped repositories. Example: each new MeetingViewModel gets
        // ten fresh repositories but the same ConfigManager as every other screen.
        this.meetingViewModelProvider = MeetingViewModel_Factory.create(configManagerProvider, getSuperlikesRepositoryProvider,
                        getCurrentUserRepositoryProvider, getUsersRepositoryProvider, getGiftOffersRepositoryProvider, postEventRepositoryProvider, getLentaUsersRepositoryProvider, giveGarreraRewardRepositoryProvider, getViewsTimerRepositoryProvider, getPointsBoxConfigRepositoryProvider, billingStoreV2RepositoryProvider, frcPromoManagerProvider);
        this.photoUploadRepositoryProvider = PhotoUploadRepository_Factory.create(provideRetrofitManagerProvider);
        // PhotoUploadViewModel takes the repository provider on the line before.
        this.photoUploadViewModelProvider = PhotoUploadViewModel_Factory.create(photoUploadRepositoryProvider);
        this.pointsBoxBuyProductRepositoryProvider = PointsBoxBuyProductRepository_Factory.create(provideRetrofitManagerProvider);
        // BuyProductByCoinsViewModel takes two repository providers, both unscoped.
        this.buyProductByCoinsViewModelProvider = BuyProductByCoinsViewModel_Factory.create(pointsBoxBuyProductRepositoryProvider, billingStoreV2RepositoryProvider);
        // VipForCoinsViewModel takes only the store repository provider.
        this.vipForCoinsViewModelProvider = VipForCoinsViewModel_Factory.create(billingStoreV2RepositoryProvider);
        // Four entries with an expected size of 4; the raw casts widen each concrete view-model
        // provider to Provider of ViewModel. It follows the four view-model assignments because
        // put stores the references the fields hold at this moment.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>,ViewModel>builder(4).put(MeetingViewModel.class, (Provider) meetingViewModelProvider).put(PhotoUploadViewModel.class, (Provider) photoUploadViewModelProvider).put(BuyProductByCoinsViewModel.class, (Provider) buyProductByCoinsViewModelProvider).put(VipForCoinsViewModel.class, (Provider) vipForCoinsViewModelProvider).build();
        // ViewModelFactory is cached, so the map provider behind it is read by one factory object
        // for the whole component.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Called for the application object itself; fills its injector and four services.
     */
    @Override
    public void inject(Fotostrana target) {
      injectFotostrana(target);
    }

    /**
     * ChatEventLogger and the other model and network classes below are injected by calling this
     * component directly rather than through dagger.android; each override delegates to a private
     * helper further down.
     */
    @Override
    public void inject(ChatEventLogger target) {
      injectChatEventLogger(target);
    }

    @Override
    public void inject(ChatNetwork target) {
      injectChatNetwork(target);
    }

    @Override
    public void inject(ChatMessageConverter target) {
      injectChatMessageConverter(target);
    }

    @Override
    public void inject(ContactsNetwork target) {
      injectContactsNetwork(target);
    }

    @Override
    public void inject(SocketConnection target) {
      injectSocketConnection(target);
    }

    @Override
    public void inject(ChatRepository target) {
      injectChatRepository(target);
    }

    /**
     * The command object receives the cached ConfigManager through its helper.
     */
    @Override
    public void inject(AddPurchaseCommand target) {
      injectAddPurchaseCommand(target);
    }

    @Override
    public void inject(RecommendationsRootPresenter target) {
      injectRecommendationsRootPresenter(target);
    }

    @Override
    public void inject(ContactsPresenter target) {
      injectContactsPresenter(target);
    }

    @Override
    public void inject(ChatPresenter target) {
      injectChatPresenter(target);
    }

    @Override
    public void inject(NewRegistrationPresenter target) {
      injectNewRegistrationPresenter(target);
    }

    @Override
    public void inject(RecommendationsListPresenter target) {
      injectRecommendationsListPresenter(target);
    }

    /**
     * Each interceptor below receives the cookie manager or LoginManager as a Lazy, so creating an
     * interceptor does not force those services to be built.
     */
    @Override
    public void inject(AddHeadersInterceptor target) {
      injectAddHeadersInterceptor(target);
    }

    @Override
    public void inject(NewSetCookiesInterceptor target) {
      injectNewSetCookiesInterceptor(target);
    }

    @Override
    public void inject(CookieInterceptor target) {
      injectCookieInterceptor(target);
    }

    @Override
    public void inject(SetCookiesInterceptor target) {
      injectSetCookiesInterceptor(target);
    }

    @Override
    public void inject(TokenInterceptor target) {
      injectTokenInterceptor(target);
    }

    @Override
    public void inject(TokenUpdater target) {
      injectTokenUpdater(target);
    }

    /**
     * GiftsPromoManager receives a provider, not an instance; see its helper.
     */
    @Override
    public void inject(GiftsPromoManager target) {
      injectGiftsPromoManager(target);
    }

    /**
     * Fills fields on an AuthRefreshManager made outside this component;
     * authRefreshManagerProvider builds its own instance through the constructor instead.
     */
    @Override
    public void inject(AuthRefreshManager target) {
      injectAuthRefreshManager(target);
    }

    @Override
    public void inject(VipPromoManager target) {
      injectVipPromoManager(target);
    }

    /**
     * For OnboardLocalStepsManager objects made elsewhere; the cached instance comes from
     * onboardLocalStepsManagerProvider.
     */
    @Override
    public void inject(OnboardLocalStepsManager target) {
      injectOnboardLocalStepsManager(target);
    }

    /**
     * Leaves the target unchanged; the cached instance from frcPromoManagerProvider gets
     * RemoteConfig and ConfigManager when it is created.
     */
    @Override
    public void inject(FrcPromoManager frcPromoManager) {
    }

    /**
     * For OnboardConfigStepsManager objects made elsewhere; fills ConfigManager and RemoteConfig.
     */
    @Override
    public void inject(OnboardConfigStepsManager target) {
      injectOnboardConfigStepsManager(target);
    }

    @Override
    public void inject(ChatService target) {
      injectChatService(target);
    }

    /**
     * Debug screen for packs; gets Retrofit and the cached PackManager.
     */
    @Override
    public void inject(PacksDebugActivity target) {
      injectPacksDebugActivity(target);
    }

    /**
     * ComparePhotosActivity receives only the seven fields of the ui BaseActivity.
     */
    @Override
    public void inject(ComparePhotosActivity target) {
      injectComparePhotosActivity(target);
    }

    @Override
    public void inject(AddAvatarFragment target) {
      injectAddAvatarFragment(target);
    }

    @Override
    public void inject(ChatActivity target) {
      injectChatActivity(target);
    }

    @Override
    public void inject(WelcomeActivity target) {
      injectWelcomeActivity(target);
    }

    @Override
    public void inject(NewRegistrationActivity target) {
      injectNewRegistrationActivity(target);
    }

    @Override
    public void inject(AuthMainActivity target) {
      injectAuthMainActivity(target);
    }

    /**
     * Two services for the auth screen; the cookie manager is wrapped in a Lazy.
     */
    private AuthMainActivity injectAuthMainActivity(AuthMainActivity instance) {
      // DoubleCheck.lazy over the cached provider defers creating the cookie manager until the
      // activity first calls get(); the object it then returns is the same shared singleton.
      AuthMainActivity_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      // LoginManager is given directly, so injecting this activity forces its creation and that of
      // its three dependencies.
      AuthMainActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(NewRegistrationWelcomeFragment target) {
      injectNewRegistrationWelcomeFragment(target);
    }

    @Override
    public void inject(NewRegistrationRouteFragment target) {
      injectNewRegistrationRouteFragment(target);
    }

    @Override
    public void inject(NewRegistrationFacebookReturnFragment target) {
      injectNewRegistrationFacebookReturnFragment(target);
    }

    @Override
    public void inject(NewRegistrationChangeEmailFragment target) {
      injectNewRegistrationChangeEmailFragment(target);
    }

    @Override
    public void inject(NewRegistrationNavFragment target) {
      injectNewRegistrationNavFragment(target);
    }

    @Override
    public void inject(NewRegistrationFragment target) {
      injectNewRegistrationFragment(target);
    }

    @Override
    public void inject(NewRegistrationBirthdayFragment target) {
      injectNewRegistrationBirthdayFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(MoreLoginDialogFragment moreLoginDialogFragment) {
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(MoreLoginFacebookDialogFragment moreLoginFacebookDialogFragment) {
    }

    @Override
    public void inject(ChatGiftActivity target) {
      injectChatGiftActivity(target);
    }

    @Override
    public void inject(GiftRoomActivity target) {
      injectGiftRoomActivity(target);
    }

    @Override
    public void inject(AppRateDialog target) {
      injectAppRateDialog(target);
    }

    @Override
    public void inject(AppRateBottomDialog target) {
      injectAppRateBottomDialog(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(PiggyBoxTutorDialogFragment piggyBoxTutorDialogFragment) {
    }

    /**
     * Only a VipRunner, a new one built for this dialog.
     */
    @Override
    public void inject(PiggyBoxTutorVipDialogFragment target) {
      injectPiggyBoxTutorVipDialogFragment(target);
    }

    @Override
    public void inject(CoinsStoreDialog target) {
      injectCoinsStoreDialog(target);
    }

    @Override
    public void inject(LikeChatDialogFragment target) {
      injectLikeChatDialogFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(FlavourDialogFragment flavourDialogFragment) {
    }

    @Override
    public void inject(PromoCodeDialog target) {
      injectPromoCodeDialog(target);
    }

    @Override
    public void inject(AdventDailyRewardsDialog target) {
      injectAdventDailyRewardsDialog(target);
    }

    @Override
    public void inject(AdventMissedRewardsDialog target) {
      injectAdventMissedRewardsDialog(target);
    }

    @Override
    public void inject(GiftRoomWebActivity target) {
      injectGiftRoomWebActivity(target);
    }

    /**
     * This and the next four overrides leave their targets unchanged.
     */
    @Override
    public void inject(SelectMultiDialog fragment) {
    }

    @Override
    public void inject(SelectSingleDialog fragment) {
    }

    @Override
    public void inject(EditTextDialog fragment) {
    }

    @Override
    public void inject(InfoTextDialog fragment) {
    }

    @Override
    public void inject(FieldsEditTextDialog fragment) {
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(LanguageDialogFragment languageDialogFragment) {
    }

    @Override
    public void inject(AdventCalendarRewardsBottomSheetDialogFragment target) {
      injectAdventCalendarRewardsBottomSheetDialogFragment(target);
    }

    @Override
    public void inject(CheckBillStatusDialogFragment target) {
      injectCheckBillStatusDialogFragment(target);
    }

    @Override
    public void inject(NightChatMatchBottomSheetDialogFragment target) {
      injectNightChatMatchBottomSheetDialogFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(NightChatFilterBottomSheetDialogFragment nightChatFilterBottomSheetDialogFragment) {
    }

    @Override
    public void inject(NightChatEroGiftsBottomSheetDialogFragment target) {
      injectNightChatEroGiftsBottomSheetDialogFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(NightChatDarkAboutBottomSheetDialogFragment nightChatDarkAboutBottomSheetDialogFragment) {
    }

    @Override
    public void inject(FabulaDialogFragment target) {
      injectFabulaDialogFragment(target);
    }

    @Override
    public void inject(Fabula2DialogFragment target) {
      injectFabula2DialogFragment(target);
    }

    @Override
    public void inject(AddpurchaseDialogFragment target) {
      injectAddpurchaseDialogFragment(target);
    }

    /**
     * A separate class with the same simple name, from the addpurchase package, so it is spelled
     * out in full; it gets BillingManagerV2 instead of FsBillingManager.
     */
    @Override
    public void inject(ru.jaltanor.mobile.ui.dialogs.addpurchase.AddpurchaseDialogFragment target) {
      injectAddpurchaseDialogFragment2(target);
    }

    @Override
    public void inject(SelectPaymentDialogFragment target) {
      injectSelectPaymentDialogFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(SelectSbpBankDialogFragment fragment) {
    }

    @Override
    public void inject(LikesCoinsStoreDialog target) {
      injectLikesCoinsStoreDialog(target);
    }

    @Override
    public void inject(LikesCoinsBuyDialog target) {
      injectLikesCoinsBuyDialog(target);
    }

    @Override
    public void inject(CaptchaDialogFragment target) {
      injectCaptchaDialogFragment(target);
    }

    @Override
    public void inject(SmsCodeFragment target) {
      injectSmsCodeFragment(target);
    }

    @Override
    public void inject(LogoutEmailActivity target) {
      injectLogoutEmailActivity(target);
    }

    @Override
    public void inject(BanActivity target) {
      injectBanActivity(target);
    }

    @Override
    public void inject(RefreshAuthActivity target) {
      injectRefreshAuthActivity(target);
    }

    @Override
    public void inject(OnboardUserNameFragment target) {
      injectOnboardUserNameFragment(target);
    }

    @Override
    public void inject(PassRecoveryFragment target) {
      injectPassRecoveryFragment(target);
    }

    @Override
    public void inject(NewLoginPassFragment target) {
      injectNewLoginPassFragment(target);
    }

    @Override
    public void inject(NewLoginMailFragment target) {
      injectNewLoginMailFragment(target);
    }

    @Override
    public void inject(CallCodeFragment target) {
      injectCallCodeFragment(target);
    }

    @Override
    public void inject(AdditionalPhotosFragment target) {
      injectAdditionalPhotosFragment(target);
    }

    @Override
    public void inject(NewRegistrationNameFragment target) {
      injectNewRegistrationNameFragment(target);
    }

    @Override
    public void inject(NewRegistrationPassFeedbackFragment target) {
      injectNewRegistrationPassFeedbackFragment(target);
    }

    @Override
    public void inject(NewRegistrationCompleteFragment target) {
      injectNewRegistrationCompleteFragment(target);
    }

    @Override
    public void inject(LentaActivity target) {
      injectLentaActivity(target);
    }

    @Override
    public void inject(ContactsFragment target) {
      injectContactsFragment(target);
    }

    @Override
    public void inject(LentaSubmitActivity target) {
      injectLentaSubmitActivity(target);
    }

    @Override
    public void inject(LikesFragment target) {
      injectLikesFragment(target);
    }

    @Override
    public void inject(LikesOutgoingFragment target) {
      injectLikesOutgoingFragment(target);
    }

    @Override
    public void inject(LikesIncomingFragment target) {
      injectLikesIncomingFragment(target);
    }

    @Override
    public void inject(LikesMutualFragment target) {
      injectLikesMutualFragment(target);
    }

    @Override
    public void inject(TasksFragment target) {
      injectTasksFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(TrackRatingSwipe swipe) {
    }

    @Override
    public void inject(VipBonusBottomSheetDialogFragment target) {
      injectVipBonusBottomSheetDialogFragment(target);
    }

    @Override
    public void inject(PointsVipPromoActivity target) {
      injectPointsVipPromoActivity(target);
    }

    @Override
    public void inject(VipMorphActivity target) {
      injectVipMorphActivity(target);
    }

    @Override
    public void inject(VipMorphMainFragment target) {
      injectVipMorphMainFragment(target);
    }

    @Override
    public void inject(VipMorphOnboardFragment target) {
      injectVipMorphOnboardFragment(target);
    }

    @Override
    public void inject(VipMorphOnboardV1Fragment target) {
      injectVipMorphOnboardV1Fragment(target);
    }

    @Override
    public void inject(VipMorphOnboardV2Fragment target) {
      injectVipMorphOnboardV2Fragment(target);
    }

    @Override
    public void inject(VipMorphBonusFragment target) {
      injectVipMorphBonusFragment(target);
    }

    @Override
    public void inject(VipUniversalAdvantageFragment target) {
      injectVipUniversalAdvantageFragment(target);
    }

    @Override
    public void inject(OnboardActivity target) {
      injectOnboardActivity(target);
    }

    @Override
    public void inject(VipMorphAdvFragment target) {
      injectVipMorphAdvFragment(target);
    }

    @Override
    public void inject(VipMorphAdvBonusFragment target) {
      injectVipMorphAdvBonusFragment(target);
    }

    @Override
    public void inject(VipMorphWhoLikeMeFragment target) {
      injectVipMorphWhoLikeMeFragment(target);
    }

    @Override
    public void inject(VipMorphFullProfileFragment target) {
      injectVipMorphFullProfileFragment(target);
    }

    @Override
    public void inject(VipMorphUnlimitedChatFragment target) {
      injectVipMorphUnlimitedChatFragment(target);
    }

    @Override
    public void inject(VipMorphOutLikesFragment target) {
      injectVipMorphOutLikesFragment(target);
    }

    @Override
    public void inject(OnboardAISearchFragment target) {
      injectOnboardAISearchFragment(target);
    }

    @Override
    public void inject(RecommendationsFilterActivity target) {
      injectRecommendationsFilterActivity(target);
    }

    /**
     * This and the next two overrides leave their targets unchanged.
     */
    @Override
    public void inject(BirthdayDialogFragment birthdayDialogFragment) {
    }

    @Override
    public void inject(ConfirmationDialogFragment confirmationDialogFragment) {
    }

    @Override
    public void inject(GenderDialogFragment genderDialogFragment) {
    }

    @Override
    public void inject(OnboardPreviewFragment target) {
      injectOnboardPreviewFragment(target);
    }

    @Override
    public void inject(OnboardPreviewABFragment target) {
      injectOnboardPreviewABFragment(target);
    }

    @Override
    public void inject(OnboardPreviewAbGroupAFragment target) {
      injectOnboardPreviewAbGroupAFragment(target);
    }

    @Override
    public void inject(OnboardPreviewAbGroupBFragment target) {
      injectOnboardPreviewAbGroupBFragment(target);
    }

    @Override
    public void inject(VipAdventCalendarFragment target) {
      injectVipAdventCalendarFragment(target);
    }

    @Override
    public void inject(OnboardUserAgeABFragment target) {
      injectOnboardUserAgeABFragment(target);
    }

    @Override
    public void inject(OnboardUserNameAgeABFragment target) {
      injectOnboardUserNameAgeABFragment(target);
    }

    @Override
    public void inject(OnboardUserAgeFragment target) {
      injectOnboardUserAgeFragment(target);
    }

    @Override
    public void inject(OnboardGenderFragment target) {
      injectOnboardGenderFragment(target);
    }

    @Override
    public void inject(OnboardPurposeFragment target) {
      injectOnboardPurposeFragment(target);
    }

    @Override
    public void inject(OnboardPhotoUploadFragment target) {
      injectOnboardPhotoUploadFragment(target);
    }

    @Override
    public void inject(OnboardPhotosPreviewFragment target) {
      injectOnboardPhotosPreviewFragment(target);
    }

    @Override
    public void inject(OnboardCountryPriorityFragment target) {
      injectOnboardCountryPriorityFragment(target);
    }

    @Override
    public void inject(OnboardPromoCodeRootFragment target) {
      injectOnboardPromoCodeRootFragment(target);
    }

    @Override
    public void inject(OnboardPromoCodeEnterFragment target) {
      injectOnboardPromoCodeEnterFragment(target);
    }

    @Override
    public void inject(OnboardUploadedAvatarFragment target) {
      injectOnboardUploadedAvatarFragment(target);
    }

    @Override
    public void inject(StoreTabFmFragment target) {
      injectStoreTabFmFragment(target);
    }

    @Override
    public void inject(StoreTabPointsFragment target) {
      injectStoreTabPointsFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(AdventCalendarSplashFragment adventCalendarSplashFragment) {
    }

    @Override
    public void inject(SuperlikeStoreDialogFragment target) {
      injectSuperlikeStoreDialogFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(SuperlikeTutorDialogFragment superlikeDialogFragment) {
    }

    @Override
    public void inject(AdventCalendarFragment target) {
      injectAdventCalendarFragment(target);
    }

    @Override
    public void inject(PackTemplateActivity target) {
      injectPackTemplateActivity(target);
    }

    @Override
    public void inject(PackTemplateMainFragment target) {
      injectPackTemplateMainFragment(target);
    }

    @Override
    public void inject(PackTemplateProductFragment target) {
      injectPackTemplateProductFragment(target);
    }

    @Override
    public void inject(PackTemplateFullscreenTextFragment target) {
      injectPackTemplateFullscreenTextFragment(target);
    }

    @Override
    public void inject(PackTemplateRetargetFullscreenFragment target) {
      injectPackTemplateRetargetFullscreenFragment(target);
    }

    @Override
    public void inject(PackTemplateBuySuccessFragment target) {
      injectPackTemplateBuySuccessFragment(target);
    }

    @Override
    public void inject(PackCardTemplateTestFragment target) {
      injectPackCardTemplateTestFragment(target);
    }

    @Override
    public void inject(BuyActivity target) {
      injectBuyActivity(target);
    }

    @Override
    public void inject(MainActivity3 target) {
      injectMainActivity3(target);
    }

    @Override
    public void inject(GameActivity target) {
      injectGameActivity(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(OnboardingWelcomeFragment onboardingWelcomeFragment) {
    }

    @Override
    public void inject(RatingFragment target) {
      injectRatingFragment(target);
    }

    @Override
    public void inject(MyProfileSimpleFragment target) {
      injectMyProfileSimpleFragment(target);
    }

    @Override
    public void inject(NewsFragment target) {
      injectNewsFragment(target);
    }

    @Override
    public void inject(MyProfileFullFragment target) {
      injectMyProfileFullFragment(target);
    }

    /**
     * MyProfileFragment and its base declare no injected members, so this sets nothing.
     */
    @Override
    public void inject(MyProfileFragment target) {
    }

    @Override
    public void inject(MatchActivity target) {
      injectMatchActivity(target);
    }

    @Override
    public void inject(SettingsFragment target) {
      injectSettingsFragment(target);
    }

    @Override
    public void inject(AccountDeletingActivity target) {
      injectAccountDeletingActivity(target);
    }

    @Override
    public void inject(AccountDeletingQuestionsFragment target) {
      injectAccountDeletingQuestionsFragment(target);
    }

    @Override
    public void inject(RecoveryActivity target) {
      injectRecoveryActivity(target);
    }

    @Override
    public void inject(RecoveryFragment target) {
      injectRecoveryFragment(target);
    }

    @Override
    public void inject(AccountDeletingSympathyFragment target) {
      injectAccountDeletingSympathyFragment(target);
    }

    @Override
    public void inject(DefrostingActivity target) {
      injectDefrostingActivity(target);
    }

    @Override
    public void inject(DefrostingFragment target) {
      injectDefrostingFragment(target);
    }

    @Override
    public void inject(MeetingsFilterActivity target) {
      injectMeetingsFilterActivity(target);
    }

    @Override
    public void inject(WebViewFragment target) {
      injectWebViewFragment(target);
    }

    @Override
    public void inject(MainWebViewActivity target) {
      injectMainWebViewActivity(target);
    }

    @Override
    public void inject(OnboardFoundProfilesFragment target) {
      injectOnboardFoundProfilesFragment(target);
    }

    @Override
    public void inject(OnboardBillingFragment target) {
      injectOnboardBillingFragment(target);
    }

    @Override
    public void inject(OnboardPreferredAgeFragment target) {
      injectOnboardPreferredAgeFragment(target);
    }

    @Override
    public void inject(OnboardBodyTypeFragment target) {
      injectOnboardBodyTypeFragment(target);
    }

    @Override
    public void inject(OnboardHeightPriorityFragment target) {
      injectOnboardHeightPriorityFragment(target);
    }

    @Override
    public void inject(OnboardHairTypeFragment target) {
      injectOnboardHairTypeFragment(target);
    }

    @Override
    public void inject(OnboardPartnerProfileOfferFragment target) {
      injectOnboardPartnerProfileOfferFragment(target);
    }

    @Override
    public void inject(ProfilePhotoViewerV2Activity target) {
      injectProfilePhotoViewerV2Activity(target);
    }

    @Override
    public void inject(ProfileNewActivity target) {
      injectProfileNewActivity(target);
    }

    @Override
    public void inject(ProfileActivity target) {
      injectProfileActivity(target);
    }

    @Override
    public void inject(StoreActivity target) {
      injectStoreActivity(target);
    }

    @Override
    public void inject(AdvBannerV3Holder target) {
      injectAdvBannerV3Holder(target);
    }

    @Override
    public void inject(AdvNativeV3Holder target) {
      injectAdvNativeV3Holder(target);
    }

    @Override
    public void inject(StoreHistoryFragment target) {
      injectStoreHistoryFragment(target);
    }

    @Override
    public void inject(StoreHistoryActivity target) {
      injectStoreHistoryActivity(target);
    }

    @Override
    public void inject(CustomTabFragment target) {
      injectCustomTabFragment(target);
    }

    @Override
    public void inject(GuestsFragment target) {
      injectGuestsFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(RecommendationsCitiesDialog recommendationsCitiesDialog) {
    }

    @Override
    public void inject(SubscriptionManageFragment target) {
      injectSubscriptionManageFragment(target);
    }

    @Override
    public void inject(SubscriptionManageActivity target) {
      injectSubscriptionManageActivity(target);
    }

    @Override
    public void inject(RecommendationsListFragment target) {
      injectRecommendationsListFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(RecommendationsRootFragment recommendationsRootFragment) {
    }

    @Override
    public void inject(RuStoreYearPromoDialog target) {
      injectRuStoreYearPromoDialog(target);
    }

    @Override
    public void inject(RuStoreYearPromo2Dialog target) {
      injectRuStoreYearPromo2Dialog(target);
    }

    @Override
    public void inject(PromoCodesFragment target) {
      injectPromoCodesFragment(target);
    }

    @Override
    public void inject(AdmobNativeAdActivity target) {
      injectAdmobNativeAdActivity(target);
    }

    @Override
    public void inject(ApplovinMaxNativeActivity target) {
      injectApplovinMaxNativeActivity(target);
    }

    @Override
    public void inject(DoubleAdActivity target) {
      injectDoubleAdActivity(target);
    }

    @Override
    public void inject(FacebookNativeAdActivity target) {
      injectFacebookNativeAdActivity(target);
    }

    @Override
    public void inject(MyTargetNativeAdActivity target) {
      injectMyTargetNativeAdActivity(target);
    }

    @Override
    public void inject(YandexNativeContentActivity target) {
      injectYandexNativeContentActivity(target);
    }

    @Override
    public void inject(YandexNativeImageActivity target) {
      injectYandexNativeImageActivity(target);
    }

    @Override
    public void inject(YandexNativeVipActivity target) {
      injectYandexNativeVipActivity(target);
    }

    @Override
    public void inject(YandexNativeAppInstallActivity target) {
      injectYandexNativeAppInstallActivity(target);
    }

    @Override
    public void inject(YandexNativeBaseActivity target) {
      injectYandexNativeBaseActivity(target);
    }

    @Override
    public void inject(AdvNativeHolder target) {
      injectAdvNativeHolder(target);
    }

    @Override
    public void inject(AdvBannerHolder target) {
      injectAdvBannerHolder(target);
    }

    @Override
    public void inject(LikesActivity2 target) {
      injectLikesActivity2(target);
    }

    @Override
    public void inject(StoreSaleDialogFragment target) {
      injectStoreSaleDialogFragment(target);
    }

    @Override
    public void inject(BaseActivity target) {
      injectBaseActivity(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(PiggyBoxBuyBottomDialogFragment piggyBoxBuyBottomDialogFragment) {
    }

    /**
     * This debug override and the next leave their targets unchanged.
     */
    @Override
    public void inject(DebugEnvFragment debugEnvFragment) {
    }

    @Override
    public void inject(DebugBillingFragment debugBillingFragment) {
    }

    @Override
    public void inject(DebugOtherFragment target) {
      injectDebugOtherFragment(target);
    }

    @Override
    public void inject(DebugInfoFragment target) {
      injectDebugInfoFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(DebugUserFragment debugUserFragment) {
    }

    @Override
    public void inject(DebugAuthFragment target) {
      injectDebugAuthFragment(target);
    }

    @Override
    public void inject(DebugAdvSettingsFragment target) {
      injectDebugAdvSettingsFragment(target);
    }

    @Override
    public void inject(DebugAdvLogsFragment target) {
      injectDebugAdvLogsFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(DebugAdvActivity debugAdvActivity) {
    }

    @Override
    public void inject(DebugSettingsActivity target) {
      injectDebugSettingsActivity(target);
    }

    @Override
    public void inject(DebugAutoGenMessagesActivity target) {
      injectDebugAutoGenMessagesActivity(target);
    }

    /**
     * Leaves the target unchanged, as do the next two overrides.
     */
    @Override
    public void inject(DebugPrefsFragment debugPrefsFragment) {
    }

    @Override
    public void inject(DebugSettingsNewActivity debugSettingsNewActivity) {
    }

    @Override
    public void inject(NightChatBehaviorFragment fragment) {
    }

    @Override
    public void inject(NightChatStartActivity target) {
      injectNightChatStartActivity(target);
    }

    @Override
    public void inject(NightChatDarkPromoActivity target) {
      injectNightChatDarkPromoActivity(target);
    }

    @Override
    public void inject(NightChatDarkChatActivity target) {
      injectNightChatDarkChatActivity(target);
    }

    @Override
    public void inject(NightChatDarkSearchFragment target) {
      injectNightChatDarkSearchFragment(target);
    }

    @Override
    public void inject(NightChatDarkChatFragment target) {
      injectNightChatDarkChatFragment(target);
    }

    @Override
    public void inject(NightChatEroDialogsFragment target) {
      injectNightChatEroDialogsFragment(target);
    }

    @Override
    public void inject(NightChatEroChatFragment target) {
      injectNightChatEroChatFragment(target);
    }

    @Override
    public void inject(NightChatEroSearchFragment target) {
      injectNightChatEroSearchFragment(target);
    }

    @Override
    public void inject(NightChatEroPhotosActivity target) {
      injectNightChatEroPhotosActivity(target);
    }

    @Override
    public void inject(NightChatEroPhotosFragment target) {
      injectNightChatEroPhotosFragment(target);
    }

    @Override
    public void inject(NightChatEroPhotosViewerFragment target) {
      injectNightChatEroPhotosViewerFragment(target);
    }

    @Override
    public void inject(NightChatEroPromoActivity target) {
      injectNightChatEroPromoActivity(target);
    }

    @Override
    public void inject(NightChatEroPromoUpdatesActivity target) {
      injectNightChatEroPromoUpdatesActivity(target);
    }

    @Override
    public void inject(VipMorphAdvV1Fragment target) {
      injectVipMorphAdvV1Fragment(target);
    }

    @Override
    public void inject(VipMorphAdvV2Fragment target) {
      injectVipMorphAdvV2Fragment(target);
    }

    @Override
    public void inject(VipMorphNoV1Fragment target) {
      injectVipMorphNoV1Fragment(target);
    }

    @Override
    public void inject(VipMorphNoV2Fragment target) {
      injectVipMorphNoV2Fragment(target);
    }

    @Override
    public void inject(VipMorphNoAdvFragment target) {
      injectVipMorphNoAdvFragment(target);
    }

    @Override
    public void inject(VipFlow1SaleFragment target) {
      injectVipFlow1SaleFragment(target);
    }

    @Override
    public void inject(VipFlow2Tasks60Fragment target) {
      injectVipFlow2Tasks60Fragment(target);
    }

    @Override
    public void inject(VipFlow2Tasks100Fragment target) {
      injectVipFlow2Tasks100Fragment(target);
    }

    @Override
    public void inject(VipFlow2TasksEndFragment target) {
      injectVipFlow2TasksEndFragment(target);
    }

    @Override
    public void inject(VipFlow3MaleFragment target) {
      injectVipFlow3MaleFragment(target);
    }

    @Override
    public void inject(VipFlow3FemaleFragment target) {
      injectVipFlow3FemaleFragment(target);
    }

    @Override
    public void inject(VipFlow4Sale24hFragment target) {
      injectVipFlow4Sale24hFragment(target);
    }

    @Override
    public void inject(VipFlow4Sale18hFragment target) {
      injectVipFlow4Sale18hFragment(target);
    }

    @Override
    public void inject(VipMorphBonusSubscribedFragment target) {
      injectVipMorphBonusSubscribedFragment(target);
    }

    /**
     * Leaves the target unchanged.
     */
    @Override
    public void inject(VipMorphSubscribedFragment vipMorphSubscribedFragment) {
    }

    @Override
    public void inject(VipGoldActivity target) {
      injectVipGoldActivity(target);
    }

    @Override
    public void inject(VipActivity target) {
      injectVipActivity(target);
    }

    @Override
    public void inject(AdDebugActivity target) {
      injectAdDebugActivity(target);
    }

    @Override
    public void inject(VipSubscribeSuccessFragment target) {
      injectVipSubscribeSuccessFragment(target);
    }

    @Override
    public void inject(VipUnlimitedChatFragment target) {
      injectVipUnlimitedChatFragment(target);
    }

    @Override
    public void inject(VipOutgoingLikesFragment target) {
      injectVipOutgoingLikesFragment(target);
    }

    @Override
    public void inject(VipFullProfileFragment target) {
      injectVipFullProfileFragment(target);
    }

    @Override
    public void inject(VipUnlimitedChat2Fragment target) {
      injectVipUnlimitedChat2Fragment(target);
    }

    @Override
    public void inject(VipNoAdvFragment target) {
      injectVipNoAdvFragment(target);
    }

    @Override
    public void inject(VipMoreRecommendationsFragment target) {
      injectVipMoreRecommendationsFragment(target);
    }

    @Override
    public void inject(VipWhoLikeMeFragment target) {
      injectVipWhoLikeMeFragment(target);
    }

    @Override
    public void inject(VipListSubscribedFragment target) {
      injectVipListSubscribedFragment(target);
    }

    @Override
    public void inject(VipListAdvFragment target) {
      injectVipListAdvFragment(target);
    }

    @Override
    public void inject(VipListFragment target) {
      injectVipListFragment(target);
    }

    @Override
    public void inject(VipTrialUnlimitedChatFragment target) {
      injectVipTrialUnlimitedChatFragment(target);
    }

    @Override
    public void inject(VipTrialUnlimitedChat2Fragment target) {
      injectVipTrialUnlimitedChat2Fragment(target);
    }

    @Override
    public void inject(VipTrialMoreRecommendationsFragment target) {
      injectVipTrialMoreRecommendationsFragment(target);
    }

    @Override
    public void inject(VipTrialWhoLikeMeFragment target) {
      injectVipTrialWhoLikeMeFragment(target);
    }

    @Override
    public void inject(VipTrialNoAdvFragment target) {
      injectVipTrialNoAdvFragment(target);
    }

    @Override
    public void inject(VipTrialFullProfileFragment target) {
      injectVipTrialFullProfileFragment(target);
    }

    @Override
    public void inject(VipTrialListFragment target) {
      injectVipTrialListFragment(target);
    }

    @Override
    public void inject(VipTrialListSubscribedFragment target) {
      injectVipTrialListSubscribedFragment(target);
    }

    /**
     * Fills the application: its AndroidInjector first, then LoginManager, a Lazy cookie manager,
     * Retrofit and ConfigManager.
     */
    private Fotostrana injectFotostrana(Fotostrana instance) {
      // The application gets the root dispatcher; for the six dagger.android classes this is the
      // injector reached when no closer host supplies one.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Forces LoginManager and with it the cookie, push, Retrofit and user-info services at
      // application injection time.
      Fotostrana_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      // Lazy: the cookie manager is created only when the application first calls get(), and it is
      // then the same object LoginManager already holds.
      Fotostrana_MembersInjector.injectCookieWrapperManager(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      Fotostrana_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      // Forces ConfigManager, and so FsAdManager, ABTestManager and the tracker reporter, at
      // application injection time.
      Fotostrana_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the Context, from the cached application Context provider.
     */
    private ChatEventLogger injectChatEventLogger(ChatEventLogger instance) {
      ChatEventLogger_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Both fields are cached singletons, so every ChatNetwork shares one error resolver and one
     * socket service.
     */
    private ChatNetwork injectChatNetwork(ChatNetwork instance) {
      ChatNetwork_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
      ChatNetwork_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
      return instance;
    }

    /**
     * Only the Context.
     */
    private ChatMessageConverter injectChatMessageConverter(ChatMessageConverter instance) {
      ChatMessageConverter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Same two singletons as ChatNetwork: the error resolver and the socket service.
     */
    private ContactsNetwork injectContactsNetwork(ContactsNetwork instance) {
      ContactsNetwork_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
      ContactsNetwork_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
      return instance;
    }

    /**
     * LoginManager and the Context are given now; the socket service is deferred.
     */
    private SocketConnection injectSocketConnection(SocketConnection instance) {
      SocketConnection_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      SocketConnection_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      // Lazy socket service: it is created on the first get(), and is then the same SocketService
      // that ChatNetwork and ChatService receive directly.
      SocketConnection_MembersInjector.injectSocketService(instance, DoubleCheck.lazy(socketServiceProvider));
      return instance;
    }

    /**
     * Only the Context.
     */
    private ChatRepository injectChatRepository(ChatRepository instance) {
      ChatRepository_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Only ConfigManager, the app-wide cached instance.
     */
    private AddPurchaseCommand injectAddPurchaseCommand(AddPurchaseCommand instance) {
      AddPurchaseCommand_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the Context.
     */
    private RecommendationsRootPresenter injectRecommendationsRootPresenter(
            RecommendationsRootPresenter instance) {
        RecommendationsRootPresenter_MembersInjector.injectContext(
                instance, provideAppContextProvider.get());
        return instance;
    }

    /**
     * Both repositories here are cached, so every ContactsPresenter shares them with MainActivity3
     * and the web-view fragments.
     */
    private ContactsPresenter injectContactsPresenter(ContactsPresenter instance) {
      ContactsPresenter_MembersInjector.injectContactsRepository(instance, contactsRepositoryProvider.get());
      ContactsPresenter_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      return instance;
    }

    /**
     * Six fields, all cached singletons: superlikes, error resolver, config, Context, A/B tests
     * and Retrofit.
     */
    private ChatPresenter injectChatPresenter(ChatPresenter instance) {
      ChatPresenter_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      ChatPresenter_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
      ChatPresenter_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ChatPresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      ChatPresenter_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ChatPresenter_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only the Context.
     */
    private NewRegistrationPresenter injectNewRegistrationPresenter(
            NewRegistrationPresenter instance) {
        NewRegistrationPresenter_MembersInjector.injectContext(
                instance, provideAppContextProvider.get());
        return instance;
    }

    /**
     * Only the Context.
     */
    private RecommendationsListPresenter injectRecommendationsListPresenter(
            RecommendationsListPresenter instance) {
        RecommendationsListPresenter_MembersInjector.injectContext(
                instance, provideAppContextProvider.get());
        return instance;
    }

    /**
     * Lazy cookie manager, so building the interceptor does not build the cookie manager; the
     * first get() does.
     */
    private AddHeadersInterceptor injectAddHeadersInterceptor(AddHeadersInterceptor instance) {
      AddHeadersInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * Lazy cookie manager, resolved to the shared singleton on first get().
     */
    private NewSetCookiesInterceptor injectNewSetCookiesInterceptor(NewSetCookiesInterceptor instance) {
      NewSetCookiesInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * Lazy cookie manager, resolved to the shared singleton on first get().
     */
    private CookieInterceptor injectCookieInterceptor(CookieInterceptor instance) {
      CookieInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * Lazy cookie manager, resolved to the shared singleton on first get().
     */
    private SetCookiesInterceptor injectSetCookiesInterceptor(SetCookiesInterceptor instance) {
      SetCookiesInterceptor_MembersInjector.injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
      return instance;
    }

    /**
     * LoginManager is given as a Lazy, so building this interceptor does not build LoginManager,
     * whose own graph includes RetrofitManager.
     */
    private TokenInterceptor injectTokenInterceptor(TokenInterceptor instance) {
      TokenInterceptor_MembersInjector.injectLoginManager(instance, DoubleCheck.lazy(loginManagerProvider));
      return instance;
    }

    /**
     * Context and LoginManager, both given directly.
     */
    private TokenUpdater injectTokenUpdater(TokenUpdater instance) {
      TokenUpdater_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      TokenUpdater_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Receives the UserManager provider rather than an instance; each get() on it returns the one
     * cached UserManager, built on the first call.
     */
    private GiftsPromoManager injectGiftsPromoManager(GiftsPromoManager instance) {
      // Passing the provider lets the manager read UserManager when it needs it instead of at
      // injection time.
      GiftsPromoManager_MembersInjector.injectUserManager(instance, provideUserManagerProvider);
      return instance;
    }

    /**
     * Fills both fields with the same cached cookie manager and LoginManager that
     * authRefreshManagerProvider passes to its own instance through the constructor.
     */
    private AuthRefreshManager injectAuthRefreshManager(AuthRefreshManager instance) {
      AuthRefreshManager_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      AuthRefreshManager_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Only ToxicShowRules, the shared cached instance.
     */
    private VipPromoManager injectVipPromoManager(VipPromoManager instance) {
      VipPromoManager_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      return instance;
    }

    /**
     * Only the config-steps manager, the cached one.
     */
    private OnboardLocalStepsManager injectOnboardLocalStepsManager(
            OnboardLocalStepsManager instance) {
        OnboardLocalStepsManager_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
        return instance;
    }

    /**
     * ConfigManager and RemoteConfig, both cached.
     */
    private OnboardConfigStepsManager injectOnboardConfigStepsManager(
            OnboardConfigStepsManager instance) {
        OnboardConfigStepsManager_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        OnboardConfigStepsManager_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Only the socket service, the same one chat and contacts networks use.
     */
    private ChatService injectChatService(ChatService instance) {
      ChatService_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
      return instance;
    }

    /**
     * Retrofit and the cached PackManager.
     */
    private PacksDebugActivity injectPacksDebugActivity(PacksDebugActivity instance) {
      PacksDebugActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      PacksDebugActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      return instance;
    }

    /**
     * Seven fields from the ui BaseActivity: ad manager, billing, login, config, remote config,
     * DebugShake and a new VipRunner.
     */
    private ComparePhotosActivity injectComparePhotosActivity(ComparePhotosActivity instance) {
        // The full package name is spelled out because the simple name
        // BaseActivity_MembersInjector is already imported from core.base.activity for the MVVM
        // activities.
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
        // vipRunner() builds a new VipRunner for this activity.
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
        return instance;
    }

    /**
     * The three NewRegistrationBaseFragment fields first, push, login and user info, then the
     * fragment's own RemoteConfig.
     */
    private AddAvatarFragment injectAddAvatarFragment(AddAvatarFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      AddAvatarFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then seven of ChatActivity's own, several of which repeat a
     * base-class type.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // Same FsAdManager object as the base-class field set a few lines above, since the provider
      // is cached.
      ChatActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      // Same ConfigManager object as the base-class field.
      ChatActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ChatActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ChatActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      // A second vipRunner() call: this field holds a different VipRunner from the base-class one,
      // though both wrap the same ABTestManager.
      ChatActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // ToxicShowRules and, next, FrcPromoManager are cached, shared with the meeting and likes
      // screens.
      ChatActivity_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      ChatActivity_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * WelcomeActivity declares twelve fields itself and uses no base-class injector here.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WelcomeActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WelcomeActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      WelcomeActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WelcomeActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WelcomeActivity_MembersInjector.injectTrafficOverflowHelper(instance, trafficOverflowHelperProvider.get());
      // AuthRefreshManager is the cached instance built from the cookie manager and LoginManager.
      WelcomeActivity_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WelcomeActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // Both onboarding step managers are given; the local one already holds the config one, and
      // both fields point to the same cached objects.
      WelcomeActivity_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      WelcomeActivity_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then the activity's own InstallRefUtil.
     */
    private NewRegistrationActivity injectNewRegistrationActivity(
            NewRegistrationActivity instance) {
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(
                instance, fsAdManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(
                instance, fsBillingManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(
                instance, loginManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(
                instance, remoteConfigProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(
                instance, debugShakeProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(
                instance, vipRunner());
        // InstallRefUtil is cached and built from the Context.
        NewRegistrationActivity_MembersInjector.injectInstallRefUtil(
                instance, installRefUtilProvider.get());
        return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private NewRegistrationWelcomeFragment injectNewRegistrationWelcomeFragment(
        NewRegistrationWelcomeFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Three base fields, then config, the traffic helper and the local onboarding steps manager.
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

    /**
     * Fields from three levels: NewRegistrationBaseFragment, NewRegistrationBaseSocialFragment,
     * then the fragment itself.
     */
    private NewRegistrationFacebookReturnFragment injectNewRegistrationFacebookReturnFragment(
            NewRegistrationFacebookReturnFragment instance) {
        NewRegistrationBaseFragment_MembersInjector.injectPushManager(
                instance, pushManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectLoginManager(
                instance, loginManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(
                instance, userInfoFetcherProvider.get());
        // The social base adds the cookie manager and InstallRefUtil.
        NewRegistrationBaseSocialFragment_MembersInjector.injectCookieWrapperManager(
                instance, cookieWrapperManagerProvider.get());
        NewRegistrationBaseSocialFragment_MembersInjector.injectInstallRefUtil(
                instance, installRefUtilProvider.get());
        // LoginManager again for the fragment's own field; the provider is cached, so it is the
        // same object the base field holds.
        NewRegistrationFacebookReturnFragment_MembersInjector.injectLoginManager(
                instance, loginManagerProvider.get());
        return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private NewRegistrationChangeEmailFragment injectNewRegistrationChangeEmailFragment(
        NewRegistrationChangeEmailFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Three base fields, then five of its own, the first of which repeats LoginManager with the
     * same cached object.
     */
    private NewRegistrationNavFragment injectNewRegistrationNavFragment(
        NewRegistrationNavFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      NewRegistrationNavFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
      return instance;
    }

    /**
     * Base, social base, then its own ConfigManager.
     */
    private NewRegistrationFragment injectNewRegistrationFragment(
            NewRegistrationFragment instance) {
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
        NewRegistrationFragment_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        return instance;
    }

    /**
     * Three base fields, then the cookie manager given directly rather than as a Lazy.
     */
    private NewRegistrationBirthdayFragment injectNewRegistrationBirthdayFragment(
        NewRegistrationBirthdayFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      NewRegistrationBirthdayFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then three of its own that repeat the billing and config types
     * with the same cached objects.
     */
    private ChatGiftActivity injectChatGiftActivity(ChatGiftActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance,
          fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance,
          fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance,
          loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance,
          configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance,
          remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance,
          debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ChatGiftActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ChatGiftActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ChatGiftActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * No base-class injector; billing, A/B tests and config only.
     */
    private GiftRoomActivity injectGiftRoomActivity(GiftRoomActivity instance) {
      GiftRoomActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      GiftRoomActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      GiftRoomActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only ConfigManager.
     */
    private AppRateDialog injectAppRateDialog(AppRateDialog instance) {
        AppRateDialog_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        return instance;
    }

    /**
     * Only Retrofit.
     */
    private AppRateBottomDialog injectAppRateBottomDialog(AppRateBottomDialog instance) {
      AppRateBottomDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only a VipRunner, new for this dialog.
     */
    private PiggyBoxTutorVipDialogFragment injectPiggyBoxTutorVipDialogFragment(
        PiggyBoxTutorVipDialogFragment instance) {
      PiggyBoxTutorVipDialogFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Five fields: config, Retrofit, billing, ad manager and a new VipRunner.
     */
    private CoinsStoreDialog injectCoinsStoreDialog(CoinsStoreDialog instance) {
      CoinsStoreDialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      CoinsStoreDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      CoinsStoreDialog_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      CoinsStoreDialog_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      CoinsStoreDialog_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Only ConfigManager.
     */
    private LikeChatDialogFragment injectLikeChatDialogFragment(LikeChatDialogFragment instance) {
      LikeChatDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only Retrofit.
     */
    private PromoCodeDialog injectPromoCodeDialog(PromoCodeDialog instance) {
      PromoCodeDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only Retrofit.
     */
    private AdventDailyRewardsDialog injectAdventDailyRewardsDialog(AdventDailyRewardsDialog instance) {
      AdventDailyRewardsDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only Retrofit.
     */
    private AdventMissedRewardsDialog injectAdventMissedRewardsDialog(AdventMissedRewardsDialog instance) {
      AdventMissedRewardsDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * The cookie manager here is given directly, so injecting this activity creates it if it does
     * not exist yet.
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

    /**
     * Retrofit and ConfigManager.
     */
    private AdventCalendarRewardsBottomSheetDialogFragment injectAdventCalendarRewardsBottomSheetDialogFragment(AdventCalendarRewardsBottomSheetDialogFragment instance) {
      AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only Retrofit.
     */
    private CheckBillStatusDialogFragment injectCheckBillStatusDialogFragment(CheckBillStatusDialogFragment instance) {
      CheckBillStatusDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only Retrofit.
     */
    private NightChatMatchBottomSheetDialogFragment injectNightChatMatchBottomSheetDialogFragment(NightChatMatchBottomSheetDialogFragment instance) {
        NightChatMatchBottomSheetDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * The cached manager shared by the ero night-chat screens, then Retrofit.
     */
    private NightChatEroGiftsBottomSheetDialogFragment injectNightChatEroGiftsBottomSheetDialogFragment(NightChatEroGiftsBottomSheetDialogFragment instance) {
        NightChatEroGiftsBottomSheetDialogFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        NightChatEroGiftsBottomSheetDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Only Retrofit.
     */
    private FabulaDialogFragment injectFabulaDialogFragment(FabulaDialogFragment instance) {
        FabulaDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Only Retrofit.
     */
    private Fabula2DialogFragment injectFabula2DialogFragment(Fabula2DialogFragment instance) {
        Fabula2DialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * FsBillingManager for this dialog, unlike its namesake in the addpurchase package below.
     */
    private AddpurchaseDialogFragment injectAddpurchaseDialogFragment(
        AddpurchaseDialogFragment instance) {
      AddpurchaseDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Same simple name as the helper above, hence the suffix 2 on the helper and the full package
     * name.
     */
    private ru.jaltanor.mobile.ui.dialogs.addpurchase.AddpurchaseDialogFragment injectAddpurchaseDialogFragment2(
        ru.jaltanor.mobile.ui.dialogs.addpurchase.AddpurchaseDialogFragment instance) {
      // BillingManagerV2 wraps the same BillingImpl as NativeBillingManager.
      ru.jaltanor.mobile.ui.dialogs.addpurchase.AddpurchaseDialogFragment_MembersInjector.injectBillingManager(instance, billingManagerV2Provider.get());
      return instance;
    }

    /**
     * Billing and RemoteConfig.
     */
    private SelectPaymentDialogFragment injectSelectPaymentDialogFragment(SelectPaymentDialogFragment instance) {
      SelectPaymentDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      SelectPaymentDialogFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Same five fields as the coins store dialog, with a new VipRunner.
     */
    private LikesCoinsStoreDialog injectLikesCoinsStoreDialog(LikesCoinsStoreDialog instance) {
      LikesCoinsStoreDialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesCoinsStoreDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      LikesCoinsStoreDialog_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      LikesCoinsStoreDialog_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      LikesCoinsStoreDialog_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Retrofit and billing.
     */
    private LikesCoinsBuyDialog injectLikesCoinsBuyDialog(LikesCoinsBuyDialog instance) {
      LikesCoinsBuyDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      LikesCoinsBuyDialog_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Cookie manager given directly, plus Retrofit.
     */
    private CaptchaDialogFragment injectCaptchaDialogFragment(CaptchaDialogFragment instance) {
      CaptchaDialogFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      CaptchaDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private SmsCodeFragment injectSmsCodeFragment(SmsCodeFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Both services are Lazy, so opening this activity creates neither LoginManager nor the cookie
     * manager until it calls get().
     */
    private LogoutEmailActivity injectLogoutEmailActivity(LogoutEmailActivity instance) {
        LogoutEmailActivity_MembersInjector.injectLoginManager(
                instance, DoubleCheck.lazy(loginManagerProvider));
        LogoutEmailActivity_MembersInjector.injectCookieWrapper(
                instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
        return instance;
    }

    /**
     * Seven ui BaseActivity fields, then LoginManager again and the cookie manager for the
     * activity's own fields.
     */
    private BanActivity injectBanActivity(BanActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      BanActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BanActivity_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then LoginManager again for the activity's own field; both
     * hold the same object.
     */
    private RefreshAuthActivity injectRefreshAuthActivity(RefreshAuthActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      RefreshAuthActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Only the three BaseBindingOnboardFragment fields: local steps, config steps and push.
     */
    private OnboardUserNameFragment injectOnboardUserNameFragment(OnboardUserNameFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Three base fields, then LoginManager again for the fragment's own field.
     */
    private PassRecoveryFragment injectPassRecoveryFragment(PassRecoveryFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      PassRecoveryFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      return instance;
    }

    /**
     * Three base fields, then LoginManager, the ad manager and the cookie manager given directly.
     */
    private NewLoginPassFragment injectNewLoginPassFragment(NewLoginPassFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      NewLoginPassFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewLoginPassFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      NewLoginPassFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private NewLoginMailFragment injectNewLoginMailFragment(NewLoginMailFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private CallCodeFragment injectCallCodeFragment(CallCodeFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private AdditionalPhotosFragment injectAdditionalPhotosFragment(
        AdditionalPhotosFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private NewRegistrationNameFragment injectNewRegistrationNameFragment(
        NewRegistrationNameFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private NewRegistrationPassFeedbackFragment injectNewRegistrationPassFeedbackFragment(
        NewRegistrationPassFeedbackFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Only the three NewRegistrationBaseFragment fields.
     */
    private NewRegistrationCompleteFragment injectNewRegistrationCompleteFragment(
        NewRegistrationCompleteFragment instance) {
      NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then its own ConfigManager, the same object.
     */
    private LentaActivity injectLentaActivity(LentaActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LentaActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Config, badges, A/B tests and FrcPromoManager, all cached.
     */
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ContactsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      ContactsFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ContactsFragment_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then A/B tests and a second VipRunner distinct from the base
     * one.
     */
    private LentaSubmitActivity injectLentaSubmitActivity(LentaSubmitActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance,
          fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance,
          fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance,
          loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance,
          configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance,
          remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance,
          debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LentaSubmitActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      LentaSubmitActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Badges and config.
     */
    private LikesFragment injectLikesFragment(LikesFragment instance) {
      LikesFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      LikesFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * LikesVipHeaderBaseFragment fields first, config and a new VipRunner, then the fragment's own
     * config and badges.
     */
    private LikesOutgoingFragment injectLikesOutgoingFragment(LikesOutgoingFragment instance) {
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesOutgoingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesOutgoingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Same base pair, then config, badges, ToxicShowRules and FrcPromoManager.
     */
    private LikesIncomingFragment injectLikesIncomingFragment(LikesIncomingFragment instance) {
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesIncomingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesIncomingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      LikesIncomingFragment_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      LikesIncomingFragment_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * Same base pair, then config and badges.
     */
    private LikesMutualFragment injectLikesMutualFragment(LikesMutualFragment instance) {
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesMutualFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesMutualFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Retrofit, badges and config.
     */
    private TasksFragment injectTasksFragment(TasksFragment instance) {
      TasksFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      TasksFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      TasksFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Config and billing.
     */
    private VipBonusBottomSheetDialogFragment injectVipBonusBottomSheetDialogFragment(VipBonusBottomSheetDialogFragment instance) {
      VipBonusBottomSheetDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipBonusBottomSheetDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then Retrofit.
     */
    private PointsVipPromoActivity injectPointsVipPromoActivity(PointsVipPromoActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      PointsVipPromoActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then Retrofit, AdvDisableManager, A/B tests and
     * UserInfoFetcher.
     */
    private VipMorphActivity injectVipMorphActivity(VipMorphActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      VipMorphActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphActivity_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      VipMorphActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipMorphActivity_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
      return instance;
    }

    /**
     * VipMorphBuyBaseFragment fields, billing and Retrofit, then its own config.
     */
    private VipMorphMainFragment injectVipMorphMainFragment(VipMorphMainFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphMainFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Same buy-base pair, then the local steps manager and RemoteConfig.
     */
    private VipMorphOnboardFragment injectVipMorphOnboardFragment(VipMorphOnboardFragment instance) {
        VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        VipMorphOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
        VipMorphOnboardFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Same fields as the onboard fragment above.
     */
    private VipMorphOnboardV1Fragment injectVipMorphOnboardV1Fragment(VipMorphOnboardV1Fragment instance) {
        VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        VipMorphOnboardV1Fragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
        VipMorphOnboardV1Fragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Same fields as the onboard fragment above.
     */
    private VipMorphOnboardV2Fragment injectVipMorphOnboardV2Fragment(VipMorphOnboardV2Fragment instance) {
        VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        VipMorphOnboardV2Fragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
        VipMorphOnboardV2Fragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphBonusFragment injectVipMorphBonusFragment(VipMorphBonusFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphBonusFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the VipMorphAdvantageBaseFragment pair, Retrofit then billing, the reverse order of the
     * buy base.
     */
    private VipUniversalAdvantageFragment injectVipUniversalAdvantageFragment(
        VipUniversalAdvantageFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then the local steps manager, a second VipRunner and
     * InstallRefUtil.
     */
    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      OnboardActivity_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      OnboardActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      OnboardActivity_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
      return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphAdvFragment injectVipMorphAdvFragment(VipMorphAdvFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphAdvBonusFragment injectVipMorphAdvBonusFragment(VipMorphAdvBonusFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvBonusFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipMorphWhoLikeMeFragment injectVipMorphWhoLikeMeFragment(
        VipMorphWhoLikeMeFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipMorphFullProfileFragment injectVipMorphFullProfileFragment(
        VipMorphFullProfileFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipMorphUnlimitedChatFragment injectVipMorphUnlimitedChatFragment(
        VipMorphUnlimitedChatFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipMorphOutLikesFragment injectVipMorphOutLikesFragment(VipMorphOutLikesFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the three BaseBindingOnboardFragment fields.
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
     * Only the seven ui BaseActivity fields.
     */
    private RecommendationsFilterActivity injectRecommendationsFilterActivity(
            RecommendationsFilterActivity instance) {
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(
                instance, fsAdManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(
                instance, fsBillingManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(
                instance, loginManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(
                instance, remoteConfigProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(
                instance, debugShakeProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(
                instance, vipRunner());
        return instance;
    }

    /**
     * Three onboarding base fields, then config and RemoteConfig.
     */
    private OnboardPreviewFragment injectOnboardPreviewFragment(OnboardPreviewFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardPreviewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardPreviewFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Same fields as the preview fragment above.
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
     * Same fields as the preview fragment above.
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
     * Same fields as the preview fragment above.
     */
    private OnboardPreviewAbGroupBFragment injectOnboardPreviewAbGroupBFragment(OnboardPreviewAbGroupBFragment instance) {
        BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
        BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
        BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
        OnboardPreviewAbGroupBFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        OnboardPreviewAbGroupBFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Advantage-base pair, then config and FrcPromoManager.
     */
    private VipAdventCalendarFragment injectVipAdventCalendarFragment(VipAdventCalendarFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipAdventCalendarFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipAdventCalendarFragment_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * Three onboarding base fields, then seven of its own, including the tracker reporter and
     * InstallRefUtil.
     */
    private OnboardUserAgeABFragment injectOnboardUserAgeABFragment(
            OnboardUserAgeABFragment instance) {
        BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
        BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
        BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
        OnboardUserAgeABFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        OnboardUserAgeABFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        OnboardUserAgeABFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        // TrackerIdentifierReporter is cached and built from Retrofit and the Context.
        OnboardUserAgeABFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
        OnboardUserAgeABFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
        OnboardUserAgeABFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
        OnboardUserAgeABFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
        return instance;
    }

    /**
     * Same ten fields as the age fragment above, with the last two set in the other order.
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
     * Three onboarding base fields, then seven of its own, like the A/B age fragment.
     */
    private OnboardUserAgeFragment injectOnboardUserAgeFragment(OnboardUserAgeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
     */
    private OnboardGenderFragment injectOnboardGenderFragment(OnboardGenderFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
     */
    private OnboardPurposeFragment injectOnboardPurposeFragment(OnboardPurposeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Three onboarding base fields, then Retrofit and RemoteConfig.
     */
    private OnboardPhotoUploadFragment injectOnboardPhotoUploadFragment(
        OnboardPhotoUploadFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardPhotoUploadFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      OnboardPhotoUploadFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
     */
    private OnboardPhotosPreviewFragment injectOnboardPhotosPreviewFragment(
        OnboardPhotosPreviewFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Three base fields, then Retrofit and the config-steps manager again for its own field, the
     * same object as the base one.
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
     * Three base fields, then AdvDisableManager and config.
     */
    private OnboardPromoCodeRootFragment injectOnboardPromoCodeRootFragment(
            OnboardPromoCodeRootFragment instance) {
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
     * Three base fields, then Retrofit.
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
     * Only the three onboarding base fields.
     */
    private OnboardUploadedAvatarFragment injectOnboardUploadedAvatarFragment(
        OnboardUploadedAvatarFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Nine fields of its own, including a new PackUiManager and a new VipRunner.
     */
    private StoreTabFmFragment injectStoreTabFmFragment(StoreTabFmFragment instance) {
      StoreTabFmFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      // packUiManager() builds a PackUiManager for this fragment alone, over the shared billing
      // manager.
      StoreTabFmFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      StoreTabFmFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      StoreTabFmFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Ad manager, config, A/B tests, badges and Retrofit.
     */
    private StoreTabPointsFragment injectStoreTabPointsFragment(StoreTabPointsFragment instance) {
      StoreTabPointsFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      StoreTabPointsFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Retrofit and billing.
     */
    private SuperlikeStoreDialogFragment injectSuperlikeStoreDialogFragment(
        SuperlikeStoreDialogFragment instance) {
      SuperlikeStoreDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      SuperlikeStoreDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Retrofit, ad manager and a new VipRunner.
     */
    private AdventCalendarFragment injectAdventCalendarFragment(AdventCalendarFragment instance) {
      AdventCalendarFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      AdventCalendarFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      AdventCalendarFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Only the cached PackManager.
     */
    private PackTemplateActivity injectPackTemplateActivity(PackTemplateActivity instance) {
      PackTemplateActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      return instance;
    }

    /**
     * PackBaseFragment fields, config and PackManager, then PackBaseBuyFragment billing, then a
     * new PackUiManager.
     */
    private PackTemplateMainFragment injectPackTemplateMainFragment(PackTemplateMainFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      PackTemplateMainFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * No PackBaseBuyFragment step here: config, PackManager, then a new PackUiManager.
     */
    private PackTemplateProductFragment injectPackTemplateProductFragment(PackTemplateProductFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackTemplateProductFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Pack base, buy base, then a new PackUiManager.
     */
    private PackTemplateFullscreenTextFragment injectPackTemplateFullscreenTextFragment(PackTemplateFullscreenTextFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      PackTemplateFullscreenTextFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Pack base, buy base, then a new PackUiManager.
     */
    private PackTemplateRetargetFullscreenFragment injectPackTemplateRetargetFullscreenFragment(PackTemplateRetargetFullscreenFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      PackTemplateRetargetFullscreenFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Pack base, then a new PackUiManager, with no billing field.
     */
    private PackTemplateBuySuccessFragment injectPackTemplateBuySuccessFragment(PackTemplateBuySuccessFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackTemplateBuySuccessFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Pack base, then a new PackUiManager.
     */
    private PackCardTemplateTestFragment injectPackCardTemplateTestFragment(PackCardTemplateTestFragment instance) {
      PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      PackCardTemplateTestFragment_MembersInjector.injectPackUiManager(instance, packUiManager());
      return instance;
    }

    /**
     * Cookie manager, billing, push and Retrofit, no base-class injector.
     */
    private BuyActivity injectBuyActivity(BuyActivity instance) {
      BuyActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      BuyActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BuyActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      BuyActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then eleven of its own, including the cached
     * ContactsRepository and PromoDialogsManager.
     */
    private MainActivity3 injectMainActivity3(MainActivity3 instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MainActivity3_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      MainActivity3_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      // The cached ContactsRepository, so the main screen and ContactsPresenter see the same
      // repository.
      MainActivity3_MembersInjector.injectContactsRepository(instance, contactsRepositoryProvider.get());
      MainActivity3_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MainActivity3_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      MainActivity3_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      MainActivity3_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      MainActivity3_MembersInjector.injectPromoDialogsManager(instance, promoDialogsManagerProvider.get());
      // A second VipRunner, distinct from the base one.
      MainActivity3_MembersInjector.injectVipRunner(instance, vipRunner());
      MainActivity3_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Push and billing.
     */
    private GameActivity injectGameActivity(GameActivity instance) {
      GameActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      GameActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * The nine WebViewFragment fields first, then four of its own.
     */
    private RatingFragment injectRatingFragment(RatingFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      // AuthRefreshManager, the cached instance.
      WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      RatingFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      // The WebViewFragment step already set a VipRunner; this one is a separate new instance for
      // RatingFragment's own field.
      RatingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      RatingFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RatingFragment_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      return instance;
    }

    /**
     * A/B tests and a new VipRunner.
     */
    private MyProfileSimpleFragment injectMyProfileSimpleFragment(MyProfileSimpleFragment instance) {
      MyProfileSimpleFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MyProfileSimpleFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Nine WebViewFragment fields, then badges.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      NewsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Ad manager, config, A/B tests and a new VipRunner.
     */
    private MyProfileFullFragment injectMyProfileFullFragment(MyProfileFullFragment instance) {
      MyProfileFullFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * A/B tests and config.
     */
    private MatchActivity injectMatchActivity(MatchActivity instance) {
      MatchActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MatchActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Config and Retrofit.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        SettingsFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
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
     * Only Retrofit.
     */
    private AccountDeletingQuestionsFragment injectAccountDeletingQuestionsFragment(AccountDeletingQuestionsFragment instance) {
        AccountDeletingQuestionsFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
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

    /**
     * Only Retrofit.
     */
    private RecoveryFragment injectRecoveryFragment(RecoveryFragment instance) {
        RecoveryFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Only Retrofit.
     */
    private AccountDeletingSympathyFragment injectAccountDeletingSympathyFragment(AccountDeletingSympathyFragment instance) {
        AccountDeletingSympathyFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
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

    /**
     * Only Retrofit.
     */
    private DefrostingFragment injectDefrostingFragment(DefrostingFragment instance) {
        DefrostingFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        return instance;
    }

    /**
     * Seven ui BaseActivity fields, then Retrofit.
     */
    private MeetingsFilterActivity injectMeetingsFilterActivity(MeetingsFilterActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MeetingsFilterActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * The nine WebViewFragment fields that RatingFragment, NewsFragment and CustomTabFragment also
     * start with.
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
     * Seven ui BaseActivity fields, then LoginManager again and the cookie manager.
     */
    private MainWebViewActivity injectMainWebViewActivity(MainWebViewActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      MainWebViewActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      MainWebViewActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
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
     * Three onboarding base fields, then a new VipRunner.
     */
    private OnboardBillingFragment injectOnboardBillingFragment(OnboardBillingFragment instance) {
        BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance,
                onboardLocalStepsManagerProvider.get());
        BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance,
                onboardConfigStepsManagerProvider.get());
        BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
        OnboardBillingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
        return instance;
    }

    /**
     * Only the three onboarding base fields.
     */
    private OnboardPreferredAgeFragment injectOnboardPreferredAgeFragment(
        OnboardPreferredAgeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
     */
    private OnboardBodyTypeFragment injectOnboardBodyTypeFragment(OnboardBodyTypeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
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
     * Three onboarding base fields, then Retrofit.
     */
    private OnboardHairTypeFragment injectOnboardHairTypeFragment(OnboardHairTypeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardHairTypeFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only the three onboarding base fields.
     */
    private OnboardPartnerProfileOfferFragment injectOnboardPartnerProfileOfferFragment(
        OnboardPartnerProfileOfferFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Config and Retrofit.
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
     * Seven ui BaseActivity fields, then eight of its own, including PackManager and a second
     * VipRunner.
     */
    private ProfileNewActivity injectProfileNewActivity(ProfileNewActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileNewActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectPackManager(instance, packManagerProvider.get());
      ProfileNewActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileNewActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ProfileNewActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then five of its own.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      ProfileActivity_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      ProfileActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ProfileActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ProfileActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ProfileActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
     */
    private StoreActivity injectStoreActivity(StoreActivity instance) {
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
     * Only the cached ad manager.
     */
    private AdvBannerV3Holder injectAdvBannerV3Holder(AdvBannerV3Holder instance) {
        AdvBannerV3Holder_MembersInjector.injectAdManager(
                instance, fsAdManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ad manager.
     */
    private AdvNativeV3Holder injectAdvNativeV3Holder(AdvNativeV3Holder instance) {
        AdvNativeV3Holder_MembersInjector.injectAdManager(
                instance, fsAdManagerProvider.get());
        return instance;
    }

    /**
     * Only Retrofit.
     */
    private StoreHistoryFragment injectStoreHistoryFragment(StoreHistoryFragment instance) {
      StoreHistoryFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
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
     * Nine WebViewFragment fields, then badges.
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
      CustomTabFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Config and badges.
     */
    private GuestsFragment injectGuestsFragment(GuestsFragment instance) {
      GuestsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      GuestsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Retrofit and a new VipRunner.
     */
    private SubscriptionManageFragment injectSubscriptionManageFragment(SubscriptionManageFragment instance) {
        SubscriptionManageFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
        SubscriptionManageFragment_MembersInjector.injectVipRunner(instance, vipRunner());
        return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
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
     * Ad manager and config.
     */
    private RecommendationsListFragment injectRecommendationsListFragment(
            RecommendationsListFragment instance) {
        RecommendationsListFragment_MembersInjector.injectAdManager(
                instance, fsAdManagerProvider.get());
        RecommendationsListFragment_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        return instance;
    }

    /**
     * Retrofit, AdvDisableManager and config.
     */
    private RuStoreYearPromoDialog injectRuStoreYearPromoDialog(RuStoreYearPromoDialog instance) {
      RuStoreYearPromoDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RuStoreYearPromoDialog_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      RuStoreYearPromoDialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Same three fields as the first promo dialog.
     */
    private RuStoreYearPromo2Dialog injectRuStoreYearPromo2Dialog(RuStoreYearPromo2Dialog instance) {
      RuStoreYearPromo2Dialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RuStoreYearPromo2Dialog_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      RuStoreYearPromo2Dialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Retrofit and the ad manager.
     */
    private PromoCodesFragment injectPromoCodesFragment(PromoCodesFragment instance) {
      PromoCodesFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      PromoCodesFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * BaseFullScreenAdActivity fields, config and a new VipRunner, then the ad manager.
     */
    private AdmobNativeAdActivity injectAdmobNativeAdActivity(AdmobNativeAdActivity instance) {
        BaseFullScreenAdActivity_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        BaseFullScreenAdActivity_MembersInjector.injectVipRunner(
                instance, vipRunner());
        AdmobNativeAdActivity_MembersInjector.injectAdManager(
                instance, fsAdManagerProvider.get());
        return instance;
    }

    /**
     * Full-screen base pair, then the ad manager.
     */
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
     * Full-screen base pair, then the ad manager.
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
     * Full-screen base pair, then the ad manager.
     */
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
     * Full-screen base pair, then the ad manager.
     */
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

    /**
     * Full-screen base pair, YandexNativeBaseActivity's ad manager, then the activity's own ad
     * manager; both fields get the same cached object.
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
     * Same four steps as the content activity above.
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
     * Full-screen base pair and the native base's ad manager; nothing of its own.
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

    /**
     * Same four steps as the content activity.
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
     * Full-screen base pair and the ad manager, for the native base class itself.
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
     * Only the cached ad manager.
     */
    private AdvNativeHolder injectAdvNativeHolder(AdvNativeHolder instance) {
        AdvNativeHolder_MembersInjector.injectAdManager(
                instance, fsAdManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ad manager.
     */
    private AdvBannerHolder injectAdvBannerHolder(AdvBannerHolder instance) {
        AdvBannerHolder_MembersInjector.injectAdManager(
                instance, fsAdManagerProvider.get());
        return instance;
    }

    /**
     * Seven ui BaseActivity fields, then config.
     */
    private LikesActivity2 injectLikesActivity2(LikesActivity2 instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesActivity2_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Retrofit, billing and config.
     */
    private StoreSaleDialogFragment injectStoreSaleDialogFragment(StoreSaleDialogFragment instance) {
      StoreSaleDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      StoreSaleDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      StoreSaleDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The seven ui BaseActivity fields, for an instance of the base class itself.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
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
     * Only the cookie manager.
     */
    private DebugOtherFragment injectDebugOtherFragment(DebugOtherFragment instance) {
      DebugOtherFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Config, cookie manager, A/B tests and RemoteConfig.
     */
    private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment instance) {
      DebugInfoFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      DebugInfoFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * LoginManager and the cookie manager.
     */
    private DebugAuthFragment injectDebugAuthFragment(DebugAuthFragment instance) {
      DebugAuthFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      DebugAuthFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      return instance;
    }

    /**
     * Ad manager and config.
     */
    private DebugAdvSettingsFragment injectDebugAdvSettingsFragment(
        DebugAdvSettingsFragment instance) {
      DebugAdvSettingsFragment_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      DebugAdvSettingsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the ad manager.
     */
    private DebugAdvLogsFragment injectDebugAdvLogsFragment(DebugAdvLogsFragment instance) {
      DebugAdvLogsFragment_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Config, LoginManager and the cookie manager.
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

    /**
     * Only ConfigManager.
     */
    private DebugAutoGenMessagesActivity injectDebugAutoGenMessagesActivity(
            DebugAutoGenMessagesActivity instance) {
        DebugAutoGenMessagesActivity_MembersInjector.injectConfigManager(
                instance, configManagerProvider.get());
        return instance;
    }

    /**
     * Only the seven ui BaseActivity fields.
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

    /**
     * Seven ui BaseActivity fields, then RemoteConfig again for its own field.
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

    /**
     * Only the seven ui BaseActivity fields.
     */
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

    /**
     * Only the cached dark night-chat manager.
     */
    private NightChatDarkSearchFragment injectNightChatDarkSearchFragment(NightChatDarkSearchFragment instance) {
        NightChatDarkSearchFragment_MembersInjector.injectNightChatBartManager(instance, nightChatBartManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached dark night-chat manager.
     */
    private NightChatDarkChatFragment injectNightChatDarkChatFragment(NightChatDarkChatFragment instance) {
        NightChatDarkChatFragment_MembersInjector.injectNightChatBartManager(instance, nightChatBartManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ero night-chat manager.
     */
    private NightChatEroDialogsFragment injectNightChatEroDialogsFragment(NightChatEroDialogsFragment instance) {
        NightChatEroDialogsFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ero night-chat manager.
     */
    private NightChatEroChatFragment injectNightChatEroChatFragment(NightChatEroChatFragment instance) {
        NightChatEroChatFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ero night-chat manager.
     */
    private NightChatEroSearchFragment injectNightChatEroSearchFragment(NightChatEroSearchFragment instance) {
        NightChatEroSearchFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        return instance;
    }

    /**
     * Seven ui BaseActivity fields, then the ero night-chat manager.
     */
    private NightChatEroPhotosActivity injectNightChatEroPhotosActivity(NightChatEroPhotosActivity instance) {
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
        NightChatEroPhotosActivity_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ero night-chat manager.
     */
    private NightChatEroPhotosFragment injectNightChatEroPhotosFragment(NightChatEroPhotosFragment instance) {
        NightChatEroPhotosFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached ero night-chat manager.
     */
    private NightChatEroPhotosViewerFragment injectNightChatEroPhotosViewerFragment(NightChatEroPhotosViewerFragment instance) {
        NightChatEroPhotosViewerFragment_MembersInjector.injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
        return instance;
    }

    /**
     * Seven ui BaseActivity fields, then RemoteConfig again.
     */
    private NightChatEroPromoActivity injectNightChatEroPromoActivity(NightChatEroPromoActivity instance) {
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
        NightChatEroPromoActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Seven ui BaseActivity fields, then RemoteConfig again.
     */
    private NightChatEroPromoUpdatesActivity injectNightChatEroPromoUpdatesActivity(NightChatEroPromoUpdatesActivity instance) {
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
        ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
        NightChatEroPromoUpdatesActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphAdvV1Fragment injectVipMorphAdvV1Fragment(VipMorphAdvV1Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphAdvV2Fragment injectVipMorphAdvV2Fragment(VipMorphAdvV2Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphNoV1Fragment injectVipMorphNoV1Fragment(VipMorphNoV1Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Buy-base pair, then config.
     */
    private VipMorphNoV2Fragment injectVipMorphNoV2Fragment(VipMorphNoV2Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipMorphNoAdvFragment injectVipMorphNoAdvFragment(VipMorphNoAdvFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Advantage-base pair, then config.
     */
    private VipFlow1SaleFragment injectVipFlow1SaleFragment(VipFlow1SaleFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipFlow1SaleFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipFlow2Tasks60Fragment injectVipFlow2Tasks60Fragment(VipFlow2Tasks60Fragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipFlow2Tasks100Fragment injectVipFlow2Tasks100Fragment(VipFlow2Tasks100Fragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipFlow2TasksEndFragment injectVipFlow2TasksEndFragment(VipFlow2TasksEndFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipFlow3MaleFragment injectVipFlow3MaleFragment(VipFlow3MaleFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only the advantage-base pair.
     */
    private VipFlow3FemaleFragment injectVipFlow3FemaleFragment(VipFlow3FemaleFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Advantage-base pair, then config.
     */
    private VipFlow4Sale24hFragment injectVipFlow4Sale24hFragment(VipFlow4Sale24hFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipFlow4Sale24hFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Advantage-base pair, then config.
     */
    private VipFlow4Sale18hFragment injectVipFlow4Sale18hFragment(VipFlow4Sale18hFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipFlow4Sale18hFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Config and billing.
     */
    private VipMorphBonusSubscribedFragment injectVipMorphBonusSubscribedFragment(VipMorphBonusSubscribedFragment instance) {
      VipMorphBonusSubscribedFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipMorphBonusSubscribedFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then config and AdvDisableManager.
     */
    private VipGoldActivity injectVipGoldActivity(VipGoldActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      VipGoldActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipGoldActivity_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      return instance;
    }

    /**
     * Seven ui BaseActivity fields, then config.
     */
    private VipActivity injectVipActivity(VipActivity instance) {
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      VipActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Ad manager and config.
     */
    private AdDebugActivity injectAdDebugActivity(AdDebugActivity instance) {
      AdDebugActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      AdDebugActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Returns the instance untouched, like the other helpers with no steps below.
     */
    private VipSubscribeSuccessFragment injectVipSubscribeSuccessFragment(VipSubscribeSuccessFragment instance) {
      return instance;
    }

    private VipUnlimitedChatFragment injectVipUnlimitedChatFragment(VipUnlimitedChatFragment instance) {
      return instance;
    }

    private VipOutgoingLikesFragment injectVipOutgoingLikesFragment(VipOutgoingLikesFragment instance) {
      return instance;
    }

    private VipFullProfileFragment injectVipFullProfileFragment(VipFullProfileFragment instance) {
      return instance;
    }

    private VipUnlimitedChat2Fragment injectVipUnlimitedChat2Fragment(VipUnlimitedChat2Fragment instance) {
      return instance;
    }

    private VipNoAdvFragment injectVipNoAdvFragment(VipNoAdvFragment instance) {
      return instance;
    }

    private VipMoreRecommendationsFragment injectVipMoreRecommendationsFragment(VipMoreRecommendationsFragment instance) {
      return instance;
    }

    private VipWhoLikeMeFragment injectVipWhoLikeMeFragment(VipWhoLikeMeFragment instance) {
      return instance;
    }

    /**
     * A/B tests and billing.
     */
    private VipListSubscribedFragment injectVipListSubscribedFragment(VipListSubscribedFragment instance) {
      VipListSubscribedFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipListSubscribedFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Billing, A/B tests, config and Retrofit.
     */
    private VipListAdvFragment injectVipListAdvFragment(VipListAdvFragment instance) {
      VipListAdvFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipListAdvFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipListAdvFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipListAdvFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Same four fields as the list fragment above.
     */
    private VipListFragment injectVipListFragment(VipListFragment instance) {
      VipListFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipListFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipListFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipListFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Returns the instance untouched, as do the next five helpers.
     */
    private VipTrialUnlimitedChatFragment injectVipTrialUnlimitedChatFragment(VipTrialUnlimitedChatFragment instance) {
      return instance;
    }

    private VipTrialUnlimitedChat2Fragment injectVipTrialUnlimitedChat2Fragment(VipTrialUnlimitedChat2Fragment instance) {
      return instance;
    }

    private VipTrialMoreRecommendationsFragment injectVipTrialMoreRecommendationsFragment(VipTrialMoreRecommendationsFragment instance) {
      return instance;
    }

    private VipTrialWhoLikeMeFragment injectVipTrialWhoLikeMeFragment(VipTrialWhoLikeMeFragment instance) {
      return instance;
    }

    private VipTrialNoAdvFragment injectVipTrialNoAdvFragment(VipTrialNoAdvFragment instance) {
      return instance;
    }

    private VipTrialFullProfileFragment injectVipTrialFullProfileFragment(VipTrialFullProfileFragment instance) {
      return instance;
    }

    /**
     * Billing, A/B tests and Retrofit.
     */
    private VipTrialListFragment injectVipTrialListFragment(VipTrialListFragment instance) {
      VipTrialListFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipTrialListFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      VipTrialListFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Only A/B tests.
     */
    private VipTrialListSubscribedFragment injectVipTrialListSubscribedFragment(VipTrialListSubscribedFragment instance) {
      VipTrialListSubscribedFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      return instance;
    }
  }
}
