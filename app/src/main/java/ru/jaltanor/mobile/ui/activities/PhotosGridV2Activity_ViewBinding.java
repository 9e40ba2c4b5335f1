/*
 * Finds the toolbar, photo list, loader and swipe-refresh layout by id in a view tree and assigns
 * them to the activity's fields. All four ids must exist in the layout before onCreate uses those
 * fields; unbind sets them back to null.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class PhotosGridV2Activity_ViewBinding implements Unbinder {
  private PhotosGridV2Activity target;

  public PhotosGridV2Activity_ViewBinding(PhotosGridV2Activity target) {
    // Given only the activity, the lookup searches its window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PhotosGridV2Activity_ViewBinding(PhotosGridV2Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotosGridV2Activity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPhotos = null;
    target.rlLoader = null;
    target.swipeRefreshLayout = null;
  }
}
