/*
 * Callbacks, keyed by ad unit id, through which an ad load reports success, failure, the parsed
 * response, a ready web view and request info.
 */
package dortanex.tech.dsp.presentation.ads;

import android.webkit.WebView;

import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.RequestInfo;

public interface AdLoadListener {

    void onAdLoaded(String adUnitId);
    void onAdFailed(String adUnitId, Throwable throwable);
    void onAdResponse(String adUnitId, AdResponse2 response);
    void onWebAdReady(String adUnitId, AdResponse2 response, WebView view);
    void onRequestInfo(RequestInfo requestInfo);
}
