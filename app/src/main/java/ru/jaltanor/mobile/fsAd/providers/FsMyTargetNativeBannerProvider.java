/*
 * Renders a loaded myTarget native ad into a container the caller supplies. It inflates a layout,
 * fills the layout's views from the ad's promo banner, then registers those views with the SDK so
 * it can handle clicks. Loading and the NativeAd instance come from FsMyTargetNativeProvider; this
 * subclass only adds the ViewGroup form of present. The status goes from LOADED to OPENING, then
 * to OPENED once the views are registered.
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

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.views.MediaAdView;

import java.util.ArrayList;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMyTargetNativeBannerProvider extends FsMyTargetNativeProvider {

    /**
     * Bundle key for a layout resource id passed to present; the layout is read with the ids
     * tvTitle, tvBody, ivIcon, tvSponsored, tvAge and btnCallToAction, while tvUrl and
     * nativeads_media_view are checked for null as optional.
     */
    public static String LAYOUT_ID = "mytarget_layout_id";

    public FsMyTargetNativeBannerProvider(FsAd ad,
                                          Context context,
                                          FsAdPlace place,
                                          FsAdUnit unit) {
        super(ad, context, place, unit);
    }

    @Override
    public void present(ViewGroup container, Bundle extras) {
        if (getStatus() != ProviderStatus.LOADED)
            return;

        setStatus(ProviderStatus.OPENING);

        // extras must be non-null here; an absent key reads as 0, which selects the default
        // view_mytarget_native_96 layout.
        int nativeLayout = extras.getInt(LAYOUT_ID);
        nativeLayout = nativeLayout == 0 ? R.layout.view_mytarget_native_96 : nativeLayout;
        // Inflated with attachToRoot false and then added explicitly, so each call appends another
        // view instead of replacing earlier ones.
        View nativeBannerView =
                LayoutInflater.from(container.getContext()).inflate(nativeLayout,
                        container, false);
        container.addView(nativeBannerView);

        NativeAd nativeAd = getMyTargetAd();
        // The banner is read from the NativeAd itself, not from the copy the superclass stores in
        // onLoad.
        NativePromoBanner banner = nativeAd.getBanner();

        TextView tvTitle = (TextView) nativeBannerView.findViewById(R.id.tvTitle);
        TextView tvBody = (TextView) nativeBannerView.findViewById(R.id.tvBody);
        ImageView imageIcon = (ImageView) nativeBannerView.findViewById(R.id.ivIcon);
        TextView tvSponsored = (TextView) nativeBannerView.findViewById(R.id.tvSponsored);
        TextView ageRestriction = (TextView) nativeBannerView.findViewById(R.id.tvAge);
        Button btnCallToAction = (Button) nativeBannerView.findViewById(R.id.btnCallToAction);
        TextView url = (TextView) nativeBannerView.findViewById(R.id.tvUrl);
        MediaAdView mediaAdView = (MediaAdView) nativeBannerView.findViewById(R.id.nativeads_media_view);

        // Each field is filled in its own try block, so a NullPointerException while reading one
        // banner field hides only that view and the other fields are still filled; for example, a
        // null icon object hides the icon view.
        try {tvTitle.setText(banner.getTitle());} catch (NullPointerException e) {tvTitle.setVisibility(View.GONE);}
        try{tvBody.setText(banner.getDescription());} catch (NullPointerException e) {tvBody.setVisibility(View.GONE);}
        try{imageIcon.setImageBitmap(banner.getIcon().getBitmap());} catch (NullPointerException e) {imageIcon.setVisibility(View.GONE);}
        // Unlike the other fields, the sponsored label stays visible when reading it fails.
        try{tvSponsored.setText(banner.getAdvertisingLabel()); } catch (NullPointerException e) {};
        try{ageRestriction.setText(banner.getAgeRestrictions()); } catch (NullPointerException e) {ageRestriction.setVisibility(View.GONE);};
        // tvUrl may be absent from the layout, in which case the domain is skipped entirely.
        if (url != null) {try{url.setText(banner.getDomain()); } catch (NullPointerException e) {url.setVisibility(View.GONE);};}

        // views registered as clickable parts of the ad
        ArrayList<View> viewList = new ArrayList<>();
        // The call-to-action button is registered as clickable even though its text is not set
        // here.
        viewList.add(btnCallToAction);
        viewList.add(tvTitle);
        viewList.add(tvBody);
        viewList.add(imageIcon);
        if (url != null) viewList.add(url);
        if (mediaAdView != null) viewList.add(mediaAdView);

        // Clicks on these views are reported through the NativeAdListener set in the superclass,
        // whose onClick sets CLICKED.
        nativeAd.registerView(nativeBannerView, viewList);

        // OPENED is set synchronously here, because the superclass's onShow does not change the
        // status.
        setStatus(ProviderStatus.OPENED);
    }

}
