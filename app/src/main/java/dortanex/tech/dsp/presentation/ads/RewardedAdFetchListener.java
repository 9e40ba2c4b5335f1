/*
 * Handles the result of the fetch that RewardedAd.fetchAd starts. A response of the supported type
 * is stored on the ad, and the template is loaded into the view's webview. The companion WebView
 * is also loaded when the response carries companion HTML. Transport errors, null responses and
 * unsupported responses end in onAdLoadFailed and onTrackAdLoadFailed. For unsupported responses,
 * the reason comes from the response's error, from a type mismatch or from a generic message.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.unfiled.AbstractCallback;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.ReporterPayload;
import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.dsp.unfiled.ResponseError;

public final class RewardedAdFetchListener extends AbstractCallback<AdResponse2> {
    final RewardedAd ad;
    final View view;
    final Activity activity;
    final String template;

    public RewardedAdFetchListener(RewardedAd adIn, View viewIn, Activity activityIn, String templateIn) {
        ad = adIn;
        view = viewIn;
        activity = activityIn;
        template = templateIn;
    }

    @Override
    public void onError(Throwable th) {
        // A transport error has no response, so the ad's own random request id identifies the
        // failure.
        ad.onTrackAdLoadFailed(new ReporterPayload(ad.randomRequestID, ""), th);
        ad.onAdLoadFailed(th, ad.requestInfo);
    }

    @Override
    public void onResponse(AdResponse2 adResponse) {
        if (adResponse == null) {
            ad.onTrackAdLoadFailed(new ReporterPayload(ad.randomRequestID, ""), new Exception("Error receiving a response."));
            ad.onAdLoadFailed(new Exception("Error receiving a response."), ad.requestInfo);
        } else if (adResponse.supportsAdType(ad.getAdType())) {
            // Request info is taken from the response before the response is stored, and the
            // failure branch sets it too, so it always reflects the latest response.
            ad.setRequestInfo(RequestInfo.fromAdResponse(adResponse));
            ad.setVideoAdResponse(adResponse);

            WebView ww = view.findViewById(R.id.webview);
            // Both loads are posted to the UI thread because WebView calls must run there.
            activity.runOnUiThread(() -> {
                ad.installWebView(ww, null);
                ww.loadDataWithBaseURL("https://dortanex.tech/ad", template, "text/html", null, null);
            });

            // The companion loads only when both the companion and its HTML are present, and its
            // markup comes from getTemplate rather than from the main template.
            if (adResponse.getCompanion() != null && adResponse.getCompanion().getHtml() != null) {
                WebView companion = view.findViewById(R.id.companion);
                activity.runOnUiThread(() -> {
                    ad.installWebView(companion, null);
                    companion.loadDataWithBaseURL("https://dortanex.tech/ad", ad.getTemplate(adResponse, adResponse.getCompanion().getHtml()), "text/html", null, null);
                });
            }
        } else {
            // Reasons are checked in order: a server error first, then a type mismatch, then the
            // generic message. For example, a response of another ad type with no error gets the
            // unit ID message.
            ad.setRequestInfo(RequestInfo.fromAdResponse(adResponse));
            ResponseError error = adResponse.getError();

            if (error != null) {
                // In this branch the failure is reported before tracking, and the payload uses the
                // response's request id instead of the ad's random one.
                ad.onAdLoadFailed(new Exception(error.getMessage()), ad.requestInfo);
                ad.onTrackAdLoadFailed(new ReporterPayload(adResponse.getRequestId(), ""), new Exception(error.getMessage()));
            } else if (ad.getAdType() != adResponse.getAdType()) {
                ad.onAdLoadFailed(new Exception("Incorrect unitID! UnitID is setup for different ad type."), ad.requestInfo);
                ad.onTrackAdLoadFailed(new ReporterPayload(adResponse.getRequestId(), ""), new Exception("Incorrect unitID! UnitID is setup for different ad type."));
            } else {
                ad.onAdLoadFailed(new Exception("Error receiving a response."), ad.requestInfo);
                ad.onTrackAdLoadFailed(new ReporterPayload(adResponse.getRequestId(), ""), new Exception("Error receiving a response."));
            }
        }
    }
}
