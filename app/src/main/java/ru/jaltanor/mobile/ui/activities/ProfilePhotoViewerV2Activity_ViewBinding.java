/*
 * Binds ProfilePhotoViewerV2Activity's view fields to views found by id under a root view, and
 * routes clicks on the menu button to onMenuClick. Every lookup is a required one, so a layout
 * missing any of the six views fails at once instead of leaving a null field. unbind reverses this
 * by clearing the same fields and removing the click listener, and it may run only once per
 * binding.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfilePhotoViewerV2Activity_ViewBinding implements Unbinder {
  private ProfilePhotoViewerV2Activity target;

  private View ibMenuView;

  public ProfilePhotoViewerV2Activity_ViewBinding(ProfilePhotoViewerV2Activity target) {
    // With only the activity given, the window's decor view is the search root, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfilePhotoViewerV2Activity_ViewBinding(final ProfilePhotoViewerV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vpProfilePhotoViewer, "field 'mPager'", ViewPager2.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbar, "field 'tvToolbar'", TextView.class);
    // One lookup serves both the ibMenu field and the click wiring; the view is also kept in
    // ibMenuView so unbind can still remove the listener after the target field is cleared.
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'ibMenu' and method 'onMenuClick'");
    target.ibMenu = Utils.castView(view, R.id.btnMenu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    // The debouncing listener ignores further clicks that arrive right after one is handled, so a
    // burst of taps yields a single onMenuClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePhotoViewerV2Activity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.mPager = null;
    target.mToolbar = null;
    target.rlLoader = null;
    target.tvToolbar = null;
    target.ibMenu = null;

    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
  }
}
