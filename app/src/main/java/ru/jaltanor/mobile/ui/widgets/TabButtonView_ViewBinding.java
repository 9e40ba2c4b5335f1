/*
 * Assigns each annotated TabButtonView field from views under a source root, and wires llTabItem's
 * click to onViewClicked. unbind nulls those fields and detaches the click listener.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class TabButtonView_ViewBinding implements Unbinder {
  private TabButtonView target;

  /**
   * Kept so unbind can remove the click listener after target.mLlTabItem has been cleared.
   */
  private View llTabItemView;

  public TabButtonView_ViewBinding(TabButtonView target) {
    this(target, target);
  }

  public TabButtonView_ViewBinding(final TabButtonView target, View source) {
    this.target = target;

    target.mLlCounter = Utils.findRequiredViewAsType(source, R.id.llCounter, "field 'mLlCounter'", LinearLayout.class);
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'mTvCounter'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.viewIndicator, "field 'mViewIndicator'");
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'mLlBtn'", LinearLayout.class);
    // One lookup serves both the field and the click binding. The lookup fails if the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.llTabItem, "field 'mLlTabItem' and method 'onViewClicked'");
    target.mLlTabItem = Utils.castView(view, R.id.llTabItem, "field 'mLlTabItem'", RelativeLayout.class);
    llTabItemView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabButtonView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCounter = null;
    target.mTvCounter = null;
    target.mTvTitle = null;
    target.mViewIndicator = null;
    target.mLlBtn = null;
    target.mLlTabItem = null;

    // Removing the listener stops the view from holding the anonymous class, which captured
    // target.
    llTabItemView.setOnClickListener(null);
    llTabItemView = null;
  }
}
