/*
 * Loads a single native ad through the SDK and keeps it for rendering elsewhere. present only
 * hands this provider to FsAdActivity.presentNativeAd, which can read the ad back through
 * getNativeAd. Load callbacks set LOADED or FAILED and log the SDK error message, or "unknown".
 * FsStartAppNativeBannerProvider reuses this loading and adds inline rendering into a ViewGroup.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsStartAppNativeProvider extends FsAdProvider implements AdEventListener {

    private StartAppNativeAd mStartAppNativeAd;

    public FsStartAppNativeProvider(FsAd rootAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(rootAd, place, unit);
        mStartAppNativeAd = new StartAppNativeAd(context);
    }

    @Override
    public void load() {
        // Requests exactly one ad with its bitmap downloaded automatically; the banner subclass
        // reads that bitmap from the first entry through getImageBitmap.
        NativeAdPreferences prefs = new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        mStartAppNativeAd.loadAd(prefs, this);
        setStatus(ProviderStatus.LOADING);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.StartAppNative;
    }

    @Override
    public void present(FsAdActivity activity, Bundle bundle) {
        // Only a LOADED ad is handed on, and the status moves to OPENING before the activity takes
        // over the rendering.
        if (getStatus() != ProviderStatus.LOADED) return;
        setStatus(ProviderStatus.OPENING);

        activity.presentNativeAd(getPlace(), getUnit(), this, bundle);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        String errorMessage = ad != null && !TextUtils.isEmpty(ad.getErrorMessage()) ? ad.getErrorMessage() : "unknown";
        mAd.writeLog(getPlace().getLogName(), "StartAppNative onFailedToReceiveAd", String.format("Error: %s", errorMessage));
        setStatus(ProviderStatus.FAILED);
    }

    public StartAppNativeAd getNativeAd() {
        return mStartAppNativeAd;
    }
}
