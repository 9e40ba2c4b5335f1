/*
 * Connects a LentaActivity to its inflated layout for ButterKnife. The constructor looks up
 * fourteen views by resource id, casts them and stores them in the activity's fields. It then
 * attaches debounced click listeners to four views, which forward to the activity's
 * onPremiumUserClick, onSubmit and onClose. Those four views are also kept in this object's own
 * fields so that unbind can detach their listeners. Binding needs the layout already set, and
 * unbind may run only once.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class LentaActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private LentaActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three view fields below
   * follow the same pattern.
   */
  private View premiumUserWrapperView;

  private View premiumPlaceholderView;

  private View closeView;

  private View submitView;

  public LentaActivity_ViewBinding(LentaActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content; construct only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, and castView
   * throws when the view has another class. A layout change that drops or retypes one of these
   * views therefore fails here, at bind time.
   */
  public LentaActivity_ViewBinding(final LentaActivity target, View source) {
    this.target = target;

    View view;
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    target.tvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tvSubmitTitle, "field 'tvSubmitTitle'", TextView.class);
    target.llPremium = Utils.findRequiredViewAsType(source, R.id.llPremium, "field 'llPremium'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPremiumUserWrapper, "field 'rlPremiumUserWrapper' and method 'onPremiumUserClick'");
    target.rlPremiumUserWrapper = Utils.castView(view, R.id.rlPremiumUserWrapper, "field 'rlPremiumUserWrapper'", RelativeLayout.class);
    premiumUserWrapperView = view;
    // The debounced listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumUserClick();
      }
    });
    target.ivPremiumUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivPremiumUserAvatar, "field 'ivPremiumUserAvatar'", ImageView.class);
    target.ivPremiumUserInterest = Utils.findRequiredViewAsType(source, R.id.ivPremiumUserInterest, "field 'ivPremiumUserInterest'", ImageView.class);
    target.rlPremiumUserOnline = Utils.findRequiredViewAsType(source, R.id.rlPremiumUserOnline, "field 'rlPremiumUserOnline'", RelativeLayout.class);
    target.rlPremiumUserRightSide = Utils.findRequiredViewAsType(source, R.id.rlPremiumUserRightSide, "field 'rlPremiumUserRightSide'", RelativeLayout.class);
    target.tvPremiumUserName = Utils.findRequiredViewAsType(source, R.id.tvPremiumUserName, "field 'tvPremiumUserName'", TextView.class);
    target.tvPremiumUserCity = Utils.findRequiredViewAsType(source, R.id.tvPremiumUserCity, "field 'tvPremiumUserCity'", TextView.class);
    target.tvPremiumUserInterest = Utils.findRequiredViewAsType(source, R.id.tvPremiumUserInterest, "field 'tvPremiumUserInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPremiumUserPlaceholder, "field 'llPremiumUserPlaceholder' and method 'onSubmit'");
    target.llPremiumUserPlaceholder = Utils.castView(view, R.id.llPremiumUserPlaceholder, "field 'llPremiumUserPlaceholder'", LinearLayout.class);
    premiumPlaceholderView = view;
    // Tapping the placeholder and tapping btnSubmit both call onSubmit with the tapped view as p0,
    // so the handler receives either this layout or the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.rvLenta = Utils.findRequiredViewAsType(source, R.id.rvLenta, "field 'rvLenta'", RecyclerView.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'mRlProgress'", RelativeLayout.class);
    // ivClose and btnSubmit get listeners only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LentaActivity target = this.target;
    // A second call finds target already null and throws before touching the listener fields,
    // which the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubmit = null;
    target.tvSubmitTitle = null;
    target.llPremium = null;
    target.rlPremiumUserWrapper = null;
    target.ivPremiumUserAvatar = null;
    target.ivPremiumUserInterest = null;
    target.rlPremiumUserOnline = null;
    target.rlPremiumUserRightSide = null;
    target.tvPremiumUserName = null;
    target.tvPremiumUserCity = null;
    target.tvPremiumUserInterest = null;
    target.llPremiumUserPlaceholder = null;
    target.rvLenta = null;
    target.mRlProgress = null;

    // The anonymous listeners capture the activity, so removing them from the stored views stops
    // those views from keeping it reachable.
    premiumUserWrapperView.setOnClickListener(null);
    premiumUserWrapperView = null;
    premiumPlaceholderView.setOnClickListener(null);
    premiumPlaceholderView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
