/*
 * Inflates the bottom rating dialog layout and keeps typed references to two buttons, two
 * LinearLayout containers, a RatingBar and four text views. inflate produces the view tree and
 * passes its root to bind. bind looks up all nine ids in declaration order and builds the holder
 * only when every one is present. The references are final and exposed directly, so callers read
 * or change the views through them without any further lookup.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * Holds references only; nothing here reads the rating or switches between the two containers.
 */
@SuppressWarnings("all")
public final class DialogRateAppBottomBinding implements ViewBinding {
  /**
   * Expected to be the FrameLayout at the top of the layout; bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDefaultAction;

  @NonNull
  public final Button btnRatedAction;

  /**
   * This container and llStateRated are both required by bind, so a layout must define both even
   * if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llStateDefault;

  @NonNull
  public final LinearLayout llStateRated;

  /**
   * Typed as the platform RatingBar, so the layout's view with this id must be a RatingBar or a
   * subclass of it.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDefaultText;

  @NonNull
  public final TextView tvRatedClose;

  @NonNull
  public final TextView tvRatedText;

  @NonNull
  public final TextView tvRatedTitle;

  /**
   * Takes the root plus nine views in the same order bind finds them; the argument order must
   * match the field types, since several arguments share a type.
   */
  private DialogRateAppBottomBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDefaultAction, @NonNull Button btnRatedAction,
      @NonNull LinearLayout llStateDefault, @NonNull LinearLayout llStateRated,
      @NonNull RatingBar ratingBar, @NonNull TextView tvDefaultText,
      @NonNull TextView tvRatedClose, @NonNull TextView tvRatedText,
      @NonNull TextView tvRatedTitle) {
    this.rootView = rootView;
    this.btnDefaultAction = btnDefaultAction;
    this.btnRatedAction = btnRatedAction;
    this.llStateDefault = llStateDefault;
    this.llStateRated = llStateRated;
    this.ratingBar = ratingBar;
    this.tvDefaultText = tvDefaultText;
    this.tvRatedClose = tvRatedClose;
    this.tvRatedText = tvRatedText;
    this.tvRatedTitle = tvRatedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout's own root comes back. When attachToParent is
   * true, the root is then added to parent with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogRateAppBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_app_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id in place. For
    // example, if tvRatedClose is missing, the six ids before it were found, tvRatedText and
    // tvRatedTitle are skipped, and the exception names tvRatedClose.
    missingId: {
      id = R.id.btnDefaultAction;
      Button btnDefaultAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultAction == null) {
        break missingId;
      }

      id = R.id.btnRatedAction;
      Button btnRatedAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRatedAction == null) {
        break missingId;
      }

      id = R.id.llStateDefault;
      LinearLayout llStateDefault = ViewBindings.findChildViewById(rootView, id);
      if (llStateDefault == null) {
        break missingId;
      }

      id = R.id.llStateRated;
      LinearLayout llStateRated = ViewBindings.findChildViewById(rootView, id);
      if (llStateRated == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDefaultText;
      TextView tvDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultText == null) {
        break missingId;
      }

      id = R.id.tvRatedClose;
      TextView tvRatedClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRatedClose == null) {
        break missingId;
      }

      id = R.id.tvRatedText;
      TextView tvRatedText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatedText == null) {
        break missingId;
      }

      id = R.id.tvRatedTitle;
      TextView tvRatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatedTitle == null) {
        break missingId;
      }

      // Several arguments share a type, such as the two Buttons, the two LinearLayouts and the
      // four TextViews, so swapping neighbours here would still compile but would bind the wrong
      // views.
      return new DialogRateAppBottomBinding((FrameLayout) rootView, btnDefaultAction,
          btnRatedAction, llStateDefault, llStateRated, ratingBar, tvDefaultText, tvRatedClose,
          tvRatedText, tvRatedTitle);
    }
    // Turns the id into its full resource name so the message identifies the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
