/*
 * Base for an interstitial ad container. load gathers the ifa value, the inflated ad layout and,
 * when available, a location, then sends an ad request. The response is checked and handed to the
 * subclass's loadMarkup on the UI thread. show opens InterstitialAdActivity with this container's
 * uuid and listens on the EventBus, where the activity's created and closed events hand over the
 * ad view, fire the view tracker and tear the ad down. A parsedResponse holding markup marks the
 * ad as loaded, while the loading and showing flags stop overlapping loads and shows.
 */
package me.garrera.ads.sdk.System;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.garrera.ads.sdk.AdContainer;
import me.garrera.ads.sdk.AdEvents;
import me.garrera.ads.sdk.InterstitialAdActivity;
import me.garrera.ads.sdk.R;
import me.garrera.ads.sdk.GarreraAdsException;
import me.garrera.ads.sdk.GarreraUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAdContainer implements AdContainer {

    protected static final String BASE_URL = "https://garrera.sdk/";
    protected final Activity activity;
    protected final String publisherId;
    protected final String unitId;
    protected final OkHttpClient okHttpClient;
    /**
     * Random per container. Events on the EventBus carry an id and are acted on only when it
     * matches this value.
     */
    protected final String uuid;
    /**
     * Set in load, and cleared on the failure paths and once a response has been read.
     */
    protected boolean loading;
    protected AdEvents adEvents;
    protected String userAgent;
    protected WebView webView;
    protected ImageButton closeButton;
    protected ImageButton soundButton;
    /**
     * Non-null with a non-null adm means an ad is loaded. resetAdMarkup sets it back to null on
     * failure and after the ad is closed.
     */
    protected ResponseReader.ParsedResponse parsedResponse;
    protected View interstitialAdView;
    protected Observable<GarreraUtils.ZippedIfaAndView> ifaAndViewObservable;
    protected CountDownTimer countDownTimer;
    /**
     * Stays empty until the first ifa-and-view emission.
     */
    protected String ifa = "";
    protected Location location;
    protected String appName;
    protected final Tracker trackerClick;
    protected final Tracker trackerView;
    protected boolean showing;
    protected boolean alwaysRequestLocation = true;
    /**
     * Runs on an OkHttp worker thread; only the markup loading is moved to the UI thread.
     */
    protected Callback responseCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            loading = false;
            resetAdMarkup();
            adEvents.onFail("Error receiving a response: " + e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            parsedResponse = ResponseReader.read(response);
            if (response != null)
                response.close();

            // Cleared before any outcome is reported, so a listener may call load again from
            // onFail without the already-loading exception.
            loading = false;
            if (parsedResponse == null) {
                resetAdMarkup();
                adEvents.onFail("failed parsing response with unknown reason.");
                return;
            }

            // The error string from the response becomes the failure message unchanged.
            if (parsedResponse.error != null) {
                String error = parsedResponse.error;
                resetAdMarkup();
                adEvents.onFail(error);
                return;
            }

            if (parsedResponse.adm == null) {
                resetAdMarkup();
                adEvents.onFail("Didn't receive ad markup.");
                return;
            }

            // The subclass decides which type values it can display, and a mismatch is reported as
            // a failure instead of being shown.
            if (!checkValidBannerType(parsedResponse.type)) {
                resetAdMarkup();
                adEvents.onFail("Container and ad type mismatch. Either unitID is setup for different ad type or you used wrong container to display this ad.");
                return;
            }

            // Trackers receive URLs only after every check has passed; each failure path above
            // clears them through resetAdMarkup.
            trackerClick.setUrl(parsedResponse.trackerClick);
            trackerView.setUrl(parsedResponse.trackerView);

            // A WebView may only be used on the UI thread.
            activity.runOnUiThread(() -> loadMarkup(webView, parsedResponse));
        }
    };

    public BaseAdContainer(Activity activity, String publisherId, String unitId) {
        this.activity = activity;
        this.publisherId = publisherId;
        this.unitId = unitId;

        okHttpClient = new OkHttpClient();
        uuid = UUID.randomUUID().toString();

        // Subscription and delivery both happen on the main thread, so the handler in load runs
        // there and can use the inflated interstitial view.
        ifaAndViewObservable = GarreraUtils.getZippedIfaAndVIew(activity,
                "", R.layout.activity_interstitial_ad)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        appName = GarreraUtils.getApplicationName(activity);
        // Both trackers start without a URL until onResponse sets them.
        trackerClick = new Tracker(null);
        trackerView = new Tracker(null);
    }

    @Override
    public void setAlwaysRequestLocation(boolean status) {
        alwaysRequestLocation = status;
    }

    @Override
    public void load(AdEvents adEvents) {
        // A second load while a request is pending throws instead of queueing.
        if(loading) throw new GarreraAdsException("Ad is already loading.");

        // if there's no callback for load we set doNothing default.
        this.adEvents = adEvents != null ? adEvents : new NullAdEvents();

        // An ad still held from an earlier load is reported as loaded at once, with no new
        // request. A fresh request follows only after a close or a failure has reset the markup.
        if(parsedResponse != null && parsedResponse.adm != null){
            this.adEvents.onLoad();
            return;
        }

        loading = true;
        // ifa and view arrive first, then the location. DoRequest runs whether the location lookup
        // succeeds or fails, so a location error only means the request carries the previously
        // stored location, which is null before any success.
        ifaAndViewObservable.subscribe(ifaAndView -> {

            ifa = ifaAndView.ifa;
            interstitialAdView = ifaAndView.view;

            GarreraUtils.getLocationAsObservable(activity, alwaysRequestLocation).subscribe(location1 -> {
                location = location1;
                DoRequest();
            }, e -> DoRequest());
        }, e -> {
            // If ifa or view cannot be obtained, the load ends here and no request is sent.
            loading = false;
            this.adEvents.onFail("Internal error: " + e.getMessage());
        });
    }

    @Override
    public boolean isLoaded(){
        return parsedResponse != null && parsedResponse.adm != null;
    }

    protected abstract boolean checkValidBannerType(int type);
    protected abstract WebViewClient getWebViewClient();

    @Override
    public void show() {

        // Both checks throw, so callers should check isLoaded first and must not call show again
        // before the close event.
        if(parsedResponse == null || parsedResponse.adm == null){
            throw new GarreraAdsException("Attempt to show an ad that wasn't loaded.");
        }
        if(showing)
            throw new GarreraAdsException("This container is already showing an ad.");

        showing = true;

        // The close button is hidden at first and revealed by a one-shot timer after closeTimeout
        // milliseconds. Because the interval equals the total, onTick has nothing to do. For
        // example, a closeTimeout of 5000 shows the button about five seconds after show.
        setCloseButtonVisisble(false);
        if(hasCloseButton()){
            countDownTimer = new CountDownTimer(parsedResponse.closeTimeout, parsedResponse.closeTimeout){
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {
                    setCloseButtonVisisble(true);
                }
            };
            countDownTimer.start();
        }

        // With the default hasSoundButton of false, the sound button is hidden.
        setSoundButtonVisible(hasSoundButton());

        // then create an intent and passing the unique id
        Intent intent = new Intent(activity, InterstitialAdActivity.class);
        // The activity receives this uuid so the events it posts can be matched to this container.
        intent.putExtra("id", uuid);

        // Registered only for the show: onClosedEvent unregisters.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        activity.startActivity(intent);
    }

    protected boolean hasCloseButton(){ return true; }
    protected boolean hasSoundButton(){ return false; }

    /**
     * Does nothing until configureWebView has found the buttons. The change is posted to the UI
     * thread, so the timer or any other thread may call it.
     */
    protected void setCloseButtonVisisble(boolean visible){
        if(closeButton != null)
            activity.runOnUiThread(() -> closeButton.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    protected void setSoundButtonVisible(boolean visible){
        if(soundButton != null)
            activity.runOnUiThread(() -> soundButton.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Subscribe
    public void onCreatedEvent(InterstitialAdActivity.CreatedEvent event) {
        // Every registered container receives this event, but only the one whose uuid matches
        // sends its ad view to the activity.
        if(event.id.equals(uuid)){
            EventBus.getDefault().post(new InterstitialAdActivity.SetViewEvent(uuid,
                    interstitialAdView));

            // The view tracker fires when the activity has been created, not when show is called.
            trackerView.call(okHttpClient);
            adEvents.onShow();
        }
    }

    @Subscribe
    public void onClosedEvent(InterstitialAdActivity.ClosedEvent event) {
        if(event.id.equals(uuid)){

            // Unregisters after each show. show() registers again for the next one.
            EventBus.getDefault().unregister(this);

            // Cancels the reveal timer if the ad closed before it finished, so the timer cannot
            // change the close button later.
            if(countDownTimer != null){
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // From here on, isLoaded is false and show throws until a new load succeeds.
            resetAdMarkup();
            showing = false;

            // A view can have only one parent, so it is detached from the activity's layout to be
            // attachable on the next show.
            if(interstitialAdView.getParent() != null)
                ((ViewGroup)interstitialAdView.getParent()).removeView(interstitialAdView);

            // A blank page replaces the ad content in the reused WebView.
            webView.loadUrl("about:blank");
            adEvents.onClose();
        }
    }

    protected void resetAdMarkup() {
        parsedResponse = null;
        trackerClick.setUrl(null);
        trackerView.setUrl(null);
    }

    protected abstract void loadMarkup(WebView webView, ResponseReader.ParsedResponse parsedResponse);

    /**
     * Called once the location lookup ends, whichever way it ends. It prepares the WebView, builds
     * the request and sends it asynchronously to responseCallback.
     */
    protected void DoRequest() {

        configureWebView();

        // Empty when wlan0 is missing or unreadable.
        String wiFiMac = getWiFiMacAddress();
        Request request = RequestFactory.createRequest(publisherId, unitId, activity.getPackageName(), ifa, userAgent,
                appName, location, wiFiMac);

        // A null request ends the load with a failure, and nothing is sent.
        if(request == null){
            loading = false;
            adEvents.onFail("Failed writing request Json.");
            return;
        }
        okHttpClient.newCall(request).enqueue(responseCallback);
    }

    protected void configureWebView(){
        // The view lookups and the user agent capture run only on the first call. userAgent keeps
        // the WebView's own default string, read before it is overwritten below, and that value
        // goes into the ad request.
        if(webView == null){
            webView = interstitialAdView.findViewById(R.id.webview);
            closeButton = interstitialAdView.findViewById(R.id.close);
            soundButton = interstitialAdView.findViewById(R.id.sound);
            userAgent = webView.getSettings().getUserAgentString();
        }

        // The WebView itself then loads ads with this fixed user agent string.
        webView.getSettings().setUserAgentString(
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko)" +
                        " Chrome/73.0.3683.86 Safari/537.36");
        // Cached content from earlier ads is cleared on every request.
        webView.clearCache(true);
        webView.setBackgroundColor(Color.BLACK);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Lets ad media start playing without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(getWebViewClient());
    }


    /**
     * Looks up the interface named wlan0, ignoring case, and formats its hardware address as
     * uppercase two-digit hex pairs joined by colons; bytes 0x0A and 0xFF give "0A:FF". Returns ""
     * when the interface is absent, has no address, or enumeration throws.
     */
    private static String getWiFiMacAddress() {
        String interfaceName = "wlan0";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {

                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac==null) return "";

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                // Removes the colon left after the last pair.
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ignored) { } // eat exceptions
        return "";
    }

    private String getApplicationList() {
        String installedAppsStr = "";

        PackageManager pkgMgr = activity.getPackageManager();
        List<ApplicationInfo> apps = pkgMgr.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo pkginfo : apps) {
            installedAppsStr += "," + pkginfo.packageName;
        }
        // drop the leading comma
        return installedAppsStr.length() > 0 ? installedAppsStr.substring(1) : installedAppsStr;
    }

}
