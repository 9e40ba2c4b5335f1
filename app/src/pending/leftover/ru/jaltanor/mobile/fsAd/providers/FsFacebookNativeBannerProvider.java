/*
 * Wraps an Audience Network native banner ad and offers two ways to show it: handing it to an
 * FsAdActivity, or building its views inside a given container. Loading takes two callbacks.
 * onAdLoaded starts a media download, and only onMediaDownloaded moves the status from LOADING to
 * LOADED, so neither present method acts before both have happened. A Throwable in construction or
 * load() becomes status FAILED instead of propagating.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsFacebookNativeBannerProvider extends FsAdProvider implements NativeAdListener {
    /**
     * Bundle key under which callers of present(ViewGroup, Bundle) pass the layout resource id
     * used to build the ad's views.
     */
    public static String LAYOUT_ID = "facebook_layout_id";
    private NativeBannerAd nativeAd;

    public FsFacebookNativeBannerProvider(FsAd mAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(mAd, place, unit);

        // If the SDK constructor throws, nativeAd stays null and the status is FAILED. A later
        // load() then throws inside its own try block and sets FAILED again.
        try {
            nativeAd = new NativeBannerAd(context, unit.getBlockId());
        } catch (Throwable e) {
            setStatus(ProviderStatus.FAILED);
        }
    }

    public void load() {
        try {
            setStatus(ProviderStatus.LOADING);

            NativeBannerAd.NativeLoadAdConfig config = nativeAd.buildLoadAdConfig()
                    .withAdListener(this)
                    .build();

            nativeAd.loadAd(config);
        } catch (Throwable e) {
            setStatus(ProviderStatus.FAILED);
        }
    }

    @Override
    public void present(FsAdActivity parent, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        setStatus(ProviderStatus.OPENING);

        // The activity receives this provider together with its place and unit, and the status is
        // left at OPENING.
        parent.presentNativeAd(getPlace(), getUnit(), this, extra);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.FacebookNativeBanner;
    }

    @Override
    public void present(ViewGroup containerView, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        setStatus(ProviderStatus.OPENING);

        // Bundle.getInt returns 0 for an absent key, and 0 is never a valid resource id, so 0
        // selects the default view_facebook_native_96 layout.
        int layoutId = extra.getInt(LAYOUT_ID);
        if (layoutId == 0) {
            layoutId = R.layout.view_facebook_native_96;
        }

        // With attachToRoot false, the container only supplies layout parameters, and the explicit
        // addView below attaches the view.
        NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(containerView.getContext()).inflate(layoutId, containerView, false);
        containerView.addView(nativeAdLayout);

        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.btnCallToAction);
        ImageView ivFavicon = nativeAdLayout.findViewById(R.id.ivFavicon);
        TextView tvTitle = nativeAdLayout.findViewById(R.id.tvTitle);
        TextView tvBody = nativeAdLayout.findViewById(R.id.tvBody);
        TextView tvSponsored = nativeAdLayout.findViewById(R.id.tvSponsored);
        LinearLayout adChoisesView = nativeAdLayout.findViewById(R.id.adChoisesView);


        tvTitle.setText(nativeAd.getAdvertiserName());
        tvBody.setText(nativeAd.getAdBodyText());
        tvSponsored.setText(nativeAd.getSponsoredTranslation());

        // When there is no call to action, the button keeps the text from the layout.
        if(nativeAd.hasCallToAction()) {
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        }

        // Add the AdOptionsView
        adChoisesView.addView(new AdOptionsView(containerView.getContext(), nativeAd, nativeAdLayout));

        // Register the layout, icon, texts and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdLayout);
        clickableViews.add(ivFavicon);
        clickableViews.add(tvTitle);
        clickableViews.add(tvBody);
        clickableViews.add(nativeAdCallToAction);
        // The whole layout, the icon, title, body and button are all clickable, and ivFavicon is
        // passed as the ad's icon view.
        nativeAd.registerViewForInteraction(nativeAdLayout, ivFavicon, clickableViews);

        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // The check stops a media download that finishes after a failure or after presentation
        // from moving the status back to LOADED.
        if(getStatus() == ProviderStatus.LOADING) {
            setStatus(ProviderStatus.LOADED);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        mAd.writeLog(getPlace().getLogName(), String.format("FB Native onError"), String.format("Error: %s", adError.getErrorMessage()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Loading is not finished at this point; the media download ends in onMediaDownloaded or
        // onError.
        nativeAd.downloadMedia();
    }

    @Override
    public void onAdClicked(Ad ad) {
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        setStatus(ProviderStatus.REWARDED);
    }
}
