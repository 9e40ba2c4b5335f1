/*
 * Provides a full-screen ad: it loads an SDK StartAppAd and shows it, and takes both load events
 * and display events on itself. Load results set LOADED or FAILED. Once the ad is shown, display
 * callbacks drive OPENED, CLICKED and CLOSED, and a failed display becomes FAILED. Failures are
 * written to the root ad's log under the place's log name, using "unknown" when the SDK gives no
 * message.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsStartAppInterstitialProvider extends FsAdProvider implements AdDisplayListener, AdEventListener {

    private final StartAppAd mStartAppIntestitialAd;

    public FsStartAppInterstitialProvider(FsAd rootAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(rootAd, place, unit);
        mStartAppIntestitialAd = new StartAppAd(context);
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);
        mStartAppIntestitialAd.loadAd(this);
    }

    @Override
    public void present(FsAdActivity activity, Bundle bundle) {
        // Showing is tried only after a successful load; any other status makes this a silent
        // no-op, so callers learn the outcome only through the status.
        if (getStatus() != ProviderStatus.LOADED) return;
        // Passing this as the display listener routes adDisplayed, adClicked, adHidden and
        // adNotDisplayed back into this provider.
        mStartAppIntestitialAd.showAd(this);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.StartAppInterstitial;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        String errorMessage = ad != null && !TextUtils.isEmpty(ad.getErrorMessage()) ? ad.getErrorMessage() : "unknown";
        mAd.writeLog(getPlace().getLogName(), "StartAppInterstitial onFailedToReceiveAd", String.format("Error: %s", errorMessage));
        setStatus(ProviderStatus.FAILED);

    }

    @Override
    public void adHidden(Ad ad) {
        setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void adDisplayed(Ad ad) {
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void adClicked(Ad ad) {
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        String errorMessage = ad != null && !TextUtils.isEmpty(ad.getErrorMessage()) ? ad.getErrorMessage() : "unknown";
        mAd.writeLog(getPlace().getLogName(), "StartAppInterstitial adNotDisplayed", String.format("Error: %s", errorMessage));
        setStatus(ProviderStatus.FAILED);
    }
}
