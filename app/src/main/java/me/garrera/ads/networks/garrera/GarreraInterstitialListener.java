/*
 * Adapts Garrera interstitial callbacks to the mediation listener given at construction, with one
 * forwarding call per event. Loaded, shown and clicked events carry the constant info from
 * GarreraAdapter.mapAdInfo, and closing forwards no data.
 */
package me.garrera.ads.networks.garrera;

import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.common.GarreraCommonInterstitialCallbacks;

class GarreraInterstitialListener implements GarreraCommonInterstitialCallbacks {
    private final YbiInterstitialAdapterListener listener;

    GarreraInterstitialListener(YbiInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        listener.onInterstitialAdLoaded(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onShown() {
        listener.onInterstitialAdShown(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onLoadFailed(String msg, RequestInfo requestInfo) {
        // The raw message and request details are turned into a classified AdException before
        // reaching the listener.
        listener.onInterstitialAdLoadFailed(GarreraAdapter.mapError(msg, requestInfo));
    }

    @Override
    public void onClicked() {
        listener.onInterstitialClicked(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onClosed() {
        listener.onInterstitialAdClosed();
    }
}
