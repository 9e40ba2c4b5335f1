/*
 * Renders a loaded native ad inline into a caller's ViewGroup and reuses the parent class for
 * loading and load statuses. present inflates a layout and fills the title, body, icon,
 * call-to-action text and the optional rating and install views from the first loaded ad. It then
 * registers the inflated view with the SDK so interactions are tracked.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;
import ru.jaltanor.mobile.ui.widgets.RatingView;

public class FsStartAppNativeBannerProvider extends FsStartAppNativeProvider {

    /**
     * Bundle key for the layout resource to inflate; a custom layout must use the same view ids
     * that present looks up.
     */
    public static String LAYOUT_ID = "start_app_layout_id";

    public FsStartAppNativeBannerProvider(FsAd ad, Context context, FsAdPlace place, FsAdUnit unit) {
        super(ad, context, place, unit);
    }

    @Override
    public void present(ViewGroup parent, Bundle bundle) {

        if (getStatus() != ProviderStatus.LOADED) return;
        setStatus(ProviderStatus.OPENING);

        int layoutId = bundle.getInt(LAYOUT_ID);
        // Bundle.getInt returns 0 for a missing key, so a bundle without LAYOUT_ID, such as an
        // empty one, falls back to the default layout.
        if (layoutId == 0) layoutId = R.layout.view_startapp_native_60;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);
        // The view is added before the ad list is checked, so it is attached even when there is no
        // ad to fill it.
        parent.addView(view);

        StartAppNativeAd nativeAd = getNativeAd();
        if (nativeAd == null || nativeAd.getNativeAds().size() == 0) return;

        NativeAdDetails adDetails = nativeAd.getNativeAds().get(0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvBody = view.findViewById(R.id.tvBody);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        Button btnCallToAction = view.findViewById(R.id.btnCallToAction);
        TextView tvSponsored = view.findViewById(R.id.tvSponsored);

        ivIcon.setImageBitmap(adDetails.getImageBitmap());

        tvTitle.setText(adDetails.getTitle());
        tvBody.setText(adDetails.getDescription());
        btnCallToAction.setText(adDetails.isApp() ? R.string.adv_startapp_button_install : R.string.adv_startapp_button_open);
        // Button taps are forwarded to the root view, which registerViewForInteraction below makes
        // the ad's click target.
        btnCallToAction.setOnClickListener(v -> view.performClick());

        adDetails.registerViewForInteraction(view);

        RatingView ratingView = view.findViewById(R.id.ratingView);
        TextView tvInstalls = view.findViewById(R.id.tvInstalls);
        TextView tvDisableAd = view.findViewById(R.id.tvDisableAd);

        // Rating and installs views may be absent from a layout, hence the null checks; with no
        // install count the installs text is hidden.
        if (ratingView != null) {
            ratingView.setRating(adDetails.getRating());
        }
        if (tvInstalls != null) {
            if (adDetails.getInstalls() != null) {
                tvInstalls.setText(view.getContext().getString(R.string.adv_startapp_downloads, adDetails.getInstalls()));
            } else {
                tvInstalls.setVisibility(View.GONE);
            }
        }

        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.StartAppNativeBanner;
    }
}
