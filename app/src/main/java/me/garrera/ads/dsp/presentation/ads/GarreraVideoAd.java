/*
 * Plays a video ad inside a WebView whose page comes from the player.html asset; the page's script
 * pulls the ad markup and reports load, error, progress and completion back through the GarreraSDK
 * bridge. load() screens the loading and showing flags, reads and caches the template once and
 * then defers to the base load, whose loadMarkup step puts the template, not the markup, into the
 * WebView. Each bridge report updates the shared isLoading flag or stored markup, runs publisher
 * callbacks on the activity's UI thread and posts EventBus events tagged with this ad's uuid.
 * onFinishEvent clears isShowing when a FinishEvent for this uuid arrives.
 */
package me.garrera.ads.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import me.garrera.ads.dsp.R;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.common.GarreraCommonVideoCallbacks;
import me.garrera.ads.dsp.presentation.activities.FullscreenAdActivity;
import me.garrera.ads.dsp.presentation.activities.VideoAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Video ad that plays inside a WebView; the page's script drives loading and playback through the
 * GarreraSDK JavaScript bridge.
 */
public class GarreraVideoAd extends BaseAd<GarreraCommonVideoCallbacks> {

    /**
     * Installed by the constructor so callbacks is never null before the publisher supplies its
     * own; every event is ignored.
     */
    protected static final class NoOpVideoCallbacks implements GarreraCommonVideoCallbacks {

        @Override public void onLoaded() {}
        @Override public void onLoadFailed(String reason, RequestInfo info) {}
        @Override public void onShown() {}
        @Override public void onFinished() {}
        @Override public void onClicked() {}
        @Override public void onClosed() {}

    }

    private static final class VideoChromeClient extends WebChromeClient {

        @Override
        public Bitmap getDefaultVideoPoster() {
            // blank poster instead of the default placeholder image
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

    }

    /**
     * Bridge object handed to the page; it reaches the owning ad only through videoAd, and
     * publisher callbacks are posted to the activity's UI thread.
     */
    private final class JsInterface {
        @JavascriptInterface
        public String getAdMarkup() {
            final String markup = videoAd.getAdMarkup();
            // A null markup is turned into an empty string, so the script always receives a
            // string.
            return markup == null ? "" : markup;
        }

        @JavascriptInterface
        public void reportLoad() {
            // Clearing isLoading lets a later load() pass its guard again.
            videoAd.isLoading = false;
            videoAd.activity.runOnUiThread(() -> videoAd.callbacks.onLoaded());
        }

        @JavascriptInterface
        public void reportError(String message) {
            videoAd.isLoading = false;
            // The stored markup is cleared before the failure is reported, so a later load starts
            // from scratch.
            videoAd.resetAdMarkup();
            // JavaScript interface calls arrive off the UI thread
            videoAd.activity.runOnUiThread(() -> {
                videoAd.callbacks.onLoadFailed("Video playback error. " + message, videoAd.getRequestInfo());
            });
            EventBus.getDefault().post(new FullscreenAdActivity.FailEvent(videoAd.uuid));
        }

        @JavascriptInterface
        public void reportComplete() {
            // This ad's own onFinishEvent also handles this event when its uuid matches and clears
            // isShowing.
            EventBus.getDefault().post(new VideoAdActivity.FinishEvent(videoAd.uuid));
            videoAd.resetAdMarkup();
            // JavaScript interface calls arrive off the UI thread
            videoAd.activity.runOnUiThread(() -> videoAd.callbacks.onFinished());
        }

        @JavascriptInterface
        public void reportProgress(float currentTime, float duration) {
            // Remaining whole seconds, rounded: duration 30.0 and currentTime 12.4 give 17.6,
            // reported as 18.
            final int remaining = Math.round(duration - currentTime);
            videoAd.activity.runOnUiThread(() -> EventBus.getDefault().post(
                    new VideoAdActivity.ProgressEvent(videoAd.uuid, remaining)
            ));
        }

        final GarreraVideoAd videoAd;

        private JsInterface(GarreraVideoAd videoAd) {
            this.videoAd = videoAd;
        }
    }

    /**
     * Single bridge instance created in the constructor and registered by installWebView.
     */
    private final JsInterface jsInterface;
    /**
     * Cached player page; stays null until the first load, and again after a failed asset read, so
     * each load retries the read.
     */
    private String template;

    public GarreraVideoAd(String publisherId, String adUnitId) {
        super(publisherId, adUnitId);
        jsInterface = new JsInterface(this);
        setCallbacks(new NoOpVideoCallbacks());
    }

    /**
     * Reads assets/player.html; readLine drops line terminators and the lines are appended with
     * nothing between them, so "a" and "b" on two lines become "ab".
     */
    private String loadTemplate(Activity context) {
        String template = null;
        try (InputStream is = context.getAssets().open("player.html"); BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            final StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            template = stringBuilder.toString();
        } catch (IOException e) {
            // template stays null
        }
        return template;
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_video_ad; }

    @Override
    protected void installWebView() {
        // The base setup runs first; the chrome client and bridge are added to the WebView it
        // prepares.
        super.installWebView();
        webView.setWebChromeClient(new VideoChromeClient());
        // Page scripts reach jsInterface under the global name GarreraSDK.
        webView.addJavascriptInterface(jsInterface, "GarreraSDK");
    }

    @Override
    public void load(Activity context) {
        // Calls made while a load or show is in progress are ignored with no callback.
        if (!isLoading && !isShowing) {
            // Markup that is already held is reported as loaded at once, with no new request.
            if (isLoaded()) {
                callbacks.onLoaded();
                return;
            }
            if (template == null) {
                template = loadTemplate(context);
            }
            if (template == null) {
                callbacks.onLoadFailed("Failed to load video player template.", getRequestInfo());
                return;
            }
            super.load(context);
        }
    }

    @Subscribe
    public void onFinishEvent(VideoAdActivity.FinishEvent event) {
        if (event.id.equals(uuid)) {
            isShowing = false;
            resetAdMarkup();
        }
    }

    /**
     * Loading is reported by the page through reportLoad, not by the page-finished signal.
     */
    @Override
    protected void onWebViewLoaded() {
        // NOOP
    }

    @Override
    protected Intent getIntent(Activity context) {
        return null;
    }

    @Override
    protected void loadMarkup(WebView webView, Markup.MarkupParams markupParams) {
        // The template is loaded instead of the ad markup, which the script fetches through
        // getAdMarkup; the base URL gives the page an https origin.
        webView.loadDataWithBaseURL("https://garrera.sdk/ad", template, "text/html", null, null);
    }

    @Override
    protected int getType() {
        return 2;
    }
}
