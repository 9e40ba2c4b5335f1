package ru.jaltanor.mobile;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.unity3d.ads.UnityAds;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import kotlin.Unit;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.jaltanor.mobile._new.core.identification.GalveNorTools;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.network.ServerStorage;
import ru.jaltanor.mobile._new.core.work.FsWorkerFactory;
import ru.jaltanor.mobile.api.AdNetworkService;
import ru.jaltanor.mobile.api.NetworkService;
import ru.jaltanor.mobile.api.socket.event.EventSocket;
import ru.jaltanor.mobile.api.socket.event.data.EventSocketChannel;
import ru.jaltanor.mobile.di.AppComponent;
import ru.jaltanor.mobile.di.DaggerAppComponent;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.services.ChatService;
import ru.jaltanor.mobile.ui.adapters.FsUnityListener;
import ru.jaltanor.mobile.utils.AppStateObserver;
import ru.jaltanor.mobile.utils.LifecycleHandler;
import ru.jaltanor.mobile.utils.Notify;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.StatManager;
import ru.jaltanor.mobile.utils.TrafficStatHelper;
import ru.melrivio.ads.Ads;
import timber.log.Timber;

/**
 * The Application class: builds the DI graph (which injects the fields below), starts what the
 * app needs before its first screen, and serves the app-wide objects and server addresses through
 * its static members.
 */
public class Fotostrana extends DaggerApplication implements Configuration.Provider {

    /**
     * AdColony zones handed to AdColony.configure.
     */
    public static final String[] ADCOLONY_ALLZONES_ID = {};

    /**
     * The AppMetrica API key: the one StatManager's additional reporter names (empty here).
     */
    static final String METRICA_API_KEY = "";
    /**
     * The older YandexMetrica library's key (AuthMainActivity asks it for the install's deferred
     * deep link): the code names none, and the library takes only a UUID, so a placeholder one.
     */
    static final String YANDEX_METRICA_API_KEY = "00000000-0000-0000-0000-000000000000";
    /**
     * Unity Ads' game id and Vungle's app id, in the placeholder style of MainActivity3's
     * GarreraAds.initialize("GARRERA_APP_ID"): the code names no real ones.
     */
    static final String UNITY_GAME_ID = "UNITY_GAME_ID";
    static final String VUNGLE_APP_ID = "VUNGLE_APP_ID";

    private static Fotostrana instance;
    private static final ServerStorage serverStorage = new ServerStorage();

    public static AppComponent appComponent;
    public static StatManager statManager;
    public static NetworkService client;
    public static ImageLoader imageLoader;
    /**
     * Sent as User-Agent by the sockets and some requests. The web view replaces it with its own
     * agent plus getUserAgentAppendix().
     */
    public static String userAgent;

    private static AdNetworkService adClient;
    private static ChatService chatService;
    private static boolean chatServiceBound;

    private static final Map<String, Object> yandexAds = new HashMap<>();
    private static final Map<String, Object> facebookAds = new HashMap<>();
    private static final Map<String, Object> myTargetAds = new HashMap<>();

    private static final ServiceConnection chatServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            chatService = ((ChatService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            chatService = null;
        }
    };

    @Inject
    LoginManager loginManager;
    @Inject
    Lazy<CookieWrapperManager> cookieWrapperManager;
    @Inject
    RetrofitManager retrofitManager;
    @Inject
    ConfigManager configManager;

    @Override
    public void onCreate() {
        instance = this;
        // A run against the server on this machine (the property holds its URL) starts on the
        // debug environment's local target, unless a target was chosen before.
        if (System.getProperty(ServerStorage.LOCAL_SERVER_PROPERTY) != null
                && SharedPrefs.getPersistInstance().getTarget() == null) {
            SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null);
        }
        userAgent = getUserAgentDeviceInfo();
        if (BuildConfig.DEV_BUILD) {
            Timber.plant(new Timber.DebugTree());
        }
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(METRICA_API_KEY).build());
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(YANDEX_METRICA_API_KEY).build());
        statManager = new StatManager(false);
        // DaggerApplication.onCreate builds the graph and injects this instance.
        super.onCreate();
        client = retrofitManager.getOldApi();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        imageLoader = ImageLoader.getInstance();
        // the chat's emoji views need a provider installed before they inflate
        EmojiManager.install(new GoogleEmojiProvider());
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        Notify.createNotificationChannels();
        GalveNorTools.INSTANCE.initFull();
        YandexPushSDK.init(this);
        TrafficStatHelper.getInstance().init(this, BuildConfig.DEV_BUILD, loginManager.getUserId());
        Ads.INSTANCE.init(this, () -> Unit.INSTANCE);
        // the ad networks the ad places load from (FsAdPlace: Unity Ads 36, Vungle 40) load only once initialised
        UnityAds.initialize(this, UNITY_GAME_ID, BuildConfig.DEV_BUILD, FsUnityListener.getInstance());
        VungleAds.init(this, VUNGLE_APP_ID, new InitializationListener() {
            @Override
            public void onSuccess() {
                Timber.d("Vungle init complete");
            }

            @Override
            public void onError(VungleError vungleError) {
                Timber.d("Vungle init error: " + vungleError.getErrorMessage());
            }
        });
        // the app going to the background completes a downloaded in-app update
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppStateObserver());
        // a session kept from the last run gets its in-app notifications as a new sign-in does
        if (loginManager.isLoggedIn()) {
            EventSocket.INSTANCE.connect();
            EventSocket.INSTANCE.subscribeChannel(EventSocketChannel.Android.INSTANCE);
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        appComponent = (AppComponent) DaggerAppComponent.factory().create(this);
        return appComponent;
    }

    /**
     * WorkManager creates the app's workers through FsWorkerFactory, which hands them the injected
     * managers.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(new FsWorkerFactory(retrofitManager, configManager))
                .build();
    }

    public static Fotostrana getApplication() {
        return instance;
    }

    /**
     * The graph the meetings screen takes its ad manager from.
     */
    public AppComponent getInteractionComponent() {
        return appComponent;
    }

    /**
     * The graph the meetings screen reaches sign-in objects through.
     */
    public AppComponent getAuthComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static StatManager getStatManager() {
        return statManager;
    }

    /**
     * The REST API client of the current domain.
     */
    public static NetworkService getClient() {
        return client;
    }

    /**
     * Rebuilds the REST client for the simple or the full site's domain.
     */
    public static void reInitRetrofit(boolean isSimple) {
        instance.retrofitManager.recreate(isSimple);
        client = instance.retrofitManager.getOldApi();
    }

    /**
     * The ad rotation service's client.
     */
    public static synchronized AdNetworkService getAdClient() {
        if (adClient == null) {
            adClient = new Retrofit.Builder()
                    .baseUrl(serverStorage.getAdMediatorUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AdNetworkService.class);
        }
        return adClient;
    }

    public static String getFsDomain() {
        return serverStorage.getFsDomain();
    }

    public static String getFullFsDomain() {
        return serverStorage.getFullFsDomain();
    }

    public static String getFsDomainForApi() {
        return serverStorage.getFsDomainForApi();
    }

    public static String getFsDomainForApi(Boolean isSimple) {
        return serverStorage.getFsDomainForApi(isSimple);
    }

    public static String getWebviewDomain() {
        return serverStorage.getWebviewDomain();
    }

    public static String getUrlForCookies() {
        return serverStorage.getUrlForCookies();
    }

    public static String getOapiStageNumber() {
        return serverStorage.getOapiStageNumber();
    }

    public static String getWebSocketAddress() {
        return serverStorage.getWebSocketAddress();
    }

    public static String getSocketPlatformFromDomain() {
        return serverStorage.getSocketPlatformFromDomain();
    }

    /**
     * The app's mark at the end of a User-Agent: version, flavour and build.
     */
    public static String getUserAgentAppendix() {
        return " JaltanorApp/" + BuildConfig.VERSION_NAME + " (" + BuildConfig.FLAVOR + "; " + BuildConfig.VERSION_CODE + ")";
    }

    /**
     * A User-Agent naming the device and the Android version, with the app's mark.
     */
    public static String getUserAgentDeviceInfo() {
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")"
                + getUserAgentAppendix();
    }

    /**
     * The name of the process this code runs in (the app's main process or one of its services').
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager activityManager = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == Process.myPid()) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * Starts the chat service (which keeps the chat socket) and binds it; getChatService() returns
     * it once connected.
     */
    public static void bindChatService() {
        if (chatServiceBound) return;
        Intent intent = new Intent(instance, ChatService.class);
        chatServiceBound = instance.bindService(intent, chatServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindChatService() {
        if (!chatServiceBound) return;
        instance.unbindService(chatServiceConnection);
        chatServiceBound = false;
        chatService = null;
    }

    public static ChatService getChatService() {
        return chatService;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getYandexAdByPlacementId(String placementId) {
        return (T) yandexAds.get(placementId);
    }

    public static void removeYandexAdByPlacementId(String placementId) {
        yandexAds.remove(placementId);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getFacebookAdByPlacementId(String placementId) {
        return (T) facebookAds.get(placementId);
    }

    public static void removeFacebookAdByPlacementId(String placementId) {
        facebookAds.remove(placementId);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getMyTargetAd(String placementId) {
        return (T) myTargetAds.get(placementId);
    }

    public static void removeMyTargetAdByPlace(String placementId) {
        myTargetAds.remove(placementId);
    }
}
