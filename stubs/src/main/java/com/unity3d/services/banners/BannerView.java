package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.AdNetworks;

/** Stand-in for the Unity Ads SDK class of the same name (not served): only the members the app calls. */
public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder banner, or reports NO_FILL when a test made loads fail. */
    public void load() {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.UNITY)) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo(AdNetworks.NO_FILL_MESSAGE, BannerErrorInfo.BannerErrorCode.NO_FILL));
                return;
            }
            removeAllViews();
            addView(AdNetworks.placeholder(getContext(), AdNetworks.UNITY));
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(this);
                    listener.onBannerLeftApplication(this);
                }
            });
            listener.onBannerLoaded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) {
            AdNetworks.post(() -> {
                if (listener != null) {
                    listener.onBannerShown(this);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        default void onBannerShown(BannerView bannerView) {
        }

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
