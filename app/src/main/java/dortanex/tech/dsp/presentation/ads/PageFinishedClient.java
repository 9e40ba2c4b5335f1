/*
 * When a WebView finishes loading a page, hands that WebView, the stored ad unit id and the stored
 * response to the listener's onWebAdReady; the url and the stored ad are not used.
 */
package dortanex.tech.dsp.presentation.ads;

import android.webkit.WebView;

import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;

public final class PageFinishedClient extends AdMarkupData {
    final InterstitialAd ad;
    final AdLoadListener listener;
    final String adUnitId;
    final AdResponse2 response;

    public PageFinishedClient(InterstitialAd adIn, AdLoadListener listenerIn, String adUnitIdIn, AdResponse2 responseIn) {
        ad = adIn;
        listener = listenerIn;
        adUnitId = adUnitIdIn;
        response = responseIn;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onWebAdReady(adUnitId, response, view);
    }
}
