/*
 * Connects a read-row holder to its views: the constructor looks up nine views by id in the row's
 * root view and stores each one in a field of the holder, and unbind() sets them back to null.
 * Each binder serves one holder, and unbind() may run only once after construction.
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

/**
 * Binder for read rows. It has no read_layout lookup, so list_item_readed_like needs only these
 * nine ids.
 */
public class IncomingLikesAdapter$ReadedItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeat call is detected; until then this binder keeps
     * the holder reachable.
     */
    private IncomingLikesAdapter.ReadedItemViewHolder target;

    @UiThread
    public IncomingLikesAdapter$ReadedItemViewHolder_ViewBinding(IncomingLikesAdapter.ReadedItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of a different type.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.llOnline, "field 'mLlOnline'", LinearLayout.class);
        // The quoted field name is used only in the error message when the view is missing or of
        // the wrong type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvCityAge = Utils.findRequiredViewAsType(source, R.id.tvCityAge, "field 'mTvCityAge'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'mIvLike'", ImageView.class);
        target.mLlLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'mLlLike'", LinearLayout.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'mLlParent'", LinearLayout.class);
        target.mSwipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRevealLayout'", SwipeRevealLayout.class);
        target.mLlDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mLlDeleteLayout'", LinearLayout.class);
    }

    /**
     * Subclasses must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the guard and the clearing below still reach the holder after
        // this.target is nulled.
        IncomingLikesAdapter.ReadedItemViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to its views.
        target.mIvAvatar = null;
        target.mLlOnline = null;
        target.mTvName = null;
        target.mTvCityAge = null;
        target.mIvLike = null;
        target.mLlLike = null;
        target.mLlParent = null;
        target.mSwipeRevealLayout = null;
        // Nine fields are cleared, one per lookup in the constructor; this holder has no
        // read-layout field to clear.
        target.mLlDeleteLayout = null;
    }
}
