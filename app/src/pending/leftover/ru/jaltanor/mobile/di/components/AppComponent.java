/*
 * Defines the application's one Dagger component. At build time Dagger generates an implementation
 * that creates objects from the bindings in AppModule and IOModule, then writes them into the
 * @Inject fields and methods of any instance passed to one of the inject overloads. Every listed
 * parameter type draws on this one graph, so @Singleton bindings are shared by all of them as long
 * as they use the same component instance. A target's injected members keep their default values,
 * such as null, until its inject call has run, so that call has to come before any of those
 * members is read.
 */
package ru.jaltanor.mobile.di.components;

import dagger.Component;

import javax.inject.Singleton;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment;
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection;
import ru.jaltanor.mobile.di.modules.AppModule;
import ru.jaltanor.mobile.di.modules.IOModule;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger;
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter;
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository;
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;
import ru.jaltanor.mobile.services.ChatService;
import ru.jaltanor.mobile.ui.AppRateBottomDialog;
import ru.jaltanor.mobile.ui.activities.BuyActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity;
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity;
import ru.jaltanor.mobile.ui.activities.GameActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity;
import ru.jaltanor.mobile.ui.activities.LentaActivity;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.activities.MatchActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivityAT10003G2;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity;
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.ad.AdmobNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.ApplovinMaxNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.DoubleAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.FacebookNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.HuaweiNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.MintegralNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.MyTargetNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeAppInstallActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeBaseActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeImageActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity;
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity;
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreHistoryActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder;
import ru.jaltanor.mobile.ui.dialogs.AppRateDialog;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.LikesCoinsBuyDialog;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog;
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.editprofile.EditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.InfoTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectSingleDialog;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginFacebookDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment;
import ru.jaltanor.mobile.ui.fragments.MeetingFragment;
import ru.jaltanor.mobile.ui.fragments.NewsFragment;
import ru.jaltanor.mobile.ui.fragments.RatingFragment;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugEnvFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugPrefsFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.AdditionalPhotosFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.CallCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginMailFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginPassFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationBirthdayFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationChangeEmailFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationCompleteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNameFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationPassFeedbackFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationWelcomeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupAFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupBFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserNameAgeABFragment;
import ru.jaltanor.mobile.ui.fragments.onboarding.OnboardingWelcomeFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment;
import ru.jaltanor.mobile.ui.fragments.vip.VipSubscribeSuccessFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.VipUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipOutgoingLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipUnlimitedChat2Fragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.VipTrialUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialUnlimitedChat2Fragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphMainFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphOnboardFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphOutLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipUniversalAdvantageFragment;

@Component(
    modules = {AppModule.class, IOModule.class}
)
@Singleton
public interface AppComponent {
    // Because the component carries @Singleton, a binding marked @Singleton is created once per
    // component instance and reused. An unscoped binding is created anew for each injection that
    // needs it. Dagger rejects any binding scoped with an annotation other than @Singleton. Each
    // inject method is a members-injection method. Dagger fills only non-private @Inject fields
    // and @Inject methods of the argument; a private @Inject field is a compile error.
    void inject(Fotostrana application);
    // Members injection is driven by the declared parameter type. Passing a subclass instance here
    // fills only the members declared in BaseActivity and its supertypes. Members added in the
    // subclass stay unset unless the subclass has its own overload and the call resolves to it.
    // Java picks the overload at compile time from the argument's static type. For example,
    // inject(this) inside a listed subclass binds to that subclass's overload, but an argument
    // typed as BaseActivity binds to this one.
    void inject(BaseActivity baseActivity);
    void inject(MainActivity3 mainActivity);
    void inject(WelcomeActivity welcomeActivity);
    // The order in which these methods are declared has no effect. Dagger emits one injector per
    // parameter type, and calling one overload never triggers another.
    void inject(ApplovinMaxNativeActivity activity);

    // A listed type that declares no @Inject members still compiles. Its call then assigns
    // nothing, so keeping or removing such an entry changes no behavior. An entry does matter once
    // the type gains @Inject members and code calls this method.
    void inject(AppRateDialog appRateDialog);

    void inject(FacebookNativeAdActivity activity);
    void inject(HuaweiNativeActivity activity);
    void inject(VipGoldActivity activity);
    void inject(MintegralNativeActivity activity);
    void inject(DoubleAdActivity activity);

    // Targets are not limited to one kind of object. An instance created outside the graph, for
    // example by a plain constructor call, receives its dependencies only through an explicit call
    // to its overload here. Dagger does not walk into objects that such an instance later creates
    // with new, so each of those needs its own call.
    void inject(TrackRatingSwipe trackRatingSwipe);
    // Dagger takes the target type from the parameter type alone. The parameter name plays no part
    // in code generation or overload resolution.
    void inject(SelectSbpBankDialogFragment selectPaymentDialogFragment);
    void inject(StoreActivity activity);
    void inject(StoreHistoryActivity activity);
    void inject(StoreHistoryFragment fragment);
    void inject(StoreTabFmFragment fragment);
    void inject(StoreTabPointsFragment fragment);
    void inject(ProfileNewActivity activity);
    void inject(DebugAdvActivity activity);

    // Calling inject more than once on the same object reassigns every injected member. For an
    // unscoped binding, the second call builds a new object that replaces the first. For a
    // @Singleton binding, both calls assign the same instance. So an object that relies on keeping
    // one instance of an unscoped dependency must be injected only once.
    void inject(OnboardLocalStepsManager onboardLocalStepsManager);

    void inject(VipSubscribeSuccessFragment vipSubscribeSuccessFragment);

    void inject(AddpurchaseDialogFragment addpurchaseDialogFragment);

    void inject(OnboardConfigStepsManager onboardConfigStepsManager);

    void inject(ChatEventLogger chatEventLogger);

    void inject(EditTextDialog editTextDialog);

    void inject(SelectSingleDialog selectSingleDialog);

    void inject(SelectMultiDialog selectMultiDialog);

    void inject(InfoTextDialog infoTextDialog);

    void inject(FieldsEditTextDialog fieldsEditTextDialog);

    void inject(LanguageDialogFragment languageDialogFragment);

    void inject(NewRegistrationPresenter newRegistrationPresenter);

    void inject(NewRegistrationActivity newRegistrationActivity);

    void inject(GuestsFragment guestsFragment);

    void inject(VipWhoLikeMeFragment vipWhoLikeMeFragment);

    void inject(VipMorphActivity vipMorphActivity);

    void inject(VipMorphOnboardFragment vipMorphOnboardFragment);

    void inject(VipMorphMainFragment vipMorphMainFragment);

    void inject(VipMorphSubscribedFragment vipMorphSubscribedFragment);

    void inject(VipMorphWhoLikeMeFragment vipMorphWhoLikeMeFragment);

    void inject(VipMorphOutLikesFragment vipMorphOutLikesFragment);

    void inject(VipMorphUnlimitedChatFragment vipMorphUnlimitedChatFragment);

    void inject(VipMorphFullProfileFragment vipMorphFullProfileFragment);

    void inject(VipMorphNoAdvFragment vipMorphNoAdvFragment);

    void inject(VipMorphAdvFragment vipMorphAdvFragment);

    void inject(VipUniversalAdvantageFragment vipUniversalAdvantageFragment);

    void inject(ProfilePhotoViewerV2Activity profilePhotoViewerV2Activity);

    void inject(AddPurchaseCommand addPurchaseCommand);

    // Each listed type gets its own overload because injection does not look at an object's
    // runtime class. A type that shares a supertype with others here still needs its own entry for
    // its own @Inject members to be filled.
    void inject(VipListFragment vipListFragment);

    void inject(VipListAdvFragment vipListAdvFragment);

    void inject(VipListSubscribedFragment vipListSubscribedFragment);

    void inject(VipTrialUnlimitedChatFragment vipTrialVipUnlimitedChatFragment);

    void inject(VipTrialWhoLikeMeFragment vipTrialMatchWhoLikeMeFragment);

    void inject(VipTrialFullProfileFragment vipTrialFullProfileFragment);

    void inject(VipTrialNoAdvFragment vipTrialNoAdvFragment);

    void inject(VipTrialUnlimitedChat2Fragment vipTrialUnlimitedChat2Fragment);

    void inject(VipTrialMoreRecommendationsFragment vipTrialMoreRecommendationsFragment);

    void inject(VipTrialListFragment vipTrialListFragment);

    void inject(VipTrialListSubscribedFragment vipTrialListSubscribedFragment);

    void inject(VipOutgoingLikesFragment vipOutgoingLikesFragment);

    void inject(VipUnlimitedChat2Fragment vipUnlimitedChat2Fragment);

    void inject(AddAvatarFragment addAvatarFragment);

    void inject(VipNoAdvFragment vipNoAdvFragment);

    void inject(VipFullProfileFragment vipFullProfileFragment);

    void inject(VipMoreRecommendationsFragment vipMoreRecommendationsFragment);

    void inject(VipUnlimitedChatFragment vipUnlimitedChatFragment);

    void inject(RecommendationsRootPresenter rootRecommendationsPresenter);

    void inject(RecommendationsListPresenter recommendationsListPresenter);

    void inject(ComparePhotosActivity comparePhotosActivity);

    void inject(MeetingFragment meetingFragment);

    void inject(MyProfileFullFragment myProfileFullFragment);

    void inject(MyProfileSimpleFragment myProfileSimpleFragment);

    void inject(ProfileActivity profileActivity);

    void inject(LikesActivity2 likesActivity2);

    void inject(RecommendationsListFragment recommendationsFragment);
    void inject(RecommendationsRootFragment recommendationsFragment);

    void inject(GenderDialogFragment genderDialogFragment);

    void inject(BirthdayDialogFragment birthdayDialogFragment);

    void inject(ConfirmationDialogFragment confirmationDialogFragment);

    void inject(ChatActivity chatActivity);

    void inject(ChatPresenter chatPresenter);

    void inject(ChatNetwork chatNetwork);

    void inject(ChatMessageConverter chatMessageConverter);

    void inject(ChatRepository chatRepository);

    void inject(ChatService chatService);

    // Fields injected here are set only at the moment of the call. Code in this type that runs
    // before the call, such as in its constructor or in a callback fired earlier, sees unset
    // injected members.
    void inject(SocketConnection socketConnection);

    void inject(OnboardGenderFragment onboardGenderFragment);

    void inject(OnboardUserAgeFragment onboardUserAgeFragment);

    void inject(OnboardUserNameFragment onboardUserNameFragment);

    void inject(OnboardPreviewFragment onboardPreviewFragment);

    void inject(OnboardPreviewABFragment onboardPreviewABFragment);

    void inject(OnboardPreviewAbGroupAFragment onboardPreviewAbGroupAFragment);

    void inject(OnboardPreviewAbGroupBFragment onboardPreviewAbGroupBFragment);

    void inject(OnboardUserAgeABFragment onboardUserAgeABFragment);

    void inject(OnboardUserNameAgeABFragment onboardUserNameAbTestFragment);

    void inject(OnboardPhotoUploadFragment onboardPhotoUploadFragment);

    void inject(OnboardPhotosPreviewFragment onboardPhotosPreviewFragment);

    void inject(OnboardUploadedAvatarFragment onboardUploadedAvatarFragment);

    void inject(OnboardFoundProfilesFragment onboardProfileSearchFragment);

    void inject(OnboardAISearchFragment onboardAISearchFragment);

    void inject(OnboardBillingFragment onboardBillingFragment);

    void inject(OnboardPartnerProfileOfferFragment onboardPartnerProfileOfferFragment);

    void inject(OnboardBodyTypeFragment onboardBodyTypeFragment);

    void inject(OnboardCountryPriorityFragment onboardCountryPriorityFragment);

    void inject(OnboardHairTypeFragment onboardHairTypeFragment);

    void inject(OnboardHeightPriorityFragment onboardHeightPriorityFragment);

    void inject(OnboardPreferredAgeFragment onboardPreferredAgeFragment);

    void inject(OnboardPurposeFragment onboardPurposeFragment);

    void inject(OnboardingWelcomeFragment onboardingWelcomeFragment);

    void inject(MatchActivity matchActivity);

    void inject(LikesIncomingFragment likesIncomingFragment);

    void inject(LikesOutgoingFragment likesOutgoingFragment);

    void inject(LikesFragment likesFragment);
    void inject(LikesMutualFragment likesMutualFragment);

    void inject(GameActivity gameActivity);

    void inject(WebViewFragment webViewFragment);

    void inject(SuperlikeStoreDialogFragment superlikeStoreDialogFragment);

    void inject(LikesCoinsBuyDialog likesCoinsBuyDialog);
    void inject(MoreLoginDialogFragment moreLoginDialogFragment);
    void inject(MoreLoginFacebookDialogFragment moreLoginFacebookDialogFragment);

    void inject(NewLoginMailFragment newLoginMailFragment);

    void inject(NewLoginPassFragment newLoginPassFragment);

    void inject(NewRegistrationFragment newRegistrationFragment);
    void inject(NewRegistrationNavFragment newRegistrationNavFragment);
    void inject(NewRegistrationNameFragment newRegistrationNameFragment);
    void inject(NewRegistrationRouteFragment newRegistrationRouteFragment);

    void inject(NewRegistrationBirthdayFragment newRegistrationBirthdayFragment);

    void inject(NewRegistrationFacebookReturnFragment newRegistrationFacebookReturnFragment);

    void inject(NewRegistrationWelcomeFragment newRegistrationWelcomeFragment);

    void inject(NewRegistrationChangeEmailFragment newRegistrationChangeEmailFragment);

    void inject(AdditionalPhotosFragment additionalPhotosFragment);

    void inject(NewRegistrationCompleteFragment newRegistrationCompleteFragment);

    void inject(SmsCodeFragment smsCodeFragment);

    void inject(CallCodeFragment callCodeFragment);

    void inject(NewRegistrationPassFeedbackFragment newRegistrationPassFeedbackFragment);

    void inject(PassRecoveryFragment passRecoveryFragment);

    // Each inject call runs every provider its target needs. The unscoped ones are rebuilt on
    // every call, so the cost of a call grows with the target's unscoped dependency tree.
    void inject(LentaSubmitActivity lentaSubmitActivity);

    void inject(GiftRoomActivity giftRoomActivity);
    void inject(GiftRoomWebActivity giftRoomWebActivity);
    void inject(ChatGiftActivity chatGiftActivity);

    void inject(NewsFragment newsFragment);
    void inject(RecommendationsFilterActivity recommendationsFilterActivity);

    void inject(LentaActivity lentaActivity);

    void inject(AppRateBottomDialog appRateBottomDialog);

    void inject(RecommendationsCitiesDialog recommendationsCitiesDialog);
    void inject(DebugAdvLogsFragment debugAdvLogsFragment);
    void inject(CustomTabFragment customTabFragment);
    void inject(ContactsFragment contactsFragment);

    // An object injected here may be handed in by code that also injects other targets. Injection
    // does not reach through fields, so a dependency is shared between this object and such code
    // only if both obtain it from a @Singleton binding of the same component.
    void inject(ContactsPresenter contactsPresenter);
    void inject(ContactsNetwork contactsNetwork);

    void inject(LikeChatDialogFragment likeChatDialogFragment);

    // Each of these calls resolves its unscoped dependencies anew. If the same kind of object is
    // injected many times, for example once per created instance, each instance gets its own
    // copies of unscoped dependencies and shares only the @Singleton ones.
    void inject(AdvBannerHolder advBannerHolder);
    void inject(AdvBannerV3Holder advBannerV3Holder);
    void inject(ProfileNewActivityAT10003G2 profileNewActivityAT10003G2);
    void inject(AdvNativeHolder advBannerV3Holder);
    void inject(AdvNativeV3Holder advNativeV3Holder);

    void inject(DebugAutoGenMessagesActivity debugAutoGenMessagesActivity);
    void inject(CaptchaDialogFragment captchaDialogFragment);
    void inject(RatingFragment ratingFragment);
    void inject(TasksFragment tasksFragment);
    void inject(BuyActivity buyActivity);

    void inject(FlavourDialogFragment flavourDialogFragment);
    void inject(SuperlikeTutorDialogFragment superlikeTutorDialogFragment);
    void inject(RuStoreYearPromoDialog ruStoreYearPromoDialog);
    void inject(RuStoreYearPromo2Dialog ruStoreYearPromoDialog);
    void inject(PromoCodeDialog promoCodeDialog);
    void inject(DebugAdvSettingsFragment debugAdvSettingsFragment);
    void inject(VipPromoManager vipPromoManager);

    void inject(DebugSettingsActivity debugSettingsActivity);
    void inject(DebugSettingsNewActivity debugSettingsNewActivity);
    void inject(StoreSaleDialogFragment storeSaleDialogFragment);
    void inject(SelectPaymentDialogFragment selectPaymentDialogFragment);
    void inject(MainWebViewActivity mainWebViewActivity);

    void inject(AdmobNativeAdActivity admobNativeAdActivity);
    void inject(YandexNativeImageActivity yandexNativeImageActivity);
    void inject(YandexNativeContentActivity yandexNativeContentActivity);
    void inject(YandexNativeAppInstallActivity yandexNativeAppInstallActivity);
    void inject(MyTargetNativeAdActivity myTargetNativeAdActivity);

    void inject(YandexNativeBaseActivity yandexNativeBaseActivity);

    void inject(DebugOtherFragment debugOtherFragment);
    void inject(DebugInfoFragment debugInfoFragment);
    void inject(DebugPrefsFragment debugPrefsFragment);
    void inject(DebugEnvFragment debugEnvFragment);
    void inject(DebugAuthFragment debugAuthFragment);

    // A @Singleton dependency injected here is the same instance every other target of this
    // component receives for that binding. A state change made through it in one place is seen by
    // every holder.
    void inject(AuthRefreshManager authRefreshManager);

    void inject(PiggyBoxTutorDialogFragment piggyBoxTutorDialogFragment);
    void inject(PiggyBoxTutorVipDialogFragment piggyBoxTutorDialogFragment);
    void inject(PiggyBoxBuyBottomDialogFragment piggyBoxTutorDialogFragment);
    void inject(RefreshAuthActivity newRefreshActivity);

    void inject(FabulaDialogFragment fabulaDialogFragment);

    // These targets receive dependencies from the same graph as everything else. Their injected
    // members stay unset until this method has been called on the instance in use. The call
    // therefore has to come before any code path that reads those members.
    void inject(AddHeadersInterceptor addHeadersInterceptor);
    void inject(NewSetCookiesInterceptor newSetCookiesInterceptor);
    void inject(LogoutEmailActivity logoutEmailActivity);
    void inject(BanActivity banActivity);
    void inject(OnboardActivity onboardActivity);
    void inject(PointsVipPromoActivity pointsVipPromoActivity);

    // To add a target, import its type and declare an overload taking it, then rebuild so Dagger
    // regenerates the component. Every new @Inject member must have a binding in one of the two
    // modules or an @Inject constructor, or the build fails.
    void inject(PackCardTemplateTestFragment packCardTemplateTestFragment);
    void inject(PackTemplateMainFragment packTemplateMainFragment);
    void inject(PackTemplateProductFragment packTemplateProductFragment);
    void inject(PackTemplateFullscreenTextFragment packTemplateFullscreenTextFragment);
    void inject(PackTemplateRetargetFullscreenFragment packTemplateRetargetFullscreenFragment);
    void inject(PackTemplateBuySuccessFragment packTemplateBuySuccessFragment);
    void inject(PackTemplateActivity packTemplateActivity);
    // Removing an overload breaks compilation at every call site that used it. A call whose
    // argument type is a subtype of another listed type would instead resolve to that supertype's
    // overload. Members declared only in the subtype would then silently stay unset.
    void inject(PacksDebugActivity packsDebugActivity);
}
