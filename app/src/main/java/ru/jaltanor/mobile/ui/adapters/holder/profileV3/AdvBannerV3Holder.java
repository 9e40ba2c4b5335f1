/*
 * Shows an ad in a row of the profile block list and keeps the rendered ad view on the block, so a
 * rebound row reuses it instead of calling present again. The constructor injects adManager
 * through the application component and finds the container and the disable-ad text. bind either
 * asks the manager to present an ad into the container or reattaches the cached view, then sends
 * disable-ad taps to the listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.models.profileV3.AdvBannerV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class AdvBannerV3Holder extends BlockV3Holder {

    @Inject
    FsAdManager adManager;

    FrameLayout flAdContainer;
    TextView tvDisableAd;

    public AdvBannerV3Holder(@NonNull View itemView) {
        super(itemView);
        // Injection has to run before bind, because bind reads adManager and the field stays null
        // until this call fills it.
        Fotostrana.getAppComponent().inject(this);
        this.flAdContainer = itemView.findViewById(R.id.flAdContainer);
        this.tvDisableAd = itemView.findViewById(R.id.tvDisableAd);
    }

    public void bind(AdvBannerV3Block block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        // Clearing first keeps a recycled row from showing the previous block's ad next to the new
        // one.
        flAdContainer.removeAllViews();

        if (block.getAdView() == null) {
            adManager.getAd().present(block.getPlaceName(), flAdContainer, new Bundle());
            // The first child is read in a posted runnable, so it is cached only on a later
            // main-thread turn, after present has had a chance to add it. If the container is
            // still empty then, getChildAt(0) returns null and the next bind presents again.
            flAdContainer.post(() -> block.setAdView(flAdContainer.getChildAt(0)));

        } else {
            // A view can have only one parent, and addView throws while it is still attached to
            // another row's container, so it is detached first.
            if (block.getAdView().getParent() != null) {
                ((ViewGroup)block.getAdView().getParent()).removeView(block.getAdView());
            }
            flAdContainer.addView(block.getAdView());
        }

        tvDisableAd.setOnClickListener((view)-> callbacks.onDisableAdClick());
    }
}
