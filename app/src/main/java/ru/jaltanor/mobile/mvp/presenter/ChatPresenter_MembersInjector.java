/*
 * Fills the six injectable fields of a ChatPresenter from Dagger providers. The constructor or
 * create stores one provider per dependency. injectMembers then calls get on each provider and
 * hands the result to the matching static setter, which writes the package-visible field directly.
 * The static setters can also be called alone to set a single field. The presenter's fields stay
 * unset until injectMembers or a setter runs on it.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<SuperLikesRepository> superLikesRepositoryProvider;

  private final Provider<ApiErrorResolver> errorResolverProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Only stores the providers and does not call get, so no dependency object is created until
   * injection happens.
   */
  public ChatPresenter_MembersInjector(
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<ApiErrorResolver> errorResolverProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Context> contextProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.superLikesRepositoryProvider = superLikesRepositoryProvider;
    this.errorResolverProvider = errorResolverProvider;
    this.configManagerProvider = configManagerProvider;
    this.contextProvider = contextProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as MembersInjector, so callers
   * need not refer to this class.
   */
  public static MembersInjector<ChatPresenter> create(
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<ApiErrorResolver> errorResolverProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Context> contextProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new ChatPresenter_MembersInjector(
        superLikesRepositoryProvider,
        errorResolverProvider,
        configManagerProvider,
        contextProvider,
        abTestManagerProvider,
        retrofitManagerProvider);
  }

  /**
   * Each provider's get runs once per injected presenter, in the order of the calls below. An
   * unscoped provider may therefore hand every presenter its own instance.
   */
  @Override
  public void injectMembers(ChatPresenter instance) {
    injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
    injectErrorResolver(instance, errorResolverProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package. The other
   * static setters below follow the same rule.
   */
  public static void injectSuperLikesRepository(
      ChatPresenter instance, SuperLikesRepository superLikesRepository) {
    instance.superLikesRepository = superLikesRepository;
  }

  public static void injectErrorResolver(
      ChatPresenter instance, ApiErrorResolver errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectConfigManager(
      ChatPresenter instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectContext(ChatPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAbTestManager(ChatPresenter instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectRetrofitManager(
      ChatPresenter instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
