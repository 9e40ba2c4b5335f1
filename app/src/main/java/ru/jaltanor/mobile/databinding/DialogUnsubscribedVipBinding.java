/*
 * Binds the dialog_unsubscribed_vip layout, whose root is a LinearLayout, to a continue button and
 * two text views. Both inflate overloads reach bind, which resolves the three children in order.
 * It builds the instance only when none of them is missing, and otherwise throws a
 * NullPointerException that names the missing id.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogUnsubscribedVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogUnsubscribedVipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout, matching the cast done
    // in bind.
    return rootView;
  }

  @NonNull
  public static DialogUnsubscribedVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only safe pairing with a null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsubscribedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated LinearLayout and never the parent. addView
    // attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.dialog_unsubscribed_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsubscribedVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each failed lookup breaks with id still set to the id it searched for. For example, a
    // missing btnContinue is reported by the resource name of btnContinue.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or passed view is not a
      // LinearLayout.
      return new DialogUnsubscribedVipBinding((LinearLayout) rootView, btnContinue, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
