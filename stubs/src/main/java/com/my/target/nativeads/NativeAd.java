/*
 * Serves no real ads: the promo banner is made locally, an empty MediaAdView gets a placeholder
 * child in registerView, and none of the video callbacks is ever called.
 */
package com.my.target.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.common.models.ImageData;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

import standin.AdNetworks;

/** Stand-in for the myTarget SDK class of the same name (not served): only the members the app calls. */
public class NativeAd {
    private final int slotId;
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private List<View> clickableViews;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder promo banner: onLoad, or onNoAd when a test made loads fail. */
    public void load() {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.MY_TARGET)) {
                listener.onNoAd(IAdLoadingError.noAd(), this);
                return;
            }
            // Fixed text and single-colour icon and image are built here instead of the creative
            // that myTarget serves for the slot.
            banner = new NativePromoBanner("Ad", "Placeholder ad " + slotId,
                    ImageData.solid(48, Color.rgb(0xFF, 0x98, 0x00)), ImageData.solid(240, Color.rgb(0x3F, 0x51, 0xB5)));
            listener.onLoad(banner, this);
        });
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /** Makes the views open the ad (onClick) and reports the show (onShow). */
    public void registerView(View adView, List<View> clickableViews) {
        unregisterView();
        this.clickableViews = clickableViews;
        if (clickableViews != null) {
            for (View view : clickableViews) {
                if (view instanceof MediaAdView && ((MediaAdView) view).getChildCount() == 0) {
                    ((MediaAdView) view).addView(AdNetworks.placeholder(view.getContext(), AdNetworks.MY_TARGET));
                }
                if (view != null) {
                    view.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onClick(this);
                        }
                    });
                }
            }
        }
        AdNetworks.post(() -> {
            if (listener != null) {
                listener.onShow(this);
            }
        });
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                if (view != null) {
                    view.setOnClickListener(null);
                }
            }
        }
        clickableViews = null;
    }

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(IAdLoadingError reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
