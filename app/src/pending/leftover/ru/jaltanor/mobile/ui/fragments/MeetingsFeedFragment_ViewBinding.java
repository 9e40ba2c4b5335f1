/*
 * Binds the fields and click handlers of a MeetingsFeedFragment to views in its inflated layout,
 * and later undoes that binding. The constructor looks up each required view by id under the given
 * root, casts it to the field's type and stores it on the fragment. For the five clickable views
 * it also keeps its own reference, so that unbind can remove their listeners later. unbind clears
 * the fragment's fields, detaches those listeners and marks the binding as cleared, so it works
 * once per binding.
 */
package ru.jaltanor.mobile.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yuyakaido.android.cardstackview.CardStackView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.components.VipTrialView;
import ru.jaltanor.mobile.ui.components.VipView;

public class MeetingsFeedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards means the binding is already cleared, which
   * unbind checks before doing anything.
   */
  private MeetingsFeedFragment target;

  /**
   * This and the next four fields keep the clickable views, because unbind must reach them to
   * remove listeners even though three of them have no field on the fragment.
   */
  private View tvCancelView;

  private View btnAcceptView;

  private View btnAgreeView;

  private View ivFilterView;

  private View ivLikesView;

  @UiThread
  public MeetingsFeedFragment_ViewBinding(final MeetingsFeedFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that also gets a click listener.
    View view;
    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.cardStackView, "field 'cardStackView'", CardStackView.class);
    target.mLlCounter = Utils.findRequiredViewAsType(source, R.id.llCounter, "field 'mLlCounter'", LinearLayout.class);
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'mTvCounter'", TextView.class);
    target.mVipView = Utils.findRequiredViewAsType(source, R.id.vipView, "field 'mVipView'", VipView.class);
    target.cvGreetings = Utils.findRequiredViewAsType(source, R.id.cvGreetings, "field 'cvGreetings'", CardView.class);
    target.cvPopup = Utils.findRequiredViewAsType(source, R.id.cvPopup, "field 'cvPopup'", CardView.class);
    target.tvPopupText = Utils.findRequiredViewAsType(source, R.id.tvPopupText, "field 'tvPopupText'", TextView.class);
    target.mTvTutorialTitle = Utils.findRequiredViewAsType(source, R.id.tvTutorialTitle, "field 'mTvTutorialTitle'", TextView.class);
    target.mTvTutorialDescription = Utils.findRequiredViewAsType(source, R.id.tvTutorialDescription, "field 'mTvTutorialDescription'", TextView.class);
    // Found untyped first and cast separately, because the same view fills a field and carries a
    // click method; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onCancelDislikeClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to doClick, so a
    // fast double tap reaches the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDislikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptDislikeClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptDislikeClicked();
      }
    });
    target.mLlTutorialDislike = Utils.findRequiredViewAsType(source, R.id.llTutorialLike, "field 'mLlTutorialDislike'", LinearLayout.class);
    target.mVipTrialView = Utils.findRequiredViewAsType(source, R.id.vipTrialView, "field 'mVipTrialView'", VipTrialView.class);
    target.mTvPhotoPopupTitle = Utils.findRequiredViewAsType(source, R.id.tvPhotoPopupTitle, "field 'mTvPhotoPopupTitle'", TextView.class);
    target.mBtnUploadPhoto = Utils.findRequiredViewAsType(source, R.id.btnUploadPhoto, "field 'mBtnUploadPhoto'", Button.class);
    target.mIvClosePhotoPopup = Utils.findRequiredViewAsType(source, R.id.ivClosePhotoPopup, "field 'mIvClosePhotoPopup'", ImageView.class);
    target.mLlPhotoPopup = Utils.findRequiredViewAsType(source, R.id.llPhotoPopup, "field 'mLlPhotoPopup'", LinearLayout.class);
    target.mRlLikes = Utils.findRequiredViewAsType(source, R.id.rlLikes, "field 'mRlLikes'", RelativeLayout.class);
    target.mLlToolbarPhotoUploader = Utils.findRequiredViewAsType(source, R.id.llToolbarPhotoUploader, "field 'mLlToolbarPhotoUploader'", LinearLayout.class);
    // btnAgree, ivFilter and ivLikes only have click methods and no fragment field, so only the
    // local reference is stored.
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onAgreeClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onFilterClicked'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLikes, "method 'onLikesClicked'");
    ivLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesClicked();
      }
    });
  }

  /**
   * Reads and nulls target first, so a second call fails on the null check instead of touching
   * views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetingsFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStackView = null;
    target.mLlCounter = null;
    target.mTvCounter = null;
    target.mVipView = null;
    target.cvGreetings = null;
    target.cvPopup = null;
    target.tvPopupText = null;
    target.mTvTutorialTitle = null;
    target.mTvTutorialDescription = null;
    target.mTvCancel = null;
    target.btnAccept = null;
    target.mLlTutorialDislike = null;
    target.mVipTrialView = null;
    target.mTvPhotoPopupTitle = null;
    target.mBtnUploadPhoto = null;
    target.mIvClosePhotoPopup = null;
    target.mLlPhotoPopup = null;
    target.mRlLikes = null;
    target.mLlToolbarPhotoUploader = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the view no
    // longer keeps the fragment reachable.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivLikesView.setOnClickListener(null);
    ivLikesView = null;
  }
}
