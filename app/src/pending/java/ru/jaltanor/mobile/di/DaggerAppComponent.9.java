package ru.jaltanor.mobile.di;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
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
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog;
import ru.jaltanor.mobile.ui.dialogs.PromoCodeDialog_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphOutLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipUniversalAdvantageFragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment;
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

/**
 * Holds the app component implementation; the outer class only serves as its container and has no
 * state of its own.
 */
public final class DaggerAppComponent {
  /**
   * Builds each screen's fields from the provider fields below. Each inject method takes an
   * already created instance, sets its fields and returns that same instance, so a caller can use
   * the result directly or ignore it.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field must be assigned before any inject method runs. A provider that is
     * still null makes the first get() on it throw NullPointerException, partway through filling
     * an instance. Whether get() returns a shared object or a fresh one is set by the provider,
     * not by this class.
     */
    private Provider<ConfigManager> configManagerProvider;

    private Provider<FsBillingManager> fsBillingManagerProvider;

    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    private Provider<DebugShake> debugShakeProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

    private Provider<InstallRefUtil> installRefUtilProvider;

    private Provider<ABTestManager> aBTestManagerProvider;

    private Provider<FsAdManager> fsAdManagerProvider;

    private Provider<RemoteConfig> remoteConfigProvider;

    private Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

    /**
     * The buy fragments first receive the fields declared on VipMorphBuyBaseFragment, then their
     * own. If a field is added to that base, every buy fragment method here needs the matching
     * call, or that field stays unset for that screen. The V1 and V2 variants of the main and adv
     * screens share the same three fields.
     */
    private VipMorphNoV1Fragment injectVipMorphNoV1Fragment(VipMorphNoV1Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      // ConfigManager is set through each subclass's own injector, not the base one. So a buy
      // fragment added here without this line gets no ConfigManager, even though it shares the
      // base.
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private VipMorphNoV2Fragment injectVipMorphNoV2Fragment(VipMorphNoV2Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private VipMorphAdvFragment injectVipMorphAdvFragment(VipMorphAdvFragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private VipMorphAdvV1Fragment injectVipMorphAdvV1Fragment(VipMorphAdvV1Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private VipMorphAdvV2Fragment injectVipMorphAdvV2Fragment(VipMorphAdvV2Fragment instance) {
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The advantage fragments get only the two fields declared on VipMorphAdvantageBaseFragment
     * and nothing of their own. RetrofitManager is set before FsBillingManager here, the reverse
     * of the buy fragments. Neither method reads the other field, so the order only matters if an
     * injector does more than assign.
     */
    private VipMorphNoAdvFragment injectVipMorphNoAdvFragment(VipMorphNoAdvFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private VipMorphFullProfileFragment injectVipMorphFullProfileFragment(
        VipMorphFullProfileFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private VipMorphOutLikesFragment injectVipMorphOutLikesFragment(VipMorphOutLikesFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private VipMorphUnlimitedChatFragment injectVipMorphUnlimitedChatFragment(
        VipMorphUnlimitedChatFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private VipMorphWhoLikeMeFragment injectVipMorphWhoLikeMeFragment(
        VipMorphWhoLikeMeFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private VipUniversalAdvantageFragment injectVipUniversalAdvantageFragment(
        VipUniversalAdvantageFragment instance) {
      VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    /**
     * Both dialogs need only RetrofitManager, each through its own injector.
     */
    private PromoCodeDialog injectPromoCodeDialog(PromoCodeDialog instance) {
      PromoCodeDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    private AppRateBottomDialog injectAppRateBottomDialog(AppRateBottomDialog instance) {
      AppRateBottomDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * The BaseActivity fields are all set before any OnboardActivity field. That way, by the time
     * the subclass fields are written, the inherited ones are already in place.
     */
    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
      // The base injector names this field MAdManager, but it is filled from the same FsAdManager
      // provider that OnboardUserAgeFragment uses for its ad manager.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance, fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
      // vipRunner() is called once for the base field and again for the subclass field. The two
      // fields hold the same object only if vipRunner() returns one shared instance.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // OnboardActivity declares its own VipRunner field in addition to the inherited one. Both
      // have to be set, so dropping either call leaves one of them null.
      OnboardActivity_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      OnboardActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      OnboardActivity_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
      return instance;
    }

    /**
     * Every onboarding fragment first gets the three BaseBindingOnboardFragment fields in the same
     * order: local steps, config steps, push. Keeping that order the same across all the methods
     * below makes a missing base call easy to spot. A new base field must be added to each of
     * them.
     */
    private OnboardPreviewFragment injectOnboardPreviewFragment(OnboardPreviewFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      // The preview fragment also takes ConfigManager and RemoteConfig, after the base fields.
      OnboardPreviewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardPreviewFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
      return instance;
    }

    private OnboardGenderFragment injectOnboardGenderFragment(OnboardGenderFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    private OnboardUserNameFragment injectOnboardUserNameFragment(OnboardUserNameFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * The age step carries the largest set of dependencies of the onboarding fragments. It
     * receives network, login, config, tracker reporting, A/B tests, ads and install referrer, on
     * top of the three base fields.
     */
    private OnboardUserAgeFragment injectOnboardUserAgeFragment(OnboardUserAgeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      // These seven fields come only from OnboardUserAgeFragment's own injector. None of them is
      // inherited, so none is shared with the other onboarding steps through the base.
      OnboardUserAgeFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      OnboardUserAgeFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
      return instance;
    }

    private OnboardPreferredAgeFragment injectOnboardPreferredAgeFragment(
        OnboardPreferredAgeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    private OnboardPurposeFragment injectOnboardPurposeFragment(OnboardPurposeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    private OnboardBodyTypeFragment injectOnboardBodyTypeFragment(OnboardBodyTypeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * Only the hair type step among the preference fragments needs network access beyond the base
     * fields.
     */
    private OnboardHairTypeFragment injectOnboardHairTypeFragment(OnboardHairTypeFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      OnboardHairTypeFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    private OnboardPhotosPreviewFragment injectOnboardPhotosPreviewFragment(
        OnboardPhotosPreviewFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    private OnboardPartnerProfileOfferFragment injectOnboardPartnerProfileOfferFragment(
        OnboardPartnerProfileOfferFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }

    /**
     * The photo upload step adds RetrofitManager and RemoteConfig. The preview and uploaded avatar
     * steps in the same package receive only the base fields.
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

    private OnboardUploadedAvatarFragment injectOnboardUploadedAvatarFragment(
        OnboardUploadedAvatarFragment instance) {
      BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
      BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }
  }
}
