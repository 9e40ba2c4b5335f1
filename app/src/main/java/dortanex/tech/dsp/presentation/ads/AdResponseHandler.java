/*
 * Routes an ad server result for an interstitial to an AdLoadListener. Video creatives are passed
 * on as responses, other creatives are rendered into a new WebView on the UI thread, and every
 * rejected response ends in onAdFailed with a reason. Request info is reported for every non-null
 * response before it is routed.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.webkit.WebView;

import dortanex.tech.dsp.unfiled.AbstractCallback;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.ErrorResponse;
import dortanex.tech.dsp.unfiled.RequestInfo;

public final class AdResponseHandler extends AbstractCallback {
    final InterstitialAd ad;
    final AdLoadListener listener;
    final String         adUnitId;
    final Activity       activity;


    public AdResponseHandler(InterstitialAd ad, AdLoadListener listener, String adUnitId, Activity activity) {
        this.ad = ad;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.activity = activity;
    }


    @Override
    public void onResult(Object adResponse) {
        // Assumes the result is an AdResponse2; any other type throws ClassCastException.
        handleResponse((AdResponse2) adResponse);
    }


    @Override
    public void onError(Throwable throwable) {
        listener.onAdFailed(adUnitId, throwable);
    }


    public void handleResponse(AdResponse2 response) {
        if (response == null) {
            listener.onAdFailed(adUnitId, new Exception("Error receiving a response."));
            return;
        }

        // Prefers the unit id in the response and falls back to the requested one.
        String adUnit = response.getAdUnitId() == null ? adUnitId : response.getAdUnitId();
        String markup = response.getMarkup();
        // Both conditions are needed: the ad type must be supported and the markup must be
        // non-null.
        if (response.supportsAdType(ad.getAdType()) && markup != null) {
            listener.onRequestInfo(RequestInfo.fromAdResponse(response));
            // Video responses are not rendered here; the listener gets the response and handles
            // playback.
            if (response.getCreativeType().equals("video")) {
                listener.onAdResponse(adUnit, response);
            } else {
                AdLoadListener lnr = this.listener;
                Activity act = this.activity;
                // The WebView has to be created on the UI thread. The lambda uses the locals
                // captured from this call.
                act.runOnUiThread(() -> {
                    WebView webView = new WebView(act);
                    ad.installWebView(webView, ad.createWebViewClient(adUnit, response, lnr));
                    String template = ad.getTemplate(response, markup);
                    ad.loadWebView(webView, template);
                });
            }
        } else {
            listener.onRequestInfo(RequestInfo.fromAdResponse(response));
            ErrorResponse errorResponse = response.getError();
            // Reasons are checked in order: the server's error message, then a mismatch between
            // the ad type and the unit's type, then a generic error.
            if (errorResponse != null) {
                listener.onAdFailed(adUnit, new Exception(errorResponse.getMessage()));
            } else if (ad.getAdType() != response.getAdType()) {
                listener.onAdFailed(adUnit, new Exception("Incorrect unitID! UnitID is setup for different ad type."));
            } else {
                listener.onAdFailed(adUnit, new Exception("Error receiving a response."));
            }
        }
    }
}
