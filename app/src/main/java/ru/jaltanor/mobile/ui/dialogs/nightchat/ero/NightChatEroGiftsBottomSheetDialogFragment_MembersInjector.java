/*
 * Dagger members injector for NightChatEroGiftsBottomSheetDialogFragment that fills two fields,
 * eroBotBartManager and retrofitManager, from their providers. create wraps both providers, and
 * injectMembers fetches one value from each and hands it to the matching static setter. The static
 * setters can also be called on their own, for example from a generated component.
 */
package ru.jaltanor.mobile.ui.dialogs.nightchat.ero;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;

public final class NightChatEroGiftsBottomSheetDialogFragment_MembersInjector implements MembersInjector<NightChatEroGiftsBottomSheetDialogFragment> {
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NightChatEroGiftsBottomSheetDialogFragment_MembersInjector(
      Provider<EroBotBartManager> eroBotBartManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<NightChatEroGiftsBottomSheetDialogFragment> create(
      Provider<EroBotBartManager> eroBotBartManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new NightChatEroGiftsBottomSheetDialogFragment_MembersInjector(eroBotBartManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroGiftsBottomSheetDialogFragment instance) {
    // The bot manager is fetched and assigned before the Retrofit manager; each provider is
    // queried once per injection.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Writes the field directly, so the target field must not be private.
   */
  public static void injectEroBotBartManager(NightChatEroGiftsBottomSheetDialogFragment instance,
      EroBotBartManager eroBotBartManager) {
    instance.eroBotBartManager = eroBotBartManager;
  }

  public static void injectRetrofitManager(NightChatEroGiftsBottomSheetDialogFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
