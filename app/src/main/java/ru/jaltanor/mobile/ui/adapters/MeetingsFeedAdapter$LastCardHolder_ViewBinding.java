/*
 * Binds a LastCardHolder's countdown label, price label and price button to the views with those
 * ids under the given root, and sets them back to null on unbind. The constructor must run before
 * the holder's bind reads these fields. Unbind works only once, because it drops the target
 * reference and a second call throws.
 */
package ru.jaltanor.mobile.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MeetingsFeedAdapter$LastCardHolder_ViewBinding implements Unbinder {
  private MeetingsFeedAdapter.LastCardHolder target;

  @UiThread
  public MeetingsFeedAdapter$LastCardHolder_ViewBinding(MeetingsFeedAdapter.LastCardHolder target,
      View source) {
    this.target = target;

    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvLastTime'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btnCost, "field 'btnCost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingsFeedAdapter.LastCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastTime = null;
    target.tvCost = null;
    target.btnCost = null;
  }
}
