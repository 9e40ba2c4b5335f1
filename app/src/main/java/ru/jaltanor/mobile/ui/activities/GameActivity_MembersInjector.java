/*
 * Writes GameActivity's pushManager and fsBillingManager fields from two providers. injectMembers
 * asks each provider for a value at call time, push manager first, and passes it to the matching
 * static setter. create builds the same injector as the constructor. The setters assign the
 * package-private fields directly, which needs this type to sit in GameActivity's package.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public GameActivity_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  public static MembersInjector<GameActivity> create(Provider<PushManager> pushManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new GameActivity_MembersInjector(pushManagerProvider, fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // Values are fetched when injection runs, which GameActivity does before super.onCreate.
    injectPushManager(instance, pushManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static void injectPushManager(GameActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectFsBillingManager(GameActivity instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
