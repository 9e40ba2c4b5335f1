package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import standin.AdNetworks;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private Runnable onShown;

    /** Inflates the binder's layout into this view. */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
        this.binder = binder;
        LayoutInflater.from(activity).inflate(binder.layoutResourceId, this, true);
    }

    /** The SDK's own template view, for loads without a view of the app's: just the placeholder. */
    MaxNativeAdView(Activity activity, View.OnClickListener onClick) {
        super(activity);
        this.binder = null;
        View placeholder = AdNetworks.placeholder(activity, AdNetworks.APPLOVIN);
        placeholder.setOnClickListener(onClick);
        addView(placeholder);
    }

    /** Fills the bound views with the placeholder ad and makes them open it. */
    void render(String adUnitId, View.OnClickListener onClick) {
        if (binder == null) {
            return;
        }
        setText(binder.titleTextViewId, "Ad");
        setText(binder.bodyTextViewId, "Placeholder ad " + adUnitId);
        setText(binder.advertiserTextViewId, "example.org");
        setText(binder.callToActionButtonId, "Open");
        View icon = binder.iconImageViewId == 0 ? null : findViewById(binder.iconImageViewId);
        if (icon instanceof ImageView) {
            icon.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
        }
        View media = binder.mediaContentViewGroupId == 0 ? null : findViewById(binder.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).removeAllViews();
            ((ViewGroup) media).addView(AdNetworks.placeholder(getContext(), AdNetworks.APPLOVIN));
        }
        for (int id : new int[]{binder.titleTextViewId, binder.callToActionButtonId, binder.mediaContentViewGroupId}) {
            View view = id == 0 ? null : findViewById(id);
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
    }

    /** Runs once, when the ad is first shown (attached): the SDK reports the impression's revenue then. */
    void setOnShown(Runnable onShown) {
        this.onShown = onShown;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Runnable shown = onShown;
        onShown = null;
        if (shown != null) {
            AdNetworks.post(shown);
        }
    }

    private void setText(int id, String text) {
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
