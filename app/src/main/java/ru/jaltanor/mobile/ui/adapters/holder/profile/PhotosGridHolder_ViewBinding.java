/*
 * Wires a photo grid holder to its layout by finding four ConstraintLayout containers and fourteen
 * ImageViews by id in the source view and storing them in the holder's fields. The fourteen
 * ImageViews are two, three, four and five cells for the two- to five-photo containers. Each
 * ImageView also gets a debouncing click listener that hands the tapped view to
 * target.onPhotoClick. The binding keeps its own reference to every clickable view so that unbind
 * can later remove those listeners. The constructor runs first and unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class PhotosGridHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PhotosGridHolder target;

  /**
   * These fields hold the binding's own copies of each clickable cell. They are needed because
   * unbind clears the holder's fields before it detaches the listeners.
   */
  private View ivPhoto_2_1;

  private View ivPhoto_2_2;

  private View ivPhoto_3_1;

  private View ivPhoto_3_2;

  private View ivPhoto_3_3;

  private View ivPhoto_4_1;

  private View ivPhoto_4_2;

  private View ivPhoto_4_3;

  private View ivPhoto_4_4;

  private View ivPhoto_5_1;

  private View ivPhoto_5_2;

  private View ivPhoto_5_3;

  private View ivPhoto_5_4;

  private View ivPhoto_5_5;

  /**
   * Every lookup here is required, so an id missing from source makes construction fail, with the
   * quoted field description naming the culprit.
   */
  public PhotosGridHolder_ViewBinding(final PhotosGridHolder target, View source) {
    this.target = target;

    // The same temporary is reused for each cell. It is cast into the holder field, kept in the
    // local copy and given its listener, all as one object.
    View view;
    target.clTwoPhotos = Utils.findRequiredViewAsType(source, R.id.clTwoPhotos, "field 'clTwoPhotos'", ConstraintLayout.class);
    target.clThreePhotos = Utils.findRequiredViewAsType(source, R.id.clThreePhotos, "field 'clThreePhotos'", ConstraintLayout.class);
    target.clFourPhotos = Utils.findRequiredViewAsType(source, R.id.clFourPhotos, "field 'clFourPhotos'", ConstraintLayout.class);
    target.clFivePhotos = Utils.findRequiredViewAsType(source, R.id.clFivePhotos, "field 'clFivePhotos'", ConstraintLayout.class);
    // For example, ivPhoto_2_1 is first found as a plain View. castView then checks that it really
    // is an ImageView before it is assigned to the holder.
    view = Utils.findRequiredView(source, R.id.ivPhoto_2_1, "field 'ivPhoto_2_1' and method 'onPhotoClick'");
    target.ivPhoto_2_1 = Utils.castView(view, R.id.ivPhoto_2_1, "field 'ivPhoto_2_1'", ImageView.class);
    ivPhoto_2_1 = view;
    // The debouncing listener suppresses a further click that arrives before the previous one has
    // been processed, so rapid double taps do not open a photo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only the clicked view is passed, not a position. onPhotoClick must therefore tell the
        // cells apart by the view it receives.
        target.onPhotoClick(clicked);
      }
    });
    // The remaining thirteen cells repeat the same find, cast, store and listen steps, differing
    // only in id and field.
    view = Utils.findRequiredView(source, R.id.ivPhoto_2_2, "field 'ivPhoto_2_2' and method 'onPhotoClick'");
    target.ivPhoto_2_2 = Utils.castView(view, R.id.ivPhoto_2_2, "field 'ivPhoto_2_2'", ImageView.class);
    ivPhoto_2_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_3_1, "field 'ivPhoto_3_1' and method 'onPhotoClick'");
    target.ivPhoto_3_1 = Utils.castView(view, R.id.ivPhoto_3_1, "field 'ivPhoto_3_1'", ImageView.class);
    ivPhoto_3_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_3_2, "field 'ivPhoto_3_2' and method 'onPhotoClick'");
    target.ivPhoto_3_2 = Utils.castView(view, R.id.ivPhoto_3_2, "field 'ivPhoto_3_2'", ImageView.class);
    ivPhoto_3_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_3_3, "field 'ivPhoto_3_3' and method 'onPhotoClick'");
    target.ivPhoto_3_3 = Utils.castView(view, R.id.ivPhoto_3_3, "field 'ivPhoto_3_3'", ImageView.class);
    ivPhoto_3_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_4_1, "field 'ivPhoto_4_1' and method 'onPhotoClick'");
    target.ivPhoto_4_1 = Utils.castView(view, R.id.ivPhoto_4_1, "field 'ivPhoto_4_1'", ImageView.class);
    ivPhoto_4_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_4_2, "field 'ivPhoto_4_2' and method 'onPhotoClick'");
    target.ivPhoto_4_2 = Utils.castView(view, R.id.ivPhoto_4_2, "field 'ivPhoto_4_2'", ImageView.class);
    ivPhoto_4_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_4_3, "field 'ivPhoto_4_3' and method 'onPhotoClick'");
    target.ivPhoto_4_3 = Utils.castView(view, R.id.ivPhoto_4_3, "field 'ivPhoto_4_3'", ImageView.class);
    ivPhoto_4_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_4_4, "field 'ivPhoto_4_4' and method 'onPhotoClick'");
    target.ivPhoto_4_4 = Utils.castView(view, R.id.ivPhoto_4_4, "field 'ivPhoto_4_4'", ImageView.class);
    ivPhoto_4_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    // The five-photo cells are bound the same way as the others, and all of them share the one
    // onPhotoClick handler.
    view = Utils.findRequiredView(source, R.id.ivPhoto_5_1, "field 'ivPhoto_5_1' and method 'onPhotoClick'");
    target.ivPhoto_5_1 = Utils.castView(view, R.id.ivPhoto_5_1, "field 'ivPhoto_5_1'", ImageView.class);
    ivPhoto_5_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_5_2, "field 'ivPhoto_5_2' and method 'onPhotoClick'");
    target.ivPhoto_5_2 = Utils.castView(view, R.id.ivPhoto_5_2, "field 'ivPhoto_5_2'", ImageView.class);
    ivPhoto_5_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_5_3, "field 'ivPhoto_5_3' and method 'onPhotoClick'");
    target.ivPhoto_5_3 = Utils.castView(view, R.id.ivPhoto_5_3, "field 'ivPhoto_5_3'", ImageView.class);
    ivPhoto_5_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_5_4, "field 'ivPhoto_5_4' and method 'onPhotoClick'");
    target.ivPhoto_5_4 = Utils.castView(view, R.id.ivPhoto_5_4, "field 'ivPhoto_5_4'", ImageView.class);
    ivPhoto_5_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto_5_5, "field 'ivPhoto_5_5' and method 'onPhotoClick'");
    target.ivPhoto_5_5 = Utils.castView(view, R.id.ivPhoto_5_5, "field 'ivPhoto_5_5'", ImageView.class);
    ivPhoto_5_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotosGridHolder target = this.target;
    // Guards against a second unbind. After the first call, target is null and there is nothing
    // left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding no longer points at the
    // holder even if a later step fails.
    this.target = null;

    // Nulling the holder's fields stops it from keeping the layout's views alive after it is
    // unbound.
    target.clTwoPhotos = null;
    target.clThreePhotos = null;
    target.clFourPhotos = null;
    target.clFivePhotos = null;
    target.ivPhoto_2_1 = null;
    target.ivPhoto_2_2 = null;
    target.ivPhoto_3_1 = null;
    target.ivPhoto_3_2 = null;
    target.ivPhoto_3_3 = null;
    target.ivPhoto_4_1 = null;
    target.ivPhoto_4_2 = null;
    target.ivPhoto_4_3 = null;
    target.ivPhoto_4_4 = null;
    target.ivPhoto_5_1 = null;
    target.ivPhoto_5_2 = null;
    target.ivPhoto_5_3 = null;
    target.ivPhoto_5_4 = null;
    target.ivPhoto_5_5 = null;

    // Listeners are removed through the local copies, since the holder fields are already null.
    // Each listener captures target, so leaving one attached would keep the holder reachable from
    // the view.
    ivPhoto_2_1.setOnClickListener(null);
    ivPhoto_2_1 = null;
    ivPhoto_2_2.setOnClickListener(null);
    ivPhoto_2_2 = null;
    ivPhoto_3_1.setOnClickListener(null);
    ivPhoto_3_1 = null;
    ivPhoto_3_2.setOnClickListener(null);
    ivPhoto_3_2 = null;
    ivPhoto_3_3.setOnClickListener(null);
    ivPhoto_3_3 = null;
    ivPhoto_4_1.setOnClickListener(null);
    ivPhoto_4_1 = null;
    ivPhoto_4_2.setOnClickListener(null);
    ivPhoto_4_2 = null;
    ivPhoto_4_3.setOnClickListener(null);
    ivPhoto_4_3 = null;
    ivPhoto_4_4.setOnClickListener(null);
    ivPhoto_4_4 = null;
    ivPhoto_5_1.setOnClickListener(null);
    ivPhoto_5_1 = null;
    ivPhoto_5_2.setOnClickListener(null);
    ivPhoto_5_2 = null;
    ivPhoto_5_3.setOnClickListener(null);
    ivPhoto_5_3 = null;
    ivPhoto_5_4.setOnClickListener(null);
    ivPhoto_5_4 = null;
    ivPhoto_5_5.setOnClickListener(null);
    ivPhoto_5_5 = null;
  }
}
