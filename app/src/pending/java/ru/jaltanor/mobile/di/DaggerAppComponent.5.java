package ru.jaltanor.mobile.di;

import android.content.Context;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection;
import ru.jaltanor.mobile.api.socket.chat.SocketConnection_MembersInjector;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger;
import ru.jaltanor.mobile.mvp.model.chat.ChatEventLogger_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter;
import ru.jaltanor.mobile.mvp.model.chat.ChatMessageConverter_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ChatNetwork_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository;
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork;
import ru.jaltanor.mobile.mvp.model.chat.ContactsNetwork_MembersInjector;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter_MembersInjector;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter_MembersInjector;
import ru.jaltanor.mobile.services.ChatService;
import ru.jaltanor.mobile.services.ChatService_MembersInjector;
import ru.jaltanor.mobile.ui.activities.BuyActivity;
import ru.jaltanor.mobile.ui.activities.BuyActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity;
import ru.jaltanor.mobile.ui.activities.ChatGiftActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GameActivity;
import ru.jaltanor.mobile.ui.activities.GameActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomActivity_MembersInjector;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity;
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity_MembersInjector;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment;
import ru.jaltanor.mobile.ui.fragments.CustomTabFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.NewsFragment;
import ru.jaltanor.mobile.ui.fragments.NewsFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesMutualFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment;
import ru.jaltanor.mobile.ui.fragments.likes.LikesOutgoingFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.likes.LikesVipHeaderBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment;
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileSimpleFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment;
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class DaggerAppComponent {

  // Holds the provider fields and the helpers that inject dependencies into activities,
  // fragments, presenters, dialogs and network or service classes.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * None of these providers is assigned in the shown code. They must be set before any inject
     * method runs, because calling get() on a null field throws NullPointerException. Whether
     * get() returns a shared instance or a new one on each call depends on how each provider was
     * built.
     */
    private Provider<AuthRefreshManager> authRefreshManagerProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<CookieWrapperManager> cookieWrapperManagerProvider;
    private Provider<FsBillingManager> fsBillingManagerProvider;
    private Provider<SuperLikesRepository> superLikesRepositoryProvider;
    private Provider<FrcPromoManager> frcPromoManagerProvider;
    private Provider<RetrofitManager> provideRetrofitManagerProvider;
    private Provider<ABTestManager> aBTestManagerProvider;
    private Provider<LoginManager> loginManagerProvider;
    private Provider<BadgeManager> badgeManagerProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<DebugShake> debugShakeProvider;
    private Provider<FsAdManager> fsAdManagerProvider;
    private Provider<PushManager> pushManagerProvider;
    private Provider<SocketService> socketServiceProvider;
    private Provider<ContactsRepository> contactsRepositoryProvider;
    private Provider<ToxicShowRules> toxicShowRulesProvider;
    private Provider<Context> provideAppContextProvider;
    private Provider<ApiErrorResolver> apiErrorResolverProvider;

    /**
     * Only GameActivity's own injector is used here. No BaseActivity injector is called for this
     * type.
     */
    private GameActivity injectGameActivity(GameActivity instance) {
      GameActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      GameActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private LentaSubmitActivity injectLentaSubmitActivity(LentaSubmitActivity instance) {
      // BaseActivity members are injected before LentaSubmitActivity's own members, so the
      // superclass fields are filled first. Adding a dependency to BaseActivity means adding the
      // matching call to every activity method that uses these base injectors.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance,
          fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance,
          fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance,
          loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance,
          configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance,
          remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance,
          debugShakeProvider.get());
      // vipRunner() is called once for the base field and again at the next-but-one line for the
      // subclass field. Whether the two fields share an object depends on vipRunner(), not on this
      // method.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      LentaSubmitActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      LentaSubmitActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    private ChatGiftActivity injectChatGiftActivity(ChatGiftActivity instance) {
      // Same base injection sequence as LentaSubmitActivity, followed by ChatGiftActivity's own
      // fields. FsBillingManager and ConfigManager are each requested twice, once for the
      // BaseActivity field and once for the subclass field. Each request is a separate get() call.
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectMAdManager(instance,
          fsAdManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectFsBillingManager(instance,
          fsBillingManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectLoginManager(instance,
          loginManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectConfigManager(instance,
          configManagerProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectRemoteConfig(instance,
          remoteConfigProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectDebugShake(instance,
          debugShakeProvider.get());
      ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector.injectVipRunner(instance, vipRunner());
      // These three fields are set after the base ones. Here ChatGiftActivity's own copies of the
      // billing and config managers are filled independently of the BaseActivity fields.
      ChatGiftActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      ChatGiftActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ChatGiftActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Only GiftRoomActivity's own injector is used, with the same three dependencies that
     * ChatGiftActivity receives in its subclass step.
     */
    private GiftRoomActivity injectGiftRoomActivity(GiftRoomActivity instance) {
      GiftRoomActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      GiftRoomActivity_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      GiftRoomActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * The presenter receives six dependencies. Each one is resolved at the moment this method
     * runs, so every provider it reads must already be set.
     */
    private ChatPresenter injectChatPresenter(ChatPresenter instance) {
      ChatPresenter_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      ChatPresenter_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
      ChatPresenter_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ChatPresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      ChatPresenter_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ChatPresenter_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    /**
     * Both repositories are resolved when the presenter is injected. They are not resolved when it
     * first uses them.
     */
    private ContactsPresenter injectContactsPresenter(ContactsPresenter instance) {
      ContactsPresenter_MembersInjector.injectContactsRepository(instance, contactsRepositoryProvider.get());
      ContactsPresenter_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      return instance;
    }

    /**
     * ChatNetwork and ContactsNetwork receive the same two dependencies. Unlike SocketConnection,
     * both receive SocketService directly rather than lazily, so it is resolved when this method
     * runs.
     */
    private ChatNetwork injectChatNetwork(ChatNetwork instance) {
      ChatNetwork_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
      ChatNetwork_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
      return instance;
    }

    private ContactsNetwork injectContactsNetwork(ContactsNetwork instance) {
      ContactsNetwork_MembersInjector.injectErrorResolver(instance, apiErrorResolverProvider.get());
      ContactsNetwork_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
      return instance;
    }

    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ContactsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      ContactsFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      ContactsFragment_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * NewsFragment is passed to WebViewFragment's injectors, so all nine WebViewFragment fields
     * are set first. NewsFragment's own BadgeManager is set last. If WebViewFragment gains a
     * field, this method, injectWebViewFragment and injectCustomTabFragment must all change
     * together.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      NewsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * This is the base sequence on its own. NewsFragment and CustomTabFragment repeat it line for
     * line before adding BadgeManager.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * This follows the same layout as NewsFragment: the WebViewFragment fields first, then
     * CustomTabFragment's own BadgeManager.
     */
    private CustomTabFragment injectCustomTabFragment(CustomTabFragment instance) {
      WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      WebViewFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
      WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      CustomTabFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * ChatMessageConverter, ChatRepository and ChatEventLogger each need only the Context from
     * provideAppContextProvider.
     */
    private ChatMessageConverter injectChatMessageConverter(ChatMessageConverter instance) {
      ChatMessageConverter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    private ChatService injectChatService(ChatService instance) {
      ChatService_MembersInjector.injectSocketService(instance, socketServiceProvider.get());
      return instance;
    }

    private ChatRepository injectChatRepository(ChatRepository instance) {
      ChatRepository_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * LoginManager and Context are resolved now. SocketService is deferred until first use.
     */
    private SocketConnection injectSocketConnection(SocketConnection instance) {
      SocketConnection_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
      SocketConnection_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      // DoubleCheck.lazy wraps the provider, so SocketService is not requested while
      // SocketConnection is being injected. It is fetched on the first Lazy.get(), and that same
      // Lazy returns the cached instance on every later call. Passing socketServiceProvider.get()
      // here instead would create or resolve the service at injection time.
      SocketConnection_MembersInjector.injectSocketService(instance, DoubleCheck.lazy(socketServiceProvider));
      return instance;
    }

    private ChatEventLogger injectChatEventLogger(ChatEventLogger instance) {
      ChatEventLogger_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * BuyActivity uses only its own injector, with four dependencies set in this order.
     */
    private BuyActivity injectBuyActivity(BuyActivity instance) {
      BuyActivity_MembersInjector.injectCookieWrapper(instance, cookieWrapperManagerProvider.get());
      BuyActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      BuyActivity_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      BuyActivity_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      return instance;
    }

    private LikesFragment injectLikesFragment(LikesFragment instance) {
      LikesFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      LikesFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private TasksFragment injectTasksFragment(TasksFragment instance) {
      TasksFragment_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      TasksFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      TasksFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private LikesIncomingFragment injectLikesIncomingFragment(LikesIncomingFragment instance) {
      // LikesVipHeaderBaseFragment's fields come first. Its ConfigManager field is set through
      // injectConfig, and the subclass gets its own ConfigManager at the next-but-one line. The
      // two are separate get() calls.
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesIncomingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesIncomingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      LikesIncomingFragment_MembersInjector.injectToxicShowRules(instance, toxicShowRulesProvider.get());
      LikesIncomingFragment_MembersInjector.injectFrcPromoManager(instance, frcPromoManagerProvider.get());
      return instance;
    }

    /**
     * This uses the same base-then-subclass order as LikesIncomingFragment. It has no
     * ToxicShowRules or FrcPromoManager step.
     */
    private LikesMutualFragment injectLikesMutualFragment(LikesMutualFragment instance) {
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesMutualFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesMutualFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * This uses the same base-then-subclass order as LikesMutualFragment, with the same two
     * subclass fields.
     */
    private LikesOutgoingFragment injectLikesOutgoingFragment(LikesOutgoingFragment instance) {
      LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configManagerProvider.get());
      LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      LikesOutgoingFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LikesOutgoingFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * The dialog needs both the Retrofit manager and billing. Both are resolved at injection time.
     */
    private LikesCoinsBuyDialog injectLikesCoinsBuyDialog(LikesCoinsBuyDialog instance) {
      LikesCoinsBuyDialog_MembersInjector.injectRetrofitManager(instance, provideRetrofitManagerProvider.get());
      LikesCoinsBuyDialog_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      return instance;
    }

    private GuestsFragment injectGuestsFragment(GuestsFragment instance) {
      GuestsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      GuestsFragment_MembersInjector.injectBadgeManager(instance, badgeManagerProvider.get());
      return instance;
    }

    /**
     * Only the AB test manager and the vipRunner() result are set here.
     */
    private MyProfileSimpleFragment injectMyProfileSimpleFragment(MyProfileSimpleFragment instance) {
      MyProfileSimpleFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MyProfileSimpleFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }

    /**
     * The full profile fragment gets the ad and config managers in addition to the two fields that
     * the simple fragment receives.
     */
    private MyProfileFullFragment injectMyProfileFullFragment(MyProfileFullFragment instance) {
      MyProfileFullFragment_MembersInjector.injectAdManager(instance, fsAdManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      MyProfileFullFragment_MembersInjector.injectVipRunner(instance, vipRunner());
      return instance;
    }
  }
}
