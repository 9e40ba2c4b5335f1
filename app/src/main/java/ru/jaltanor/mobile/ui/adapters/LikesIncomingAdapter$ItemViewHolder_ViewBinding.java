/*
 * Connects a row's views to the item holder of LikesIncomingAdapter by resource id, and later
 * disconnects them. The constructor keeps the holder and fills its five view fields from the
 * source view. Unbind nulls those fields and the kept holder. It may run only once per binding,
 * because a second call finds no holder and throws.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class LikesIncomingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private LikesIncomingAdapter.ItemViewHolder target;

    /**
     * Each lookup throws if the id is missing from the layout or the view is not of the stated
     * type, so a mismatch fails when the holder is created.
     */
    public LikesIncomingAdapter$ItemViewHolder_ViewBinding(LikesIncomingAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", RoundedImageView.class);
        // Here ivNew is a TextView, so the layout must hold a text view under that id.
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
        target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LikesIncomingAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The kept reference is dropped before the fields are cleared, so a repeated unbind trips
        // the check above.
        this.target = null;
        target.mIvAvatar = null;
        target.ivNew = null;
        target.ivOnline = null;
        target.superlike = null;
        target.tvName = null;
    }
}
