/*
 * ButterKnife binding that finds the six views of MoPubNativeAdActivity by id and stores them in
 * its annotated fields. If any view is missing or has another type, binding throws. unbind nulls
 * every field and may succeed only once per binding.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MoPubNativeAdActivity_ViewBinding implements Unbinder {
  private MoPubNativeAdActivity target;

  public MoPubNativeAdActivity_ViewBinding(MoPubNativeAdActivity target) {
    // The decor view is the search root, so the content view must already be set.
    // MoPubNativeAdActivity.onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MoPubNativeAdActivity_ViewBinding(MoPubNativeAdActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when the id is absent or the
    // type does not match.
    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
    target.tvOverlayTimer = Utils.findRequiredViewAsType(source, R.id.tvOverlayTimer, "field 'tvOverlayTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    MoPubNativeAdActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views after unbinding.
    target.tvDisable = null;
    target.ivClose = null;
    target.tvTimer = null;
    target.adView = null;
    target.llOverlay = null;
    target.tvOverlayTimer = null;
  }
}
