/*
 * Fills the fields of a PackBaseBuyFragment from three Dagger providers. The config manager and
 * pack manager are written through the static helpers of PackBaseFragment_MembersInjector, which
 * accept this fragment as a PackBaseFragment. Only the billing manager field is set by this class
 * itself. Its static injectFsBillingManager is also called by
 * PackTemplateFullscreenTextFragment_MembersInjector, so changing that helper affects both
 * injectors.
 */
package ru.jaltanor.mobile._new.ui.packs;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class PackBaseBuyFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<PackBaseBuyFragment<VB>> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public PackBaseBuyFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<PackBaseBuyFragment<VB>> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new PackBaseBuyFragment_MembersInjector<>(configManagerProvider, packManagerProvider, fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(PackBaseBuyFragment<VB> instance) {
    // Inherited fields are set first and this class's own field last.
    // PackTemplateFullscreenTextFragment_MembersInjector repeats these same three steps in the
    // same order.
    PackBaseFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    PackBaseFragment_MembersInjector.injectPackManager(instance, packManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  /**
   * The helper is generic over the view binding type, so any PackBaseBuyFragment parameterization
   * can be passed. It writes the field without any check.
   */
  public static <VB extends ViewBinding> void injectFsBillingManager(
      PackBaseBuyFragment<VB> instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
