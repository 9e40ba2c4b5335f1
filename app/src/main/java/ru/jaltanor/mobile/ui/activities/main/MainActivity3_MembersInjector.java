/*
 * Fills the fields of a MainActivity3 for Dagger member injection from seventeen Providers held by
 * the injector. injectMembers first sets seven fields declared higher in the class hierarchy
 * through BaseActivity_MembersInjector's static methods. It then sets ten MainActivity3 fields
 * through this class's own static methods, taking one value from each Provider per call.
 * FsAdManager and VipRunner each have two Providers, one feeding the base class field and the
 * other the MainActivity3 field. The two fields can therefore receive separate objects unless the
 * binding returns a shared one. The constructor, create and the field order must stay aligned.
 */
package ru.jaltanor.mobile.ui.activities.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.PromoDialogsManager;

public final class MainActivity3_MembersInjector implements MembersInjector<MainActivity3> {
  /**
   * Feeds the base class field set by injectMAdManager; adManagerProvider below feeds the
   * MainActivity3 field of the same type.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  /**
   * Feeds the base class VipRunner field, while vipRunnerProvider2 feeds the one on MainActivity3.
   */
  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * This second FsAdManager source is used only by injectAdManager, for the field on MainActivity3
   * itself.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<PromoDialogsManager> promoDialogsManagerProvider;

  /**
   * The suffix 2 tells this apart from vipRunnerProvider; it is read only for the MainActivity3
   * vipRunner field.
   */
  private final Provider<VipRunner> vipRunnerProvider2;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Each parameter is assigned to the field of the same name. Two pairs of parameters share a
   * type, so swapping the FsAdManager or VipRunner arguments would still compile but fill the
   * wrong field.
   */
  public MainActivity3_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PromoDialogsManager> promoDialogsManagerProvider,
      Provider<VipRunner> vipRunnerProvider2,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.adManagerProvider = adManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.promoDialogsManagerProvider = promoDialogsManagerProvider;
    this.vipRunnerProvider2 = vipRunnerProvider2;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Static factory that takes the same seventeen parameters, in the same order as the constructor,
   * which it calls directly.
   */
  public static MembersInjector<MainActivity3> create(
      Provider<FsAdManager> mAdManagerProvider, Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> adManagerProvider, Provider<BadgeManager> badgeManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PromoDialogsManager> promoDialogsManagerProvider,
      Provider<VipRunner> vipRunnerProvider2, Provider<RetrofitManager> retrofitManagerProvider) {
    // This argument order is the only link between create's parameters and the constructor's, so
    // both lists must change together.
    return new MainActivity3_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, adManagerProvider, badgeManagerProvider, contactsRepositoryProvider, abTestManagerProvider, advDisableManagerProvider, cookieWrapperManagerProvider, packManagerProvider, promoDialogsManagerProvider, vipRunnerProvider2, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity3 instance) {
    // Base class fields go first, each through BaseActivity_MembersInjector, so the subclass
    // fields below are set after them within one call.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    // Sets the base class VipRunner from the first VipRunner Provider; the subclass field is set
    // near the end from vipRunnerProvider2.
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // From here on, every assignment targets a field declared on MainActivity3, through this
    // class's static helpers.
    injectAdManager(instance, adManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
    injectPromoDialogsManager(instance, promoDialogsManagerProvider.get());
    // Reads vipRunnerProvider2, not vipRunnerProvider, so the subclass field is filled from its
    // own Provider.
    injectVipRunner(instance, vipRunnerProvider2.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Each static inject method below is a single field assignment with no null check, so passing
   * null leaves the field null.
   */
  public static void injectAdManager(MainActivity3 instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBadgeManager(MainActivity3 instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectContactsRepository(MainActivity3 instance,
      ContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  public static void injectAbTestManager(MainActivity3 instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectAdvDisableManager(MainActivity3 instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  public static void injectCookieWrapperManager(MainActivity3 instance,
      CookieWrapperManager cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }

  public static void injectPackManager(MainActivity3 instance, PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectPromoDialogsManager(MainActivity3 instance,
      PromoDialogsManager promoDialogsManager) {
    instance.promoDialogsManager = promoDialogsManager;
  }

  /**
   * Writes MainActivity3's own vipRunner. BaseActivity_MembersInjector.injectVipRunner writes the
   * base class field, so the two methods share a name but not a target.
   */
  public static void injectVipRunner(MainActivity3 instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  /**
   * Can be called alone to set a RetrofitManager without running injectMembers.
   */
  public static void injectRetrofitManager(MainActivity3 instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
