/*
 * Routes each injection request made through AppComponent to a per-type helper: the nested
 * implementation overrides one inject overload for each target type (activities, fragments,
 * dialogs, list view holders, presenters, managers and bridge commands), and each overload passes
 * its argument unchanged to the helper named inject followed by the parameter's class name. Java
 * chooses the overload from the argument's compile-time type, so the caller's declared variable
 * type decides which helper runs. The overloads hold no state of their own and do not depend on
 * each other, so they can be called in any order and from any target independently.
 */
package ru.jaltanor.mobile.di.components;

import ru.jaltanor.mobile._new.ui.packs.PackCardTemplateTestFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateBuySuccessFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateFullscreenTextFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateMainFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateProductFragment;
import ru.jaltanor.mobile._new.ui.packs.PackTemplateRetargetFullscreenFragment;
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;
import ru.jaltanor.mobile.ui.AppRateBottomDialog;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity;
import ru.jaltanor.mobile.ui.activities.MatchActivity;
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity;
import ru.jaltanor.mobile.ui.activities.ad.ApplovinMaxNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.DoubleAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.FacebookNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.HuaweiNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.MintegralNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.MyTargetNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeAppInstallActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeImageActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsActivity;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity;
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
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog;
import ru.jaltanor.mobile.ui.dialogs.billing.AddpurchaseDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog;
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment;
import ru.jaltanor.mobile.ui.fragments.RatingFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment;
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
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreHistoryFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabFmFragment;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabPointsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphMainFragment;

/**
 * Declared final, so no subclass can replace the routing; callers reach the overloads only through
 * the AppComponent interface that the nested class implements.
 */
public final class DaggerAppComponent {

    private static final class AppComponentImpl implements AppComponent {


        /**
         * Each ad activity overload, from here to the AppLovin one, forwards to its own helper and
         * returns nothing. The caller therefore learns nothing from the call itself about what the
         * helper did. No null check is made, so a null activity reference reaches the helper as
         * is.
         */
        @Override
        public void inject(YandexNativeAppInstallActivity yandexNativeAppInstallActivity) {
            injectYandexNativeAppInstallActivity(yandexNativeAppInstallActivity);
        }

        @Override
        public void inject(YandexNativeImageActivity yandexNativeImageActivity) {
            injectYandexNativeImageActivity(yandexNativeImageActivity);
        }

        @Override
        public void inject(MyTargetNativeAdActivity myTargetNativeAdActivity) {
            injectMyTargetNativeAdActivity(myTargetNativeAdActivity);
        }

        @Override
        public void inject(FacebookNativeAdActivity facebookNativeAdActivity) {
            injectFacebookNativeAdActivity(facebookNativeAdActivity);
        }

        @Override
        public void inject(DoubleAdActivity doubleAdActivity) {
            injectDoubleAdActivity(doubleAdActivity);
        }

        /**
         * The same one-line delegation as the ad activities. Because the parameter type differs,
         * the compiler keeps this overload apart from the others even though every body has the
         * same shape.
         */
        @Override
        public void inject(GiftRoomWebActivity giftRoomWebActivity) {
            injectGiftRoomWebActivity(giftRoomWebActivity);
        }

        @Override
        public void inject(HuaweiNativeActivity huaweiNativeActivity) {
            injectHuaweiNativeActivity(huaweiNativeActivity);
        }

        @Override
        public void inject(MintegralNativeActivity mintegralNativeActivity) {
            injectMintegralNativeActivity(mintegralNativeActivity);
        }

        @Override
        public void inject(ApplovinMaxNativeActivity applovinMaxNativeActivity) {
            injectApplovinMaxNativeActivity(applovinMaxNativeActivity);
        }

        /**
         * Two rating dialogs are imported from different packages, AppRateDialog here and
         * AppRateBottomDialog further down. Each gets its own overload and helper, so injecting
         * one never reaches the other.
         */
        @Override
        public void inject(AppRateDialog appRateDialog) {
            injectAppRateDialog(appRateDialog);
        }

        /**
         * Holders are plain objects rather than activities or fragments, yet they take the same
         * path. The caller builds the holder first and then passes it in; the call returns void,
         * so the caller keeps using its own reference.
         */
        @Override
        public void inject(AdvBannerHolder advBannerHolder) {
            injectAdvBannerHolder(advBannerHolder);
        }

        @Override
        public void inject(AdvNativeHolder advNativeHolder) {
            injectAdvNativeHolder(advNativeHolder);
        }

        /**
         * Presenters and the fragment or activity they sit beside are injected through separate
         * overloads. Injecting the fragment here does not inject its presenter, so each object has
         * to be passed in on its own.
         */
        @Override
        public void inject(RecommendationsListPresenter recommendationsListPresenter) {
            injectRecommendationsListPresenter(recommendationsListPresenter);
        }

        @Override
        public void inject(RecommendationsListFragment recommendationsListFragment) {
            injectRecommendationsListFragment(recommendationsListFragment);
        }

        @Override
        public void inject(RecommendationsRootPresenter recommendationsRootPresenter) {
            injectRecommendationsRootPresenter(recommendationsRootPresenter);
        }

        @Override
        public void inject(RecommendationsFilterActivity recommendationsFilterActivity) {
            injectRecommendationsFilterActivity(recommendationsFilterActivity);
        }

        /**
         * These holder types have their own overloads, separate from the earlier holder pair. If
         * one of these classes extended an earlier holder type, Java would still pick the most
         * specific overload for a reference declared with the subclass type. It would pick the
         * parent's overload only when the reference is declared as the parent type.
         */
        @Override
        public void inject(AdvBannerV3Holder advBannerV3Holder) {
            injectAdvBannerV3Holder(advBannerV3Holder);
        }

        @Override
        public void inject(AdvNativeV3Holder advNativeV3Holder) {
            injectAdvNativeV3Holder(advNativeV3Holder);
        }

        /**
         * The debug activities share this component with the production screens. Nothing in these
         * overloads checks the build type, so whether they can run depends only on the callers.
         */
        @Override
        public void inject(DebugSettingsActivity debugSettingsActivity) {
            injectDebugSettingsActivity(debugSettingsActivity);
        }

        @Override
        public void inject(DebugAutoGenMessagesActivity debugAutoGenMessagesActivity) {
            injectDebugAutoGenMessagesActivity(debugAutoGenMessagesActivity);
        }

        /**
         * The registration activity, its presenter and each registration fragment below are
         * injected separately. Injecting the activity does not reach the fragments through this
         * code, so each fragment must call inject with itself.
         */
        @Override
        public void inject(NewRegistrationActivity newRegistrationActivity) {
            injectNewRegistrationActivity(newRegistrationActivity);
        }

        /**
         * Passing a presenter typed as its interface or a supertype would not select this
         * overload. The argument's declared type must be NewRegistrationPresenter, or a subtype of
         * it, for this helper to run.
         */
        @Override
        public void inject(NewRegistrationPresenter newRegistrationPresenter) {
            injectNewRegistrationPresenter(newRegistrationPresenter);
        }

        /**
         * This run of registration and login fragment overloads goes on through
         * NewRegistrationCompleteFragment. Each is a single forwarding call with no guard, so
         * calling inject twice on the same fragment runs its helper twice.
         */
        @Override
        public void inject(NewRegistrationFragment newRegistrationFragment) {
            injectNewRegistrationFragment(newRegistrationFragment);
        }

        @Override
        public void inject(NewRegistrationFacebookReturnFragment newRegistrationFacebookReturnFragment) {
            injectNewRegistrationFacebookReturnFragment(newRegistrationFacebookReturnFragment);
        }

        @Override
        public void inject(NewRegistrationRouteFragment newRegistrationRouteFragment) {
            injectNewRegistrationRouteFragment(newRegistrationRouteFragment);
        }

        @Override
        public void inject(AdditionalPhotosFragment additionalPhotosFragment) {
            injectAdditionalPhotosFragment(additionalPhotosFragment);
        }

        @Override
        public void inject(AddAvatarFragment addAvatarFragment) {
            injectAddAvatarFragment(addAvatarFragment);
        }

        @Override
        public void inject(NewRegistrationWelcomeFragment newRegistrationWelcomeFragment) {
            injectNewRegistrationWelcomeFragment(newRegistrationWelcomeFragment);
        }

        @Override
        public void inject(NewRegistrationNavFragment newRegistrationNavFragment) {
            injectNewRegistrationNavFragment(newRegistrationNavFragment);
        }

        @Override
        public void inject(NewLoginMailFragment newLoginMailFragment) {
            injectNewLoginMailFragment(newLoginMailFragment);
        }

        @Override
        public void inject(NewLoginPassFragment newLoginPassFragment) {
            injectNewLoginPassFragment(newLoginPassFragment);
        }

        @Override
        public void inject(SmsCodeFragment smsCodeFragment) {
            injectSmsCodeFragment(smsCodeFragment);
        }

        @Override
        public void inject(CallCodeFragment callCodeFragment) {
            injectCallCodeFragment(callCodeFragment);
        }

        @Override
        public void inject(PassRecoveryFragment passRecoveryFragment) {
            injectPassRecoveryFragment(passRecoveryFragment);
        }

        @Override
        public void inject(NewRegistrationPassFeedbackFragment newRegistrationPassFeedbackFragment) {
            injectNewRegistrationPassFeedbackFragment(newRegistrationPassFeedbackFragment);
        }

        @Override
        public void inject(NewRegistrationNameFragment newRegistrationNameFragment) {
            injectNewRegistrationNameFragment(newRegistrationNameFragment);
        }

        @Override
        public void inject(NewRegistrationChangeEmailFragment newRegistrationChangeEmailFragment) {
            injectNewRegistrationChangeEmailFragment(newRegistrationChangeEmailFragment);
        }

        @Override
        public void inject(NewRegistrationBirthdayFragment newRegistrationBirthdayFragment) {
            injectNewRegistrationBirthdayFragment(newRegistrationBirthdayFragment);
        }

        @Override
        public void inject(NewRegistrationCompleteFragment newRegistrationCompleteFragment) {
            injectNewRegistrationCompleteFragment(newRegistrationCompleteFragment);
        }

        /**
         * Store activities and fragments follow the same pattern. Their overloads never call one
         * another, so the store activity's injection does not depend on the history screen's
         * injection, or the other way round.
         */
        @Override
        public void inject(StoreActivity storeActivity) {
            injectStoreActivity(storeActivity);
        }

        @Override
        public void inject(StoreHistoryActivity storeHistoryActivity) {
            injectStoreHistoryActivity(storeHistoryActivity);
        }

        @Override
        public void inject(StoreHistoryFragment storeHistoryFragment) {
            injectStoreHistoryFragment(storeHistoryFragment);
        }

        /**
         * Billing and sale dialog fragments are routed by their concrete class.
         * AddpurchaseDialogFragment keeps its lowercase p in both the parameter type and the
         * helper name, so a rename must change both together.
         */
        @Override
        public void inject(AddpurchaseDialogFragment addpurchaseDialogFragment) {
            injectAddpurchaseDialogFragment(addpurchaseDialogFragment);
        }

        @Override
        public void inject(StoreSaleDialogFragment storeSaleDialogFragment) {
            injectStoreSaleDialogFragment(storeSaleDialogFragment);
        }

        /**
         * The VIP activity overload and the four list fragment overloads that follow are separate
         * entry points. The trial and full list fragments each select their own helper even when
         * they are shown together.
         */
        @Override
        public void inject(VipGoldActivity vipGoldActivity) {
            injectVipGoldActivity(vipGoldActivity);
        }

        @Override
        public void inject(VipListFragment vipListFragment) {
            injectVipListFragment(vipListFragment);
        }

        @Override
        public void inject(VipListSubscribedFragment vipListSubscribedFragment) {
            injectVipListSubscribedFragment(vipListSubscribedFragment);
        }

        @Override
        public void inject(VipTrialListFragment vipTrialListFragment) {
            injectVipTrialListFragment(vipTrialListFragment);
        }

        @Override
        public void inject(VipTrialListSubscribedFragment vipTrialListSubscribedFragment) {
            injectVipTrialListSubscribedFragment(vipTrialListSubscribedFragment);
        }

        /**
         * These dialog fragments are matched by exact parameter type. A call with a general dialog
         * fragment reference does not compile against any of these overloads unless some
         * AppComponent method accepts that wider type.
         */
        @Override
        public void inject(SuperlikeStoreDialogFragment superlikeStoreDialogFragment) {
            injectSuperlikeStoreDialogFragment(superlikeStoreDialogFragment);
        }

        @Override
        public void inject(PiggyBoxTutorVipDialogFragment piggyBoxTutorVipDialogFragment) {
            injectPiggyBoxTutorVipDialogFragment(piggyBoxTutorVipDialogFragment);
        }

        /**
         * A single forwarding call, like the rest. Whatever the captcha dialog needs is supplied
         * inside the helper, not here.
         */
        @Override
        public void inject(CaptchaDialogFragment captchaDialogFragment) {
            injectCaptchaDialogFragment(captchaDialogFragment);
        }

        /**
         * Bridge command objects are injected the same way as screens. The command instance must
         * exist before this call, and the call leaves the caller's reference unchanged.
         */
        @Override
        public void inject(AddPurchaseCommand addPurchaseCommand) {
            injectAddPurchaseCommand(addPurchaseCommand);
        }

        /**
         * Managers are passed in like any other target. Nothing here stops a manager from being
         * injected more than once, so repeated calls on the same instance run the helper again
         * each time.
         */
        @Override
        public void inject(AuthRefreshManager authRefreshManager) {
            injectAuthRefreshManager(authRefreshManager);
        }

        /**
         * The debug fragment overloads, through the advertising settings one, forward one to one.
         * None of them checks the build type or any flag before delegating.
         */
        @Override
        public void inject(DebugInfoFragment debugInfoFragment) {
            injectDebugInfoFragment(debugInfoFragment);
        }

        @Override
        public void inject(DebugAuthFragment debugAuthFragment) {
            injectDebugAuthFragment(debugAuthFragment);
        }

        @Override
        public void inject(DebugOtherFragment debugOtherFragment) {
            injectDebugOtherFragment(debugOtherFragment);
        }

        @Override
        public void inject(DebugAdvLogsFragment debugAdvLogsFragment) {
            injectDebugAdvLogsFragment(debugAdvLogsFragment);
        }

        @Override
        public void inject(DebugAdvSettingsFragment debugAdvSettingsFragment) {
            injectDebugAdvSettingsFragment(debugAdvSettingsFragment);
        }

        /**
         * The auth refresh and ban activities take separate overloads from the AuthRefreshManager
         * one above. Injecting the manager and injecting the refresh activity are therefore
         * independent calls.
         */
        @Override
        public void inject(RefreshAuthActivity refreshAuthActivity) {
            injectRefreshAuthActivity(refreshAuthActivity);
        }

        @Override
        public void inject(BanActivity banActivity) {
            injectBanActivity(banActivity);
        }

        /**
         * Each store tab fragment has its own overload, so the tab classes need no common
         * injectable supertype for this routing to work.
         */
        @Override
        public void inject(StoreTabFmFragment storeTabFmFragment) {
            injectStoreTabFmFragment(storeTabFmFragment);
        }

        @Override
        public void inject(StoreTabPointsFragment storeTabPointsFragment) {
            injectStoreTabPointsFragment(storeTabPointsFragment);
        }

        /**
         * A standalone delegation with the same rules: no null check, no return value, and no
         * ordering requirement relative to VipPromoManager below.
         */
        @Override
        public void inject(PointsVipPromoActivity pointsVipPromoActivity) {
            injectPointsVipPromoActivity(pointsVipPromoActivity);
        }

        /**
         * A second manager routed through the component. Like AuthRefreshManager, it is injected
         * after construction by whoever holds the instance.
         */
        @Override
        public void inject(VipPromoManager vipPromoManager) {
            injectVipPromoManager(vipPromoManager);
        }

        /**
         * The dialog fragment is forwarded as received. A literal null argument to inject would
         * not compile here, because many overloads would match it equally well.
         */
        @Override
        public void inject(LikeChatDialogFragment likeChatDialogFragment) {
            injectLikeChatDialogFragment(likeChatDialogFragment);
        }

        /**
         * The second bridge command type. Like AddPurchaseCommand, it relies on the caller passing
         * a reference declared as this exact class, or a subtype, to reach its helper.
         */
        @Override
        public void inject(TrackRatingSwipe trackRatingSwipe) {
            injectTrackRatingSwipe(trackRatingSwipe);
        }

        /**
         * Rating fragment, match activity and VIP list ad fragment overloads each forward
         * directly. Their order in the class has no effect on behaviour.
         */
        @Override
        public void inject(RatingFragment ratingFragment) {
            injectRatingFragment(ratingFragment);
        }

        @Override
        public void inject(MatchActivity matchActivity) {
            injectMatchActivity(matchActivity);
        }

        @Override
        public void inject(VipListAdvFragment vipListAdvFragment) {
            injectVipListAdvFragment(vipListAdvFragment);
        }

        /**
         * Pack activities and fragments, through PackCardTemplateTestFragment, each get a separate
         * overload. The pack activity's injection does not cover its fragments, so each fragment
         * must be injected on its own.
         */
        @Override
        public void inject(PacksDebugActivity packsDebugActivity) {
            injectPacksDebugActivity(packsDebugActivity);
        }

        @Override
        public void inject(PackTemplateActivity packTemplateActivity) {
            injectPackTemplateActivity(packTemplateActivity);
        }

        @Override
        public void inject(PackTemplateMainFragment packTemplateMainFragment) {
            injectPackTemplateMainFragment(packTemplateMainFragment);
        }

        @Override
        public void inject(PackTemplateBuySuccessFragment packTemplateBuySuccessFragment) {
            injectPackTemplateBuySuccessFragment(packTemplateBuySuccessFragment);
        }

        @Override
        public void inject(PackTemplateRetargetFullscreenFragment packTemplateRetargetFullscreenFragment) {
            injectPackTemplateRetargetFullscreenFragment(packTemplateRetargetFullscreenFragment);
        }

        @Override
        public void inject(PackTemplateProductFragment packTemplateProductFragment) {
            injectPackTemplateProductFragment(packTemplateProductFragment);
        }

        @Override
        public void inject(PackTemplateFullscreenTextFragment packTemplateFullscreenTextFragment) {
            injectPackTemplateFullscreenTextFragment(packTemplateFullscreenTextFragment);
        }

        @Override
        public void inject(PackCardTemplateTestFragment packCardTemplateTestFragment) {
            injectPackCardTemplateTestFragment(packCardTemplateTestFragment);
        }

        /**
         * The payment method dialog follows the same forwarding rule. Billing dialogs earlier in
         * the class share no code path with it here.
         */
        @Override
        public void inject(SelectPaymentDialogFragment selectPaymentDialogFragment) {
            injectSelectPaymentDialogFragment(selectPaymentDialogFragment);
        }

        /**
         * The two promo dialogs are distinct classes with distinct helpers. Changing one dialog's
         * dependencies does not affect the other through this routing.
         */
        @Override
        public void inject(RuStoreYearPromoDialog ruStoreYearPromoDialog) {
            injectRuStoreYearPromoDialog(ruStoreYearPromoDialog);
        }

        @Override
        public void inject(RuStoreYearPromo2Dialog ruStoreYearPromo2Dialog) {
            injectRuStoreYearPromo2Dialog(ruStoreYearPromo2Dialog);
        }

        /**
         * The morph activity and its two fragments are injected independently, in the same way as
         * the VIP gold activity and its list fragments.
         */
        @Override
        public void inject(VipMorphActivity vipMorphActivity) {
            injectVipMorphActivity(vipMorphActivity);
        }

        @Override
        public void inject(VipMorphMainFragment vipMorphMainFragment) {
            injectVipMorphMainFragment(vipMorphMainFragment);
        }

        @Override
        public void inject(VipMorphAdvFragment vipMorphAdvFragment) {
            injectVipMorphAdvFragment(vipMorphAdvFragment);
        }

        /**
         * The promo code dialog is routed by its concrete class, like every other dialog target in
         * this class.
         */
        @Override
        public void inject(PromoCodeDialog promoCodeDialog) {
            injectPromoCodeDialog(promoCodeDialog);
        }

        /**
         * Separate from AppRateDialog. Even if the two dialogs shared a supertype, no overload
         * here takes that supertype, so each must be passed as its own class.
         */
        @Override
        public void inject(AppRateBottomDialog appRateBottomDialog) {
            injectAppRateBottomDialog(appRateBottomDialog);
        }

        /**
         * Onboarding starts with the activity overload. The preview, gender, name and age
         * fragments that follow are each injected by their own call.
         */
        @Override
        public void inject(OnboardActivity onboardActivity) {
            injectOnboardActivity(onboardActivity);
        }

        @Override
        public void inject(OnboardPreviewFragment onboardPreviewFragment) {
            injectOnboardPreviewFragment(onboardPreviewFragment);
        }

        @Override
        public void inject(OnboardGenderFragment onboardGenderFragment) {
            injectOnboardGenderFragment(onboardGenderFragment);
        }

        @Override
        public void inject(OnboardUserNameFragment onboardUserNameFragment) {
            injectOnboardUserNameFragment(onboardUserNameFragment);
        }

        @Override
        public void inject(OnboardUserAgeFragment onboardUserAgeFragment) {
            injectOnboardUserAgeFragment(onboardUserAgeFragment);
        }

        /**
         * The preference step fragments get one overload each, matched by their concrete classes.
         */
        @Override
        public void inject(OnboardPreferredAgeFragment onboardPreferredAgeFragment) {
            injectOnboardPreferredAgeFragment(onboardPreferredAgeFragment);
        }

        @Override
        public void inject(OnboardPurposeFragment onboardPurposeFragment) {
            injectOnboardPurposeFragment(onboardPurposeFragment);
        }

        @Override
        public void inject(OnboardBodyTypeFragment onboardBodyTypeFragment) {
            injectOnboardBodyTypeFragment(onboardBodyTypeFragment);
        }

        @Override
        public void inject(OnboardHairTypeFragment onboardHairTypeFragment) {
            injectOnboardHairTypeFragment(onboardHairTypeFragment);
        }

        /**
         * The last overload follows the same forwarding rule. Adding another onboarding step means
         * adding a matching AppComponent method, an override here and its helper.
         */
        @Override
        public void inject(OnboardPhotosPreviewFragment onboardPhotosPreviewFragment) {
            injectOnboardPhotosPreviewFragment(onboardPhotosPreviewFragment);
        }
    }
}
