/*
 * Declares the application's single Dagger graph. The annotations name the modules whose bindings
 * make it up and give it the singleton scope, and the nested factory builds it from the root
 * object that AndroidInjector is typed on. Once built, the adManager property hands out one
 * binding directly. The many inject overloads fill the @Inject fields and methods of objects
 * created elsewhere, from screens and dialogs to presenters, interceptors and managers, and such
 * an object gets its members only when its overload is called with it. Dagger checks every
 * overload against the modules at build time, so a missing binding stops the build rather than
 * failing at run time.
 */
package ru.jaltanor.mobile.di

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity
import ru.jaltanor.mobile.api.CookieInterceptor
import ru.jaltanor.mobile.api.SetCookiesInterceptor
import ru.jaltanor.mobile.api.TokenInterceptor
import ru.jaltanor.mobile.api.TokenUpdater
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe
import ru.jaltanor.mobile.api.socket.chat.SocketConnection
import ru.jaltanor.mobile.di.modules.ActivityModule
import ru.jaltanor.mobile.di.modules.AppModule
import ru.jaltanor.mobile.di.modules.CommonModule
import ru.jaltanor.mobile.di.modules.FragmentModule
import ru.jaltanor.mobile.di.modules.IOModule
import ru.jaltanor.mobile.di.modules.UserManagerModule
import ru.jaltanor.mobile.di.modules.ViewModelModule
import ru.jaltanor.mobile.managers.AuthRefreshManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.GiftsPromoManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter
import ru.jaltanor.mobile.services.ChatService
import ru.jaltanor.mobile.ui.AppRateBottomDialog
import ru.jaltanor.mobile.ui.activities.AuthMainActivity
import ru.jaltanor.mobile.ui.activities.BuyActivity
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity
import ru.jaltanor.mobile.ui.activities.GameActivity
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity
import ru.jaltanor.mobile.ui.activities.LentaActivity
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity
import ru.jaltanor.mobile.ui.activities.LikesActivity2
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.ui.activities.MatchActivity
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity
import ru.jaltanor.mobile.ui.activities.ProfileActivity
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.ad.AdmobNativeAdActivity
import ru.jaltanor.mobile.ui.activities.ad.ApplovinMaxNativeActivity
import ru.jaltanor.mobile.ui.activities.ad.DoubleAdActivity
import ru.jaltanor.mobile.ui.activities.ad.FacebookNativeAdActivity
import ru.jaltanor.mobile.ui.activities.ad.MyTargetNativeAdActivity
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeAppInstallActivity
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeBaseActivity
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeImageActivity
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeVipActivity
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.activities.nightchat.NightChatStartActivity
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatActivity
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoActivity
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoUpdatesActivity
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity
import ru.jaltanor.mobile.ui.activities.registration.BanActivity
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.AccountDeletingActivity
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.DefrostingActivity
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.RecoveryActivity
import ru.jaltanor.mobile.ui.activities.settings.subscription.SubscriptionManageActivity
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity
import ru.jaltanor.mobile.ui.activities.store.StoreActivity
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder
import ru.jaltanor.mobile.ui.dialogs.AppRateDialog
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog
import ru.jaltanor.mobile.ui.dialogs.advent.AdventCalendarRewardsBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankDialogFragment
import ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank.CheckBillStatusDialogFragment
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog
import ru.jaltanor.mobile.ui.dialogs.editprofile.EditTextDialog
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog
import ru.jaltanor.mobile.ui.dialogs.editprofile.InfoTextDialog
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectSingleDialog
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginFacebookDialogFragment
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatDarkAboutBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatFilterBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.ContactsFragment
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment
import ru.jaltanor.mobile.ui.fragments.GuestsFragment
import ru.jaltanor.mobile.ui.fragments.NewsFragment
import ru.jaltanor.mobile.ui.fragments.PromoCodesFragment
import ru.jaltanor.mobile.ui.fragments.RatingFragment
import ru.jaltanor.mobile.ui.fragments.WebViewFragment
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarSplashFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugBillingFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugEnvFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugPrefsFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugUserFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.AdditionalPhotosFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.CallCodeFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginMailFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginPassFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationBirthdayFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationChangeEmailFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationCompleteFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNameFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationPassFeedbackFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationWelcomeFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.NightChatBehaviorFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkChatFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroChatFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroDialogsFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosViewerFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroSearchFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeEnterFragment
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeRootFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewABFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupAFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupBFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserNameAgeABFragment
import ru.jaltanor.mobile.ui.fragments.onboarding.OnboardingWelcomeFragment
import ru.jaltanor.mobile.ui.fragments.MyProfileFragment
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment
import ru.jaltanor.mobile.ui.fragments.settings.SettingsFragment
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingQuestionsFragment
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingSympathyFragment
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.DefrostingFragment
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.RecoveryFragment
import ru.jaltanor.mobile.ui.fragments.settings.subscription.SubscriptionManageFragment
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipAdventCalendarFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow1SaleFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2Tasks100Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2Tasks60Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2TasksEndFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow3FemaleFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow3MaleFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale18hFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale24hFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphFullProfileFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphNoAdvFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphOutLikesFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphUnlimitedChatFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphWhoLikeMeFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipUniversalAdvantageFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV1Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV2Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity
import ru.jaltanor.mobile.ui.activities.VipActivity
import ru.jaltanor.mobile.ui.activities.ad.AdDebugActivity
import ru.jaltanor.mobile.ui.fragments.vip.VipSubscribeSuccessFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.VipUnlimitedChatFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipOutgoingLikesFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipFullProfileFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipUnlimitedChat2Fragment
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipNoAdvFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipMoreRecommendationsFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipWhoLikeMeFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.VipTrialUnlimitedChatFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialUnlimitedChat2Fragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialMoreRecommendationsFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialWhoLikeMeFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialNoAdvFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialFullProfileFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment

/**
 * The singleton scope ties every binding with the same annotation to one component instance. The
 * first request creates the object, later requests on that component return it, and a lock makes
 * concurrent first requests share a single object. These objects are app-wide only while the
 * process builds exactly one component; a second component would hold a second set. A binding in
 * the listed modules marked with a different scope annotation fails the build.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        IOModule::class,
        UserManagerModule::class,
        ViewModelModule::class,
        ActivityModule::class,
        CommonModule::class,
        FragmentModule::class
    ]
)
/**
 * Extending AndroidInjector adds a members-injection method for the root type named as its type
 * argument, alongside the overloads below. All listed modules feed one graph, and two modules
 * binding the same type with the same qualifier cause a duplicate-binding error at build time.
 * AndroidSupportInjectionModule declares the multibound injector maps that AndroidX support
 * injection reads, so those maps exist even when no module adds an entry.
 */
interface AppComponent : AndroidInjector<Fotostrana> {

    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<Fotostrana>

    /**
     * The app-wide ad manager, for code that reads it from the component.
     */
    val adManager: FsAdManager

    /**
     * Each overload is chosen by the static type of its argument at the call site. Two overloads
     * with the same parameter type would clash on the JVM signature and fail the build. Every
     * class added here therefore needs its own distinct parameter type.
     */
    abstract fun inject(chatEventLogger: ChatEventLogger)

    abstract fun inject(chatNetwork: ChatNetwork)

    /**
     * Until this call runs on a converter, its injected fields hold nothing, and a Kotlin lateinit
     * property read before then throws UninitializedPropertyAccessException.
     */
    abstract fun inject(chatMessageConverter: ChatMessageConverter)

    /**
     * Each call supplies a new object for every unscoped binding. Two helpers injected separately
     * share a dependency only when that dependency's binding is scoped to this component.
     */
    abstract fun inject(contactsNetwork: ContactsNetwork)

	abstract fun inject(connection: SocketConnection)

	/**
	 * Calling inject twice on the same repository assigns its fields again. Unscoped dependencies
	 * are replaced by new objects, while scoped ones get the same objects as before.
	 */
	abstract fun inject(chatRepository: ChatRepository)

	/**
	 * Kotlin picks the most specific overload that matches. If an argument's static type is a
	 * subtype of two unrelated parameter types listed here, the call is ambiguous and does not
	 * compile. A new type that implements two listed types therefore needs a cast at the call site
	 * or an overload of its own.
	 */
	abstract fun inject(addPurchaseCommand: AddPurchaseCommand)

	abstract fun inject(recommendationsRootPresenter: RecommendationsRootPresenter)

	abstract fun inject(contactsPresenter: ContactsPresenter)

	abstract fun inject(chatPresenter: ChatPresenter)

	abstract fun inject(newRegistrationPresenter: NewRegistrationPresenter)

	abstract fun inject(recommendationsListPresenter: RecommendationsListPresenter)

	/**
	 * Dagger resolves each field of an interceptor when this call runs. If a dependency of an
	 * interceptor in turn needs the interceptor, Dagger reports a dependency cycle at build time
	 * unless one side asks for a Provider or Lazy.
	 */
	abstract fun inject(addHeadersInterceptor: AddHeadersInterceptor)

	abstract fun inject(newSetCookiesInterceptor: NewSetCookiesInterceptor)

	abstract fun inject(cookieInterceptor: CookieInterceptor)

	abstract fun inject(setCookiesInterceptor: SetCookiesInterceptor)

	/**
	 * A field declared as Provider or Lazy is resolved when it is read, not here. A token helper
	 * that keeps such a field gets the current binding on each read; a plain field keeps the
	 * object supplied at inject time.
	 */
	abstract fun inject(tokenInterceptor: TokenInterceptor)

	abstract fun inject(tokenUpdater: TokenUpdater)

	/**
	 * These overloads only fill fields of a manager that already exists; they never create one.
	 * Whatever builds the manager must pass it in before the manager uses its injected members.
	 */
	abstract fun inject(giftsPromoManager: GiftsPromoManager)

	abstract fun inject(authRefreshManager: AuthRefreshManager)

	abstract fun inject(vipPromoManager: VipPromoManager)

	/**
	 * Each onboarding step manager has its own overload. Injecting one does not inject the other,
	 * even when both are used together.
	 */
	abstract fun inject(onboardLocalStepsManager: OnboardLocalStepsManager)

	abstract fun inject(frcPromoManager: FrcPromoManager)

	abstract fun inject(onboardConfigStepsManager: OnboardConfigStepsManager)

	abstract fun inject(chatService: ChatService)

	/**
	 * Debug screens share the production graph, so any scoped object they receive is the same
	 * instance that the rest of the app holds.
	 */
	abstract fun inject(packsDebugActivity: PacksDebugActivity)

	abstract fun inject(comparePhotosActivity: ComparePhotosActivity)

	/**
	 * Only the parameter type selects the overload and the injected members. The parameter name
	 * has no effect on injection, here and in every method below.
	 */
	abstract fun inject(addAvatarFragment: AddAvatarFragment)

	abstract fun inject(chatActivity: ChatActivity)

	abstract fun inject(welcomeActivity: WelcomeActivity)

	/**
	 * A screen's fields are filled at the moment of its call. Code in that screen that runs
	 * earlier, such as property initializers, cannot read them.
	 */
	abstract fun inject(newRegistrationActivity: NewRegistrationActivity)

	abstract fun inject(authMainActivity: AuthMainActivity)

	abstract fun inject(newRegistrationWelcomeFragment: NewRegistrationWelcomeFragment)

	abstract fun inject(newRegistrationRouteFragment: NewRegistrationRouteFragment)

	/**
	 * Parameter types here must be concrete class types Dagger can generate an injector for. A
	 * type with unresolved type parameters fails the build.
	 */
	abstract fun inject(newRegistrationFacebookReturnFragment: NewRegistrationFacebookReturnFragment)

	abstract fun inject(newRegistrationChangeEmailFragment: NewRegistrationChangeEmailFragment)

	abstract fun inject(newRegistrationNavFragment: NewRegistrationNavFragment)

	/**
	 * Members injection covers the declared type and all of its supertypes. It never covers
	 * subclasses of the declared type.
	 */
	abstract fun inject(newRegistration: NewRegistrationFragment)

	/**
	 * Qualified fields need a binding with the same qualifier. An unqualified binding of the same
	 * type does not satisfy them, and the mismatch is reported at build time.
	 */
	abstract fun inject(newRegistrationBirthdayFragment: NewRegistrationBirthdayFragment)

	abstract fun inject(moreLoginDialogFragment: MoreLoginDialogFragment)

	abstract fun inject(moreLoginFacebookDialogFragment: MoreLoginFacebookDialogFragment)

	abstract fun inject(chatGiftActivity: ChatGiftActivity)

	abstract fun inject(giftRoomActivity: GiftRoomActivity)

	/**
	 * The parameter name says dialogFragment, but the type is AppRateDialog from the dialogs
	 * package. AppRateBottomDialog in the next overload comes from another package and is a
	 * distinct type, so the two do not clash.
	 */
	abstract fun inject(dialogFragment: AppRateDialog)

	abstract fun inject(appRateBottomDialogFragment: AppRateBottomDialog)

	abstract fun inject(piggyBoxTutorDialogFragment: PiggyBoxTutorDialogFragment)

	abstract fun inject(piggyBoxTutorVipDialogFragment: PiggyBoxTutorVipDialogFragment)

	abstract fun inject(coinsStoreDialog: CoinsStoreDialog)

	abstract fun inject(likeChatDialogFragment: LikeChatDialogFragment)

	abstract fun inject(flavourDialogFragment: FlavourDialogFragment)

	abstract fun inject(promoCodeDialog: PromoCodeDialog)

	abstract fun inject(adventDailyRewardsDialog: AdventDailyRewardsDialog)

	abstract fun inject(adventMissedRewardsDialog: AdventMissedRewardsDialog)

	abstract fun inject(giftRoomWebActivity: GiftRoomWebActivity)

	abstract fun inject(multiSelectDialog: SelectMultiDialog)

	abstract fun inject(selectSingleDialog: SelectSingleDialog)

	abstract fun inject(editTextDialog: EditTextDialog)

	abstract fun inject(infoTextDialog: InfoTextDialog)

	abstract fun inject(fieldsEditTextDialog: FieldsEditTextDialog)

	abstract fun inject(languageDialogFragment: LanguageDialogFragment)

	/**
	 * A bottom-sheet dialog is injected like any other object; the overload depends only on the
	 * class, not on how it is shown.
	 */
	abstract fun inject(adventCalendarDialog: AdventCalendarRewardsBottomSheetDialogFragment)

	abstract fun inject(checkBillStatusDialogFragment: CheckBillStatusDialogFragment)

	abstract fun inject(nightChatMatchBottomSheetDialog: NightChatMatchBottomSheetDialogFragment)

	abstract fun inject(nightChatFilterBottomSheetDialog: NightChatFilterBottomSheetDialogFragment)

	abstract fun inject(nightChatEroGiftsBottomSheetDialog: NightChatEroGiftsBottomSheetDialogFragment)

	abstract fun inject(nightChatAboutBottomSheetDialog: NightChatDarkAboutBottomSheetDialogFragment)

	abstract fun inject(fabulaDialog: FabulaDialogFragment)

	/**
	 * Fabula2DialogFragment and FabulaDialogFragment above are separate classes with separate
	 * overloads. A Fabula2 dialog passed to the other overload would fill only members of types
	 * they share, and only if one extends the other.
	 */
	abstract fun inject(fabulaDialog: Fabula2DialogFragment)

	/**
	 * This overload takes the AddpurchaseDialogFragment imported from the billing package. The
	 * next one takes a class with the same simple name from another package, written fully
	 * qualified because one simple name can be imported only once.
	 */
	abstract fun inject(addPurchaseDialog: AddpurchaseDialogFragment)

	/**
	 * Both classes share a simple name, so which of these two runs follows the import at the
	 * calling site. A caller that imports the billing class reaches the previous overload, and
	 * each fills only its own class's members.
	 */
	abstract fun inject(addPurchaseDialog: ru.jaltanor.mobile.ui.dialogs.addpurchase.AddpurchaseDialogFragment)

	abstract fun inject(selectPaymentDialog: SelectPaymentDialogFragment)

	abstract fun inject(selectSbpBankDialog: SelectSbpBankDialogFragment)

	abstract fun inject(likesCoinsStoreDialog: LikesCoinsStoreDialog)

	abstract fun inject(likesCoinsBuyDialog: LikesCoinsBuyDialog)

	abstract fun inject(captchaDialogFragment: CaptchaDialogFragment)

	/**
	 * Registration and login fragments each hold their own fields. Data one step needs from
	 * another travels through whatever shared binding both request, not through this call.
	 */
	abstract fun inject(smsCodeFragment: SmsCodeFragment)

	abstract fun inject(logoutEmailActivity: LogoutEmailActivity)

	abstract fun inject(banActivity: BanActivity)

	abstract fun inject(refreshAuthActivity: RefreshAuthActivity)

	/**
	 * The extra space in the declaration is only whitespace and does not change the method.
	 */
	abstract  fun inject(onboardUserNameFragment: OnboardUserNameFragment)

	abstract fun inject(passRecoveryFragment: PassRecoveryFragment)

	abstract fun inject(newLoginPassFragment: NewLoginPassFragment)

	abstract fun inject(newLoginMailFragment: NewLoginMailFragment)

	abstract fun inject(callCodeFragment: CallCodeFragment)

	abstract fun inject(additionalPhotosFragment: AdditionalPhotosFragment)

	abstract fun inject(newRegistrationNameFragment: NewRegistrationNameFragment)

	abstract fun inject(newRegistrationPassFeedbackFragment: NewRegistrationPassFeedbackFragment)

	abstract fun inject(newRegistrationCompleteFragment: NewRegistrationCompleteFragment)

	/**
	 * Screens that request the same scoped dependency observe each other's changes to it, because
	 * the graph hands both the same instance.
	 */
	abstract fun inject(lentaActivity: LentaActivity)

	abstract fun inject(contactsFragment: ContactsFragment)

	abstract fun inject(lentaSubmitActivity: LentaSubmitActivity)

	abstract fun inject(likesFragment: LikesFragment)

	abstract fun inject(likesOutgoingFragment: LikesOutgoingFragment)

	abstract fun inject(likesIncomingFragment: LikesIncomingFragment)

	abstract fun inject(likesMutualFragment: LikesMutualFragment)

	abstract fun inject(tasksFragment: TasksFragment)

	/**
	 * This class sits in the same package as AddPurchaseCommand, and like it, gets fields only
	 * through its own overload call.
	 */
	abstract fun inject(trackRatingSwipe: TrackRatingSwipe)

    abstract fun inject(vipBonusBottomSheetDialogFragment: VipBonusBottomSheetDialogFragment)

	abstract fun inject(vipPromoActivity: PointsVipPromoActivity)

	abstract fun inject(vipMorphActivity: VipMorphActivity)

	/**
	 * Each VIP morph fragment has its own overload, so injecting the hosting VipMorphActivity
	 * leaves the fragment's fields unset until the fragment makes its own call.
	 */
	abstract fun inject(vipMorphMainFragment: VipMorphMainFragment)

	abstract fun inject(vipMorphOnboardFragment: VipMorphOnboardFragment)

	abstract fun inject(vipMorphOnboardV1Fragment: VipMorphOnboardV1Fragment)

	abstract fun inject(vipMorphOnboardV2Fragment: VipMorphOnboardV2Fragment)

	abstract fun inject(vipMorphBonusFragment: VipMorphBonusFragment)

	abstract fun inject(vipUniversalAdvantageFragment: VipUniversalAdvantageFragment)

	abstract fun inject(onboardActivity: OnboardActivity)

	abstract fun inject(vipMorphAdvFragment: VipMorphAdvFragment)

	abstract fun inject(vipMorphAdvBonusFragment: VipMorphAdvBonusFragment)

	abstract fun inject(vipMorphWhoLikeMeFragment: VipMorphWhoLikeMeFragment)

	abstract fun inject(vipMorphFullProfileFragment: VipMorphFullProfileFragment)

	abstract fun inject(vipMorphUnlimitedChatFragment: VipMorphUnlimitedChatFragment)

	abstract fun inject(vipMorphOutLikesFragment: VipMorphOutLikesFragment)

	abstract fun inject(onboardAISearchFragment: OnboardAISearchFragment)

	abstract fun inject(recommendationsFilterActivity: RecommendationsFilterActivity)

	abstract  fun inject(birthdayDialogFragment: BirthdayDialogFragment)

	abstract fun inject(confirmationDialogFragment: ConfirmationDialogFragment)

	abstract fun inject(genderDialogFragment: GenderDialogFragment)

	abstract fun inject(onboardPreviewFragment: OnboardPreviewFragment)

    abstract fun inject(onboardPreviewABFragment: OnboardPreviewABFragment)

	/**
	 * The A/B preview variants, A and B, are separate types. Each gets its own members only
	 * through its own overload, whichever variant is shown.
	 */
	abstract fun inject(onboardPreviewAbGroupAFragment: OnboardPreviewAbGroupAFragment)

	abstract fun inject(onboardPreviewAbGroupBFragment: OnboardPreviewAbGroupBFragment)

	abstract fun inject(vipAdventCalendarFragment: VipAdventCalendarFragment)

	abstract fun inject(onboardUserAgeABFragment: OnboardUserAgeABFragment)

	abstract fun inject(onboardUserNameAgeABFragment: OnboardUserNameAgeABFragment)

	abstract fun inject(onboardUserAgeFragment: OnboardUserAgeFragment)

	abstract fun inject(onboardGenderFragment: OnboardGenderFragment)

	abstract fun inject(onboardPurposeFragment: OnboardPurposeFragment)

	abstract fun inject(onboardPhotoUploadFragment: OnboardPhotoUploadFragment)

	abstract fun inject(onboardPhotosPreviewFragment: OnboardPhotosPreviewFragment)

	abstract fun inject(onboardCountryPriorityFragment: OnboardCountryPriorityFragment)

	/**
	 * Several overloads below reuse the same parameter name with different types. That is legal,
	 * because only the type tells them apart.
	 */
	abstract fun inject(onboardPromoCodeRootFragment: OnboardPromoCodeRootFragment)

	abstract fun inject(onboardPromoCodeEnterFragment: OnboardPromoCodeEnterFragment)

	abstract fun inject(onboardUploadedAvatarFragment: OnboardUploadedAvatarFragment)

	abstract fun inject(storeTabFmFragment: StoreTabFmFragment)

	abstract fun inject(storeTabPointsFragment: StoreTabPointsFragment)

	abstract fun inject(splashFragment: AdventCalendarSplashFragment)

	abstract fun inject(superlikeStoreDialog: SuperlikeStoreDialogFragment)

	abstract fun inject(superlikeTutorDialog: SuperlikeTutorDialogFragment)

	abstract fun inject(adventCalendarFragment: AdventCalendarFragment)

	abstract fun inject(packsActivity: PackTemplateActivity)

	abstract fun inject(packTemplateMainFragment: PackTemplateMainFragment)

	abstract fun inject(packTemplateFragment: PackTemplateProductFragment)

	/**
	 * packsFragment names four overloads in a row, each with a different class from the packs
	 * package, so each fragment type reaches only its own method.
	 */
	abstract fun inject(packsFragment: PackTemplateFullscreenTextFragment)

	abstract fun inject(packsFragment: PackTemplateRetargetFullscreenFragment)

	abstract fun inject(packsFragment: PackTemplateBuySuccessFragment)

	abstract fun inject(packsFragment: PackCardTemplateTestFragment)

	abstract fun inject(buyActivity: BuyActivity)

	abstract fun inject(mainActivity: MainActivity3)

	abstract fun inject(gameActivity: GameActivity)

	abstract fun inject(onboardingWelcomeFragment: OnboardingWelcomeFragment)

	abstract fun inject(ratingFragment: RatingFragment)

	/**
	 * MyProfileSimpleFragment, MyProfileFullFragment and MyProfileFragment are three types in two
	 * packages. Each has its own overload, so importing the wrong one at a call site picks a
	 * different method.
	 */
	abstract fun inject(myProfileSimpleFragment: MyProfileSimpleFragment)

	abstract fun inject(newsFragment: NewsFragment)

	abstract fun inject(myProfileFullFragment: MyProfileFullFragment)

	abstract fun inject(myProfileFragment: MyProfileFragment)

	abstract fun inject(matchActivity: MatchActivity)

	abstract fun inject(settingsFragment: SettingsFragment)

	abstract fun inject(accountDeletingActivity: AccountDeletingActivity)

	abstract fun inject(accountDeletingQuestionsFragment: AccountDeletingQuestionsFragment)

	abstract fun inject(recoveryActivity: RecoveryActivity)

	abstract fun inject(recoveryFragment: RecoveryFragment)

	abstract fun inject(accountDeletingSympathyFragment: AccountDeletingSympathyFragment)

	abstract fun inject(defrostingActivity: DefrostingActivity)

	abstract fun inject(defrostingFragment: DefrostingFragment)

	/**
	 * Filter screens that read and write the same scoped filter object share it through the graph.
	 * Unscoped, each would receive its own copy at inject time.
	 */
	abstract fun inject(meetingsFilterActivity: MeetingsFilterActivity)

	abstract fun inject(webViewFragment: WebViewFragment)

	abstract fun inject(mainWebViewActivity: MainWebViewActivity)

	abstract fun inject(onboardFoundProfilesFragment: OnboardFoundProfilesFragment)

	abstract fun inject(onboardBillingFragment: OnboardBillingFragment)

	abstract fun inject(onboardPreferredAgeFragment: OnboardPreferredAgeFragment)

	abstract fun inject(onboardBodyTypeFragment: OnboardBodyTypeFragment)

	abstract fun inject(onboardHeightPriorityFragment: OnboardHeightPriorityFragment)

	abstract fun inject(onboardHairTypeFragment: OnboardHairTypeFragment)

    abstract fun inject(onboardPartnerProfileOfferFragment: OnboardPartnerProfileOfferFragment)

    /**
     * The profile screens each list their own overload. ProfileActivity and ProfileNewActivity are
     * injected independently even when one opens the other.
     */
    abstract fun inject(profilePhotoViewerActivity: ProfilePhotoViewerV2Activity)

    abstract fun inject(profileNewActivity: ProfileNewActivity)

    abstract fun inject(profileActivity: ProfileActivity)

    abstract fun inject(storeActivity: StoreActivity)

    /**
     * View holders are plain objects, not Android components, so they get fields only by calling
     * this overload with themselves. That call typically runs once per holder, so every unscoped
     * dependency is built per holder.
     */
    abstract fun inject(advBannerV3Holder: AdvBannerV3Holder)

    abstract fun inject(advNativeV3Holder: AdvNativeV3Holder)

    abstract fun inject(storeHistoryFragment: StoreHistoryFragment)

    abstract fun inject(storeHistoryActivity: StoreHistoryActivity)

    /**
     * The parameter name repeats the one used for WebViewFragment, but the type here is
     * CustomTabFragment, which is what selects this overload.
     */
    abstract fun inject(webViewFragment: CustomTabFragment)

    abstract fun inject(guestsFragment: GuestsFragment)

    abstract fun inject(recommendationCityDialog: RecommendationsCitiesDialog)

    abstract fun inject(subscriptionManageFragment: SubscriptionManageFragment)
    /**
     * Each Activity and the Fragment it hosts needs its own overload. Injecting one of them does
     * not touch the other's members.
     */
    abstract fun inject(subscriptionManageActivity: SubscriptionManageActivity)

    abstract fun inject(recommendationsListFragment: RecommendationsListFragment)

    /**
     * The root and list fragments each pair with a presenter overload above. A fragment's call
     * fills only the fragment, and a presenter gets its own members only from its own call.
     */
    abstract fun inject(recommendationsRootFragment: RecommendationsRootFragment)
    abstract fun inject(rustoreExitCongratsDialog: RuStoreYearPromoDialog)
    abstract fun inject(ruStoreYearPromoDialogCongrats2Dialog: RuStoreYearPromo2Dialog)
    abstract fun inject(referralPromoCodesFragment: PromoCodesFragment)
    /**
     * Each ad screen has its own overload under the shared parameter name nativeAd. Ad objects
     * they request are built at inject time, once per screen for unscoped bindings and once per
     * component for scoped ones.
     */
    abstract fun inject(nativeAd: AdmobNativeAdActivity)
    abstract fun inject(nativeAd: ApplovinMaxNativeActivity)
    abstract fun inject(doubleAdActivity: DoubleAdActivity)
    abstract fun inject(nativeAd: FacebookNativeAdActivity)
    abstract fun inject(nativeAd: MyTargetNativeAdActivity)
    abstract fun inject(nativeAd: YandexNativeContentActivity)
    abstract fun inject(nativeAd: YandexNativeImageActivity)
    abstract fun inject(nativeAd: YandexNativeVipActivity)
    abstract fun inject(nativeAd: YandexNativeAppInstallActivity)
    /**
     * This overload fills members declared on YandexNativeBaseActivity and its supertypes. A call
     * with a more specific type listed above picks that method instead.
     */
    abstract fun inject(nativeAd: YandexNativeBaseActivity)
    /**
     * This overload and the one below are separate from the V3 holder overloads above. Each holder
     * type resolves to its own method.
     */
    abstract fun inject(advNativeHolder: AdvNativeHolder)
    abstract fun inject(advBannerHolder: AdvBannerHolder)
    abstract fun inject(likesActivity2: LikesActivity2)
    abstract fun inject(storeSaleDialogFragment: StoreSaleDialogFragment)

    /**
     * Calls whose argument has static type BaseActivity land here. If a subclass of BaseActivity
     * loses its own overload, its call with itself still compiles by resolving to this one, and
     * its own fields stay unset without any build error. If both this and a subclass overload are
     * called on one instance, BaseActivity's fields are assigned twice.
     */
    abstract fun inject(baseActivity: BaseActivity)

    /**
     * PiggyBoxBuyBottomDialogFragment is distinct from the two piggy-box tutorial dialogs above,
     * and each has its own overload.
     */
    abstract fun inject(piggyBoxBuyBottomDialog: PiggyBoxBuyBottomDialogFragment)

    /**
     * Each debug fragment has its own overload. The static type at the call site, not the runtime
     * class, picks which of these runs.
     */
    abstract fun inject(debugEnvFragment: DebugEnvFragment)
    /**
     * The debug fragments use the same graph as production screens, so a change a debug screen
     * makes to a scoped object is seen by every other holder of that object.
     */
    abstract fun inject(debugBillingFragment: DebugBillingFragment)
    abstract fun inject(debugOtherFragment: DebugOtherFragment)
    abstract fun inject(debugInfoFragment: DebugInfoFragment)
    abstract fun inject(debugUserFragment: DebugUserFragment)
    abstract fun inject(debugAuthFragment: DebugAuthFragment)
    abstract fun inject(debugAdvSettingsFragment: DebugAdvSettingsFragment)
    abstract fun inject(debugAdvLogsFragment: DebugAdvLogsFragment)
    /**
     * DebugAdvActivity and the two debug advertising fragments above are injected separately. The
     * activity's call does not reach the fragments it shows.
     */
    abstract fun inject(debugAdvActivity: DebugAdvActivity)

    abstract fun inject(debugSettingsActivity: DebugSettingsActivity)
    abstract fun inject(debugAutoGenMessagesActivity: DebugAutoGenMessagesActivity)
    abstract fun inject(debugPrefsFragment: DebugPrefsFragment)
    /**
     * The parameter name is the same as in the DebugSettingsActivity overload, but the type
     * DebugSettingsNewActivity keeps this method separate.
     */
    abstract fun inject(debugSettingsActivity: DebugSettingsNewActivity)

	/**
	 * The night chat screens split into Activities and Fragments. Each class is listed once, and
	 * none shares an overload with another.
	 */
	abstract fun inject(nightChatBehaviorFragment: NightChatBehaviorFragment)
	abstract fun inject(nightChatActivity: NightChatStartActivity)
	abstract fun inject(darkPromoActivity: NightChatDarkPromoActivity)
	/**
	 * The dark night chat screens are split into an activity and fragments. A fragment's injected
	 * fields are unset until its own call, whatever the activity has already received.
	 */
	abstract fun inject(darkChatActivity: NightChatDarkChatActivity)
	abstract fun inject(darkSearchFragment: NightChatDarkSearchFragment)
	abstract fun inject(darkChatFragment: NightChatDarkChatFragment)
	abstract fun inject(nightChatEroDialogsFragment: NightChatEroDialogsFragment)
    abstract fun inject(nightChatEroChatFragment: NightChatEroChatFragment)
    abstract fun inject(nightChatEroSearchFragment: NightChatEroSearchFragment)
    abstract fun inject(nightChatEroPhotosActivity: NightChatEroPhotosActivity)
    /**
     * The parameter name nimghChatEroPhotosFragment is used for this overload and the next;
     * NightChatEroPhotosFragment and NightChatEroPhotosViewerFragment are separate types.
     */
    abstract fun inject(nimghChatEroPhotosFragment: NightChatEroPhotosFragment)
    abstract fun inject(nimghChatEroPhotosFragment: NightChatEroPhotosViewerFragment)
    abstract fun inject(nightChatEroPromoActivity: NightChatEroPromoActivity)
    abstract fun inject(nightChatEroPromoUpdatesActivity: NightChatEroPromoUpdatesActivity)
    /**
     * The V1 and V2 variants of the advertising and no-purchase fragments are four separate types,
     * each reaching its own method.
     */
    abstract fun inject(vipAdvFragmentV1: VipMorphAdvV1Fragment)
    abstract fun inject(vipAdvFragmentV2: VipMorphAdvV2Fragment)
    abstract fun inject(vipNoV1Fragment: VipMorphNoV1Fragment)
    abstract fun inject(vipNoV2Fragment: VipMorphNoV2Fragment)

    abstract fun inject(vipNoAdvFragment: VipMorphNoAdvFragment)
    /**
     * Each VIP flow fragment has its own overload. The shared parameter names flow4Fragment and
     * flow2Fragment with numbers have no effect on which method runs.
     */
    abstract fun inject(flow1Fragment: VipFlow1SaleFragment)
    abstract fun inject(flow2Fragment1: VipFlow2Tasks60Fragment)
    abstract fun inject(flow2Fragment2: VipFlow2Tasks100Fragment)
    abstract fun inject(flow2Fragment3: VipFlow2TasksEndFragment)
    abstract fun inject(flow3Fragment1: VipFlow3MaleFragment)
    abstract fun inject(flow3Fragment2: VipFlow3FemaleFragment)
    abstract fun inject(flow4Fragment: VipFlow4Sale24hFragment)
    /**
     * VipFlow4Sale18hFragment and VipFlow4Sale24hFragment share the parameter name flow4Fragment
     * but are distinct types, so each has its own method.
     */
    abstract fun inject(flow4Fragment: VipFlow4Sale18hFragment)

    /**
     * As everywhere in this interface, adding a new injectable class means adding an overload with
     * that exact type. Passing it through a supertype overload fills only the supertype's members.
     */
    abstract fun inject(vipBonusSubscribedFragment: VipMorphBonusSubscribedFragment)
    /**
     * The subscribed and bonus-subscribed fragments are separate types. Injecting one leaves the
     * other's fields untouched, even when both are shown in the same flow.
     */
    abstract fun inject(vipSubscribedFragment: VipMorphSubscribedFragment)


    /**
     * The older VIP screens, the ad debug screen and the Mintegral ad screen inject themselves
     * through these.
     */
    abstract fun inject(vipGoldActivity: VipGoldActivity)
    /**
     * VipActivity and VipGoldActivity are separate classes in different packages, and each reaches
     * only its own overload.
     */
    abstract fun inject(vipActivity: VipActivity)
    abstract fun inject(adDebugActivity: AdDebugActivity)
    abstract fun inject(vipSubscribeSuccessFragment: VipSubscribeSuccessFragment)
    abstract fun inject(vipUnlimitedChatFragment: VipUnlimitedChatFragment)
    abstract fun inject(vipOutgoingLikesFragment: VipOutgoingLikesFragment)
    abstract fun inject(vipFullProfileFragment: VipFullProfileFragment)
    abstract fun inject(vipUnlimitedChat2Fragment: VipUnlimitedChat2Fragment)
    /**
     * vipNoAdvFragment also names the VipMorphNoAdvFragment overload. VipNoAdvFragment,
     * VipMorphNoAdvFragment and VipTrialNoAdvFragment are three distinct types with three separate
     * methods.
     */
    abstract fun inject(vipNoAdvFragment: VipNoAdvFragment)
    abstract fun inject(vipMoreRecommendationsFragment: VipMoreRecommendationsFragment)
    abstract fun inject(vipWhoLikeMeFragment: VipWhoLikeMeFragment)
    abstract fun inject(vipListSubscribedFragment: VipListSubscribedFragment)
    abstract fun inject(vipListAdvFragment: VipListAdvFragment)
    /**
     * The three VIP list fragments are separate types. A call with any of them fills only that
     * type's members and its supertypes'.
     */
    abstract fun inject(vipListFragment: VipListFragment)
    /**
     * The trial fragments mirror the full VIP ones by name but are separate types from their own
     * packages. Each trial class needs its own overload, which this group provides.
     */
    abstract fun inject(vipTrialUnlimitedChatFragment: VipTrialUnlimitedChatFragment)
    abstract fun inject(vipTrialUnlimitedChat2Fragment: VipTrialUnlimitedChat2Fragment)
    abstract fun inject(vipTrialMoreRecommendationsFragment: VipTrialMoreRecommendationsFragment)
    abstract fun inject(vipTrialWhoLikeMeFragment: VipTrialWhoLikeMeFragment)
    abstract fun inject(vipTrialNoAdvFragment: VipTrialNoAdvFragment)
    abstract fun inject(vipTrialFullProfileFragment: VipTrialFullProfileFragment)
    /**
     * VipTrialListFragment and VipTrialListSubscribedFragment are distinct types. Each is injected
     * only by its own method.
     */
    abstract fun inject(vipTrialListFragment: VipTrialListFragment)
    abstract fun inject(vipTrialListSubscribedFragment: VipTrialListSubscribedFragment)
}
