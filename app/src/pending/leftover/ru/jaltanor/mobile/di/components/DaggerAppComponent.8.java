/*
 * Fills already created activities, fragments and dialogs with their dependencies. Each private
 * inject method reads the provider fields, calls get() on the ones its target needs, and passes
 * each value to a static setter on that class's MembersInjector helper. The provider fields are
 * the only shared state: every inject method reads them and none writes them, so all must be set
 * before the first injection. Types with a common base class get the base setters first and then
 * their own. Each method returns the object it was given, now populated, so a caller can use it
 * directly.
 */
package ru.jaltanor.mobile.di.components;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.AppRateBottomDialog;
import ru.jaltanor.mobile.ui.AppRateBottomDialog_MembersInjector;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity;
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.SelectPaymentDialogFragment_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog;
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.VipMorphMainFragment;
import ru.jaltanor.mobile.utils.DebugShake;

/*
 * Component implementation: its inject methods fill screens, dialogs and
 * fragments with dependencies taken from the providers kept as fields.
 */
public final class DaggerAppComponent {
  /**
   * Implements AppComponent and does the field-by-field work for each type it fills, reading one
   * provider per dependency.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Like every Provider field below, this holds a source rather than the manager itself, so each
     * injection calls get() again. Whether repeated calls yield one shared object or new ones
     * depends on how the provider was built. A field still null when an inject method runs makes
     * that get() call throw NullPointerException. This one is read for both activities and for the
     * user age step.
     */
    private Provider<LoginManager> loginManagerProvider;

    /**
     * Read by eleven inject methods, more than any other field: both store promo dialogs, the VIP
     * activity and both VIP fragments, the promo code and rating dialogs, and four onboarding
     * steps.
     */
    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * Read only for the payment method dialog, the onboarding preview step and the photo upload
     * step.
     */
    private Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Read for the payment dialog, both activities through the base activity setter, and both VIP
     * purchase fragments.
     */
    private Provider<FsBillingManager> fsBillingManagerProvider;

    /**
     * Read only for the VIP activity and the user age step.
     */
    private Provider<ABTestManager> aBTestManagerProvider;

    /**
     * Read for the two store promo dialogs, both activities, the preview step and the user age
     * step.
     */
    private Provider<ConfigManager> configManagerProvider;

    /**
     * Read only for the two store promo dialogs and the VIP activity.
     */
    private Provider<AdvDisableManager> advDisableManagerProvider;

    /**
     * Read by every onboarding fragment through the base fragment setter. The country priority
     * step reads it a second time for its own field.
     */
    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

    /**
     * Read by every onboarding fragment and also by the onboarding activity, which has its own
     * setter for it.
     */
    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

    /**
     * Read only through the base onboarding fragment setter, so only onboarding steps receive it.
     */
    private Provider<PushManager> pushManagerProvider;

    /**
     * Read in exactly one place, the user age step.
     */
    private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

    /**
     * Handed to the base activity setter named for the ad manager and, separately, to the user age
     * step's own ad manager field.
     */
    private Provider<FsAdManager> fsAdManagerProvider;

    /**
     * Read only for the two activities, through the base activity setter.
     */
    private Provider<DebugShake> debugShakeProvider;

    /**
     * Gives the payment method dialog the billing manager and remote config. The dialog has no
     * base class setters here, so these two calls are all it gets.
     */
    private SelectPaymentDialogFragment injectSelectPaymentDialogFragment(
        SelectPaymentDialogFragment instance) {
      SelectPaymentDialogFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      SelectPaymentDialogFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    /**
     * Gives the first store promo dialog network, ad disabling and config access. The second promo
     * dialog receives the same three from the same providers.
     */
    private RuStoreYearPromoDialog injectRuStoreYearPromoDialog(RuStoreYearPromoDialog instance) {
      RuStoreYearPromoDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RuStoreYearPromoDialog_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      RuStoreYearPromoDialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors the method above step for step. A dependency added to one promo dialog has to be
     * added to this one as well if both should keep matching.
     */
    private RuStoreYearPromo2Dialog injectRuStoreYearPromo2Dialog(RuStoreYearPromo2Dialog instance) {
      RuStoreYearPromo2Dialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      RuStoreYearPromo2Dialog_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      RuStoreYearPromo2Dialog_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Runs the six base activity setters first, then the three VIP activity setters, so base
     * fields are filled before the subclass fields.
     */
    private VipMorphActivity injectVipMorphActivity(VipMorphActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // Unlike its neighbours, this value comes from a call to vipRunner() instead of a provider
      // field. That call is made again on every injection.
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // Subclass setters start here. None of them repeats a base setter, so each field is written
      // once.
      VipMorphActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphActivity_MembersInjector.injectAdvDisableManager(instance, advDisableManagerProvider.get());
      VipMorphActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      return instance;
    }

    /**
     * Has no setters of its own: both values go through the shared VIP purchase base injector.
     */
    private VipMorphMainFragment injectVipMorphMainFragment(VipMorphMainFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Identical to the main VIP fragment method. Both fragments receive billing and network access
     * from the same two providers.
     */
    private VipMorphAdvFragment injectVipMorphAdvFragment(VipMorphAdvFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Needs only network access, taken from the same provider as the rating dialog below.
     */
    private PromoCodeDialog injectPromoCodeDialog(PromoCodeDialog instance) {
      PromoCodeDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Single dependency. Apart from the promo code dialog, every other target here receives at
     * least two.
     */
    private AppRateBottomDialog injectAppRateBottomDialog(AppRateBottomDialog instance) {
      AppRateBottomDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Repeats the six base activity setters used for the VIP activity, then adds two setters of
     * its own.
     */
    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
      BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      OnboardActivity_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      // The activity has its own vipRunner field besides the base one, and each is filled by a
      // separate vipRunner() call. Whether the two fields end up holding the same object depends
      // on what that method returns.
      OnboardActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * Opens with the three base onboarding setters that every onboarding fragment below also
     * starts with. It then adds config and remote config for this step.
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
     * Only the three base onboarding setters. The gender step declares nothing of its own here.
     */
    private OnboardGenderFragment injectOnboardGenderFragment(OnboardGenderFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Same three base setters and nothing else, like the gender step.
     */
    private OnboardUserNameFragment injectOnboardUserNameFragment(OnboardUserNameFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * The widest onboarding injection: three base setters followed by six of its own.
     */
    private OnboardUserAgeFragment injectOnboardUserAgeFragment(OnboardUserAgeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      // The only place the tracker identifier reporter is handed out. Removing this line would
      // leave that field unset in the user age step.
      OnboardUserAgeFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      // Receives the same provider the base activity setter uses for ads, but through its own
      // field and its own get() call.
      OnboardUserAgeFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only, the same as the gender and name steps.
     */
    private OnboardPreferredAgeFragment injectOnboardPreferredAgeFragment(
        OnboardPreferredAgeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only.
     */
    private OnboardPurposeFragment injectOnboardPurposeFragment(OnboardPurposeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only.
     */
    private OnboardBodyTypeFragment injectOnboardBodyTypeFragment(OnboardBodyTypeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters, plus network access through its own injector.
     */
    private OnboardHairTypeFragment injectOnboardHairTypeFragment(OnboardHairTypeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardHairTypeFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only. The photo upload fragment, unlike this preview, also takes network and
     * remote config.
     */
    private OnboardPhotosPreviewFragment injectOnboardPhotosPreviewFragment(
        OnboardPhotosPreviewFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only.
     */
    private OnboardPartnerProfileOfferFragment injectOnboardPartnerProfileOfferFragment(
        OnboardPartnerProfileOfferFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters, then network access and remote config through its own injector.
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
     * Base setters only.
     */
    private OnboardUploadedAvatarFragment injectOnboardUploadedAvatarFragment(
        OnboardUploadedAvatarFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters, then two of its own. One of those fills a second config steps field.
     */
    private OnboardCountryPriorityFragment injectOnboardCountryPriorityFragment(
        OnboardCountryPriorityFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardCountryPriorityFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      // Writes the config steps manager a second time, into this fragment's own field. It comes
      // from a separate get() call from the base setter above, so both fields hold the same object
      // only if that provider returns a shared one.
      OnboardCountryPriorityFragment_MembersInjector.injectOnboardConfigStepManager(instance, onboardConfigStepsManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only.
     */
    private OnboardHeightPriorityFragment injectOnboardHeightPriorityFragment(
        OnboardHeightPriorityFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Base setters only, like most of the onboarding preference steps above.
     */
    private OnboardAISearchFragment injectOnboardAISearchFragment(OnboardAISearchFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }
  }
}
