package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import standin.AdNetworks;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBlockId(String blockId) {
        this.adUnitId = blockId;
    }

    public void setAdSize(BannerAdSize size) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder banner; reports onAdLoaded, or onAdFailedToLoad when a test made loads fail. */
    public void loadAd(AdRequest request) {
        AdNetworks.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.YANDEX)) {
                listener.onAdFailedToLoad(new AdRequestError(AdNetworks.NO_FILL, AdNetworks.NO_FILL_MESSAGE));
                return;
            }
            removeAllViews();
            addView(AdNetworks.placeholder(getContext(), AdNetworks.YANDEX));
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                    listener.onLeftApplication();
                }
            });
            listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) {
            final BannerAdEventListener l = listener;
            AdNetworks.post(() -> l.onImpression(ImpressionData.forUnit(adUnitId, "banner")));
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
