/*
 * Looks up the seven views a DoubleAdActivity uses, including the two ad blocks, and stores them
 * in its fields when constructed. unbind clears the same fields so the activity drops its view
 * references. A binding can be cleared only once.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class DoubleAdActivity_ViewBinding implements Unbinder {
  private DoubleAdActivity target;

  public DoubleAdActivity_ViewBinding(DoubleAdActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be set first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleAdActivity_ViewBinding(DoubleAdActivity target, View source) {
    this.target = target;

    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
    target.tvOverlayTimer = Utils.findRequiredViewAsType(source, R.id.tvOverlayTimer, "field 'tvOverlayTimer'", TextView.class);
    // The two container blocks are required too; a layout without either of them fails here before
    // any ad is added.
    target.llBlock1 = Utils.findRequiredViewAsType(source, R.id.llBlock1, "field 'llBlock1'", LinearLayout.class);
    target.llBlock2 = Utils.findRequiredViewAsType(source, R.id.llBlock2, "field 'llBlock2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoubleAdActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisable = null;
    target.ivClose = null;
    target.tvTimer = null;
    target.llOverlay = null;
    target.tvOverlayTimer = null;
    target.llBlock1 = null;
    target.llBlock2 = null;
  }
}
