/*
 * Draws a loaded Yandex native ad into a container supplied by the caller and reports the result
 * through the provider status. present picks one of three helpers by the ad's type. Each helper
 * inflates a layout chosen through an extras key, adds it to the container and binds the ad's
 * views with a NativeAdViewBinder. On a bind error the helper removes the view again and sets
 * FAILED. The class also listens to the bound ad's events, turning a click into CLICKED and
 * forwarding impression data. Loading and the stored ad come from the parent provider, which is
 * built here with the extended-view flag on and zero size limits.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;
import ru.jaltanor.mobile.ui.widgets.RatingView;

import timber.log.Timber;

public class FsYandexNativeBannerProvider extends FsYandexNativeProvider implements NativeAdEventListener {
    /**
     * These are Bundle keys under which a caller may pass an int layout resource id for each ad
     * type. An absent key falls back to the helper's default layout.
     */
    public static String LAYOUT_ID_IMAGE = "yandex_layout_id_image";
    public static String LAYOUT_ID_CONTENT = "yandex_layout_id_content";
    public static String LAYOUT_ID_APP_INSTALL = "yandex_layout_id_app_install";

    public FsYandexNativeBannerProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        // Passes true and two zeros for the parent constructor's extended-view flag and image size
        // limits.
        super(ad, activity, place, unit, true, 0, 0);
    }

    @Override
    public void present(ViewGroup container, Bundle extras) {
        // Only a LOADED provider draws. A second call after OPENING or OPENED returns without
        // adding another view.
        if (getStatus() != ProviderStatus.LOADED) return;
        setStatus(ProviderStatus.OPENING);

        // Without a stored ad nothing can be drawn, so the else branch logs and sets FAILED.
        if (getNativeContentAd() != null) {
            switch (getNativeContentAd().getAdType()) {
                case CONTENT:
                    presentContentAd(container, getNativeContentAd(), extras);
                    break;
                case APP_INSTALL:
                    presentInstallAd(container, getNativeContentAd(), extras);
                    break;
                case MEDIA:
                    presentImageAd(container, getNativeContentAd(), extras);
                    break;
                // For any other ad type no helper runs and no view is added, yet the check below
                // still moves OPENING to OPENED.
                default:
                    break;
            }
            // Binding exceptions are caught inside the helpers, which set FAILED, so OPENED is
            // set only while the status is still OPENING.
            if (getStatus() == ProviderStatus.OPENING) setStatus(ProviderStatus.OPENED);
        } else {
            writeLog("Present failed","NativeContentAd is null");
            setStatus(ProviderStatus.FAILED);
        }
    }

    private void presentContentAd(ViewGroup container, NativeAd nativeContentAd, Bundle extras) {
        Timber.d("present: content ad");
        // Bundle.getInt returns 0 for a missing key, and 0 selects the built-in layout. For
        // example, extras without this key draw view_yandex_native_96_content.
        int layoutId = extras.getInt(LAYOUT_ID_CONTENT);
        if (layoutId == 0) layoutId = R.layout.view_yandex_native_96_content;
        Timber.d("FsDebug: " + container.getContext().getResources().getResourceName(layoutId));
        View customView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        // The layout's root must be a NativeAdView. This cast runs before the try below, so a
        // mismatch does not become FAILED.
        NativeAdView myView = (NativeAdView) customView;
        // The view is attached before binding, and the catch below takes it out again, so a failed
        // bind leaves the container as it was.
        container.addView(myView);

        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(myView)
            .setAgeView(myView.findViewById(R.id.tvAge))
            .setIconView(myView.findViewById(R.id.ivIcon))
            .setCallToActionView(myView.findViewById(R.id.btnCallToAction))
            .setFeedbackView(myView.findViewById(R.id.ivFeedback))
            .setMediaView(myView.findViewById(R.id.mediaView) != null
                ? myView.findViewById(R.id.mediaView) : new MediaView(container.getContext()))
            .setSponsoredView(myView.findViewById(R.id.tvSponsored))
            .setTitleView(myView.findViewById(R.id.tvTitle))
            .setWarningView(myView.findViewById(R.id.tvWarning))
            .setDomainView(myView.findViewById(R.id.tvDomain))
            .setBodyView(myView.findViewById(R.id.tvBody));

        // The favicon is optional and is bound only when the layout contains ivFavicon.
        ImageView faviconView = myView.findViewById(R.id.ivFavicon);
        if (faviconView != null) builder.setFaviconView(faviconView);

        NativeAdViewBinder viewBinder = builder.build();
        // The listener is attached before binding so that click and impression events reach this
        // provider. A bind failure is logged, the inflated view is removed and the status is FAILED.
        try {
            nativeContentAd.setNativeAdEventListener(this);
            nativeContentAd.bindNativeAd(viewBinder);
        } catch (Throwable th) {
            Log.d("Error", String.valueOf(th.getLocalizedMessage()));
            container.removeView(myView);
            setStatus(ProviderStatus.FAILED);
        }
    }

    private void presentInstallAd(ViewGroup container, NativeAd nativeAppInstallAd, Bundle extras) {
        Timber.d("present: install ad");
        // Same steps as presentContentAd, but this reads the app-install key and falls back to the
        // install layout.
        int layoutId = extras.getInt(LAYOUT_ID_APP_INSTALL);
        if (layoutId == 0) layoutId = R.layout.view_yandex_native_96_install;
        Timber.d("FsDebug: " + container.getContext().getResources().getResourceName(layoutId));
        View customView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        NativeAdView myView = (NativeAdView) customView;
        container.addView(myView);

        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(myView)
            .setAgeView(myView.findViewById(R.id.tvAge))
            .setCallToActionView(myView.findViewById(R.id.btnCallToAction))
            .setFeedbackView(myView.findViewById(R.id.ivFeedback))
            .setIconView(myView.findViewById(R.id.ivIcon))
            .setMediaView(myView.findViewById(R.id.mediaView) != null
                ? myView.findViewById(R.id.mediaView) : new MediaView(container.getContext()))
            .setSponsoredView(myView.findViewById(R.id.tvSponsored))
            .setTitleView(myView.findViewById(R.id.tvTitle))
            .setWarningView(myView.findViewById(R.id.tvWarning))
            .setDomainView(myView.findViewById(R.id.tvDomain))
            .setBodyView(myView.findViewById(R.id.tvBody));

        ImageView faviconView = myView.findViewById(R.id.ivFavicon);
        if (faviconView != null) builder.setFaviconView(faviconView);
        // Install layouts may carry a RatingView, which is bound only when present.
        RatingView ratingView = myView.findViewById(R.id.ratingView);
        if (ratingView != null) builder.setRatingView(ratingView);

        NativeAdViewBinder viewBinder = builder.build();
        try {
            nativeAppInstallAd.setNativeAdEventListener(this);
            nativeAppInstallAd.bindNativeAd(viewBinder);
        } catch (Throwable th) {
            Log.d("Error", String.valueOf(th.getLocalizedMessage()));
            container.removeView(myView);
            setStatus(ProviderStatus.FAILED);
        }
    }

    private void presentImageAd(ViewGroup container, NativeAd nativeAppInstallAd, Bundle extras) {
        Timber.d("present: image ad");
        // Same steps again with the image key and layout. Here the body text is optional rather
        // than always bound.
        int layoutId = extras.getInt(LAYOUT_ID_IMAGE);
        if (layoutId == 0) layoutId = R.layout.view_yandex_native_96_image;
        Timber.d("FsDebug: " + container.getContext().getResources().getResourceName(layoutId));
        View customView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        NativeAdView myView = (NativeAdView) customView;
        container.addView(myView);

        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(myView)
            .setAgeView(myView.findViewById(R.id.tvAge))
            .setIconView(myView.findViewById(R.id.ivIcon))
            .setCallToActionView(myView.findViewById(R.id.btnCallToAction))
            .setFeedbackView(myView.findViewById(R.id.ivFeedback))
            .setMediaView(myView.findViewById(R.id.mediaView) != null
                ? myView.findViewById(R.id.mediaView) : new MediaView(container.getContext()))
            .setSponsoredView(myView.findViewById(R.id.tvSponsored))
            .setTitleView(myView.findViewById(R.id.tvTitle))
            .setWarningView(myView.findViewById(R.id.tvWarning))
            .setDomainView(myView.findViewById(R.id.tvDomain));

        ImageView faviconView = myView.findViewById(R.id.ivFavicon);
        if (faviconView != null) builder.setFaviconView(faviconView);
        // The body view is left out of the builder chain above and added only when the image
        // layout has tvBody.
        TextView bodyView = myView.findViewById(R.id.tvBody);
        if (bodyView != null) builder.setBodyView(bodyView);

        NativeAdViewBinder viewBinder = builder.build();
        try {
            nativeAppInstallAd.setNativeAdEventListener(this);
            nativeAppInstallAd.bindNativeAd(viewBinder);
        } catch (Throwable th) {
            Log.d("Error", String.valueOf(th.getLocalizedMessage()));
            container.removeView(myView);
            setStatus(ProviderStatus.FAILED);
        }
    }


    /************************************************
     NativeAdEventListener
     ***********************************************/
    @Override
    public void onAdClicked() {
        // A click on the bound ad sets CLICKED through the listener attached in the present
        // helpers.
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void onLeftApplication() {

    }

    @Override
    public void onReturnedToApplication() {

    }

    @Override
    public void onImpression(ImpressionData impressionData) {
        // The SDK's impression data is handed as is to the parent's Yandex impression handler.
        setImpressionYandex(impressionData);
    }
}
