/*
 * Connects the views of an unread incoming-like row to a NotReadedItemViewHolder for ButterKnife.
 * The constructor looks up each required view by id in the row and assigns it to the holder's
 * package-private field, and unbind clears those fields again. ButterKnife.bind in
 * IncomingLikesAdapter.BaseHolder finds this class by the holder's binary name.
 */
package ru.jaltanor.mobile.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class IncomingLikesAdapter$NotReadedItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what makes a second unbind fail.
     */
    private IncomingLikesAdapter.NotReadedItemViewHolder target;

    @UiThread
    public IncomingLikesAdapter$NotReadedItemViewHolder_ViewBinding(IncomingLikesAdapter.NotReadedItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing or the view has another type, so list_item_not_readed_like must contain all ten
        // ids with these types.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.llOnline, "field 'mLlOnline'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvCityAge = Utils.findRequiredViewAsType(source, R.id.tvCityAge, "field 'mTvCityAge'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'mIvLike'", ImageView.class);
        target.mLlLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'mLlLike'", LinearLayout.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'mLlParent'", LinearLayout.class);
        target.mSwipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRevealLayout'", SwipeRevealLayout.class);
        target.mLlDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mLlDeleteLayout'", LinearLayout.class);
        target.mLlReadLayout = Utils.findRequiredViewAsType(source, R.id.read_layout, "field 'mLlReadLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomingLikesAdapter.NotReadedItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields, so the binding cannot be reused, and each view
        // reference is nulled so the holder stops retaining the row's views.
        this.target = null;

        target.mIvAvatar = null;
        target.mLlOnline = null;
        target.mTvName = null;
        target.mTvCityAge = null;
        target.mIvLike = null;
        target.mLlLike = null;
        target.mLlParent = null;
        target.mSwipeRevealLayout = null;
        target.mLlDeleteLayout = null;
        target.mLlReadLayout = null;
    }
}
