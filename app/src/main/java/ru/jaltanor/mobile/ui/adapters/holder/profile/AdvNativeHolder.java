/*
 * Puts a native ad into a profile block's container, like the banner holder but without a
 * disable-ad label. The first bind has FsAdManager present an ad for the block's place and saves
 * the added child on the block.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.models.profile.AdvBlockNative;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

/**
 * Shows the native ad of the block's place, kept on the block like the banner's.
 */
public class AdvNativeHolder extends BlockHolder {

    @Inject
    FsAdManager adManager;

    FrameLayout flAdContainer;

    public AdvNativeHolder(View itemView) {
        super(itemView);
        Fotostrana.getAppComponent().inject(this);
        flAdContainer = itemView.findViewById(R.id.flAdContainer);
    }

    public void bind(AdvBlockNative block, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        // Emptied so the previous block's ad leaves this reused holder.
        flAdContainer.removeAllViews();

        if (block.getAdView() == null) {
            adManager.getAd().present(block.getPlaceName(), flAdContainer, new Bundle());
            block.setAdView(flAdContainer.getChildAt(0));
        } else {
            // Detached first, since adding a view that still has a parent throws.
            if (block.getAdView().getParent() != null) {
                ((ViewGroup) block.getAdView().getParent()).removeView(block.getAdView());
            }
            flAdContainer.addView(block.getAdView());
        }
    }
}
