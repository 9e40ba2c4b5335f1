/*
 * The banner is a local placeholder view rather than a fetched ad, and a tap anywhere on this view
 * reports onClick.
 */
package com.my.target.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.my.target.common.models.IAdLoadingError;

import standin.AdNetworks;

/** Stand-in for the myTarget SDK class of the same name (not served): only the members the app calls. */
public class MyTargetView extends FrameLayout {
    private int slotId;
    private AdSize adSize = AdSize.ADSIZE_320x50;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public MyTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Only stored; the placeholder ignores it, whereas myTarget lays its banner out at the chosen
     * size.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder banner: onLoad, or onNoAd when a test made loads fail; onShow once it is attached. */
    public void load() {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.MY_TARGET)) {
                listener.onNoAd(IAdLoadingError.noAd(), this);
                return;
            }
            removeAllViews();
            addView(AdNetworks.placeholder(getContext(), AdNetworks.MY_TARGET));
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this);
                }
            });
            listener.onLoad(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) {
            AdNetworks.post(() -> {
                if (listener != null) {
                    listener.onShow(this);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);

        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(IAdLoadingError reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}
