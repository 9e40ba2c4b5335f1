/*
 * Connects the row views of LikesIncomingOutgoingV2Adapter's holder by resource id, and
 * ButterKnife.bind in the holder's constructor relies on this before any click listener is
 * attached. The constructor fills seven view fields from the row, and the holder's bind then
 * switches them between the opened and closed states. Unbind nulls every field and the kept
 * holder; a second call throws.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class LikesIncomingOutgoingV2Adapter$ItemViewHolder_ViewBinding implements Unbinder {
    private LikesIncomingOutgoingV2Adapter.ItemViewHolder target;

    /**
     * Each field is looked up once per holder. A missing id or a wrong view type throws at
     * construction rather than during bind.
     */
    public LikesIncomingOutgoingV2Adapter$ItemViewHolder_ViewBinding(LikesIncomingOutgoingV2Adapter.ItemViewHolder target, View source) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCityAge = Utils.findRequiredViewAsType(source, R.id.tvCityAge, "field 'tvCityAge'", TextView.class);
        target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
        // The holder sets a click listener on btnBuy right after binding, so this lookup must
        // succeed first. The button stays in the layout even for opened rows, where bind only
        // hides it.
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    }

    @Override
    public void unbind() {
        LikesIncomingOutgoingV2Adapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.mIvAvatar = null;
        target.ivNew = null;
        target.ivOnline = null;
        target.tvName = null;
        target.tvCityAge = null;
        target.superlike = null;
        target.btnBuy = null;
    }
}
