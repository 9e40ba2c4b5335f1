/*
 * Attaches a SingleCardHolder's filter button to the view with id btnFilter under the given root,
 * and nulls it on unbind. The target reference is cleared first, so a second unbind throws instead
 * of passing silently.
 */
package ru.jaltanor.mobile.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MeetingsFeedAdapter$SingleCardHolder_ViewBinding implements Unbinder {
  private MeetingsFeedAdapter.SingleCardHolder target;

  @UiThread
  public MeetingsFeedAdapter$SingleCardHolder_ViewBinding(MeetingsFeedAdapter.SingleCardHolder target,
      View source) {
    this.target = target;

    // The lookup uses the id btnFilter, not the field name; the quoted name only labels the error
    // raised when the view is missing.
    target.mBtnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'mBtnFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingsFeedAdapter.SingleCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFilter = null;
  }
}
