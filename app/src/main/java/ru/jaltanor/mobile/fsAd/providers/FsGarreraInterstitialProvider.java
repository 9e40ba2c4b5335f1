/*
 * Wraps the Garrera interstitial SDK as an FsAdProvider and turns its listener callbacks into
 * provider status changes. load registers this object as the SDK's interstitial listener and
 * requests an ad for the unit's block id. onInterstitialLoaded then marks the provider LOADED,
 * which present requires before it asks the SDK to show. The show callbacks move the status
 * through OPENED and CLOSED, and any load or show failure ends in FAILED with the exception
 * details logged. load and present both use the activity held since construction and refuse to run
 * once it is null or destroyed.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

import dortanex.tech.core.AdPayload;
import dortanex.tech.core.InterstitialListener;
import me.garrera.ads.common.AdException;
import dortanex.tech.garrera.Garrera;

import timber.log.Timber;

/**
 * Garrera interstitial shown on the activity captured at construction, not on the one passed to
 * present.
 */
public class FsGarreraInterstitialProvider extends FsAdProvider implements InterstitialListener {
    /**
     * Held for the provider's whole lifetime and used for both loading and showing; it may be
     * null, which the constructor only logs.
     */
    private final Activity activity;

    /**
     * A null activity does not throw here; it is logged as an error and shows up later as FAILED
     * from load or present.
     */
    public FsGarreraInterstitialProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        this.activity = activity;
        if (activity == null ) {
            writeLog("Init error", "Activity is null", true);
        }else{
            Timber.d("init: " + place.getName() + " " + unit.getBlockId());
        }
    }

    @Override
    public void load() {
        Timber.d("load");
        setStatus(ProviderStatus.LOADING);
        // Status is already LOADING, so an unusable activity still passes through LOADING before
        // ending in FAILED.
        if (activity == null || activity.isDestroyed()) {
            writeLog("Garrera load failed", "activity is null", true);
            setStatus(ProviderStatus.FAILED);
            return;
        }
        // The listener is registered again on every load, right before the request, so the load
        // callbacks reach this provider.
        Garrera.setInterstitialListener(this);
        // The constant 1 and the block id must match the values passed to isAdLoaded and showAd in
        // present.
        Garrera.loadAd(activity, 1, getUnit().getBlockId());
    }

    @Override
    public ProviderType getType() {
        return ProviderType.GarreraInterstitial;
    }

    @Override
    public void present(FsAdActivity activity, Bundle payload) {
        Timber.d("present");
        // A call made before the SDK reports a load, or after a show has begun, returns silently
        // and leaves the status unchanged.
        if (getStatus() != FsAdProvider.ProviderStatus.LOADED)
            return;
        setStatus(ProviderStatus.OPENING);
        // Both the SDK's own loaded check and the activity check must pass; if either fails,
        // control falls through to the shared failure log below.
        if (Garrera.isAdLoaded(1, getUnit().getBlockId())) {
            if (this.activity != null && !this.activity.isDestroyed()) {
                Garrera.showAd(this.activity, 1, getUnit().getBlockId());
                return;
            }
        }
        writeLog("Garrera present failed", "activity is null or Ad not loaded", true);
        setStatus(ProviderStatus.FAILED);
    }

    /**
     * Builds one line each for code, message, description and cause, and returns "unknown" for a
     * null exception.
     */
    private String getErrorText(AdException adException){
        return adException != null ? (
                "code = " + adException.getCode() + "\n" +
                        "message = " + adException.getMessage() + "\n" +
                        "description = " + adException.getDescription() + "\n" +
                        "caused = " + adException.getCaused() + "\n"
        ) : "unknown";
    }

    @Override
    public void onInterstitialLoaded(AdPayload payload) {
        Timber.d("onInterstitialLoaded");
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onInterstitialLoadFail(AdPayload payload, AdException e) {
        String error = getErrorText(e);
        Timber.d("onInterstitialLoadFail: %s", error);
        writeLogError("Garrera onInterstitialLoadFail", String.format("Error: %s", error));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onInterstitialShown(AdPayload payload) {
        Timber.d("onInterstitialShown");
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onInterstitialShowFailed(AdPayload payload, AdException e) {
        String error = getErrorText(e);
        Timber.d("onInterstitialShowFailed: %s", error);
        writeLogError("Garrera onInterstitialShowFailed", String.format("Error: %s", error));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onInterstitialClosed(AdPayload payload) {
        Timber.d("onInterstitialClosed");
        setStatus(ProviderStatus.CLOSED);
    }
}
