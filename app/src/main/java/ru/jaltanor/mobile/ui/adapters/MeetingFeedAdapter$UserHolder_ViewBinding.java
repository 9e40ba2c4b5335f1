/*
 * Fills every view field of a MeetingFeedAdapter.UserHolder from its inflated item view in one
 * pass, then nulls the same fields in unbind so the holder no longer references the views. The
 * constructor must run first, and unbind only once. Each lookup throws an exception naming the
 * field when an id is missing or the view is not of the requested type, so the layout must provide
 * all of them with matching types.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

public class MeetingFeedAdapter$UserHolder_ViewBinding implements Unbinder {
  private MeetingFeedAdapter.UserHolder target;

  public MeetingFeedAdapter$UserHolder_ViewBinding(MeetingFeedAdapter.UserHolder target,
      View source) {
    // target is the only state kept; unbind needs it to reach the fields again.
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", PagerWSwipe.class);
    target.mPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.mPhotoIndicator, "field 'mPhotoIndicator'", PhotoIndicatorView.class);
    target.llIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.llIndicatorContainer, "field 'llIndicatorContainer'", LinearLayout.class);
    // These three tap zones, and llOnline below, use findRequiredView without a type, so any View
    // in the layout is accepted; only their presence is checked.
    target.controlPrevPhoto = Utils.findRequiredView(source, R.id.controlPrevPhoto, "field 'controlPrevPhoto'");
    target.controlNextPhoto = Utils.findRequiredView(source, R.id.controlNextPhoto, "field 'controlNextPhoto'");
    target.controlOpenProfile = Utils.findRequiredView(source, R.id.controlOpenProfile, "field 'controlOpenProfile'");
    // The view with this id must be a ConstraintLayout in the layout, or the cast check throws.
    target.rlSwipeTutorial = Utils.findRequiredViewAsType(source, R.id.rlSwipeTutorial, "field 'rlSwipeTutorial'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llOnline = Utils.findRequiredView(source, R.id.llOnline, "field 'llOnline'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // Here clRoot is a CoordinatorLayout, while the other two holders bind the same id as
    // LinearLayout or RelativeLayout; each holder kind inflates its own layout in
    // MeetingFeedAdapter.onCreateViewHolder.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", CoordinatorLayout.class);
    // Fields mLlBottomBar, mLlLike and mLlDislike are filled from ids llBottomBar, llLike and
    // llDislike; the like and dislike views must be ImageButton.
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'mLlBottomBar'", ConstraintLayout.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'mLlLike'", ImageButton.class);
    target.mLlDislike = Utils.findRequiredViewAsType(source, R.id.llDislike, "field 'mLlDislike'", ImageButton.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btnSendMessage, "field 'btnSendMessage'", ImageButton.class);
    target.superlikeBg = Utils.findRequiredViewAsType(source, R.id.superlikeBg, "field 'superlikeBg'", ImageButton.class);
    target.superlikeBadge = Utils.findRequiredViewAsType(source, R.id.superlikeBadge, "field 'superlikeBadge'", TextView.class);
    target.superlikeShine = Utils.findRequiredViewAsType(source, R.id.superlikeShine, "field 'superlikeShine'", ImageView.class);
    target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
    target.superlikeCardStatus = Utils.findRequiredViewAsType(source, R.id.superlikeCardStatus, "field 'superlikeCardStatus'", ImageView.class);
    target.superlikeCardStatusIcon = Utils.findRequiredViewAsType(source, R.id.superlikeCardStatusIcon, "field 'superlikeCardStatusIcon'", ImageView.class);
    target.superlikeTooltip = Utils.findRequiredViewAsType(source, R.id.superlikeTooltip, "field 'superlikeTooltip'", LinearLayout.class);
    target.superlikeTooltipTriangle = Utils.findRequiredViewAsType(source, R.id.superlikeTooltipTriangle, "field 'superlikeTooltipTriangle'", ImageView.class);
    target.closeTooltip = Utils.findRequiredViewAsType(source, R.id.closeTooltip, "field 'closeTooltip'", ImageView.class);
    target.superlikeTooltipText = Utils.findRequiredViewAsType(source, R.id.superlikeTooltipText, "field 'superlikeTooltipText'", TextView.class);
    // The three appearing overlays are FrameLayout containers; UserHolder.bind sets their alpha to
    // 0 on every bind.
    target.ivAppearingLike = Utils.findRequiredViewAsType(source, R.id.ivAppearingLike, "field 'ivAppearingLike'", FrameLayout.class);
    target.ivAppearingDislike = Utils.findRequiredViewAsType(source, R.id.ivAppearingDislike, "field 'ivAppearingDislike'", FrameLayout.class);
    target.ivAppearingSuperlike = Utils.findRequiredViewAsType(source, R.id.ivAppearingSuperlike, "field 'ivAppearingSuperlike'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MeetingFeedAdapter.UserHolder target = this.target;
    // Throws IllegalStateException on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder stops keeping these views reachable after unbind.
    target.pager = null;
    target.mPhotoIndicator = null;
    target.llIndicatorContainer = null;
    target.controlPrevPhoto = null;
    target.controlNextPhoto = null;
    target.controlOpenProfile = null;
    target.rlSwipeTutorial = null;
    target.tvName = null;
    target.llOnline = null;
    target.tvCity = null;
    target.clRoot = null;
    target.mLlBottomBar = null;
    target.mLlLike = null;
    target.mLlDislike = null;
    target.btnSendMessage = null;
    target.superlikeBg = null;
    target.superlikeBadge = null;
    target.superlikeShine = null;
    target.superlike = null;
    target.superlikeCardStatus = null;
    target.superlikeCardStatusIcon = null;
    target.superlikeTooltip = null;
    target.superlikeTooltipTriangle = null;
    target.closeTooltip = null;
    target.superlikeTooltipText = null;
    target.ivAppearingLike = null;
    target.ivAppearingDislike = null;
    target.ivAppearingSuperlike = null;
  }
}
