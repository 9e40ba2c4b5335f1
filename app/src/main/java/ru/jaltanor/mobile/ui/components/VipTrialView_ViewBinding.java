/*
 * Connects VipTrialView to the views of its inflated layout. The constructor looks up each id in
 * the source view, stores the cast views in the target's fields, and attaches click listeners that
 * call the target's handlers. ButterKnife.bind(this) in VipTrialView reaches this class with the
 * view itself as both target and source. unbind reverses the work by nulling the fields and
 * detaching every listener attached here, and it can run only once.
 */
package ru.jaltanor.mobile.ui.components;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class VipTrialView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private VipTrialView target;

  /**
   * Kept only so unbind can detach the click listeners; each of these views has a listener
   * attached by the constructor.
   */
  private View rulesView;
  private View rules2View;
  private View closeView;
  private View closeSuccessView;
  private View buyView;
  private View buy2View;

  @UiThread
  public VipTrialView_ViewBinding(VipTrialView target) {
    // A view binds to itself, so the view also serves as the root to search.
    this(target, target);
  }

  @UiThread
  public VipTrialView_ViewBinding(final VipTrialView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout, so a layout missing any of these ids stops construction at the first
    // missing one.
    view = Utils.findRequiredView(source, R.id.tvRules, "field 'mTvRules' and method 'onRulesClick'");
    target.mTvRules = Utils.castView(view, R.id.tvRules, "field 'mTvRules'", TextView.class);
    rulesView = view;
    // DebouncingOnClickListener ignores a second click, on this or any other such listener, that
    // arrives before the main thread has re-enabled clicks after the first one, so a rapid double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRulesClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRules2, "field 'mTvRules2' and method 'onRulesClick'");
    target.mTvRules2 = Utils.castView(view, R.id.tvRules2, "field 'mTvRules2'", TextView.class);
    rules2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRulesClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.mCvTrial = Utils.findRequiredViewAsType(source, R.id.cvTrial, "field 'mCvTrial'", CardView.class);
    target.mCvLikesTrial = Utils.findRequiredViewAsType(source, R.id.cvLikesTrial, "field 'mCvLikesTrial'", CardView.class);
    target.mCvActivated = Utils.findRequiredViewAsType(source, R.id.cvActivated, "field 'mCvActivated'", CardView.class);
    target.mIvAvatarActivated = Utils.findRequiredViewAsType(source, R.id.ivAvatarActivated, "field 'mIvAvatarActivated'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'mIvClose' and method 'onCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.mIvLikesClose = Utils.findRequiredViewAsType(source, R.id.ivLikesClose, "field 'mIvLikesClose'", ImageView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", RoundedImageView.class);
    target.mIvUser1 = Utils.findRequiredViewAsType(source, R.id.ivUser1, "field 'mIvUser1'", RoundedImageView.class);
    target.mIvUser2 = Utils.findRequiredViewAsType(source, R.id.ivUser2, "field 'mIvUser2'", RoundedImageView.class);
    target.mIvUser3 = Utils.findRequiredViewAsType(source, R.id.ivUser3, "field 'mIvUser3'", RoundedImageView.class);
    target.mTvLikesInfo = Utils.findRequiredViewAsType(source, R.id.tvLikesInfo, "field 'mTvLikesInfo'", TextView.class);
    // This close icon has no matching field, so it is only looked up and given a listener; it and
    // ivClose both call onCloseClicked.
    view = Utils.findRequiredView(source, R.id.ivCloseDialogSuccess, "method 'onCloseClicked'");
    closeSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // Both buy buttons, one per offer card, call the same onBuyClicked.
    view = Utils.findRequiredView(source, R.id.btnBuyTrial, "method 'onBuyClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyTrial2, "method 'onBuyClicked'");
    buy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTrialView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRules = null;
    target.mTvRules2 = null;
    target.mCvTrial = null;
    target.mCvLikesTrial = null;
    target.mCvActivated = null;
    target.mIvAvatarActivated = null;
    target.mIvClose = null;
    target.mIvLikesClose = null;
    target.mIvUserAvatar = null;
    target.mIvUser1 = null;
    target.mIvUser2 = null;
    target.mIvUser3 = null;
    target.mTvLikesInfo = null;

    // Listeners are removed so the views no longer call back into the target, and the references
    // are dropped so this binder holds no views.
    rulesView.setOnClickListener(null);
    rulesView = null;
    rules2View.setOnClickListener(null);
    rules2View = null;
    closeView.setOnClickListener(null);
    closeView = null;
    closeSuccessView.setOnClickListener(null);
    closeSuccessView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    buy2View.setOnClickListener(null);
    buy2View = null;
  }
}
