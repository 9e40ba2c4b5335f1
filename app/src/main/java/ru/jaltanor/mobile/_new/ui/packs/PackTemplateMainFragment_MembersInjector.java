/*
 * Fills the injected fields of a PackTemplateMainFragment from four Dagger providers. The
 * providers are captured once, through the constructor or the static create method, and are read
 * only when injectMembers runs. Config and pack managers are set through the PackBaseFragment
 * injector and the billing manager through the PackBaseBuyFragment injector, so fields declared in
 * parent fragments keep a single setter. Only packUiManager is assigned by this class.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.packs.PackUiManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class PackTemplateMainFragment_MembersInjector implements MembersInjector<PackTemplateMainFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<PackUiManager> packUiManagerProvider;

  public PackTemplateMainFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.packUiManagerProvider = packUiManagerProvider;
  }

  public static MembersInjector<PackTemplateMainFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PackUiManager> packUiManagerProvider) {
    return new PackTemplateMainFragment_MembersInjector(
         configManagerProvider,  packManagerProvider,  fsBillingManagerProvider,  packUiManagerProvider);
  }

  /**
   * Calls get() on every provider at each injection, so what a fragment receives depends on each
   * provider's binding. Fields of the base fragments are set before the field this fragment
   * declares.
   */
  @Override
  public void injectMembers(PackTemplateMainFragment instance) {
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    PackBaseBuyFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectPackUiManager(instance, packUiManagerProvider.get());
  }

  /**
   * Static so callers holding a ready PackUiManager can set the field without providers. The field
   * is written directly, so it cannot be private to the fragment.
   */
  public static void injectPackUiManager(PackTemplateMainFragment instance,
      PackUiManager packUiManager) {
    instance.packUiManager = packUiManager;
  }
}
