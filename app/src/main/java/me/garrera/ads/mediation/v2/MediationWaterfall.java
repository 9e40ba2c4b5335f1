/*
 * Drives an ordered chain of ad adapters for one ad format. startWaterfall points at the first
 * adapter in the AdaptersFactory list and fetches mediation info from the server once, then hands
 * each attempt to the subclass's loadAdvert; loadAdFromNextAdapter and reachedTheEnd step along
 * that shared list. The current position is kept only as adapterName and is looked up in the
 * factory list each time, so the list order is the waterfall order. Mediation info and the request
 * URL are static, so one instance's fetched response is reused by all. State moves between
 * NOT_LOADED, LOADING, LOADED and SHOWING and gates canLoadAd and canShowAd.
 */
package me.garrera.ads.mediation.v2;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.garrera.ads.R;
import me.garrera.ads.YbiAdListener;
import me.garrera.ads.analytics.GarreraAnalyticsService;
import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.utils.GarreraAdsUtils;
import me.garrera.ads.mediation.AdState;
import me.garrera.ads.mediation.AdaptersFactory;
import me.garrera.ads.mediation.MediationInfoResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

abstract class MediationWaterfall<T extends YbiAdListener> {
    /**
     * Cached in a static field once a response passes the version check; while it is set,
     * fetchVersion skips the network and loads at once.
     */
    private static MediationInfoResponse mediationInfo;
    /**
     * Built by setHttpClient from the chosen host plus an endpoint string resource; null until the
     * first fetchVersion that reaches the network.
     */
    private static String VERSION_REQUEST_URL;
    /** Base URL of the server on this machine (with its trailing slash), e.g. http://127.0.0.1:8080/. */
    static final String LOCAL_SERVER_PROPERTY = "stubserver.url";
    /**
     * Upper bound that subclasses compare retries against before another attempt; with 2, the
     * chain can restart at most twice.
     */
    protected final int maxRetries = 2;
    protected final GarreraAnalyticsService analyticService = new GarreraAnalyticsService();
    private T listener;
    private Activity activity;
    private OkHttpClient httpClient;
    /**
     * Publisher-supplied parameters, merged over externalInfo in getExternalInfoParameters, so
     * these win on equal keys.
     */
    private HashMap<String, String> customParams = new HashMap<>();
    private HashMap<String, String> metaData = new HashMap<>();
    /**
     * Server-side values taken from a failed DSP load's error, and cleared at each startWaterfall.
     */
    private HashMap<String, String> externalInfo = new HashMap<>();
    /**
     * Name of the current adapter; its index in the factory list is the waterfall position. The
     * default value is the name isDsp tests for.
     */
    private String adapterName = "garrera";
    private AdState state = AdState.NOT_LOADED;
    private boolean hasConsent;
    private int retries = 0;
    protected boolean isDebug;

    /**
     * Passes the adapter names to the factory singleton, which holds the list that the position
     * methods index into.
     */
    protected MediationWaterfall(List<String> adapters) {
        AdaptersFactory.getInstance()
                .setAdapters(adapters);
    }

    private String makeUrl(String host, String endpoint) {
        return host + endpoint;
    }

    /**
     * Keeps the activity that loadAdFromActiveAdapter and loadAdFromNextAdapter pass to
     * loadAdvert, and hands it to the analytics service for storage setup.
     */
    private void setActivity(Activity activity) {
        this.activity = activity;
        analyticService.initStorage(activity);
    }

    private void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * Builds the client once per instance with 10 second connect, write and read timeouts; later
     * calls return at once, so the static URL is set only on the first call per instance.
     */
    private void setHttpClient(Activity activity) {
        if (httpClient != null) {
            return;
        }

        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        byte[] bytes = Base64.decode("aHR0cHM6Ly9zZGstYXBpLmJlc3Rzc3AuY29t", Base64.DEFAULT);
        // The system property LOCAL_SERVER_PROPERTY, when set, points the host at the server on
        // this machine.
        String localServer = System.getProperty(LOCAL_SERVER_PROPERTY);
        String host = localServer != null ? localServer.replaceAll("/+$", "") : new String(bytes);
        VERSION_REQUEST_URL = makeUrl(host, activity.getResources().getString(R.string.get_versions_endpoint));
    }

    /**
     * LOADED still allows a new load, while LOADING and SHOWING refuse; verbose only controls the
     * debug log.
     */
    public boolean canLoadAd(boolean verbose) {
        switch (state) {
            case NOT_LOADED:
            case LOADED:
                return true;
            case LOADING:
                if (verbose) {
                    debugPrint("Ad is already loading.");
                }
                return false;
            case SHOWING:
                if (verbose) {
                    debugPrint("Ad is already showing.");
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Only LOADED allows showing; any other state logs the reason when verbose is set.
     */
    public boolean canShowAd(boolean verbose) {
        switch (state) {
            case LOADED:
                return true;
            case SHOWING:
                if (verbose) {
                    debugPrint("Ad is already showing.");
                }
                return false;
            default:
                if (verbose) {
                    debugPrint("Ad is not loaded yet.");
                }
                return false;
        }
    }

    /**
     * Tags the event with the current adapter's class name, or with this class's formatted name
     * when the factory has no adapter for adapterName.
     */
    protected void createEvent(String key) {
        YbiBaseMediationAdapter adapter = getAdapter();

        if (adapter == null) {
            analyticService.createEvent(key, GarreraAdsUtils.getFormattedClassName(MediationWaterfall.class));
        } else {
            analyticService.createEvent(key, adapter.getClassName());
        }
    }

    /**
     * The returned object reads the fields on each call, so adapters see consent, debug and
     * parameter changes made later; getMetaData hands out the live map.
     */
    protected YbiAdapterInitializationParameters createInitializationParameters() {
        return new YbiAdapterInitializationParameters() {
            @Override
            public boolean hasUserConsent() {
                return hasConsent;
            }

            @Override
            public boolean isDebugMode() {
                return isDebug;
            }

            @Override
            public HashMap<String, String> getMetaData() {
                return metaData;
            }

            @Override
            public HashMap<String, String> getServerParameters() {
                return getExternalInfoParameters();
            }
        };
    }

    protected abstract Callback createCallbackForRequest(Activity activity);

    protected abstract void loadAdvert(Activity activity);

    protected abstract String getAdType();

    protected abstract YbiAdapterResponseParameters createResponseParams();

    protected void debugPrint(String message) {
        if (isDebug) {
            Log.i("GarreraAds", message);
        }
    }

    /**
     * Resets to the default adapter name and NOT_LOADED, so canLoadAd accepts the next
     * startWaterfall.
     */
    public void destroyAd() {
        setAdapterName("garrera");
        setState(AdState.NOT_LOADED);
    }

    public void enableDebug(boolean debug) {
        this.isDebug = debug;
        analyticService.enableDebug(debug);
    }

    /**
     * With cached mediation info it loads straight away; otherwise it asks the server and, on
     * success, caches the info and then loads. OkHttp runs enqueue callbacks off the main thread,
     * so loadAdvert may run there too.
     */
    protected void fetchVersion(Activity activity) {
        if (mediationInfo != null) {
            loadAdvert(activity);
            return;
        }

        setHttpClient(activity);

        Request request = new Request.Builder()
                .url(VERSION_REQUEST_URL)
                .get()
                .build();

        Callback callback = createCallbackForRequest(activity);

        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reset before the subclass callback so that its failure handling can start a new
                // load.
                setState(AdState.NOT_LOADED);
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                MediationInfoResponse info = MediationInfoResponse.read(response);

                // Only logs; whether to stop is decided by the next test.
                validateVersion("SDK", info.version, info.minVersion, "3.0.3");

                // When the server's minimum version marks release 3.0.3 as deprecated, the info is
                // not cached and the load ends through the subclass failure callback with an empty
                // IOException.
                if (GarreraAdsUtils.isDeprecatedVersion(info.minVersion, "3.0.3")) {
                    setState(AdState.NOT_LOADED);
                    callback.onFailure(call, new IOException());
                } else {
                    mediationInfo = info;
                    loadAdvert(activity);
                }
            }
        });
    }

    protected YbiBaseMediationAdapter getAdapter() {
        return AdaptersFactory.getInstance()
                .getAdapter(adapterName);
    }

    protected boolean getConsent() {
        return hasConsent;
    }

    /**
     * Builds a fresh map on each call: externalInfo first, then customParams on top, so if both
     * hold requestID the customParams value is returned. Callers may change the result without
     * touching either source.
     */
    protected HashMap<String, String> getExternalInfoParameters() {
        HashMap<String, String> extraInfo = new HashMap<>();

        if (!externalInfo.isEmpty()) {
            extraInfo.putAll(externalInfo);
        }

        extraInfo.putAll(customParams);

        return extraInfo;
    }

    protected T getListener() {
        return listener;
    }

    protected MediationInfoResponse getMediationInfo() {
        return mediationInfo;
    }

    protected int getRetries() {
        return retries;
    }

    public AdState getState() {
        return state;
    }

    public boolean isAdLoading() {
        return state == AdState.LOADING;
    }

    /**
     * True when the current adapter has the default name. The factory must return an adapter for
     * adapterName, or getName throws a NullPointerException.
     */
    boolean isDsp() {
        YbiBaseMediationAdapter adapter = getAdapter();

        return Objects.equals(adapter.getName(), "garrera");
    }

    /**
     * Restarts from the first adapter in the list, whatever the current one is. It does nothing
     * while the current adapter is the last one, so a chain of one adapter never reloads here.
     */
    protected void loadAdFromActiveAdapter() {
        if (reachedTheEnd()) {
            return;
        }

        createEvent("ad_start_load");

        setState(AdState.LOADING);

        setAdapterName(((YbiBaseMediationAdapter) AdaptersFactory.getInstance()
                .getAdapters()
                .get(0)).getName());

        loadAdvert(activity);
    }

    protected void loadAdFromNextAdapter() {
        if (reachedTheEnd()) {
            return;
        }

        // indexOf gives -1 for an adapter not in the list, in which case the next step picks index
        // 0.
        YbiBaseMediationAdapter adapter = AdaptersFactory.getInstance()
                .getAdapter(adapterName);
        int currentIndex = AdaptersFactory.getInstance()
                .getAdapters()
                .indexOf(adapter);

        // Example: with list [A, B, C] and adapterName B, the index is 1 and C is loaded.
        // reachedTheEnd above stops the call when C is current, so index + 1 stays in range.
        setState(AdState.LOADING);
        setAdapterName(((YbiBaseMediationAdapter) AdaptersFactory.getInstance()
                .getAdapters()
                .get(currentIndex + 1))
                .getName());

        loadAdvert(activity);
    }

    /**
     * True when the current adapter sits at the last index; with three adapters, only index 2
     * qualifies. An empty list gives -1 on both sides and so counts as the end.
     */
    protected boolean reachedTheEnd() {
        YbiBaseMediationAdapter adapter = AdaptersFactory.getInstance()
                .getAdapter(adapterName);
        int currentIndex = AdaptersFactory.getInstance()
                .getAdapters()
                .indexOf(adapter);

        int maxIndex = AdaptersFactory.getInstance()
                .getAdapters()
                .size() - 1;

        return maxIndex == currentIndex;
    }

    /**
     * Only networks whose name contains the fixed substring register a request ID; trackClick and
     * trackView use the same filter.
     */
    protected void registerRequestID(AdvertInfo adInfo) {
        if (adInfo.networkName.contains("IronSource")) {
            analyticService.registerRequest(adInfo);
        }
    }

    public void setCustomParams(HashMap<String, String> params) {
        customParams = params;
    }

    /**
     * Null clears the current map in place; any other map is stored as the same object. The
     * analytics request ID then comes from the merged parameters, so customParams can override it,
     * and it is null when neither map has the key.
     */
    protected void setExternalInfo(HashMap<String, String> externalInfo) {
        if (externalInfo == null) {
            this.externalInfo.clear();
        } else {
            this.externalInfo = externalInfo;
        }

        String requestID = getExternalInfoParameters().get("requestID");
        analyticService.setRequestID(requestID);
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    public void setMetaData(HashMap<String, String> metaData) {
        this.metaData = metaData;
    }

    /**
     * The publisher ID is read from customParams, so it is null unless setCustomParams ran first
     * with that key.
     */
    public void setPublisherInfo(Activity activity, String appKey) {
        String publisherID = customParams.get("garreraPublisherID");
        String bundleID = activity.getPackageName();

        analyticService.setPublisherInfo(publisherID, appKey, bundleID, getAdType());
    }

    protected void setRetries(int retries) {
        this.retries = retries;
    }

    protected void setState(AdState state) {
        this.state = state;
    }

    public void setUserConsent(boolean userConsent) {
        this.hasConsent = userConsent;
    }

    public abstract void showAdvert(Activity activity);

    /**
     * Does nothing with an empty adapter list, or while loading or showing. Otherwise it resets to
     * the first adapter, clears server info from a previous run and marks LOADING before fetching,
     * so a second call during the fetch is refused.
     */
    public void startWaterfall(Activity activity) {
        if (AdaptersFactory.getInstance()
                .getAdapters()
                .isEmpty()) {
            return;
        }

        if (canLoadAd(isDebug)) {
            setAdapterName(((YbiBaseMediationAdapter) AdaptersFactory.getInstance()
                    .getAdapters()
                    .get(0))
                    .getName());
            setActivity(activity);
            setExternalInfo(null);

            setState(AdState.LOADING);

            if (mediationInfo == null) {
                fetchVersion(this.activity);
            } else {
                loadAdvert(activity);
            }
        }
    }

    protected void trackClick(AdvertInfo adInfo) {
        if (adInfo.networkName.contains("IronSource")) {
            analyticService.trackClick();
        }
    }

    protected void trackView(AdvertInfo adInfo) {
        if (adInfo.networkName.contains("IronSource")) {
            analyticService.trackView();
        }
    }

    /**
     * Logs up to two debug messages, and nothing else depends on the outcome. releaseVersion is
     * the version in use, compared against the server's minimum and current versions.
     */
    protected void validateVersion(String sdkName, String currentVersion, String minVersion, String releaseVersion) {
        boolean isDeprecatedVersion = GarreraAdsUtils.isDeprecatedVersion(minVersion, releaseVersion);
        boolean isNewVersionAvailable = GarreraAdsUtils.isNewVersionAvailable(currentVersion, releaseVersion);

        if (isDeprecatedVersion) {
            debugPrint("You use " + sdkName + " " + releaseVersion + " which is deprecated. Please upgrade to " + sdkName + " " + currentVersion);
        }

        if (isNewVersionAvailable) {
            debugPrint("You use " + sdkName + " " + releaseVersion + ". Please upgrade to " + sdkName + " " + currentVersion);
        }
    }
}
