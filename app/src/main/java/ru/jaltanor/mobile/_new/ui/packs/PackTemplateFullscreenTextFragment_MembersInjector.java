/*
 * Fills four dependency fields of a PackTemplateFullscreenTextFragment by walking up its class
 * chain. The config and pack managers are set through PackBaseFragment_MembersInjector, the
 * billing manager through PackBaseBuyFragment_MembersInjector, and the PackUiManager through this
 * class's own helper. Because both helpers accept this fragment directly, it is a
 * PackBaseBuyFragment and therefore also a PackBaseFragment. The constructor, or create, only
 * stores the four providers, and injectMembers reads each one once per call.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class PackTemplateFullscreenTextFragment_MembersInjector implements MembersInjector<PackTemplateFullscreenTextFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  public PackTemplateFullscreenTextFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
  }

  public static MembersInjector<PackTemplateFullscreenTextFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    return new PackTemplateFullscreenTextFragment_MembersInjector(configManagerProvider, packManagerProvider, fsBillingManagerProvider, packUiManagerProvider);
  }

  @Override
  public void injectMembers(PackTemplateFullscreenTextFragment instance) {
    // The steps run from the base class down, so inherited fields are set before the fields
    // declared lower in the chain.
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    // This billing step is what sets this injector apart from the one for
    // PackTemplateBuySuccessFragment, which skips it. It reuses the shared helper instead of
    // writing the field here.
    PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
  }

  /**
   * This helper writes only the PackUiManager field and leaves the inherited fields set above
   * untouched.
   */
  public static void injectPackUiManager(PackTemplateFullscreenTextFragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }
}
