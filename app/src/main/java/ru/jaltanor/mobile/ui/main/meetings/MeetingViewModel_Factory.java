/*
 * Supplies MeetingViewModel instances to Dagger by holding one Provider for each of the twelve
 * constructor dependencies and resolving them only when get() runs. The constructor and create
 * just store the providers. get() then asks every provider for a value and hands the results to
 * newInstance, which calls the MeetingViewModel constructor in the same fixed order. Each get()
 * therefore builds a new view model. Whether its repositories and managers are shared with other
 * objects depends entirely on how each provider is scoped.
 */
package ru.jaltanor.mobile.ui.main.meetings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository;
import ru.jaltanor.mobile.repositories.meeting.GetCurrentUserRepository;
import ru.jaltanor.mobile.repositories.meeting.GetGiftOffersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetLentaUsersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetSuperlikesRepository;
import ru.jaltanor.mobile.repositories.meeting.GetUsersRepository;
import ru.jaltanor.mobile.repositories.meeting.GetViewsTimerRepository;
import ru.jaltanor.mobile.repositories.meeting.PostEventRepository;
import ru.jaltanor.mobile.repositories.pointsBox.GetPointsBoxConfigRepository;
import ru.jaltanor.mobile.repositories.pointsBox.GiveGarreraRewardRepository;

public final class MeetingViewModel_Factory implements Factory<MeetingViewModel> {
  /**
   * Providers are stored instead of resolved objects so that building this factory creates no
   * repository or manager. The twelve fields line up one-to-one, in order, with MeetingViewModel's
   * constructor parameters.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GetSuperlikesRepository> getSuperlikesRepositoryProvider;

  private final Provider<GetCurrentUserRepository> getCurrentUserRepositoryProvider;

  private final Provider<GetUsersRepository> getUsersRepositoryProvider;

  private final Provider<GetGiftOffersRepository> getGiftOffersRepositoryProvider;

  private final Provider<PostEventRepository> postEventRepositoryProvider;

  private final Provider<GetLentaUsersRepository> getLentaUsersRepositoryProvider;

  private final Provider<GiveGarreraRewardRepository> giveGarreraRewardRepositoryProvider;

  private final Provider<GetViewsTimerRepository> getViewsTimerRepositoryProvider;

  private final Provider<GetPointsBoxConfigRepository> getPointsBoxConfigRepositoryProvider;

  private final Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  /**
   * Only stores the providers and invokes none of them, so it is cheap to build even when the view
   * model is never requested.
   */
  public MeetingViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<GetSuperlikesRepository> getSuperlikesRepositoryProvider,
      Provider<GetCurrentUserRepository> getCurrentUserRepositoryProvider,
      Provider<GetUsersRepository> getUsersRepositoryProvider,
      Provider<GetGiftOffersRepository> getGiftOffersRepositoryProvider,
      Provider<PostEventRepository> postEventRepositoryProvider,
      Provider<GetLentaUsersRepository> getLentaUsersRepositoryProvider,
      Provider<GiveGarreraRewardRepository> giveGarreraRewardRepositoryProvider,
      Provider<GetViewsTimerRepository> getViewsTimerRepositoryProvider,
      Provider<GetPointsBoxConfigRepository> getPointsBoxConfigRepositoryProvider,
      Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.getSuperlikesRepositoryProvider = getSuperlikesRepositoryProvider;
    this.getCurrentUserRepositoryProvider = getCurrentUserRepositoryProvider;
    this.getUsersRepositoryProvider = getUsersRepositoryProvider;
    this.getGiftOffersRepositoryProvider = getGiftOffersRepositoryProvider;
    this.postEventRepositoryProvider = postEventRepositoryProvider;
    this.getLentaUsersRepositoryProvider = getLentaUsersRepositoryProvider;
    this.giveGarreraRewardRepositoryProvider = giveGarreraRewardRepositoryProvider;
    this.getViewsTimerRepositoryProvider = getViewsTimerRepositoryProvider;
    this.getPointsBoxConfigRepositoryProvider = getPointsBoxConfigRepositoryProvider;
    this.billingStoreV2RepositoryProvider = billingStoreV2RepositoryProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  /**
   * Every call invokes all twelve providers again, left to right in argument order, and constructs
   * a new MeetingViewModel. Calling get() twice yields two view models, which share dependencies
   * only where a provider returns the same object each time.
   */
  @Override
  public MeetingViewModel get() {
    // Arguments are passed by position to newInstance. Because all twelve parameter types differ,
    // passing them in the wrong order fails to compile instead of silently wiring the wrong
    // repository into a slot.
    return newInstance(configManagerProvider.get(), getSuperlikesRepositoryProvider.get(), getCurrentUserRepositoryProvider.get(), getUsersRepositoryProvider.get(), getGiftOffersRepositoryProvider.get(), postEventRepositoryProvider.get(), getLentaUsersRepositoryProvider.get(), giveGarreraRewardRepositoryProvider.get(), getViewsTimerRepositoryProvider.get(), getPointsBoxConfigRepositoryProvider.get(), billingStoreV2RepositoryProvider.get(), frcPromoManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that does nothing beyond new. The returned factory still
   * defers every lookup until get().
   */
  public static MeetingViewModel_Factory create(Provider<ConfigManager> configManagerProvider,
      Provider<GetSuperlikesRepository> getSuperlikesRepositoryProvider,
      Provider<GetCurrentUserRepository> getCurrentUserRepositoryProvider,
      Provider<GetUsersRepository> getUsersRepositoryProvider,
      Provider<GetGiftOffersRepository> getGiftOffersRepositoryProvider,
      Provider<PostEventRepository> postEventRepositoryProvider,
      Provider<GetLentaUsersRepository> getLentaUsersRepositoryProvider,
      Provider<GiveGarreraRewardRepository> giveGarreraRewardRepositoryProvider,
      Provider<GetViewsTimerRepository> getViewsTimerRepositoryProvider,
      Provider<GetPointsBoxConfigRepository> getPointsBoxConfigRepositoryProvider,
      Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    return new MeetingViewModel_Factory(configManagerProvider, getSuperlikesRepositoryProvider, getCurrentUserRepositoryProvider, getUsersRepositoryProvider, getGiftOffersRepositoryProvider, postEventRepositoryProvider, getLentaUsersRepositoryProvider, giveGarreraRewardRepositoryProvider, getViewsTimerRepositoryProvider, getPointsBoxConfigRepositoryProvider, billingStoreV2RepositoryProvider, frcPromoManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and forwards them unchanged to the MeetingViewModel
   * constructor, so a view model can be built without any Provider. Any null argument reaches that
   * constructor as is, because this method performs no checks.
   */
  public static MeetingViewModel newInstance(ConfigManager configManager,
      GetSuperlikesRepository getSuperlikesRepository,
      GetCurrentUserRepository getCurrentUserRepository, GetUsersRepository getUsersRepository,
      GetGiftOffersRepository getGiftOffersRepository, PostEventRepository postEventRepository,
      GetLentaUsersRepository getLentaUsersRepository,
      GiveGarreraRewardRepository giveGarreraRewardRepository,
      GetViewsTimerRepository getViewsTimerRepository,
      GetPointsBoxConfigRepository getPointsBoxConfigRepository,
      BillingStoreV2Repository billingStoreV2Repository, FrcPromoManager frcPromoManager) {
    return new MeetingViewModel(configManager, getSuperlikesRepository, getCurrentUserRepository, getUsersRepository, getGiftOffersRepository, postEventRepository, getLentaUsersRepository, giveGarreraRewardRepository, getViewsTimerRepository, getPointsBoxConfigRepository, billingStoreV2Repository, frcPromoManager);
  }
}
