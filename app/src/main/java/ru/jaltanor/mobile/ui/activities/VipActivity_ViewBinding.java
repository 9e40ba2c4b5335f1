/*
 * Finds VipActivity's state containers, advantage rows, images and text views by id, and writes
 * them into the activity's fields. Clicks on tvNext, tvBuy, tvComplete, ivBack and ivClose go to
 * the activity's matching handler. Every lookup is required, so a layout missing any id, or
 * holding a view of another type, makes construction throw. unbind nulls the fields and detaches
 * those five listeners through references this object keeps, because the clickable views have no
 * field in the activity.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ru.jaltanor.mobile.R;

/**
 * Binds VipActivity's views and click handlers (ButterKnife's generated form). unbind clears them and may
 * run only once.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound mark.
   */
  private VipActivity target;

  /**
   * Only these five views get listeners; they are kept here because the activity has no fields for
   * them and unbind must reach them.
   */
  private View tvNextView;
  private View tvBuyView;
  private View tvCompleteView;
  private View ivBackView;
  private View ivCloseView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each description names its field and ends up in the exception message when the id is absent
    // or the cast fails.
    target.rlStateSuccess = Utils.findRequiredViewAsType(source, R.id.rlStateSuccess, "field 'rlStateSuccess'", RelativeLayout.class);
    target.ivSuccessBg = Utils.findRequiredViewAsType(source, R.id.ivSuccessBg, "field 'ivSuccessBg'", ImageView.class);
    target.llListItemLenta = Utils.findRequiredViewAsType(source, R.id.llListItemLenta, "field 'llListItemLenta'", LinearLayout.class);
    target.rlStateSolo = Utils.findRequiredViewAsType(source, R.id.rlStateSolo, "field 'rlStateSolo'", RelativeLayout.class);
    target.rlAdvantageIncomingLikes = Utils.findRequiredViewAsType(source, R.id.rlAdvantageIncomingLikes, "field 'rlAdvantageIncomingLikes'", RelativeLayout.class);
    target.ivSoloAdvantageIncomingLikes = Utils.findRequiredViewAsType(source, R.id.ivSoloAdvantageIncomingLikes, "field 'ivSoloAdvantageIncomingLikes'", ImageView.class);
    target.rlAdvantageProfile = Utils.findRequiredViewAsType(source, R.id.rlAdvantageProfile, "field 'rlAdvantageProfile'", RelativeLayout.class);
    target.ivSoloAdvantageProfile = Utils.findRequiredViewAsType(source, R.id.ivSoloAdvantageProfile, "field 'ivSoloAdvantageProfile'", ImageView.class);
    target.rlAdvantageChat = Utils.findRequiredViewAsType(source, R.id.rlAdvantageChat, "field 'rlAdvantageChat'", RelativeLayout.class);
    target.ivSoloAdvantageChat = Utils.findRequiredViewAsType(source, R.id.ivSoloAdvantageChat, "field 'ivSoloAdvantageChat'", ImageView.class);
    target.rlAdvantageNoAds = Utils.findRequiredViewAsType(source, R.id.rlAdvantageNoAds, "field 'rlAdvantageNoAds'", RelativeLayout.class);
    target.ivSoloAdvantageNoAds = Utils.findRequiredViewAsType(source, R.id.ivSoloAdvantageNoAds, "field 'ivSoloAdvantageNoAds'", ImageView.class);
    target.rlAdvantageRecommendations = Utils.findRequiredViewAsType(source, R.id.rlAdvantageRecommendations, "field 'rlAdvantageRecommendations'", RelativeLayout.class);
    target.ivSoloAdvantageRecommendations = Utils.findRequiredViewAsType(source, R.id.ivSoloAdvantageRecommendations, "field 'ivSoloAdvantageRecommendations'", ImageView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tvConditions, "field 'tvConditions'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.ivMyAvatar, "field 'ivMyAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClickNext'");
    tvNextView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks on any debounced view until the main
    // thread re-enables clicking, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five handlers take no argument, so each listener just calls its own method on the
        // captured target.
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onClickBuy'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplete, "method 'onComplete'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Copies target and nulls the field before clearing anything, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views past unbind; reading them
    // afterwards gives null.
    target.rlStateSuccess = null;
    target.ivSuccessBg = null;
    target.llListItemLenta = null;
    target.rlStateSolo = null;
    target.rlAdvantageIncomingLikes = null;
    target.ivSoloAdvantageIncomingLikes = null;
    target.rlAdvantageProfile = null;
    target.ivSoloAdvantageProfile = null;
    target.rlAdvantageChat = null;
    target.ivSoloAdvantageChat = null;
    target.rlAdvantageNoAds = null;
    target.ivSoloAdvantageNoAds = null;
    target.rlAdvantageRecommendations = null;
    target.ivSoloAdvantageRecommendations = null;
    target.rlStateList = null;
    target.tvConditions = null;
    target.ivAvatar = null;
    target.ivMyAvatar = null;

    // Each listener captures the activity, so detaching it drops the view's reference to the
    // activity. All five views are non-null here, because the constructor either set them or
    // threw.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
