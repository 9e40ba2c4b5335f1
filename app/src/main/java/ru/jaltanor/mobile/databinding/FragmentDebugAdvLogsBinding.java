/*
 * Binds the four children of fragment_debug_adv_logs to fields of a holder whose root is a
 * ConstraintLayout: two Buttons, an EditText and a RecyclerView. inflate builds the tree and hands
 * it to bind. bind checks each child in turn and either constructs the holder or throws, naming
 * the missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugAdvLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnCopyAll;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final RecyclerView rvLog;

  /**
   * Only bind calls this, after every lookup has produced a view, so all four fields are non-null.
   */
  private FragmentDebugAdvLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearAll, @NonNull Button btnCopyAll, @NonNull EditText etFilter,
      @NonNull RecyclerView rvLog) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnCopyAll = btnCopyAll;
    this.etFilter = etFilter;
    this.rvLog = rvLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugAdvLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugAdvLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below does the attaching, and only when asked;
    // the parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_debug_adv_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugAdvLogsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run btnClearAll, btnCopyAll, etFilter, rvLog. If etFilter is absent, both buttons
    // are found first, id stops at R.id.etFilter, and rvLog is never searched.
    missingId: {
      id = R.id.btnClearAll;
      Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnCopyAll;
      Button btnCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.etFilter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentDebugAdvLogsBinding((ConstraintLayout) rootView, btnClearAll, btnCopyAll,
          etFilter, rvLog);
    }
    // Reached only via a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
