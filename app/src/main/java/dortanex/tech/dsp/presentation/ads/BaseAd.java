/*
 * The shared base for one DSP ad. It holds the ad's state, the values a request carries and the
 * HTTP client, and turns load and show events into state changes and listener calls. loadAd sets
 * LOADING with a fresh request ID and starts a chain of callback objects with the inflated layout.
 * Subclasses supply the ad type, the layout and the fetch and show steps, and they reach the
 * server through createAdRequest, createRequest and fetchAd(Request, ...). The on... event methods
 * move the state to LOADED, SHOWING or IDLE and notify the listener when one is set.
 */
package dortanex.tech.dsp.presentation.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import dortanex.tech.dsp.unfiled.AbstractCallback;
import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.AdState;
import dortanex.tech.dsp.unfiled.FetchCallback;
import dortanex.tech.dsp.unfiled.ReporterPayload;
import dortanex.tech.dsp.unfiled.RequestInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One DSP ad: loadAd inflates the ad's layout, reads the device's advertising id and location, then
 * fetchAd asks the DSP server for an ad; showAd opens the ad screen, whose events come back through
 * EventBus matched by uuid. Results go to the listener.
 */
public abstract class BaseAd {
    /** Base URL of the server on this machine (with its trailing slash), e.g. http://127.0.0.1:8080/. */
    static final String LOCAL_SERVER_PROPERTY = "stubserver.url";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One OkHttpClient is shared by every ad, so all ad requests and tracking pings use the same
     * connection pool and dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    /** What the app hears of one ad. */
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(Throwable throwable, RequestInfo requestInfo);

        void onAdShown();

        void onAdShowFailed(Exception exception);

        void onAdClicked();

        void onAdClosed();
    }

    /**
     * Fixed for the ad's whole life, unlike randomRequestID, which loadAd renews.
     */
    protected final String uuid = UUID.randomUUID().toString();
    protected final AdConfig adConfig;
    /**
     * Held weakly, so a finished activity can be collected while the ad lives on; canShowAd turns
     * false once the activity is gone.
     */
    protected final WeakReference<Activity> activity;
    protected Listener listener;
    protected View view;
    /**
     * Goes IDLE to LOADING in loadAd, LOADED in onAdLoaded and SHOWING in onAdShown. It returns to
     * IDLE on a load or show failure, on close or in destroyAd.
     */
    protected AdState state = AdState.IDLE;
    protected String randomRequestID = generateRandomRequestID();
    protected RequestInfo requestInfo;
    private String ifa;
    private Location location;

    public BaseAd(AdConfig adConfig, Activity activity) {
        this.adConfig = adConfig;
        this.activity = new WeakReference<>(activity);
    }

    public abstract int getAdType();

    public abstract int getLayoutId();

    public abstract void fetchAd(Activity activity);

    public abstract void showAd(Activity activity);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return state == AdState.LOADED;
    }

    /** Starts a load: the layout, then the advertising id, the location, and the request. */
    public void loadAd(Activity activity) {
        state = AdState.LOADING;
        // A new ID on each load, so repeated loads of the same ad send different requestID values.
        randomRequestID = generateRandomRequestID();
        // Inflating with a null root leaves the view unattached and ignores the root's layout
        // params in the XML. The view goes straight to ViewLoadCallback.
        new ViewLoadCallback(this, new WebViewLoadTask(this, activity))
                .onResult(LayoutInflater.from(activity).inflate(getLayoutId(), null));
    }

    /** Reads the advertising id and hands it on. */
    @SuppressLint("HardwareIds")
    public void loadIfa(Activity activity, AbstractCallback<String> callback) {
        // ANDROID_ID is read synchronously and handed straight to IfaCallback. The request body's
        // ifa field comes from whatever setIfa stored.
        new IfaCallback(this, callback).onResult(
                Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Hands on the last known location, or null without one (or without the permission). */
    public void requestLocation(Activity activity, AbstractCallback callback) {
        Location last = null;
        // Without location permission getLastKnownLocation throws SecurityException, and a missing
        // provider can throw IllegalArgumentException; both leave last as null.
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider's cached fix is read and no new fix is requested, so the
            // value can be null or old.
            if (manager != null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException ignore) {
        }
        // The callback is called with null too, so the chain goes on without a location.
        new LocationLoadCallback(this, callback).onResult(last);
    }

    public void setIfa(String ifa) {
        this.ifa = ifa;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String generateRandomRequestID() {
        return UUID.randomUUID().toString();
    }

    public boolean canShowAd() {
        // Needs both a finished load and an activity that has not been collected.
        return state == AdState.LOADED && activity.get() != null;
    }

    public void destroyAd() {
        state = AdState.IDLE;
        view = null;
        // The check lets destroyAd run more than once, or before any registration, without
        // unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public void installWebView(WebView webView, AdMarkupData client) {
        // A null client leaves the WebView's current client in place.
        WebViewSetup.Defaults.setup(webView);
        if (client != null) webView.setWebViewClient(client);
    }

    /** The page that shows markup: the ad's HTML as the server sent it. */
    public String getTemplate(AdResponse2 response, String markup) {
        return markup;
    }

    /** The request body: this ad's type and request, the device's id, place and app. */
    public FetchCallback createAdRequest(Activity activity, String trackingData) {
        JSONObject body = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null ifa or trackingData is left
        // out of the body instead of being sent as null. A non-finite lat or lon throws
        // JSONException, and the body then keeps the fields put before it.
        try {
            body.put("type", getAdType());
            body.put("requestID", randomRequestID);
            body.put("bundleID", activity.getPackageName());
            body.put("ifa", ifa);
            body.put("trackingData", trackingData);
            body.put("cabinet", adConfig.cabinetName);
            // lat and lon are sent only together, and only when a location was set.
            if (location != null) {
                body.put("lat", location.getLatitude());
                body.put("lon", location.getLongitude());
            }
        } catch (JSONException ignore) {
        }
        return new FetchCallback(body);
    }

    static String baseUrl() {
        String localServer = System.getProperty(LOCAL_SERVER_PROPERTY);
        // With the property set, its value plus "dsp/ad" becomes the request URL, so the property
        // must end with a slash. Without the property, the public host is used.
        return localServer != null ? localServer + "dsp/" : "https://dortanex.tech/";
    }

    public Request createRequest(Activity activity, FetchCallback request) {
        // Posts the FetchCallback's JSON body, encoded as UTF-8, to baseUrl() + "ad".
        return new Request.Builder()
                .url(baseUrl() + "ad")
                .post(RequestBody.create(request.body.toString(), JSON))
                .build();
    }

    public void fetchAd(Request request, AbstractCallback callback) {
        // enqueue runs the call on OkHttp's dispatcher threads, so AdResponseCallback, and the
        // callback it reaches, run off the main thread.
        httpClient.newCall(request).enqueue(new AdResponseCallback(this, callback));
    }

    public void trackView(String url) {
        track(url);
    }

    public void trackClick(String url) {
        track(url);
    }

    private void track(String url) {
        // Null or empty tracking URLs are skipped without any log.
        if (url == null || url.isEmpty()) return;
        try {
            httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w("dortanex-dsp", "Tracking failed: " + url, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is closed unread so OkHttp can release the connection.
                    response.close();
                }
            });
        } catch (IllegalArgumentException e) {
            // Request.Builder.url throws IllegalArgumentException for a URL that is not http or
            // https or cannot be parsed; such a URL is logged and dropped.
            Log.w("dortanex-dsp", "Bad tracking url: " + url);
        }
    }

    /**
     * The onTrack methods only write to the log here, and subclasses can override them.
     */
    public void onTrackLoadStart(ReporterPayload payload) {
        Log.i("dortanex-dsp", "Load start " + payload.adId);
    }

    public void onTrackAdLoaded(ReporterPayload payload) {
        Log.i("dortanex-dsp", "Loaded " + payload.adId);
    }

    public void onTrackAdLoadFailed(ReporterPayload payload, Throwable throwable) {
        // throwable must not be null, because its message is read here and in onTrackAdShowFailed.
        Log.i("dortanex-dsp", "Load failed " + payload.adId + ": " + throwable.getMessage());
    }

    public void onTrackAdShown(ReporterPayload payload) {
        Log.i("dortanex-dsp", "Shown " + payload.adId);
    }

    public void onTrackAdShowFailed(ReporterPayload payload, Throwable throwable) {
        Log.i("dortanex-dsp", "Show failed " + payload.adId + ": " + throwable.getMessage());
    }

    public void onTrackAdClicked(ReporterPayload payload) {
        Log.i("dortanex-dsp", "Clicked " + payload.adId);
    }

    public void onAdLoaded() {
        // The state is set before the listener runs, so isLoaded and canShowAd already see LOADED
        // inside the listener's onAdLoaded.
        state = AdState.LOADED;
        if (listener != null) listener.onAdLoaded();
    }

    public void onAdLoadFailed(Throwable throwable, RequestInfo requestInfo) {
        // A load failure, a show failure and a close all return the state to IDLE, so isLoaded is
        // false afterwards.
        state = AdState.IDLE;
        if (listener != null) listener.onAdLoadFailed(throwable, requestInfo);
    }

    public void onAdShown() {
        state = AdState.SHOWING;
        if (listener != null) listener.onAdShown();
    }

    public void onAdShowFailed(Exception exception) {
        state = AdState.IDLE;
        if (listener != null) listener.onAdShowFailed(exception);
    }

    public void onAdClicked() {
        // A click leaves the state unchanged.
        if (listener != null) listener.onAdClicked();
    }

    public void onAdClosed() {
        state = AdState.IDLE;
        if (listener != null) listener.onAdClosed();
    }
}
