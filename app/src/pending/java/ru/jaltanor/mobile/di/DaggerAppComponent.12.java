package ru.jaltanor.mobile.di;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity;
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventCalendarRewardsBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog;
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog;
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.editprofile.EditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.InfoTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectSingleDialog;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginFacebookDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatDarkAboutBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatFilterBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.PromoCodesFragment;
import ru.jaltanor.mobile.ui.fragments.PromoCodesFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment;
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarSplashFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugBillingFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugEnvFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugPrefsFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugUserFragment;
import ru.jaltanor.mobile.ui.fragments.nightchat.NightChatBehaviorFragment;
import ru.jaltanor.mobile.ui.fragments.onboarding.OnboardingWelcomeFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment_MembersInjector;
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
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment;
import ru.jaltanor.mobile.utils.DebugShake;

// Nested component implementation of the app's Dagger component: member-injection helpers
// for fragments, dialogs and activities, plus the inject overloads that need no members.
public final class DaggerAppComponent {
  /**
   * Holds one Provider per dependency and fills fragments, dialogs and activities by calling the
   * matching MembersInjector for each field. The Provider fields must be non-null before any
   * inject helper below runs, or the first get() throws NullPointerException.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each get() asks the provider again for every injected instance, so whether two screens share
     * one RetrofitManager depends on how this provider is bound, not on these helpers.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    private Provider<ConfigManager> configManagerProvider;

    private Provider<FsBillingManager> fsBillingManagerProvider;

    private Provider<FsAdManager> fsAdManagerProvider;

    private Provider<FrcPromoManager> frcPromoManagerProvider;

    private Provider<DebugShake> debugShakeProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Base-class fields from VipMorphAdvantageBaseFragment are set before the subclass field, so
     * the ConfigManager is assigned only after the shared RetrofitManager and FsBillingManager are
     * in place. The same instance passed in is returned, so a caller can inject and use it in one
     * expression.
     */
    private VipFlow1SaleFragment injectVipFlow1SaleFragment(VipFlow1SaleFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipFlow1SaleFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Same three fields as VipFlow1SaleFragment: base RetrofitManager and FsBillingManager first,
     * then the subclass ConfigManager.
     */
    private VipFlow4Sale18hFragment injectVipFlow4Sale18hFragment(VipFlow4Sale18hFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipFlow4Sale18hFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only the two VipMorphAdvantageBaseFragment fields are set here; this fragment gets no
     * ConfigManager, unlike the sale fragments.
     */
    private VipFlow2Tasks60Fragment injectVipFlow2Tasks60Fragment(VipFlow2Tasks60Fragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the two base fields, the same as VipFlow2Tasks60Fragment.
     */
    private VipFlow2Tasks100Fragment injectVipFlow2Tasks100Fragment(VipFlow2Tasks100Fragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the two base fields, the same as the other task-flow fragments.
     */
    private VipFlow2TasksEndFragment injectVipFlow2TasksEndFragment(VipFlow2TasksEndFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the two base fields; the male and female flow-3 fragments are filled identically.
     */
    private VipFlow3MaleFragment injectVipFlow3MaleFragment(VipFlow3MaleFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the two base fields, matching VipFlow3MaleFragment.
     */
    private VipFlow3FemaleFragment injectVipFlow3FemaleFragment(VipFlow3FemaleFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then ConfigManager, in the same order as VipFlow4Sale18hFragment.
     */
    private VipFlow4Sale24hFragment injectVipFlow4Sale24hFragment(VipFlow4Sale24hFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipFlow4Sale24hFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private PromoCodesFragment injectPromoCodesFragment(PromoCodesFragment instance) {
      PromoCodesFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      PromoCodesFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * The vip runner is obtained through vipRunner() on each injection rather than from a Provider
     * field.
     */
    private AdventCalendarFragment injectAdventCalendarFragment(AdventCalendarFragment instance) {
      AdventCalendarFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      AdventCalendarFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      AdventCalendarFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Sets only RetrofitManager and ConfigManager; this sheet receives no billing or ad manager.
     */
    private AdventCalendarRewardsBottomSheetDialogFragment injectAdventCalendarRewardsBottomSheetDialogFragment(AdventCalendarRewardsBottomSheetDialogFragment instance) {
      AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * RetrofitManager is the only field this dialog receives.
     */
    private AdventDailyRewardsDialog injectAdventDailyRewardsDialog(AdventDailyRewardsDialog instance) {
      AdventDailyRewardsDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * RetrofitManager is the only field this dialog receives, the same as
     * AdventDailyRewardsDialog.
     */
    private AdventMissedRewardsDialog injectAdventMissedRewardsDialog(AdventMissedRewardsDialog instance) {
      AdventMissedRewardsDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * The widest VipMorphAdvantageBaseFragment subclass here: the two base fields, then
     * ConfigManager and FrcPromoManager from its own injector.
     */
    private VipAdventCalendarFragment injectVipAdventCalendarFragment(VipAdventCalendarFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipAdventCalendarFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipAdventCalendarFragment_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * Five fields are set in this order: ConfigManager, RetrofitManager, FsBillingManager, ad
     * manager, then the vip runner from vipRunner().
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
     * Same five fields in the same order as LikesCoinsStoreDialog, each through CoinsStoreDialog's
     * own injector.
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
     * VipMorphBuyBaseFragment fields come first, billing before Retrofit, then the subclass
     * ConfigManager.
     */
    private VipMorphBonusFragment injectVipMorphBonusFragment(VipMorphBonusFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphBonusFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Same order as VipMorphBonusFragment: the two VipMorphBuyBaseFragment fields, then
     * ConfigManager.
     */
    private VipMorphAdvBonusFragment injectVipMorphAdvBonusFragment(VipMorphAdvBonusFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvBonusFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Receives no RetrofitManager; only ConfigManager and FsBillingManager are set, both through
     * this fragment's own injector.
     */
    private VipMorphBonusSubscribedFragment injectVipMorphBonusSubscribedFragment(VipMorphBonusSubscribedFragment instance) {
      VipMorphBonusSubscribedFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipMorphBonusSubscribedFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Only ConfigManager and FsBillingManager are set, the same pair as
     * VipMorphBonusSubscribedFragment.
     */
    private VipBonusBottomSheetDialogFragment injectVipBonusBottomSheetDialogFragment(VipBonusBottomSheetDialogFragment instance) {
      VipBonusBottomSheetDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      VipBonusBottomSheetDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * All seven BaseActivity fields are set before the activity's own RetrofitManager. The vip
     * runner again comes from vipRunner() and not from a Provider field.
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

    @Override
    public void inject(TrackRatingSwipe swipe) {
    }

    /**
     * FrcPromoManager is both a provided dependency (frcPromoManagerProvider) and a target here;
     * this overload sets nothing on it.
     */
    @Override
    public void inject(FrcPromoManager frcPromoManager) {
    }

    /**
     * Sets nothing. A debug screen that needs a manager must obtain it some other way.
     */
    @Override
    public void inject(DebugAdvActivity debugAdvActivity) {
    }

    @Override
    public void inject(DebugSettingsNewActivity debugSettingsNewActivity) {
    }

    @Override
    public void inject(FlavourDialogFragment flavourDialogFragment) {
    }

    @Override
    public void inject(RecommendationsCitiesDialog recommendationsCitiesDialog) {
    }

    /**
     * Sets nothing on this dialog, even though it is a billing screen.
     */
    @Override
    public void inject(SelectSbpBankDialogFragment fragment) {
    }

    @Override
    public void inject(EditTextDialog fragment) {
    }

    @Override
    public void inject(FieldsEditTextDialog fragment) {
    }

    @Override
    public void inject(InfoTextDialog fragment) {
    }

    @Override
    public void inject(SelectMultiDialog fragment) {
    }

    @Override
    public void inject(SelectSingleDialog fragment) {
    }

    @Override
    public void inject(LanguageDialogFragment languageDialogFragment) {
    }

    @Override
    public void inject(MoreLoginDialogFragment moreLoginDialogFragment) {
    }

    @Override
    public void inject(MoreLoginFacebookDialogFragment moreLoginFacebookDialogFragment) {
    }

    @Override
    public void inject(NightChatDarkAboutBottomSheetDialogFragment nightChatDarkAboutBottomSheetDialogFragment) {
    }

    @Override
    public void inject(NightChatFilterBottomSheetDialogFragment nightChatFilterBottomSheetDialogFragment) {
    }

    /**
     * Sets nothing, although this is a buy dialog and other buy screens here receive
     * FsBillingManager.
     */
    @Override
    public void inject(PiggyBoxBuyBottomDialogFragment piggyBoxBuyBottomDialogFragment) {
    }

    @Override
    public void inject(PiggyBoxTutorDialogFragment piggyBoxTutorDialogFragment) {
    }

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
    public void inject(SuperlikeTutorDialogFragment superlikeDialogFragment) {
    }

    /**
     * Sets nothing, unlike AdventCalendarFragment, which receives Retrofit, ad and vip runner
     * fields.
     */
    @Override
    public void inject(AdventCalendarSplashFragment adventCalendarSplashFragment) {
    }

    /**
     * Sets nothing, so no FsBillingManager reaches this fragment through this call.
     */
    @Override
    public void inject(DebugBillingFragment debugBillingFragment) {
    }

    @Override
    public void inject(DebugEnvFragment debugEnvFragment) {
    }

    @Override
    public void inject(DebugPrefsFragment debugPrefsFragment) {
    }

    @Override
    public void inject(DebugUserFragment debugUserFragment) {
    }

    @Override
    public void inject(NightChatBehaviorFragment fragment) {
    }

    @Override
    public void inject(OnboardingWelcomeFragment onboardingWelcomeFragment) {
    }

    @Override
    public void inject(RecommendationsRootFragment recommendationsRootFragment) {
    }

    /**
     * Sets nothing, unlike VipMorphBonusSubscribedFragment, which receives ConfigManager and
     * FsBillingManager.
     */
    @Override
    public void inject(VipMorphSubscribedFragment vipMorphSubscribedFragment) {
    }
  }
}
