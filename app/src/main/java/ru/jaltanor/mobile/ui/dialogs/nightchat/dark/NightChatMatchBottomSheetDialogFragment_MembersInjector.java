/*
 * Dagger members injector for NightChatMatchBottomSheetDialogFragment that fills the fragment's
 * retrofitManager field from a provider. The fragment's own injection call reaches injectMembers,
 * which fetches one value and passes it to the static setter.
 */
package ru.jaltanor.mobile.ui.dialogs.nightchat.dark;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class NightChatMatchBottomSheetDialogFragment_MembersInjector implements MembersInjector<NightChatMatchBottomSheetDialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NightChatMatchBottomSheetDialogFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<NightChatMatchBottomSheetDialogFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new NightChatMatchBottomSheetDialogFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(NightChatMatchBottomSheetDialogFragment instance) {
    // Each injection asks the provider for a value, so the instance stored depends on how that
    // binding is scoped.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(NightChatMatchBottomSheetDialogFragment instance,
      RetrofitManager retrofitManager) {
    // Direct field assignment, so the field must stay non-private and sit in this package.
    instance.retrofitManager = retrofitManager;
  }
}
