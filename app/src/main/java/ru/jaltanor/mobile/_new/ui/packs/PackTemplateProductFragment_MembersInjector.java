/*
 * Sets the injected fields of a PackTemplateProductFragment from three Dagger providers kept since
 * construction or create. Unlike the main and fullscreen pack injectors, it takes no billing
 * manager and skips the PackBaseBuyFragment step. Config and pack managers go through the
 * PackBaseFragment injector, and packUiManager is assigned here.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class PackTemplateProductFragment_MembersInjector implements MembersInjector<PackTemplateProductFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  public PackTemplateProductFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
  }

  public static MembersInjector<PackTemplateProductFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    return new PackTemplateProductFragment_MembersInjector(
         configManagerProvider,  packManagerProvider,  packUiManagerProvider);
  }

  /**
   * Each call pulls fresh values from the providers. The two base-fragment fields are set first
   * and packUiManager last.
   */
  @Override
  public void injectMembers(PackTemplateProductFragment instance) {
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
  }

  /**
   * Writes the field directly and is static, so any code in this package can inject a known
   * PackUiManager without providers.
   */
  public static void injectPackUiManager(PackTemplateProductFragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }
}
