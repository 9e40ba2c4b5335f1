/*
 * Drives the loading of an interstitial ad and the extra ads in its rotation. onAdResponse renders
 * the primary video template into the webview of the ad's view. onWebAdReady receives a finished
 * WebView, as PageFinishedClient supplies from onPageFinished; it stores that WebView in slot 0 of
 * ad.baraban and reports the load. It then either completes the load or fetches each extra ad
 * through an IndexedAdLoadCallback. Every failure goes to both the tracking callback and the
 * failure callback of the shared InterstitialAd.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.ReporterPayload;
import dortanex.tech.dsp.unfiled.RequestInfo;

public final class InterstitialLoadListener implements AdLoadListener {
    final InterstitialAd ad;

    final Activity activity;

    public InterstitialLoadListener(InterstitialAd adIn, Activity activityIn) {
        ad = adIn;
        activity = activityIn;
    }

    @Override
    public void onAdResponse(String adUnitId, final AdResponse2 adResponse) {
        View view = ad.view;
        // The template is read before the checks, and a missing view is reported first, so a null
        // template only fails when the view exists.
        String template = ad.getVideoTemplate(activity);

        if (view == null)
        {
            ad.onTrackAdLoadFailed(new ReporterPayload(ad.randomRequestID, ""), new Exception("view == null"));
            ad.onAdLoadFailed(new Exception("view == null"), ad.requestInfo);
        }
        else if (template == null)
        {
            ad.onTrackAdLoadFailed(new ReporterPayload(ad.randomRequestID, ""), new Exception("template == null"));
            ad.onAdLoadFailed(new Exception("template == null"), ad.requestInfo);
        }
        else
        {
            ad.setVideoAdResponse(adResponse);
            WebView ww = view.findViewById(R.id.webview);
            // Slot 0 holds the primary response; onWebAdReady puts it there again with the same
            // WebView once the page is ready.
            ad.baraban.put(0, new AdWebViewHolder(adResponse, ww));
            // WebView setup and loading are posted to the UI thread, because WebView methods must
            // be called there.
            activity.runOnUiThread(() -> {
                ad.installWebView(ww, null);
                ww.loadDataWithBaseURL("https://dortanex.tech/ad", template, "text/html", null, null);
            });
        }
    }

    @Override
    public void onWebAdReady(String adUnitId, AdResponse2 adResponse, WebView ww) {
        ad.baraban.put(0, new AdWebViewHolder(adResponse, ww));
        ad.onTrackAdLoaded(new ReporterPayload(adResponse.getRequestId(), adResponse.getTrackingData()));
        Log.i("dortanex-dsp", "Baraban | Loaded success 1/" + (adResponse.getExtraCount() + 1) + " (PRIMARY)");

        // For example, with getExtraCount() of 2 the loop fetches indices 1 and 2, giving 3 ads in
        // total, which matches "1/3" in the log above.
        if (adResponse.getExtraCount() > 0) {
            // Load the remaining ads of the rotation, each with its own request id
            for (int index = 1; index < adResponse.getExtraCount() + 1; index++) {
                // Each extra fetch gets a fresh request id, which is passed both to fetchAd and to
                // its callback so the result can be matched to its index.
                String id = ad.generateRandomRequestID();

                ad.fetchAd(activity, ad.createAdRequest(activity, adResponse.getTrackingData()), id, new IndexedAdLoadCallback(
                        this, adResponse, index, id
                ));
            }
        } else {
            // Loading completes here only when there are no extras; with extras, this method never
            // calls onAdLoaded.
            ad.onAdLoaded();
        }
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        // nothing
    }

    @Override
    public void onAdFailed(String adUnitId, Throwable th) {
        // The payload carries the ad unit id here, not a request id.
        ad.onTrackAdLoadFailed(new ReporterPayload(adUnitId, ""), th);
        ad.onAdLoadFailed(th, ad.requestInfo);
    }

    @Override
    public void onRequestInfo(RequestInfo requestInfo) {
        ad.setRequestInfo(requestInfo);
    }
}
