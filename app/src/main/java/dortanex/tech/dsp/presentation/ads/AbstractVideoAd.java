/*
 * Base for video ads: it holds the current ad response, gives its markup and size to page script
 * through a JavaScript bridge, and turns the page's reports (load, error, start, progress,
 * completion) into tracking calls, listener calls and event-bus posts on the UI thread.
 * installWebView registers this object with the page. setVideoAdResponse must be called before the
 * getters return real values. destroyAd clears the response. The player page is read once from
 * assets and cached.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;

import dortanex.tech.dsp.presentation.activities.AdShowFailEvent;
import dortanex.tech.dsp.presentation.activities.TouchPoint;
import dortanex.tech.dsp.presentation.activities.AdFinishEvent;
import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.AdState;
import dortanex.tech.dsp.unfiled.ReporterPayload;
import dortanex.tech.dsp.unfiled.VideoListener;

public abstract class AbstractVideoAd extends BaseAd implements VideoListener {

    /**
     * Each bridge method copies this into a local before the null check, so a reset to null by
     * destroyAd between check and use cannot throw.
     */
    protected AdResponse2 videoAdResponse;
    /**
     * Cached player page; it stays null until an asset read succeeds.
     */
    protected String template;

    public AbstractVideoAd(AdConfig adConfig, Activity activity) {
        super(adConfig, activity);
    }


    @Override
    public void destroyAd() {
        super.destroyAd();
        // After this, the bridge getters return "" or 0 and the report methods skip tracking.
        setVideoAdResponse(null);
    }

    @JavascriptInterface
    public String getAdMarkup() {
        AdResponse2 response = videoAdResponse;
        if (response == null) return "";
        String markup = response.getMarkup();
        return markup == null ? "" : markup;
    }

    @JavascriptInterface
    public int getBannerHeight() {
        AdResponse2 response = videoAdResponse;
        if (response == null) return 0;
        return response.getHeight();
    }

    @JavascriptInterface
    public int getBannerWidth() {
        AdResponse2 response = videoAdResponse;
        if (response == null) return 0;
        return response.getWidth();
    }

    /**
     * readLine strips line endings and lines are appended with nothing between them. On
     * IOException the template stays null and null is returned, so the next call tries the asset
     * again.
     */
    public String getVideoTemplate(Context context) {
        if (template != null) return template;
        try (InputStream is = context.getAssets().open("player.html");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {

            String line;
            StringBuilder videoTemplate = new StringBuilder();
            while ((line = reader.readLine()) != null){
                videoTemplate.append(line);
            }
            template = videoTemplate.toString();
        } catch (IOException ignore) {}
        return template;
    }

    @Override
    public void installWebView(WebView webView, AdMarkupData adMarkupData) {
        super.installWebView(webView, adMarkupData);

        WebSettings webSettings = webView.getSettings();
        // A fixed desktop browser user agent replaces the WebView default.
        webSettings.setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/73.0.3683.86 Safari/537.36");
        webView.setWebChromeClient(new VideoChromeClient(this));
        // Page script reaches this object's JavaScript interface methods under the name DortanexSDK.
        webView.addJavascriptInterface(this, "DortanexSDK");
    }

    @Override
    public void onVideoCompleted() {
        if (listener != null){
            // The listener must implement VideoListener or this cast throws. Bridge calls arrive
            // off the UI thread, so the listener is called through runOnUiThread.
            activity.get().runOnUiThread(() -> ((VideoListener)listener).onVideoCompleted());
        }
    }

    @Override
    public void onVideoStarted() {
        if (listener != null){
            activity.get().runOnUiThread(() -> ((VideoListener)listener).onVideoStarted());
        }
    }

    @JavascriptInterface
    public void reportComplete() {
        onVideoCompleted();
        activity.get().runOnUiThread(() -> EventBus.getDefault().post(new AdFinishEvent(uuid)));
    }


    @JavascriptInterface
    public void reportError(String message) {
        if (state == AdState.SHOWING) {
            AdResponse2 response = videoAdResponse;
            if (response != null) {
                onTrackAdShowFailed(new ReporterPayload(response.getAdUnitId(), ""), new Exception(message));
            }
            onAdShowFailed(new Exception(message));
            activity.get().runOnUiThread(() -> EventBus.getDefault().post(new AdShowFailEvent(uuid)));
        } else {
            AdResponse2 response = videoAdResponse;
            if (response != null) {
                onTrackAdLoadFailed(new ReporterPayload(response.getAdUnitId(), ""), new Exception(message));
            }
            onAdLoadFailed(new Exception(message), requestInfo);
        }
    }


    @JavascriptInterface
    public void reportLoad() {
        AdResponse2 response = videoAdResponse;
        if (response != null) {
            onTrackAdLoaded(new ReporterPayload(response.getAdUnitId(), ""));
        }
        onAdLoaded();
    }

    @JavascriptInterface
    public void reportProgress(float currentTime, float duration) {
        // Each progress tick becomes a TouchPoint carrying the uuid, current time and duration.
        activity.get().runOnUiThread(() -> EventBus.getDefault().post(new TouchPoint(uuid, currentTime, duration)));
    }

    @JavascriptInterface
    public void reportVideoStarted() {
        onVideoStarted();
    }

    public void setVideoAdResponse(AdResponse2 videoAdResponse) {
        this.videoAdResponse = videoAdResponse;
    }
}
