/*
 * Binds the other_country_item layout, giving typed access to its LinearLayout root, an ImageView
 * for the flag and a TextView for the country name. inflate creates the tree and forwards it to
 * bind; bind looks up the two children by id and builds the binding only when both are present,
 * otherwise throwing with the absent view's resource name.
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

public final class OtherCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Only bind calls this, after both lookups returned non-null views, which is what makes the
   * NonNull annotations hold.
   */
  private OtherCountryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCountryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivFlag;
      // A null result here, rather than an exception, is what the check and labeled break depend
      // on to report the id.
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, since getRoot returns that type.
      return new OtherCountryItemBinding((LinearLayout) rootView, ivFlag, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
