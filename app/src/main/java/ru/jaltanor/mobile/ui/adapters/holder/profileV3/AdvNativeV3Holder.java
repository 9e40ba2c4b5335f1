/*
 * Shows a native ad inside a rounded wrapper row of the profile block list and caches the rendered
 * view on the block for later binds. bind clears the container. It then either has adManager
 * present an ad and stores the container's first child at once, or moves the block's cached view
 * out of its previous parent into this container.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.models.profileV3.AdvNativeV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class AdvNativeV3Holder extends BlockV3Holder {

    @Inject
    FsAdManager adManager;

    LinearLayout llWrapper;
    FrameLayout flAdContainer;

    public AdvNativeV3Holder(@NonNull View itemView) {
        super(itemView);
        Fotostrana.getAppComponent().inject(this);
        llWrapper = itemView.findViewById(R.id.llWrapper);
        flAdContainer = itemView.findViewById(R.id.flAdContainer);
        // The wrapper clips its children to its background outline, so ad content cannot draw past
        // the wrapper's shape.
        llWrapper.setClipToOutline(true);
    }

    public void bind(AdvNativeV3Block block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        flAdContainer.removeAllViews();

        if (block.getAdView() == null) {
            adManager.getAd().present(block.getPlaceName(), flAdContainer, new Bundle());
            // The child is read right after present returns, not in a posted runnable. If present
            // has added nothing by then, null is stored and the next bind presents again.
            block.setAdView(flAdContainer.getChildAt(0));
        } else {
            // The cached view must leave its old parent first, because addView throws when the
            // view still has one.
            if (block.getAdView().getParent() != null) {
                ((ViewGroup)block.getAdView().getParent()).removeView(block.getAdView());
            }

            flAdContainer.addView(block.getAdView());
        }
    }
}
