/*
 * Fills the three dependency fields of a PackCardTemplateTestFragment from Dagger providers. The
 * config and pack managers are written through the static helpers of
 * PackBaseFragment_MembersInjector, which require the fragment to be a PackBaseFragment. The
 * PackUiManager field is set by this class. No billing manager is injected, so the
 * PackBaseBuyFragment step is skipped for this fragment.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class PackCardTemplateTestFragment_MembersInjector implements MembersInjector<PackCardTemplateTestFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  public PackCardTemplateTestFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
  }

  public static MembersInjector<PackCardTemplateTestFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    return new PackCardTemplateTestFragment_MembersInjector(configManagerProvider, packManagerProvider, packUiManagerProvider);
  }

  @Override
  public void injectMembers(PackCardTemplateTestFragment instance) {
    // Inherited fields are filled before the class's own field, the same order the other pack
    // fragment injectors use.
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
  }

  /**
   * This is a plain field write that can be called on its own. It sets the PackUiManager without
   * touching the inherited fields.
   */
  public static void injectPackUiManager(PackCardTemplateTestFragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }
}
