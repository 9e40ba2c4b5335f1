/*
 * Looks up the four views of a MeetingFeedAdapter.LastCardHolder in its item view, stores them in
 * the holder's fields, and clears those fields again in unbind. Each ButterKnife lookup throws an
 * exception naming the field if the id is absent or the view has another type.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MeetingFeedAdapter$LastCardHolder_ViewBinding implements Unbinder {
  private MeetingFeedAdapter.LastCardHolder target;

  public MeetingFeedAdapter$LastCardHolder_ViewBinding(MeetingFeedAdapter.LastCardHolder target,
      View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", LinearLayout.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvLastTime'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btnCost, "field 'btnCost'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingFeedAdapter.LastCardHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvLastTime = null;
    target.tvCost = null;
    target.btnCost = null;
  }
}
