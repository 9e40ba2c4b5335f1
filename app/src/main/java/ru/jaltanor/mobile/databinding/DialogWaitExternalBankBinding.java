/*
 * View binding for the dialog_wait_external_bank layout. inflate builds the view tree and passes
 * it to bind, which looks up the notPay text view and wraps it together with the root
 * LinearLayout. Callers can either inflate a new view or bind one that already exists.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class DialogWaitExternalBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notPay;

  private DialogWaitExternalBankBinding(@NonNull LinearLayout rootView, @NonNull TextView notPay) {
    this.rootView = rootView;
    this.notPay = notPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitExternalBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitExternalBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards; passing attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wait_external_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitExternalBankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, while a
    // successful lookup returns from inside it.
    missingId: {
      id = R.id.notPay;
      TextView notPay = ViewBindings.findChildViewById(rootView, id);
      if (notPay == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogWaitExternalBankBinding((LinearLayout) rootView, notPay);
    }
    // The message names the missing view by its full resource name, of the form package:id/notPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
