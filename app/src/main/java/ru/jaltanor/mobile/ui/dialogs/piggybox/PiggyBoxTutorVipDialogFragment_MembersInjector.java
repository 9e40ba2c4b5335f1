/*
 * Dagger members injector for PiggyBoxTutorVipDialogFragment that sets its vipRunner field.
 * injectMembers takes one value from the provider and passes it to the static setter, which
 * assigns the field directly.
 */
package ru.jaltanor.mobile.ui.dialogs.piggybox;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;

public final class PiggyBoxTutorVipDialogFragment_MembersInjector implements MembersInjector<PiggyBoxTutorVipDialogFragment> {
  private final Provider<VipRunner> vipRunnerProvider;

  public PiggyBoxTutorVipDialogFragment_MembersInjector(Provider<VipRunner> vipRunnerProvider) {
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<PiggyBoxTutorVipDialogFragment> create(
      Provider<VipRunner> vipRunnerProvider) {
    return new PiggyBoxTutorVipDialogFragment_MembersInjector(vipRunnerProvider);
  }

  @Override
  public void injectMembers(PiggyBoxTutorVipDialogFragment instance) {
    // The value comes from the provider on every injection; whether it is shared depends on the
    // binding's scope.
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  public static void injectVipRunner(PiggyBoxTutorVipDialogFragment instance,
      VipRunner vipRunner) {
    // Plain field write, so vipRunner in the fragment must stay non-private.
    instance.vipRunner = vipRunner;
  }
}
