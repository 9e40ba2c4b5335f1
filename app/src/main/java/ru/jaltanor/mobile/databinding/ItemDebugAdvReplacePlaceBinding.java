/*
 * Binds the item_debug_adv_replace_place layout, a ConstraintLayout holding two EditTexts, a
 * Guideline and two AppCompatSpinners, into an object with typed fields. inflate builds the views
 * and calls bind, which finds each child by id in turn and throws, naming the first one missing.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ItemDebugAdvReplacePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBlockId;

  @NonNull
  public final EditText etPlaceId;

  /**
   * Although a Guideline only positions other views, bind still looks it up, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final AppCompatSpinner spinProvider;

  @NonNull
  public final AppCompatSpinner spinType;

  private ItemDebugAdvReplacePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBlockId, @NonNull EditText etPlaceId, @NonNull Guideline glCenterH,
      @NonNull AppCompatSpinner spinProvider, @NonNull AppCompatSpinner spinType) {
    this.rootView = rootView;
    this.etBlockId = etBlockId;
    this.etPlaceId = etPlaceId;
    this.glCenterH = glCenterH;
    this.spinProvider = spinProvider;
    this.spinType = spinType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugAdvReplacePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugAdvReplacePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_debug_adv_replace_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugAdvReplacePlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break carries the id of the view that was not
      // found. For example, a missing etPlaceId leaves R.id.etPlaceId for the message.
      id = R.id.etBlockId;
      EditText etBlockId = ViewBindings.findChildViewById(rootView, id);
      if (etBlockId == null) {
        break missingId;
      }

      id = R.id.etPlaceId;
      EditText etPlaceId = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceId == null) {
        break missingId;
      }

      id = R.id.glCenterH;
      Guideline glCenterH = ViewBindings.findChildViewById(rootView, id);
      if (glCenterH == null) {
        break missingId;
      }

      id = R.id.spinProvider;
      AppCompatSpinner spinProvider = ViewBindings.findChildViewById(rootView, id);
      if (spinProvider == null) {
        break missingId;
      }

      id = R.id.spinType;
      AppCompatSpinner spinType = ViewBindings.findChildViewById(rootView, id);
      if (spinType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDebugAdvReplacePlaceBinding((ConstraintLayout) rootView, etBlockId, etPlaceId,
          glCenterH, spinProvider, spinType);
    }
    // Reached only via a break; getResourceName turns the stored id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
