/*
 * Binds the pack_template_main_slide layout: a LinearLayout root holding an ImageView and two
 * TextViews for a header and body text. Both inflate overloads end in bind, which resolves the
 * three children in order, throws a NullPointerException naming the first absent id, and otherwise
 * constructs the binding. Callers holding a tree from elsewhere can call bind directly.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class PackTemplateMainSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields this is final and non-null, because only bind constructs the
   * class and it does so after confirming each view exists.
   */
  @NonNull
  public final ImageView ivSlideImage;

  @NonNull
  public final TextView tvSlideHeader;

  @NonNull
  public final TextView tvSlideText;

  private PackTemplateMainSlideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlideImage, @NonNull TextView tvSlideHeader, @NonNull TextView tvSlideText) {
    this.rootView = rootView;
    this.ivSlideImage = ivSlideImage;
    this.tvSlideHeader = tvSlideHeader;
    this.tvSlideText = tvSlideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackTemplateMainSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackTemplateMainSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params; actual attachment is done by the addView below
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pack_template_main_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackTemplateMainSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivSlideImage;
      ImageView ivSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideImage == null) {
        break missingId;
      }

      id = R.id.tvSlideHeader;
      TextView tvSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideHeader == null) {
        break missingId;
      }

      id = R.id.tvSlideText;
      TextView tvSlideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideText == null) {
        break missingId;
      }

      // All three lookups succeeded to reach here, and the cast expects the inflated root to be a
      // LinearLayout.
      return new PackTemplateMainSlideBinding((LinearLayout) rootView, ivSlideImage, tvSlideHeader, tvSlideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
