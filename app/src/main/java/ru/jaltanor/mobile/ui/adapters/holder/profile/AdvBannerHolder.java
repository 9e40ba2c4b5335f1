/*
 * Puts an ad into a profile block's container. The first bind has FsAdManager present an ad for
 * the block's place and saves the added child on the block, and later binds move that saved view
 * here. The disable-ad label forwards taps to the click listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.models.profile.AdvBlockBanner;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

/**
 * Shows the ad banner of the block's place. The ad view is kept on the block, so rebinding the
 * same block reuses it instead of requesting a new ad.
 */
public class AdvBannerHolder extends BlockHolder {

    @Inject
    FsAdManager adManager;

    FrameLayout flAdContainer;
    TextView tvDisableAd;

    public AdvBannerHolder(View itemView) {
        super(itemView);
        Fotostrana.getAppComponent().inject(this);
        flAdContainer = itemView.findViewById(R.id.flAdContainer);
        tvDisableAd = itemView.findViewById(R.id.tvDisableAd);
    }

    public void bind(AdvBlockBanner block, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        // Emptied so the previous block's ad leaves this reused holder.
        flAdContainer.removeAllViews();

        if (block.getAdView() == null) {
            adManager.getAd().present(block.getPlaceName(), flAdContainer, new Bundle());
            // If present added nothing, getChildAt returns null and the next bind asks for an ad
            // again.
            block.setAdView(flAdContainer.getChildAt(0));
        } else {
            // A view can have only one parent, and adding it while it is attached elsewhere
            // throws.
            if (block.getAdView().getParent() != null) {
                ((ViewGroup) block.getAdView().getParent()).removeView(block.getAdView());
            }
            flAdContainer.addView(block.getAdView());
        }

        tvDisableAd.setOnClickListener(view -> clickListener.onDisableAdClick());
    }
}
