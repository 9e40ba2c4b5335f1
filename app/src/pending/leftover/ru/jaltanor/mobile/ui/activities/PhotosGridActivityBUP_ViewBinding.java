/*
 * ButterKnife view binding for PhotosGridActivityBUP. The constructor looks up the toolbar, grid,
 * loader and add-photo button in the given view and wires the button to onClickAddPhoto; unbind
 * clears all of it again.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class PhotosGridActivityBUP_ViewBinding implements Unbinder {
  private PhotosGridActivityBUP target;

  private View addPhotoButton;

  public PhotosGridActivityBUP_ViewBinding(PhotosGridActivityBUP target) {
    // Searches from the window's decor view, so it must run after setContentView, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PhotosGridActivityBUP_ViewBinding(final PhotosGridActivityBUP target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from the layout or has the wrong view
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddPhoto, "method 'onClickAddPhoto'");
    addPhotoButton = view;
    // DebouncingOnClickListener drops a second click that comes quickly after the first, so a
    // double tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    PhotosGridActivityBUP target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPhotos = null;
    target.rlLoader = null;

    addPhotoButton.setOnClickListener(null);
    addPhotoButton = null;
  }
}
