/*
 * Inflates the first promo dialog layout, whose ConstraintLayout root contains a button, four
 * images and a text view. inflate inflates the layout and passes the root to bind. bind finds each
 * id in turn and returns a holder with final references, or throws a NullPointerException naming
 * the first id it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * Only bind creates instances, and nothing in this class changes the views it holds.
 */
@SuppressWarnings("all")
public final class DialogRustoreYearPromoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView ivBottomImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final TextView tvInfo;

  private DialogRustoreYearPromoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
      @NonNull ImageView ivBottomImage, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTopImage, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivBottomImage = ivBottomImage;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivTopImage = ivTopImage;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRustoreYearPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the returned view is the layout root; adding it to parent happens
   * afterwards and only when attachToParent is true.
   */
  @NonNull
  public static DialogRustoreYearPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rustore_year_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRustoreYearPromoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnGet to tvInfo. A break on any of them skips the rest and leaves id set
    // to the one that failed.
    missingId: {
      id = R.id.btnGet;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ivBottomImage;
      ImageView ivBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Needs all six views; the four ImageView arguments sit next to each other, so their order
      // must match the constructor's.
      return new DialogRustoreYearPromoBinding((ConstraintLayout) rootView, btnGet, ivBottomImage,
          ivClose, ivLogo, ivTopImage, tvInfo);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
