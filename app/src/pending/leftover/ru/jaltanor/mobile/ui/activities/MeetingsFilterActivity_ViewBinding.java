/*
 * Binds the filter screen's toolbar, age range seekbar, text views and apply button to fields of a
 * MeetingsFilterActivity, and routes apply-button clicks to its onApplyClick. The constructor
 * looks up each view by id and fails fast if one is missing or has the wrong type. unbind clears
 * those fields and the listener, and may run only once.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import ru.jaltanor.mobile.R;

public class MeetingsFilterActivity_ViewBinding implements Unbinder {
  private MeetingsFilterActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View tvApplyBtnView;

  public MeetingsFilterActivity_ViewBinding(MeetingsFilterActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingsFilterActivity_ViewBinding(final MeetingsFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSeekbarAge = Utils.findRequiredViewAsType(source, R.id.seekbarAge, "field 'mSeekbarAge'", CrystalRangeSeekbar.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'mTvAge'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvApplyBtn, "field 'tvApplyBtn' and method 'onApplyClick'");
    target.tvApplyBtn = Utils.castView(view, R.id.tvApplyBtn, "field 'tvApplyBtn'", TextView.class);
    tvApplyBtnView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, which limits
    // repeated onApplyClick calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingsFilterActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSeekbarAge = null;
    target.mTvAge = null;
    target.mTvTitle = null;
    target.tvApplyBtn = null;

    tvApplyBtnView.setOnClickListener(null);
    tvApplyBtnView = null;
  }
}
