/*
 * Fills the config manager, pack manager and PackUiManager fields of a
 * PackTemplateBuySuccessFragment from three Dagger providers. The first two go through the static
 * helpers of PackBaseFragment_MembersInjector, which accept the fragment as a PackBaseFragment.
 * The last goes through this class's own injectPackUiManager. No billing manager is set, so
 * PackBaseBuyFragment_MembersInjector is not involved.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class PackTemplateBuySuccessFragment_MembersInjector implements MembersInjector<PackTemplateBuySuccessFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  public PackTemplateBuySuccessFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
  }

  public static MembersInjector<PackTemplateBuySuccessFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    return new PackTemplateBuySuccessFragment_MembersInjector(configManagerProvider, packManagerProvider, packUiManagerProvider);
  }

  @Override
  public void injectMembers(PackTemplateBuySuccessFragment instance) {
    // Inherited fields come first and the class's own field last. Each provider is queried once
    // per injectMembers call.
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
  }

  /**
   * The field is written directly with no null check, so a null argument leaves the fragment
   * without a PackUiManager.
   */
  public static void injectPackUiManager(PackTemplateBuySuccessFragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }
}
