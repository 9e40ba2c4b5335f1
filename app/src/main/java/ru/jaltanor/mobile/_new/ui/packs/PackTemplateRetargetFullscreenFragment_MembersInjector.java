/*
 * Fills a PackTemplateRetargetFullscreenFragment with its config, pack, billing and pack-UI
 * managers, each taken from a Dagger provider stored at construction or through create.
 * injectMembers goes up the fragment's parent chain: the PackBaseFragment injector sets the config
 * and pack managers, and the PackBaseBuyFragment injector sets the billing manager. Then
 * packUiManager, the only field this class sets itself, is assigned. Its wiring matches the
 * main-template injector, with the same four providers in the same order.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class PackTemplateRetargetFullscreenFragment_MembersInjector implements MembersInjector<PackTemplateRetargetFullscreenFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  public PackTemplateRetargetFullscreenFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
  }

  public static MembersInjector<PackTemplateRetargetFullscreenFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    return new PackTemplateRetargetFullscreenFragment_MembersInjector(
         configManagerProvider,  packManagerProvider,  fsBillingManagerProvider,  packUiManagerProvider);
  }

  /**
   * Providers are read at each call rather than at construction, so binding a provider later is
   * enough. Parent-class setters run before this class's own field.
   */
  @Override
  public void injectMembers(PackTemplateRetargetFullscreenFragment instance) {
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
  }

  /**
   * Direct field assignment, so the fragment's packUiManager must be visible from this package.
   * Static so it can be called with a ready value and no providers.
   */
  public static void injectPackUiManager(PackTemplateRetargetFullscreenFragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }
}
