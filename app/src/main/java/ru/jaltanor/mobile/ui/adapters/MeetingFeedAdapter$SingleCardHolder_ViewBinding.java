/*
 * Fills the root layout and filter button fields of a MeetingFeedAdapter.SingleCardHolder from its
 * item view, and nulls them in unbind. The constructor does all lookups at once, and unbind may
 * run only once per binding.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MeetingFeedAdapter$SingleCardHolder_ViewBinding implements Unbinder {
  private MeetingFeedAdapter.SingleCardHolder target;

  public MeetingFeedAdapter$SingleCardHolder_ViewBinding(MeetingFeedAdapter.SingleCardHolder target,
      View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", RelativeLayout.class);
    // The field mBtnFilter is filled from id btnFilter, so the field name and the id differ here.
    target.mBtnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'mBtnFilter'", Button.class);
  }

  @Override
  public void unbind() {
    MeetingFeedAdapter.SingleCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.mBtnFilter = null;
  }
}
