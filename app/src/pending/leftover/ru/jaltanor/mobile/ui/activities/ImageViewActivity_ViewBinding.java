/*
 * Connects ImageViewActivity's fields to views in its layout and routes clicks on the content area
 * and on the prev and next buttons to the activity's handlers. The constructor looks up each view,
 * failing if a required one is missing, and keeps the three clickable views so unbind can remove
 * their listeners. unbind clears every field and listener and may run only once.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  private View view7f0a0288;

  private View view7f0a08f6;

  private View view7f0a085d;

  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    View view;
    target.controls = Utils.findRequiredViewAsType(source, R.id.controls, "field 'controls'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", FrameLayout.class);
    view7f0a0288 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, while prevClicked and nextClicked take no arguments.
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.infoMessage, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prev, "field 'prevButton' and method 'prevClicked'");
    target.prevButton = Utils.castView(view, R.id.prev, "field 'prevButton'", ImageButton.class);
    view7f0a08f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'nextClicked'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", ImageButton.class);
    view7f0a085d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controls = null;
    target.content = null;
    target.imageView = null;
    target.info = null;
    target.prevButton = null;
    target.nextButton = null;
    target.toolbar = null;

    // Removing the listeners stops these views from holding the listener objects, which capture
    // the target.
    view7f0a0288.setOnClickListener(null);
    view7f0a0288 = null;
    view7f0a08f6.setOnClickListener(null);
    view7f0a08f6 = null;
    view7f0a085d.setOnClickListener(null);
    view7f0a085d = null;
  }
}
