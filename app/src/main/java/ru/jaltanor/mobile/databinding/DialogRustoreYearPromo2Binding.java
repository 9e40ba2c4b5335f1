/*
 * Inflates the second promo dialog layout and keeps typed references to a button, four images and
 * two text views. Its structure matches DialogRustoreYearPromoBinding, with one extra required
 * text view, tvInfoAdditional. inflate calls bind on the fresh root. bind resolves every id or
 * throws a NullPointerException for the first one it cannot find.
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
 * Instances exist only through bind, and every field is final.
 */
@SuppressWarnings("all")
public final class DialogRustoreYearPromo2Binding implements ViewBinding {
  /**
   * The constructor and bind both treat the root as a ConstraintLayout, so another root type fails
   * at bind's cast.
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

  @NonNull
  public final TextView tvInfoAdditional;

  private DialogRustoreYearPromo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGet, @NonNull ImageView ivBottomImage, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTopImage, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoAdditional) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivBottomImage = ivBottomImage;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivTopImage = ivTopImage;
    this.tvInfo = tvInfo;
    this.tvInfoAdditional = tvInfoAdditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRustoreYearPromo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRustoreYearPromo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout dialog_rustore_year_promo_2; the tree must contain all seven ids, including
    // tvInfoAdditional, or bind throws.
    View root = inflater.inflate(R.layout.dialog_rustore_year_promo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRustoreYearPromo2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: the first null lookup jumps past the return,
    // carrying the failing id into the exception code.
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

      // This is the last lookup and the only one not in DialogRustoreYearPromoBinding, so a layout
      // without it fails here after the other six views were found.
      id = R.id.tvInfoAdditional;
      TextView tvInfoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAdditional == null) {
        break missingId;
      }

      // Reached only with all seven views present; the argument order follows the constructor,
      // which has four ImageView arguments in a row.
      return new DialogRustoreYearPromo2Binding((ConstraintLayout) rootView, btnGet, ivBottomImage,
          ivClose, ivLogo, ivTopImage, tvInfo, tvInfoAdditional);
    }
    // Builds a readable name from the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
