/*
 * Supplies a CheckBillStatusDialogFragment with its RetrofitManager: injectMembers takes one value
 * from the stored Provider and passes it to injectRetrofitManager, which assigns the fragment's
 * field directly.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class CheckBillStatusDialogFragment_MembersInjector implements MembersInjector<CheckBillStatusDialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public CheckBillStatusDialogFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<CheckBillStatusDialogFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new CheckBillStatusDialogFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(CheckBillStatusDialogFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(CheckBillStatusDialogFragment instance,
      RetrofitManager retrofitManager) {
    // Direct assignment means the fragment's retrofitManager field must be visible to this
    // package, and no null check is made.
    instance.retrofitManager = retrofitManager;
  }
}
