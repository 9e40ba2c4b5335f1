/*
 * Loads an AdMob native ad and renders it as a banner-style view inside a container the caller
 * passes in. The constructor builds an AdLoader for the unit's block id only when an activity is
 * given; the native-ad callback stores the ad, and the listener turns load, failure, open, click
 * and close events into status changes. load starts a request, or fails at once when no loader
 * exists. present, once LOADED, inflates a layout picked through the extras, binds headline, body,
 * call-to-action, icon and advertiser, adds the view to the container and registers the ad with
 * it.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdmobNativeBannerProvider extends FsAdProvider {

    /**
     * Extras key holding a layout resource id for present; a missing or zero value selects the
     * default layout.
     */
    public static String LAYOUT_ID = "admob_layout_id";

    private AdLoader adLoader;
    private Context adContext;
    private Activity adActivity;
    private NativeAd nativeAd;
    private FsAdUnit adUnit;

    public FsAdmobNativeBannerProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(ad, place, adUnit);
        adContext = context;
        adActivity = activity;
        this.adUnit = adUnit;

        // With no activity the loader stays null, which load later reports as FAILED.
        if (adActivity == null)
            return;

        adLoader = new AdLoader.Builder(adActivity, this.adUnit.getBlockId())
                .forNativeAd(nativeAd -> {
                    this.nativeAd = nativeAd;
                    ad.writeLog(getPlace().getLogName(), "AdMob NativeBanner onNativeAdLoaded", String.format("Adapter: %s", this.nativeAd.getResponseInfo().getMediationAdapterClassName()));
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError i) {

                        ad.writeLog(getPlace().getLogName(), "AdMob NativeBanner onAdFailedToLoad", String.format("Error: %d %s", i.getCode(), i.getMessage()));
                        // The ad field is left as it was, so present is still blocked only by the
                        // status check.
                        setStatus(ProviderStatus.FAILED);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        setStatus(ProviderStatus.CLICKED);

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        setStatus(ProviderStatus.CLOSED);

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // This status is the gate present checks before reading nativeAd.
                        setStatus(ProviderStatus.LOADED);


                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        setStatus(ProviderStatus.OPENED);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

    }

    @Override
    public void present(ViewGroup parent, Bundle extras) {
        // Any status but LOADED returns before the extras or the ad are read.
        if (getStatus() != ProviderStatus.LOADED)
            return;


        setStatus(ProviderStatus.OPENING);

        // Bundle.getInt gives 0 for a missing key, so an absent entry and an explicit 0 both fall
        // back to the default layout.
        int layoutId = extras.getInt(LAYOUT_ID);
        if (layoutId == 0) {
            layoutId = R.layout.view_admob_native_60;
        }

        // Inflated without attaching so the assets can be bound before parent.addView; the cast
        // requires the layout root to be a NativeAdView.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Each of these ids must exist in the chosen layout, since the views are used below
        // without null checks.
        Button callToActionBtn = (Button) adView.findViewById(R.id.btnCallToAction);
        ImageView ivIcon = (ImageView) adView.findViewById(R.id.ivIcon);
        TextView tvTitle = (TextView) adView.findViewById(R.id.tvTitle);
        TextView tvBody = (TextView) adView.findViewById(R.id.tvBody);
        TextView tvCompany = (TextView) adView.findViewById(R.id.tvSponsored);


        // Tells the NativeAdView which child shows which asset.
        adView.setHeadlineView(tvTitle);
        adView.setBodyView(tvBody);
        adView.setCallToActionView(callToActionBtn);
        adView.setIconView(ivIcon);
        adView.setAdvertiserView(tvCompany);


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body keeps its space as INVISIBLE, while a missing icon below is GONE and
        // collapses its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Without call-to-action text the button keeps whatever text the layout gives it.
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }


        // Visibility is set in both branches, so a layout that starts hidden still shows an
        // advertiser that exists.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The view is added to the container without clearing it, so existing children stay.
        parent.addView(adView);


        // The ad is registered after every asset view is bound and the view is attached.
        adView.setNativeAd(nativeAd);

        setStatus(ProviderStatus.OPENED);


    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);


        // The loader is null only when the constructor had no activity.
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());
        else {
            setStatus(ProviderStatus.FAILED);
            mAd.writeLog(getPlace().getLogName(), "AdMob NativeBanner onAdFailedToLoad", String.format("Error: %s", "adLoader is null"));
        }
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AdmobNativeBanner;
    }
}
