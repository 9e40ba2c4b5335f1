/*
 * Connects ProfileNewActivity's layout to its view fields and click handlers. The constructor
 * looks up each view by id under the given root and stores it on the activity. For four buttons it
 * also installs a debouncing click listener that forwards to a method of the activity, and it
 * keeps those views so unbind can detach the listeners. unbind nulls every field it set and may
 * run only once.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.ButtonSuperLike;

public class ProfileNewActivity_ViewBinding implements Unbinder {
  private ProfileNewActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the message button has no
   * field on the activity, so messageView is its only reference.
   */
  private View advDebugView;

  private View advDebugBlocksView;

  private View giftsView;

  private View messageView;

  public ProfileNewActivity_ViewBinding(ProfileNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileNewActivity_ViewBinding(final ProfileNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: one untyped lookup serves both the typed field and the
    // listener, and the error text names both.
    View view;
    target.mRlProfile = Utils.findRequiredViewAsType(source, R.id.prNewProfile, "field 'mRlProfile'", RelativeLayout.class);
    target.mTvProfileOnline = Utils.findRequiredViewAsType(source, R.id.tvProfileOnline, "field 'mTvProfileOnline'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnAdvDebug, "field 'btnAdvDebug' and method 'onShowAdvDebug'");
    target.btnAdvDebug = Utils.castView(view, R.id.btnAdvDebug, "field 'btnAdvDebug'", Button.class);
    advDebugView = view;
    // The debouncing listener ignores clicks that repeat before it re-enables, so a quick double
    // tap calls onShowAdvDebug once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAdvDebug();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdvDebugBlocks, "field 'btnAdvDebugBlocks' and method 'onClickAdvDebugBlocks'");
    target.btnAdvDebugBlocks = Utils.castView(view, R.id.btnAdvDebugBlocks, "field 'btnAdvDebugBlocks'", Button.class);
    advDebugBlocksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdvDebugBlocks();
      }
    });
    target.tvAdvDebug = Utils.findRequiredViewAsType(source, R.id.tvAdvDebug, "field 'tvAdvDebug'", TextView.class);
    target.rvBlocks = Utils.findRequiredViewAsType(source, R.id.rvBlocks, "field 'rvBlocks'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.online = Utils.findRequiredView(source, R.id.online, "field 'online'");
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", LinearLayout.class);
    target.llParentButtons = Utils.findRequiredViewAsType(source, R.id.llParentButtons, "field 'llParentButtons'", LinearLayout.class);
    target.superlikeIcon = Utils.findRequiredViewAsType(source, R.id.superlikeIcon, "field 'superlikeIcon'", ImageView.class);
    target.flGiftsClip = Utils.findRequiredViewAsType(source, R.id.flGiftsClip, "field 'flGiftsClip'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGifts, "field 'btnGifts' and method 'onBtnGiftsClick'");
    target.btnGifts = Utils.castView(view, R.id.btnGifts, "field 'btnGifts'", Button.class);
    giftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGiftsClick();
      }
    });
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    target.btnSuperLike = Utils.findRequiredViewAsType(source, R.id.btnSuperLike, "field 'btnSuperLike'", ButtonSuperLike.class);
    // Only the click handler is bound here; the activity gets no field for this button.
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onBtnMessageClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileNewActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlProfile = null;
    target.mTvProfileOnline = null;
    target.toolbar = null;
    target.btnAdvDebug = null;
    target.btnAdvDebugBlocks = null;
    target.tvAdvDebug = null;
    target.rvBlocks = null;
    target.tvName = null;
    target.tvAge = null;
    target.ivVip = null;
    target.online = null;
    target.clButtons = null;
    target.llParentButtons = null;
    target.superlikeIcon = null;
    target.flGiftsClip = null;
    target.btnGifts = null;
    target.btnLike = null;
    target.btnSuperLike = null;

    // Listeners are removed through the saved views because the activity fields are already null,
    // and the message button never had one.
    advDebugView.setOnClickListener(null);
    advDebugView = null;
    advDebugBlocksView.setOnClickListener(null);
    advDebugBlocksView = null;
    giftsView.setOnClickListener(null);
    giftsView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
