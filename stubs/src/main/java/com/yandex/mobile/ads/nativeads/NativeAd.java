/*
 * Binding never shows a loaded ad's own assets, as the Yandex Mobile Ads SDK does: it writes fixed
 * placeholder texts, a media placeholder, a plain orange icon and a five-star rating into
 * whichever bound views are present.
 */
package com.yandex.mobile.ads.nativeads;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.common.ImpressionData;

import standin.AdNetworks;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public class NativeAd {
    private final String adUnitId;
    private final NativeAdType adType;
    private NativeAdEventListener listener;

    NativeAd(String adUnitId, NativeAdType adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    public NativeAdType getAdType() {
        return adType;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the bound views with the placeholder ad, makes the title and the call to action open it
     * (onAdClicked, onLeftApplication), and reports the impression.
     */
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder == null || binder.nativeAdView == null) {
            throw new NativeAdException("No NativeAdView to bind");
        }
        setText(binder.titleView, "Ad");
        setText(binder.bodyView, "Placeholder ad " + adUnitId);
        setText(binder.callToActionView, "Open");
        setText(binder.domainView, "example.org");
        setText(binder.sponsoredView, "Ad");
        setText(binder.ageView, "18+");
        setText(binder.warningView, "");
        if (binder.mediaView != null) {
            binder.mediaView.removeAllViews();
            binder.mediaView.addView(AdNetworks.placeholder(binder.mediaView.getContext(), AdNetworks.YANDEX));
        }
        if (binder.iconView != null) {
            binder.iconView.setImageDrawable(null);
            binder.iconView.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
        }
        if (binder.ratingView instanceof Rating) {
            ((Rating) binder.ratingView).setRating(5f);
        }
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onAdClicked();
                listener.onLeftApplication();
            }
        };
        if (binder.titleView != null) {
            binder.titleView.setOnClickListener(click);
        }
        if (binder.callToActionView != null) {
            binder.callToActionView.setOnClickListener(click);
        }
        AdNetworks.post(() -> {
            if (listener != null) {
                listener.onImpression(ImpressionData.forUnit(adUnitId, "native"));
            }
        });
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
