/*
 * Connects six row views to LikesMutualAdapter's item holder by resource id, and later disconnects
 * them. Unlike the V2 holder it binds no buy button, so the layout needs views only under the ids
 * ivAvatar, ivNew, ivOnline, tvName, tvCityAge and superlike. Unbind nulls all six fields and the
 * kept holder, and calling it twice throws.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class LikesMutualAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; its null state is what the check in unbind reads.
     */
    private LikesMutualAdapter.ItemViewHolder target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a layout mismatch
     * fails when the holder is created.
     */
    public LikesMutualAdapter$ItemViewHolder_ViewBinding(LikesMutualAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCityAge = Utils.findRequiredViewAsType(source, R.id.tvCityAge, "field 'tvCityAge'", TextView.class);
        target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LikesMutualAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first means a second unbind throws instead of silently
        // repeating the clearing.
        this.target = null;
        target.mIvAvatar = null;
        target.ivNew = null;
        target.ivOnline = null;
        target.tvName = null;
        target.tvCityAge = null;
        target.superlike = null;
    }
}
