/*
 * Connects a VipView's child views to its fields and routes clicks on three of those views to the
 * view's single onViewClicked handler. The constructor looks up each id under source and casts it
 * to the field's type. It keeps the three clickable views in its own fields so that unbind can
 * detach their listeners later. unbind then nulls every field it filled; it may run only once.
 */
package ru.jaltanor.mobile.ui.components;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class VipView_ViewBinding implements Unbinder {
  private VipView target;

  /**
   * Held only so unbind can remove this view's click listener; the other two clickable views are
   * kept for the same reason.
   */
  private View btnGetVipView;

  private View ivCloseDialogView;

  private View ivCloseDialogSuccessView;

  @UiThread
  public VipView_ViewBinding(VipView target) {
    // Uses the VipView itself as the search root, so its children must already be inflated when
    // this runs.
    this(target, target);
  }

  @UiThread
  public VipView_ViewBinding(final VipView target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMsg1 = Utils.findRequiredViewAsType(source, R.id.tvMsg1, "field 'mTvMsg1'", TextView.class);
    target.mTvMsg2 = Utils.findRequiredViewAsType(source, R.id.tvMsg2, "field 'mTvMsg2'", TextView.class);
    target.mTvMsg3 = Utils.findRequiredViewAsType(source, R.id.tvMsg3, "field 'mTvMsg3'", TextView.class);
    // findRequiredView throws if the id is absent; the description string is what the exception
    // message names.
    view = Utils.findRequiredView(source, R.id.btnGetVip, "field 'mBtnGetVip' and method 'onViewClicked'");
    target.mBtnGetVip = Utils.castView(view, R.id.btnGetVip, "field 'mBtnGetVip'", Button.class);
    btnGetVipView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released, so rapid double taps reach the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method, so onViewClicked must tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mChbAutoVip = Utils.findRequiredViewAsType(source, R.id.chbAutoVip, "field 'mChbAutoVip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivCloseDialog, "field 'mIvCloseDialog' and method 'onViewClicked'");
    target.mIvCloseDialog = Utils.castView(view, R.id.ivCloseDialog, "field 'mIvCloseDialog'", ImageView.class);
    ivCloseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCvNotActivated = Utils.findRequiredViewAsType(source, R.id.cvNotActivated, "field 'mCvNotActivated'", CardView.class);
    target.mCvActivated = Utils.findRequiredViewAsType(source, R.id.cvActivated, "field 'mCvActivated'", CardView.class);
    target.mImgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'mImgImage'", CircleImageView.class);
    target.mImgImage2 = Utils.findRequiredViewAsType(source, R.id.imgImage2, "field 'mImgImage2'", CircleImageView.class);
    target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'mTvRules'", TextView.class);
    // This view has no target field, only a click handler, so the local field below is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.ivCloseDialogSuccess, "method 'onViewClicked'");
    ivCloseDialogSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipView target = this.target;
    // Clearing this.target first makes a second unbind fail with this exception instead of
    // touching the target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg1 = null;
    target.mTvMsg2 = null;
    target.mTvMsg3 = null;
    target.mBtnGetVip = null;
    target.mChbAutoVip = null;
    target.mIvCloseDialog = null;
    target.mCvNotActivated = null;
    target.mCvActivated = null;
    target.mImgImage = null;
    target.mImgImage2 = null;
    target.mTvRules = null;

    // Removing the listeners stops these views from calling into a target whose fields are now
    // null.
    btnGetVipView.setOnClickListener(null);
    btnGetVipView = null;
    ivCloseDialogView.setOnClickListener(null);
    ivCloseDialogView = null;
    ivCloseDialogSuccessView.setOnClickListener(null);
    ivCloseDialogSuccessView = null;
  }
}
