/*
 * Fills the fragment's retrofitManager and configManager fields from two providers. On each call,
 * injectMembers takes one value from each provider and assigns it straight to the matching field.
 * The static inject methods set a single field from a value the caller already has, which requires
 * the fields to be reachable from this package. Whether Provider.get() returns a shared or a new
 * instance depends on how its binding is scoped.
 */
package ru.jaltanor.mobile.ui.dialogs.advent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector implements MembersInjector<AdventCalendarRewardsBottomSheetDialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AdventCalendarRewardsBottomSheetDialogFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new AdventCalendarRewardsBottomSheetDialogFragment_MembersInjector(retrofitManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(AdventCalendarRewardsBottomSheetDialogFragment instance) {
    // The retrofit manager is assigned before the config manager. Until injectMembers runs, both
    // fields stay null.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectRetrofitManager(AdventCalendarRewardsBottomSheetDialogFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectConfigManager(AdventCalendarRewardsBottomSheetDialogFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
