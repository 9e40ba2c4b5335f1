/*
 * Holds the two Buttons and the LinearLayout llPlaces of fragment_debug_adv_replace_place,
 * together with its ConstraintLayout root. inflate creates the view tree and passes it to bind.
 * bind resolves the three children by id and either builds the holder or throws for the first one
 * missing.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugAdvReplacePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llPlaces;

  /**
   * Called only by bind, after all three lookups succeeded.
   */
  private FragmentDebugAdvReplacePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnSave, @NonNull LinearLayout llPlaces) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.llPlaces = llPlaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugAdvReplacePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugAdvReplacePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_adv_replace_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugAdvReplacePlaceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If btnAdd is found but btnSave is not, id stays at R.id.btnSave, llPlaces is never searched,
    // and the exception names btnSave.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llPlaces;
      LinearLayout llPlaces = ViewBindings.findChildViewById(rootView, id);
      if (llPlaces == null) {
        break missingId;
      }

      return new FragmentDebugAdvReplacePlaceBinding((ConstraintLayout) rootView, btnAdd, btnSave,
          llPlaces);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
