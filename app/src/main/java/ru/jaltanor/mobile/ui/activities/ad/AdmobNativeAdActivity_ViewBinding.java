/*
 * Looks up the six views an AdmobNativeAdActivity needs and writes them into its fields when
 * constructed. unbind nulls the same fields so the activity no longer holds its views. A binding
 * can be cleared only once.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.NativeAdView;

import ru.jaltanor.mobile.R;

public class AdmobNativeAdActivity_ViewBinding implements Unbinder {
  private AdmobNativeAdActivity target;

  public AdmobNativeAdActivity_ViewBinding(AdmobNativeAdActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AdmobNativeAdActivity_ViewBinding(AdmobNativeAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'nativeAdView'", NativeAdView.class);
    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
    target.tvOverlayTimer = Utils.findRequiredViewAsType(source, R.id.tvOverlayTimer, "field 'tvOverlayTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    AdmobNativeAdActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields that were never bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the views is what makes any later unbind call hit the check
    // above.
    this.target = null;

    target.nativeAdView = null;
    target.tvDisable = null;
    target.ivClose = null;
    target.tvTimer = null;
    target.llOverlay = null;
    target.tvOverlayTimer = null;
  }
}
