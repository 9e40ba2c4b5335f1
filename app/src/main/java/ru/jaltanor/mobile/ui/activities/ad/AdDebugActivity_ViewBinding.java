/*
 * Connects AdDebugActivity's view fields and click handlers to its layout, and undoes that on
 * unbind. The constructor finds each required view by id, casts it to the field's type, and
 * attaches a debouncing listener that forwards the click to the matching activity method. Views
 * that carry listeners are kept in fields so unbind can detach them. unbind nulls the activity's
 * view fields and may run only once.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class AdDebugActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the guard against a second unbind.
   */
  private AdDebugActivity target;

  private View cbDisableCacheView;

  private View cbShowButtonView;

  private View cbShowHelperView;

  private View cbShowProfileView;

  private View btnClearAllView;

  private View btnCopyAllView;

  private View btnReloadConfigView;

  private View btnAdmobMmView;

  private View btnMaxMmView;

  public AdDebugActivity_ViewBinding(AdDebugActivity target) {
    // Uses the window's decor view as the root, so it has to run after setContentView, which is
    // the order onCreate follows.
    this(target, target.getWindow().getDecorView());
  }

  public AdDebugActivity_ViewBinding(final AdDebugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than at first use.
    target.mRvLog = Utils.findRequiredViewAsType(source, R.id.rvLog, "field 'mRvLog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cbDisableCache, "field 'mCbDisableCache' and method 'toggleCache'");
    target.mCbDisableCache = Utils.castView(view, R.id.cbDisableCache, "field 'mCbDisableCache'", CheckBox.class);
    cbDisableCacheView = view;
    // The debouncing listener ignores clicks that arrive after the first one until its posted
    // reset runs. As a result, a quick double tap flips a stored flag only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbShowButton, "field 'mCbShowButton' and method 'toggleButton'");
    target.mCbShowButton = Utils.castView(view, R.id.cbShowButton, "field 'mCbShowButton'", CheckBox.class);
    cbShowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbShowHelper, "field 'mCbShowHelper' and method 'toggleHelper'");
    target.mCbShowHelper = Utils.castView(view, R.id.cbShowHelper, "field 'mCbShowHelper'", CheckBox.class);
    cbShowHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleHelper();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbShowProfile, "field 'mCbShowProfile' and method 'toggleProfileBlocks'");
    target.mCbShowProfile = Utils.castView(view, R.id.cbShowProfile, "field 'mCbShowProfile'", CheckBox.class);
    cbShowProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleProfileBlocks();
      }
    });
    // The filter field and the list get only a field assignment. They have no click handler, so no
    // view reference is kept for unbind.
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnClearAll, "method 'clearAll'");
    btnClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopyAll, "method 'copyAll'");
    btnCopyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReloadConfig, "method 'reloadConfig'");
    btnReloadConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdmobMM, "method 'onAdmobMmClick'");
    btnAdmobMmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdmobMmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMaxMM, "method 'onMaxMmClick'");
    btnMaxMmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxMmClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdDebugActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLog = null;
    target.mCbDisableCache = null;
    target.mCbShowButton = null;
    target.mCbShowHelper = null;
    target.mCbShowProfile = null;
    target.etFilter = null;

    // Removing the listeners drops the views' references to these handlers and, through them, to
    // the activity.
    cbDisableCacheView.setOnClickListener(null);
    cbDisableCacheView = null;
    cbShowButtonView.setOnClickListener(null);
    cbShowButtonView = null;
    cbShowHelperView.setOnClickListener(null);
    cbShowHelperView = null;
    cbShowProfileView.setOnClickListener(null);
    cbShowProfileView = null;
    btnClearAllView.setOnClickListener(null);
    btnClearAllView = null;
    btnCopyAllView.setOnClickListener(null);
    btnCopyAllView = null;
    btnReloadConfigView.setOnClickListener(null);
    btnReloadConfigView = null;
    btnAdmobMmView.setOnClickListener(null);
    btnAdmobMmView = null;
    btnMaxMmView.setOnClickListener(null);
    btnMaxMmView = null;
  }
}
