/*
 * Wraps an AdMob banner as an ad provider. load posts to the main thread, builds a standard-size
 * AdView for the unit's block id and requests an ad; the SDK listener then moves the status
 * through LOADED, FAILED, OPENED, CLICKED and CLOSED. present is also posted to the main thread
 * and acts only when the status is LOADED, putting the loaded view into the given container. The
 * adView field links the two steps, so load must end in LOADED before present has anything to
 * show.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

import timber.log.Timber;

public class FsAdmobBannerProvider extends FsAdProvider {
    /**
     * Created in load and kept between calls so present attaches the same view that was loaded.
     */
    AdView adView;
    AdRequest request;
    /**
     * May be null, in which case load reports FAILED without calling the SDK.
     */
    Activity adActivity;
    FsAdUnit adUnit;

    public FsAdmobBannerProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(ad, place, adUnit);

        adActivity = activity;
        this.adUnit = adUnit;
    }

    @Override
    public void load() {
        // View creation and SDK calls are posted to the main looper, so load can be called from
        // any thread and returns before the request starts.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                setStatus(ProviderStatus.LOADING);

                if(adActivity!=null) {
                    adView = new AdView(adActivity);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(adUnit.getBlockId());

                     request = new AdRequest.Builder().build();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Each link of the response chain is null-checked before the adapter
                            // name is logged; the status still becomes LOADED when any link is
                            // null.
                            if(adView!=null && adView.getResponseInfo()!=null && adView.getResponseInfo().getMediationAdapterClassName()!=null)
                            Timber.d("AdmobBanner Loaded: "+adView.getResponseInfo().getMediationAdapterClassName());
                            setStatus(ProviderStatus.LOADED);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError i) {
                            Timber.d("Admob YA banner error: "+i.getMessage());
                            // Writes code and message under the place's log name, so code 3 with
                            // message m is logged as "Error: 3 m".
                            mAd.writeLog(getPlace().getLogName(), "AdMob Banner onAdFailedToLoad", String.format("Error: %d %s", i.getCode(), i.getMessage()));
                            setStatus(ProviderStatus.FAILED);
                        }

                        @Override
                        public void onAdOpened() {
                            setStatus(ProviderStatus.OPENED);
                        }

                        @Override
                        public void onAdClicked() {
                            setStatus(ProviderStatus.CLICKED);
                        }

                        @Override
                        public void onAdClosed() {
                            setStatus(ProviderStatus.CLOSED);
                        }
                    });
                    adView.loadAd(request);
                }else {
                    // Without an activity no AdView can be built, so the load fails at once and is
                    // logged.
                    setStatus(ProviderStatus.FAILED);
                    mAd.writeLog(getPlace().getLogName(), "AdMob Banner onAdFailedToLoad", String.format("Error: %s", "Activity is null"));
                    setStatus(ProviderStatus.FAILED);
                }
            }
        });
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AdmobBanner;
    }

    @Override
    public void present(ViewGroup enclosure, Bundle extras) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any status but LOADED, including a repeat call after OPENED, makes present a
                // silent no-op.
                if ( getStatus()!= ProviderStatus.LOADED)
                    return;
                // An Android view can have only one parent, so a banner already attached somewhere
                // is not moved and the attempt is reported as FAILED.
                if (adView.getParent()!=null) {
                    setStatus(ProviderStatus.FAILED);
                    mAd.writeLog(getPlace().getLogName(), "AdMob Banner onAdFailedToLoad", String.format("Error: %s", "getParent is null"));

                    return;
                }
                setStatus(ProviderStatus.OPENING);
                try {

                    // The container is cleared first so the banner is its only child; addView's
                    // IllegalStateException is caught below and reported as FAILED.
                    enclosure.removeAllViews();
                    enclosure.addView(adView);
                } catch (IllegalStateException e) {
                    setStatus(ProviderStatus.FAILED);
                    mAd.writeLog(getPlace().getLogName(), "AdMob Banner onAdFailedToLoad", String.format("Error: %s", "addView failed"));
                    return;
                }

                // OPENED is set only once the view is in the hierarchy.
                setStatus(ProviderStatus.OPENED);
            }
        });
    }
}
