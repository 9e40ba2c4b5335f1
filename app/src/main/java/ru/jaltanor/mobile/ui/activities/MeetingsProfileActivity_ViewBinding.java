/*
 * Looks up MeetingsProfileActivity's views by id under a source view, stores them in the
 * activity's fields, and attaches click listeners that call the activity's handlers. unbind undoes
 * both steps. The constructor must run after the activity's layout is in place, because every
 * lookup is required and throws when an id is missing or the view has another type. Views that get
 * a handler are also kept in this object's own fields, so that unbind can still reach them to
 * detach listeners once the activity's fields are cleared.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.components.VipView;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

/**
 * Binds MeetingsProfileActivity's views and click handlers (ButterKnife's generated form). unbind clears them and may
 * run only once.
 */
public class MeetingsProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound mark.
   */
  private MeetingsProfileActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. btnBack and btnShowUserProfile
   * have no field in the activity, so these are the only references to them here.
   */
  private View btnBackView;
  private View llBuyView;
  private View ibLikeView;
  private View ibDislikeView;
  private View tvShowMoreView;
  private View llSendMessageView;
  private View btnShowUserProfileView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   */
  public MeetingsProfileActivity_ViewBinding(MeetingsProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingsProfileActivity_ViewBinding(final MeetingsProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    // tvShowMore is looked up as a plain View and then cast, because the same id also gets a click
    // handler further down. The description string names both uses for the exception message.
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'mTvShowMore' and method 'onViewClicked'");
    target.mTvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'mTvShowMore'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.llOnline, "field 'mLlOnline'", LinearLayout.class);
    target.mTvGoals = Utils.findRequiredViewAsType(source, R.id.tvGoals, "field 'mTvGoals'", TextView.class);
    target.mLlGoals = Utils.findRequiredViewAsType(source, R.id.llGoals, "field 'mLlGoals'", LinearLayout.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'mTvAbout'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mRlButtons = Utils.findRequiredViewAsType(source, R.id.rlButtons, "field 'mRlButtons'", RelativeLayout.class);
    target.mVipView = Utils.findRequiredViewAsType(source, R.id.vipView, "field 'mVipView'", VipView.class);
    target.mMPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.mPhotoIndicator, "field 'mMPhotoIndicator'", PhotoIndicatorView.class);
    target.mLlTransparent = Utils.findRequiredViewAsType(source, R.id.llTransparent, "field 'mLlTransparent'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'mTvCost'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvStrike = Utils.findRequiredViewAsType(source, R.id.tvStrike, "field 'mTvStrike'", TextView.class);
    // llBuy, ibLike, ibDislike and llSendMessage follow the same lookup-then-cast pattern as
    // tvShowMore.
    view = Utils.findRequiredView(source, R.id.llBuy, "field 'mLlBuy' and method 'onBuyClicked'");
    target.mLlBuy = Utils.castView(view, R.id.llBuy, "field 'mLlBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibLike, "field 'mIbLike' and method 'onLikeClicked'");
    target.mIbLike = Utils.castView(view, R.id.ibLike, "field 'mIbLike'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibDislike, "field 'mIbDislike' and method 'onDislikeClicked'");
    target.mIbDislike = Utils.castView(view, R.id.ibDislike, "field 'mIbDislike'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.llSendMessage, "field 'mLlSendMessage' and method 'onViewClicked'");
    target.mLlSendMessage = Utils.castView(view, R.id.llSendMessage, "field 'mLlSendMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClicked'");
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks on any debounced view until the main
    // thread re-enables clicking, so a quick double tap runs the handler once. Each listener
    // captures target and calls it directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // llBuy is looked up a second time for its listener; the same id under the same source yields
    // the view already stored in mLlBuy.
    view = Utils.findRequiredView(source, R.id.llBuy, "method 'onBuyClicked'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibLike, "method 'onLikeClicked'");
    ibLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibDislike, "method 'onDislikeClicked'");
    ibDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDislikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowMore, "method 'onViewClicked'");
    tvShowMoreView = view;
    // tvShowMore, llSendMessage and btnShowUserProfile all call onViewClicked with the clicked
    // view, so that handler has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendMessage, "method 'onViewClicked'");
    llSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowUserProfile, "method 'onViewClicked'");
    btnShowUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target and nulls the field before clearing anything, so a second unbind throws
    // instead of running again.
    MeetingsProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views past unbind; reading any of
    // them afterwards gives null.
    target.mLlContent = null;
    target.mTvShowMore = null;
    target.mTvName = null;
    target.mLlOnline = null;
    target.mTvGoals = null;
    target.mLlGoals = null;
    target.mTvAbout = null;
    target.mTvCity = null;
    target.mImage = null;
    target.mRlButtons = null;
    target.mVipView = null;
    target.mMPhotoIndicator = null;
    target.mLlTransparent = null;
    target.mTvCost = null;
    target.mTvTitle = null;
    target.mTvStrike = null;
    target.mLlBuy = null;
    target.mIbLike = null;
    target.mIbDislike = null;
    target.mLlSendMessage = null;

    // Each listener captures the activity, so detaching it drops the view's reference to the
    // activity. Every stored view is non-null here, because the constructor either set it or
    // threw.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    llBuyView.setOnClickListener(null);
    llBuyView = null;

    ibLikeView.setOnClickListener(null);
    ibLikeView = null;

    ibDislikeView.setOnClickListener(null);
    ibDislikeView = null;

    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;

    llSendMessageView.setOnClickListener(null);
    llSendMessageView = null;

    btnShowUserProfileView.setOnClickListener(null);
    btnShowUserProfileView = null;
  }
}
