/*
 * Loads an AdMob native ad and leaves its display to an FsAdActivity instead of building views
 * itself. The constructor builds the AdLoader from the given context; the native-ad callback
 * stores the ad and sets LOADED, and the listener maps failure, open, click and close to statuses.
 * getAd exposes the stored ad so the presenting activity can render it. present needs status
 * LOADED, sets OPENING and passes the place, unit, this provider and the extras to
 * activity.presentNativeAd.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdmobNativeProvider extends FsAdProvider {

    private AdLoader adLoader;
    private NativeAd nativeAd;

    public FsAdmobNativeProvider(FsAd ad, Context context, FsAdPlace place, FsAdUnit adUnit) {
        super(ad, place, adUnit);

        adLoader = new AdLoader.Builder(context, adUnit.getBlockId())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // LOADED is set here, where the ad object is already stored, so anything
                        // reacting to the status can read getAd.
                        FsAdmobNativeProvider.this.nativeAd = nativeAd;
                        setStatus(ProviderStatus.LOADED);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError i) {
                        Log.d("ADMOB YA native", i.getMessage());
                        ad.writeLog(getPlace().getLogName(), "AdMob Native onAdFailedToLoad", String.format("Error: %d %s", i.getCode(), i.getMessage()));
                        setStatus(ProviderStatus.FAILED);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        setStatus(ProviderStatus.CLICKED);

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        setStatus(ProviderStatus.CLOSED);

                    }

                    // Leaves the status unchanged; LOADED comes only from onNativeAdLoaded above.
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();


                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        setStatus(ProviderStatus.OPENED);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
    }

    /**
     * Null until a load succeeds; present does not clear it.
     */
    public NativeAd getAd() {
        return nativeAd;
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);


        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());
        else {
            setStatus(ProviderStatus.FAILED);
            mAd.writeLog(getPlace().getLogName(), "AdMob Native onAdFailedToLoad", String.format("Error: %s", "adLoader is null"));
        }
    }

    @Override
    public void present(FsAdActivity activity, Bundle extras) {
        // Any status but LOADED makes present return without calling the activity.
        if (getStatus() != ProviderStatus.LOADED)
            return;


        setStatus(ProviderStatus.OPENING);
        // Only OPENING is set before handing over; OPENED comes from the listener's onAdOpened.
        activity.presentNativeAd(getPlace(), getUnit(), this, extras);


    }

    @Override
    public ProviderType getType() {
        return ProviderType.AdmobNative;
    }
}
