/*
 * Binds MainActivity3's view fields to views found by id under a root view, hooks the btnAdvDebug
 * click to onShowAdvDebug, and undoes all of this in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be in place when it runs.
 */
package ru.jaltanor.mobile.ui.activities.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.FsBottomNavigationView;

public final class MainActivity3_ViewBinding implements Unbinder {
  private MainActivity3 target;

  private View btnAdvDebugView;

  public MainActivity3_ViewBinding(MainActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity3_ViewBinding(final MainActivity3 target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.bnvTabs = Utils.findRequiredViewAsType(source, R.id.bnvTabs, "field 'bnvTabs'", FsBottomNavigationView.class);
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnAdvDebug, "field 'mBtnAdvDebug' and method 'onShowAdvDebug'");
    target.mBtnAdvDebug = Utils.castView(view, R.id.btnAdvDebug, "field 'mBtnAdvDebug'", Button.class);
    // The view is kept so that unbind can remove its listener after the target's field has been
    // cleared.
    btnAdvDebugView = view;
    // DebouncingOnClickListener limits rapid repeated clicks to a single onShowAdvDebug call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAdvDebug();
      }
    });
    target.mLlBottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.llBottomBannerContainer, "field 'mLlBottomBannerContainer'", LinearLayout.class);
    target.mLlFloatBannerContainer = Utils.findRequiredViewAsType(source, R.id.llFloatBannerContainer, "field 'mLlFloatBannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity3 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.bnvTabs = null;
    target.mBtnAdvDebug = null;
    target.mLlBottomBannerContainer = null;
    target.mLlFloatBannerContainer = null;

    btnAdvDebugView.setOnClickListener(null);
    btnAdvDebugView = null;
  }
}
