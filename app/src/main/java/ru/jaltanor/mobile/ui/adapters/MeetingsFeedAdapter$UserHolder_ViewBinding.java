/*
 * Looks up every view a UserHolder reads under the given root and stores each one in the holder's
 * field of the same role: the photo pager and its indicator, two tutorial overlays, text labels,
 * containers and action buttons. Unbind sets them all back to null. Binding happens once, in the
 * holder's constructor, before any bind call touches these fields. Unbind can run only once:
 * afterwards the target is null and another call throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

public class MeetingsFeedAdapter$UserHolder_ViewBinding implements Unbinder {
  private MeetingsFeedAdapter.UserHolder target;

  @UiThread
  public MeetingsFeedAdapter$UserHolder_ViewBinding(MeetingsFeedAdapter.UserHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing under source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", PagerWSwipe.class);
    target.mPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.mPhotoIndicator, "field 'mPhotoIndicator'", PhotoIndicatorView.class);
    target.llIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.llIndicatorContainer, "field 'llIndicatorContainer'", LinearLayout.class);
    target.rlSwipeTutorial = Utils.findRequiredViewAsType(source, R.id.rlSwipeTutorial, "field 'rlSwipeTutorial'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.llOnline, "field 'llOnline'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", CoordinatorLayout.class);
    // From here on, ids and field names differ (llBottomBar goes into mLlBottomBar, llLike into an
    // ImageButton field), so match by id when editing the layout.
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'mLlBottomBar'", LinearLayout.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btnSendMessage, "field 'btnSendMessage'", Button.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'mLlLike'", ImageButton.class);
    target.mLlDislike = Utils.findRequiredViewAsType(source, R.id.llDislike, "field 'mLlDislike'", ImageButton.class);
    target.mRlPhotoTutorial = Utils.findRequiredViewAsType(source, R.id.rlPhotoTutorial, "field 'mRlPhotoTutorial'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingsFeedAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any repeat call.
    this.target = null;

    target.pager = null;
    target.mPhotoIndicator = null;
    target.llIndicatorContainer = null;
    target.rlSwipeTutorial = null;
    target.tvName = null;
    target.llOnline = null;
    target.tvCity = null;
    target.clRoot = null;
    target.mLlBottomBar = null;
    target.btnSendMessage = null;
    target.mLlLike = null;
    target.mLlDislike = null;
    target.mRlPhotoTutorial = null;
  }
}
