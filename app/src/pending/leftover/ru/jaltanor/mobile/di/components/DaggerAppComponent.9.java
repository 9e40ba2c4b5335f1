/*
 * Wires objects into app screens, dialogs and onboarding managers, in the style of a Dagger
 * component: each private inject helper pulls a fresh reference from one of the Provider fields
 * and passes it to a static MembersInjector setter on the target. The Provider fields are the
 * state shared by every helper, so two targets get the same manager only if the provider behind
 * that field hands out the same object. For a subclass, the helpers set base-class fields first
 * and subclass fields after. The public inject overrides shown have empty bodies and set nothing
 * on their argument.
 */
package ru.jaltanor.mobile.di.components;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager_MembersInjector;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog;
import ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank.SelectSbpBankDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.editprofile.EditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.InfoTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectSingleDialog;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.fabula.FabulaDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginFacebookDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugEnvFragment;
import ru.jaltanor.mobile.ui.fragments.debug.DebugPrefsFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment;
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
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment;
import ru.jaltanor.mobile.ui.fragments.vip.VipSubscribeSuccessFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.VipUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipOutgoingLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipUnlimitedChat2Fragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.VipTrialUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialUnlimitedChat2Fragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphOnboardFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphOutLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipUniversalAdvantageFragment;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Outer holder for the component implementation; its only member here is the nested class below.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by holding one Provider per dependency type and calling the
   * MembersInjector setters for each target type; the helpers read these fields but never reassign
   * them.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Source of the RetrofitManager handed to the VipMorph buy base, the two onboarding user AB
     * fragments and FabulaDialogFragment.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * Supplies LoginManager to both onboarding user AB fragments and to the BaseActivity part of
     * ComparePhotosActivity.
     */
    private Provider<LoginManager> loginManagerProvider;

    /**
     * Supplies ConfigManager, which reaches OnboardConfigStepsManager, the onboarding preview and
     * user AB fragments, and ComparePhotosActivity.
     */
    private Provider<ConfigManager> configManagerProvider;

    /**
     * Read only by the two onboarding user AB helpers, each setting it through its own injector.
     */
    private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

    /**
     * Supplies FsBillingManager to the VipMorph buy base fragment and the BaseActivity fields of
     * ComparePhotosActivity.
     */
    private Provider<FsBillingManager> fsBillingManagerProvider;

    /**
     * Every fragment helper built on BaseBindingOnboardFragment reads this as its third base-class
     * dependency.
     */
    private Provider<PushManager> pushManagerProvider;

    /**
     * Source of the local-steps manager that every BaseBindingOnboardFragment helper and
     * VipMorphOnboardFragment receive.
     */
    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

    /**
     * Read only by the two onboarding user AB helpers, through their injectAbTestManager setters.
     */
    private Provider<ABTestManager> aBTestManagerProvider;

    /**
     * Source of the config-steps manager given to BaseBindingOnboardFragment subclasses and,
     * inside injectOnboardLocalStepsManager, to OnboardLocalStepsManager itself.
     */
    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

    /**
     * Read only when filling the BaseActivity fields of ComparePhotosActivity.
     */
    private Provider<DebugShake> debugShakeProvider;

    /**
     * Supplies RemoteConfig to OnboardConfigStepsManager, VipMorphOnboardFragment and the three
     * onboarding preview fragments.
     */
    private Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Supplies FsAdManager to the two onboarding user AB fragments and, as the first BaseActivity
     * field, to ComparePhotosActivity.
     */
    private Provider<FsAdManager> fsAdManagerProvider;

    /**
     * Sets only the three BaseBindingOnboardFragment fields, since no subclass-specific injector
     * is called, and returns the same instance it received so a caller can use the result
     * directly.
     */
    private OnboardFoundProfilesFragment injectOnboardFoundProfilesFragment(
        OnboardFoundProfilesFragment instance) {
      // This three-call block recurs in every BaseBindingOnboardFragment helper; adding a
      // base-class dependency means adding its line to each of them, before any subclass setter.
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Fills the three base onboarding fields, then one field of its own, four setter calls in
     * total.
     */
    private OnboardBillingFragment injectOnboardBillingFragment(OnboardBillingFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      // vipRunner() is called again on each injection rather than read from a Provider field, so
      // whatever it returns at that moment is what the fragment keeps.
      OnboardBillingFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Fills a manager object rather than a screen: it gets ConfigManager and RemoteConfig, the two
     * sources it reads its step settings from.
     */
    private OnboardConfigStepsManager injectOnboardConfigStepsManager(
        OnboardConfigStepsManager instance) {
      OnboardConfigStepsManager_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardConfigStepsManager_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Gives OnboardLocalStepsManager its single dependency, so the chain runs local steps to
     * config steps to ConfigManager and RemoteConfig.
     */
    private OnboardLocalStepsManager injectOnboardLocalStepsManager(
        OnboardLocalStepsManager instance) {
      // The config-steps manager comes from the same Provider field the onboarding fragments read,
      // so whether it is the same object they get depends on that provider.
      OnboardLocalStepsManager_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      return instance;
    }

    /**
     * Sets two fields from the VipMorphBuyBaseFragment base and then two of its own, four in all.
     */
    private VipMorphOnboardFragment injectVipMorphOnboardFragment(VipMorphOnboardFragment instance) {
      // Base-class setters run before VipMorphOnboardFragment_MembersInjector, keeping the
      // superclass-first order used throughout.
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      // Unlike BaseBindingOnboardFragment subclasses, this fragment receives the local-steps
      // manager through its own injector and gets no config-steps manager or PushManager.
      VipMorphOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      VipMorphOnboardFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Three base fields plus ConfigManager and RemoteConfig, the same five-setter shape as the two
     * AB preview group helpers further down.
     */
    private OnboardPreviewABFragment injectOnboardPreviewABFragment(OnboardPreviewABFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      // Subclass setters follow the base ones, so the base fields are already set when these run.
      OnboardPreviewABFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardPreviewABFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Sets the widest set here: three base fields plus six of its own, so one injection calls
     * get() on nine different Provider fields.
     */
    private OnboardUserAgeABFragment injectOnboardUserAgeABFragment(OnboardUserAgeABFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      // The six subclass setters below match injectOnboardUserNameAgeABFragment one for one; a
      // dependency added to one of these fragments is likely needed in both helpers.
      OnboardUserAgeABFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      OnboardUserAgeABFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      OnboardUserAgeABFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardUserAgeABFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
      OnboardUserAgeABFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      OnboardUserAgeABFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors injectOnboardUserAgeABFragment in content and order, using
     * OnboardUserNameAgeABFragment_MembersInjector for the six subclass fields.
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
      OnboardUserNameAgeABFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Same five dependencies as injectOnboardPreviewABFragment, set through the group A injector.
     */
    private OnboardPreviewAbGroupAFragment injectOnboardPreviewAbGroupAFragment(
        OnboardPreviewAbGroupAFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardPreviewAbGroupAFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardPreviewAbGroupAFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Same five dependencies as the group A helper, set through the group B injector.
     */
    private OnboardPreviewAbGroupBFragment injectOnboardPreviewAbGroupBFragment(
        OnboardPreviewAbGroupBFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardPreviewAbGroupBFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardPreviewAbGroupBFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Fills six BaseActivity fields only and calls no ComparePhotosActivity-specific injector; the
     * ad manager is set first and vipRunner() last.
     */
    private ComparePhotosActivity injectComparePhotosActivity(ComparePhotosActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // As in injectOnboardBillingFragment, vipRunner() is called at injection time rather than
      // read from a Provider field.
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Sets only the RetrofitManager field of FabulaDialogFragment and returns the same instance.
     */
    private FabulaDialogFragment injectFabulaDialogFragment(FabulaDialogFragment instance) {
      FabulaDialogFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Each inject override from here to the end of the class has an empty body: calling it sets no
     * fields and reads none of the Provider fields above.
     */
    @Override
    public void inject(DebugAdvActivity activity) {
    }

    @Override
    public void inject(DebugSettingsNewActivity activity) {
    }

    @Override
    public void inject(FlavourDialogFragment activity) {
    }

    @Override
    public void inject(RecommendationsCitiesDialog activity) {
    }

    /**
     * Empty body, so the dialog is left exactly as passed in.
     */
    @Override
    public void inject(SelectSbpBankDialogFragment dialogFragment) {
    }

    @Override
    public void inject(EditTextDialog activity) {
    }

    @Override
    public void inject(FieldsEditTextDialog dialogFragment) {
    }

    @Override
    public void inject(InfoTextDialog dialogFragment) {
    }

    @Override
    public void inject(SelectMultiDialog dialogFragment) {
    }

    @Override
    public void inject(SelectSingleDialog dialogFragment) {
    }

    /**
     * No setter runs for LanguageDialogFragment here, so none of its fields are filled by this
     * component.
     */
    @Override
    public void inject(LanguageDialogFragment dialogFragment) {
    }

    @Override
    public void inject(MoreLoginDialogFragment dialogFragment) {
    }

    @Override
    public void inject(MoreLoginFacebookDialogFragment dialogFragment) {
    }

    @Override
    public void inject(PiggyBoxBuyBottomDialogFragment dialogFragment) {
    }

    @Override
    public void inject(PiggyBoxTutorDialogFragment dialogFragment) {
    }

    @Override
    public void inject(BirthdayDialogFragment dialogFragment) {
    }

    @Override
    public void inject(ConfirmationDialogFragment dialogFragment) {
    }

    @Override
    public void inject(GenderDialogFragment dialogFragment) {
    }

    @Override
    public void inject(SuperlikeTutorDialogFragment dialogFragment) {
    }

    /**
     * Empty like the other debug overrides, DebugAdvActivity and DebugSettingsNewActivity above.
     */
    @Override
    public void inject(DebugEnvFragment dialogFragment) {
    }

    @Override
    public void inject(DebugPrefsFragment dialogFragment) {
    }

    @Override
    public void inject(OnboardingWelcomeFragment dialogFragment) {
    }

    @Override
    public void inject(RecommendationsRootFragment dialogFragment) {
    }

    /**
     * Empty body; no Provider is read when this fragment is injected.
     */
    @Override
    public void inject(VipSubscribeSuccessFragment dialogFragment) {
    }

    @Override
    public void inject(VipUnlimitedChatFragment dialogFragment) {
    }

    @Override
    public void inject(VipFullProfileFragment dialogFragment) {
    }

    @Override
    public void inject(VipMoreRecommendationsFragment dialogFragment) {
    }

    @Override
    public void inject(VipNoAdvFragment dialogFragment) {
    }

    @Override
    public void inject(VipOutgoingLikesFragment dialogFragment) {
    }

    @Override
    public void inject(VipUnlimitedChat2Fragment dialogFragment) {
    }

    @Override
    public void inject(VipWhoLikeMeFragment dialogFragment) {
    }

    /**
     * The VipTrial overrides below are all empty, matching their non-trial VIP counterparts above.
     */
    @Override
    public void inject(VipTrialUnlimitedChatFragment dialogFragment) {
    }

    @Override
    public void inject(VipTrialFullProfileFragment dialogFragment) {
    }

    @Override
    public void inject(VipTrialMoreRecommendationsFragment dialogFragment) {
    }

    @Override
    public void inject(VipTrialNoAdvFragment dialogFragment) {
    }

    @Override
    public void inject(VipTrialUnlimitedChat2Fragment dialogFragment) {
    }

    @Override
    public void inject(VipTrialWhoLikeMeFragment dialogFragment) {
    }

    /**
     * VipMorphSubscribedFragment is injected with nothing here, while VipMorphOnboardFragment's
     * helper sets four fields through the VipMorph buy base and onboard injectors.
     */
    @Override
    public void inject(VipMorphSubscribedFragment dialogFragment) {
    }

    @Override
    public void inject(VipMorphFullProfileFragment dialogFragment) {
    }

    @Override
    public void inject(VipMorphNoAdvFragment dialogFragment) {
    }

    @Override
    public void inject(VipMorphOutLikesFragment dialogFragment) {
    }

    @Override
    public void inject(VipMorphUnlimitedChatFragment dialogFragment) {
    }

    @Override
    public void inject(VipMorphWhoLikeMeFragment dialogFragment) {
    }

    /**
     * Last override, also empty; a caller passing any of these types gets no fields set on it.
     */
    @Override
    public void inject(VipUniversalAdvantageFragment dialogFragment) {
    }
  }
}
