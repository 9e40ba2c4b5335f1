package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import standin.AdNetworks;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    /** Registers the ad: its asset views open it (onAdClicked, onAdOpened) and its show is reported. */
    public void setNativeAd(NativeAd nativeAd) {
        final AdListener listener = nativeAd == null ? null : nativeAd.adListener();
        // A click only calls the listener; unlike the SDK, nothing opens the advertiser's page.
        View.OnClickListener click = listener == null ? null : v -> {
            listener.onAdClicked();
            listener.onAdOpened();
        };
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView, advertiserView}) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
        // The impression is reported as soon as the ad is set, while the SDK waits until the view
        // is shown on screen.
        if (listener != null) {
            AdNetworks.post(listener::onAdImpression);
        }
    }
}
