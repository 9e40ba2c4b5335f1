/*
 * Fetches one ad unit's HTML from the ad server and prepares it in a WebView, then opens a
 * full-screen screen that takes the view over EventBus. load posts the request on OkHttp's thread,
 * and both outcomes move to the UI thread: fail clears the state and reports, while render
 * inflates the layout and hands the markup to the subclass, whose onWebViewLoaded ends the load.
 * show needs a finished load. The screen's open and close events, filtered by uuid, deliver the
 * view and end the showing, after which load must run again.
 */
package me.garrera.ads.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import links.LinkChecker;

import me.garrera.ads.dsp.R;
import me.garrera.ads.dsp.common.GarreraCommonInterstitialCallbacks;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.common.SdkStrings;
import me.garrera.ads.dsp.presentation.activities.FullscreenAdActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One DSP ad unit: load() asks the ad server for the unit's markup and renders it in a WebView of
 * the ad's layout; show() opens the ad screen (getIntent), which the ad hands the view through
 * EventBus, matched by uuid. Results go to the callbacks.
 */
public abstract class BaseAd<T extends GarreraCommonInterstitialCallbacks> {
    /** Base URL of the server on this machine (with its trailing slash), e.g. http://127.0.0.1:8080/. */
    static final String LOCAL_SERVER_PROPERTY = "stubserver.url";
    /**
     * One client serves every ad instance, so they share its connection pool; each request fails
     * after 10 seconds without connecting or reading.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    protected final String publisherId;
    protected final String adUnitId;
    /**
     * Random per instance and sent to the screen with the intent; every event of the screen
     * carries it back, which is how several registered ads tell their own events apart.
     */
    protected final String uuid = UUID.randomUUID().toString();
    protected T callbacks;
    protected Activity activity;
    protected WebView webView;
    protected View view;
    protected boolean isLoading;
    protected boolean isShowing;
    protected boolean hasUserConsent;
    /**
     * Set on the UI thread when rendering starts, before the page has loaded, so isLoaded also
     * waits for isLoading to be cleared.
     */
    private Markup.MarkupParams markupParams;
    private RequestInfo requestInfo;

    protected BaseAd(String publisherId, String adUnitId) {
        this.publisherId = publisherId;
        this.adUnitId = adUnitId;
    }

    protected abstract int getLayoutId();

    /** The ad type this class shows; the server's answer must name the same one. */
    protected abstract int getType();

    /** The screen that shows this ad. */
    protected abstract Intent getIntent(Activity context);

    protected abstract void loadMarkup(WebView webView, Markup.MarkupParams markupParams);

    /** The markup finished loading in the WebView. */
    protected abstract void onWebViewLoaded();

    public void setCallbacks(T callbacks) {
        this.callbacks = callbacks;
    }

    public void setUserConsent(boolean hasUserConsent) {
        this.hasUserConsent = hasUserConsent;
    }

    public String getAdMarkup() {
        Markup.MarkupParams params = markupParams;
        return params == null ? null : params.markup;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public boolean isLoaded() {
        return markupParams != null && !isLoading;
    }

    protected void resetAdMarkup() {
        markupParams = null;
    }

    /**
     * With the system property set, its value plus "garrera/" becomes the base, so a property
     * ending in "/" gives a path one level deeper on the local server; load then appends "ad".
     */
    static String baseUrl() {
        String localServer = System.getProperty(LOCAL_SERVER_PROPERTY);
        return localServer != null ? localServer + "garrera/" : "https://garrera.sdk/";
    }

    public void load(Activity context) {
        activity = context;
        isLoading = true;
        JSONObject body = new JSONObject();
        try {
            body.put("publisherID", publisherId);
            body.put("unitID", adUnitId);
            body.put("type", getType());
            body.put("consent", hasUserConsent);
            body.put("bundleID", context.getPackageName());
        } catch (JSONException ignore) {
        }
        Request request = new Request.Builder()
                .url(baseUrl() + "ad")
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp background thread, which is
        // why every result below is posted to the UI thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(SdkStrings.errorReceivingResponse + " " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        fail(SdkStrings.errorReceivingResponse + " HTTP " + response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(responseBody.string());
                    // Read before the checks so that onLoadFailed gets the server's IDs even when
                    // the answer has no usable ad.
                    requestInfo = new RequestInfo(json);
                    Markup.MarkupParams params = Markup.MarkupParams.read(json);
                    // An empty or missing markup is checked before the type, so an answer with no
                    // ad reports "No content" whatever type it names.
                    if (params.markup == null) {
                        fail("No content");
                    } else if (params.type != getType()) {
                        fail(SdkStrings.incorrectAdUnit);
                    } else {
                        activity.runOnUiThread(() -> render(params));
                    }
                } catch (IOException | JSONException e) {
                    fail(SdkStrings.errorReceivingResponse + " " + e.getMessage());
                }
            }
        });
    }

    /**
     * Posted to the UI thread like render; clearing the markup keeps isLoaded false after a
     * failure. activity must already be set, which load does first.
     */
    private void fail(String reason) {
        activity.runOnUiThread(() -> {
            isLoading = false;
            resetAdMarkup();
            callbacks.onLoadFailed(reason, requestInfo);
        });
    }

    /**
     * Runs on the UI thread. The inflated view is kept for the ad screen, and the layout must
     * contain a WebView with the id webview.
     */
    private void render(Markup.MarkupParams params) {
        markupParams = params;
        view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        webView = view.findViewById(R.id.webview);
        installWebView();
        loadMarkup(webView, params);
    }

    /**
     * The page's end is the load's end; a web link the page opens is a click, shown in the browser,
     * and the ad's own links (about:, data:...) load in the page.
     */
    protected void installWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onWebViewLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself; returning true below
                // keeps the ad page in place while the browser opens.
                if (LinkChecker.isInternal(url)) return false;
                callbacks.onClicked();
                FullscreenAdActivity.startActivityLogged(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
    }

    /** Opens the ad screen when an ad is loaded and not yet showing. */
    public void show() {
        // A call before the page has loaded, or a second call while the screen is open, does
        // nothing.
        if (!isLoaded() || isShowing) return;
        isShowing = true;
        // EventBus refuses a second registration of the same subscriber, hence the check; the
        // subscription lasts until the matching close event.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        Intent intent = getIntent(activity)
                .putExtra(FullscreenAdActivity.EXTRA_ID, uuid)
                .putExtra(FullscreenAdActivity.EXTRA_CLOSE_TIMEOUT, markupParams.closeTimeout);
        FullscreenAdActivity.startActivityLogged(activity, intent);
    }

    @Subscribe
    public void onOpenEvent(FullscreenAdActivity.OpenEvent event) {
        // Every registered ad gets every open event, so only the ad whose uuid the screen carries
        // answers with its view.
        if (event.id.equals(uuid)) {
            EventBus.getDefault().post(new FullscreenAdActivity.SetViewEvent(uuid, view));
            callbacks.onShown();
        }
    }

    @Subscribe
    public void onCloseEvent(FullscreenAdActivity.CloseEvent event) {
        if (event.id.equals(uuid)) {
            isShowing = false;
            // Dropping the markup makes isLoaded false, so the same ad cannot be shown twice
            // without another load.
            resetAdMarkup();
            EventBus.getDefault().unregister(this);
            callbacks.onClosed();
        }
    }
}
