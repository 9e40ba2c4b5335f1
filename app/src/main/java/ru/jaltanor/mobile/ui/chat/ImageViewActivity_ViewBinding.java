/*
 * Connects ImageViewActivity's view fields and click methods to the views in its layout, and
 * disconnects them again in unbind. Each view is looked up by id under a root view, cast to the
 * field's type and assigned. Clickable views get listeners that forward to the activity's
 * handlers. Views carrying a listener are also kept here, so that unbind can clear the listener
 * and drop the field and view references. unbind may run once; a second call throws.
 */
package ru.jaltanor.mobile.ui.chat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners.
   */
  private View view2131361854;

  private View view2131361957;

  private View view2131362296;

  private View view2131362260;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.controls = Utils.findRequiredViewAsType(source, R.id.controls, "field 'controls'", RelativeLayout.class);
    View view;
    // The content view serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", FrameLayout.class);
    view2131361957 = view;
    // The debouncing listener ignores a rapid repeat tap before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.infoMessage, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prev, "field 'prevButton' and method 'prevClicked'");
    target.prevButton = Utils.castView(view, R.id.prev, "field 'prevButton'", ImageButton.class);
    view2131362296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'nextClicked'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", ImageButton.class);
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    // The back button gets a listener but no field, so it is stored only for clearing in unbind.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onClick'");
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controls = null;
    target.content = null;
    target.imageView = null;
    target.info = null;
    target.prevButton = null;
    target.nextButton = null;

    view2131361957.setOnClickListener(null);
    view2131361957 = null;
    view2131362296.setOnClickListener(null);
    view2131362296 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
  }
}
