/*
 * Forwards Garrera rewarded-video callbacks to the mediation listener given at construction,
 * following the interstitial wrapper's pattern: loaded, shown and clicked events carry
 * GarreraAdapter.mapAdInfo, and load failures pass through GarreraAdapter.mapError.
 */
package me.garrera.ads.networks.garrera;

import me.garrera.ads.common.YbiRewardedAdapterListener;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.common.GarreraCommonVideoCallbacks;

class GarreraRewardedListener implements GarreraCommonVideoCallbacks {
    private final YbiRewardedAdapterListener listener;

    GarreraRewardedListener(YbiRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        listener.onRewardedAdLoaded(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onShown() {
        listener.onRewardedAdShown(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onLoadFailed(String msg, RequestInfo requestInfo) {
        listener.onRewardedAdLoadFailed(GarreraAdapter.mapError(msg, requestInfo));
    }

    @Override
    public void onClicked() {
        listener.onRewardedClicked(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onClosed() {
        listener.onRewardedAdClosed();
    }

    @Override
    public void onFinished() {
        // Completion is a rewarded-only event, forwarded without data and separately from
        // onClosed, so the listener receives both in whatever order they are fired.
        listener.onRewardedAdFinished();
    }
}
