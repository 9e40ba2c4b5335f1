/*
 * Connects the photo grid screen to its layout. It finds the toolbar, photo list and loader in a
 * view tree, stores them in the activity's fields, and routes taps on the add-photo button to
 * onClickAddPhoto. unbind reverses each of these steps and may run only once.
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

public class PhotosGridActivity_ViewBinding implements Unbinder {
  private PhotosGridActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View btnAddPhotoView;

  public PhotosGridActivity_ViewBinding(PhotosGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotosGridActivity_ViewBinding(final PhotosGridActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddPhoto, "method 'onClickAddPhoto'");
    btnAddPhotoView = view;
    // The debouncing listener drops a tap that comes right after another, so one double tap does
    // not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    PhotosGridActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPhotos = null;
    target.rlLoader = null;

    btnAddPhotoView.setOnClickListener(null);
    btnAddPhotoView = null;
  }
}
