package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.AdNetworks;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Loads a placeholder banner: onAdLoaded, or onAdFailedToLoad when a test made loads fail. */
    public void loadAd(AdRequest request) {
        // Unlike the SDK, which throws IllegalStateException when the ad size or unit id is unset,
        // this loads regardless, and with no listener set it loads nothing at all.
        AdNetworks.post(() -> {
            if (adListener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.ADMOB)) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
                return;
            }
            responseInfo = new ResponseInfo();
            removeAllViews();
            addView(AdNetworks.placeholder(getContext(), AdNetworks.ADMOB));
            setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            adListener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adListener != null && responseInfo != null) {
            AdNetworks.post(() -> {
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            });
        }
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
