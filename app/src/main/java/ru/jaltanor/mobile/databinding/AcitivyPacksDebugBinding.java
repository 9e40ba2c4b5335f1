/*
 * Holds typed references to the views of the acitivy_packs_debug layout, so callers skip repeated
 * lookups by id. An instance comes either from inflate, which builds the layout and then delegates
 * to bind, or from bind on a view that is already inflated. bind looks up four child views by id
 * and fails at once if any is absent. getRoot returns the FrameLayout at the top of the layout.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class AcitivyPacksDebugBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnGet;

  public final FrameLayout container;

  public final LinearLayout llTemplates;

  public final TextView tvText;

  /**
   * Private, so every instance passes the lookups in bind and all four view fields are non-null.
   */
  private AcitivyPacksDebugBinding(FrameLayout rootView, Button btnGet,
      FrameLayout container, LinearLayout llTemplates,
      TextView tvText) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.container = container;
    this.llTemplates = llTemplates;
    this.tvText = tvText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AcitivyPacksDebugBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the layout's root are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static AcitivyPacksDebugBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the inflater returns the layout's own root
    // instead of the parent. It is then added by hand when asked, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.acitivy_packs_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcitivyPacksDebugBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below, with id
    // still holding the id that was just tried. For example, if btnGet and container are found but
    // llTemplates is not, the message names R.id.llTemplates.
    missingId: {
      id = R.id.btnGet;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llTemplates;
      LinearLayout llTemplates = ViewBindings.findChildViewById(rootView, id);
      if (llTemplates == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casts the root, so the layout's top view must be a FrameLayout.
      return new AcitivyPacksDebugBinding((FrameLayout) rootView, btnGet, container, llTemplates,
          tvText);
    }
    // Turns the numeric id into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
