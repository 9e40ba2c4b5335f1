/*
 * Wraps one Garrera rewarded ad block as an FsAdProvider and turns the SDK's RewardedListener
 * callbacks into provider status changes. load registers this instance as the SDK listener and
 * requests the ad, and the load callbacks then choose between LOADED and FAILED. present acts only
 * on LOADED, checks again with the SDK and shows the ad, after which the show callbacks drive the
 * status. The value 3 and the unit's block id go to loadAd, isAdLoaded and showAd alike, so all
 * three calls address the same ad.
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
import dortanex.tech.core.RewardedListener;
import me.garrera.ads.common.AdException;
import dortanex.tech.garrera.Garrera;

import timber.log.Timber;

/**
 * Rewarded provider on the Garrera SDK. Status goes LOADING, then LOADED from the load callback,
 * then OPENING, OPENED, REWARDED and CLOSED while showing. Any load or show error sets FAILED.
 */
public class FsGarreraRewardedProvider extends FsAdProvider implements RewardedListener {

    /**
     * Used for both loading and showing. It may be null, and load turns that into FAILED.
     */
    private final Activity activity;

    public FsGarreraRewardedProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        this.activity = activity;
        // A null activity is only logged here. The object is still built, and the failure shows up
        // as FAILED on the first load.
        if (activity == null) {
            writeLog("Init error", "Activity is null", true);
            return;
        }
        Timber.d("init: " + place.getName() + " " + unit.getBlockId());
    }

    @Override
    public void load() {
        Timber.d("load");
        // LOADING is set before the check, so a missing or destroyed activity moves the status
        // through LOADING to FAILED.
        setStatus(ProviderStatus.LOADING);
        if (activity == null || activity.isDestroyed()) {
            writeLog("Garrera load failed", "activity is null", true);
            setStatus(ProviderStatus.FAILED);
            return;
        }
        // The listener is registered just before each request so that the load and show callbacks
        // for this block reach this instance.
        Garrera.setRewardedListener(this);
        Garrera.loadAd(activity, 3, getUnit().getBlockId());
    }

    @Override
    public ProviderType getType() {
        return ProviderType.GarreraRewarded;
    }

    @Override
    public void present(FsAdActivity activity, Bundle extra) {
        Timber.d("present");
        // Any status other than LOADED, including a second call while OPENING, returns without
        // effect.
        if (getStatus() != ProviderStatus.LOADED) return;
        // OPENING is set before the SDK check, so a failed check ends in FAILED instead of leaving
        // the provider LOADED.
        setStatus(ProviderStatus.OPENING);

        if (!Garrera.isAdLoaded(3, getUnit().getBlockId())
                || this.activity == null || this.activity.isDestroyed()) {
            writeLog("Garrera present failed", "activity is null or Ad not loaded", true);
            setStatus(ProviderStatus.FAILED);
            return;
        }
        // The ad is shown on the activity given at construction, not on the one passed to this
        // method.
        Garrera.showAd(this.activity, 3, getUnit().getBlockId());
    }

    private String getErrorText(AdException error) {
        // Builds four newline-terminated lines from the exception's code, message, description and
        // cause. A null exception gives "unknown".
        return error != null
                ? "code = " + error.getCode() + "\n" +
                    "message = " + error.getMessage() + "\n" +
                    "description = " + error.getDescription() + "\n" +
                    "caused = " + error.getCaused() + "\n"
                : "unknown";
    }

    /************************************************
     RewardedListener
     ***********************************************/
    @Override
    public void onRewardedLoaded(AdPayload payload) {
        Timber.d("onRewardedLoaded");
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onRewardedLoadFail(AdPayload payload, AdException error) {
        String errorText = getErrorText(error);
        Timber.d("onRewardedLoadFail: %s", errorText);
        writeLogError("Garrera onRewardedLoadFail", String.format("Error: %s", errorText));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onRewardedShown(AdPayload payload) {
        Timber.d("onRewardedShown");
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onRewardedShowFailed(AdPayload payload, AdException error) {
        String errorText = getErrorText(error);
        Timber.d("onRewardedShowFailed: %s", errorText);
        writeLogError("Garrera onRewardedShowFailed", String.format("Error: %s", errorText));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onRewardedClosed(AdPayload payload) {
        Timber.d("onRewardedClosed");
        setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void onRewardedVideoStarted(AdPayload payload) {
        Timber.d("onRewardedVideoStarted");
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onRewardedVideoCompleted(AdPayload payload) {
        Timber.d("onRewardedVideoCompleted");
    }

    @Override
    public void onUserRewarded(AdPayload payload) {
        Timber.d("onRewardedFinished");
        setStatus(ProviderStatus.REWARDED);
    }

}
