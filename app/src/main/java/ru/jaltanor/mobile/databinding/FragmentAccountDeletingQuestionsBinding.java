/*
 * Binds the fragment_account_deleting_questions layout, whose root is a LinearLayout, to typed
 * fields: two action buttons, a button container, four radio buttons, their RadioGroup and two
 * text views. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * all ten children in a fixed order and calls the private constructor only after every one is
 * found, so no public field is null. The first missing child stops the lookups and raises a
 * NullPointerException carrying that child's resource name.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentAccountDeletingQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnFreezeAccount;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * The four radio buttons are bound as separate fields in addition to rgQuestions, and bind
   * requires each of them on its own.
   */
  @NonNull
  public final RadioButton rbQuestion1;

  @NonNull
  public final RadioButton rbQuestion2;

  @NonNull
  public final RadioButton rbQuestion3;

  @NonNull
  public final RadioButton rbQuestion4;

  @NonNull
  public final RadioGroup rgQuestions;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvSympathyTitle;

  private FragmentAccountDeletingQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialButton btnFreezeAccount,
      @NonNull LinearLayout llButtons, @NonNull RadioButton rbQuestion1,
      @NonNull RadioButton rbQuestion2, @NonNull RadioButton rbQuestion3,
      @NonNull RadioButton rbQuestion4, @NonNull RadioGroup rgQuestions,
      @NonNull TextView tvAttention, @NonNull TextView tvSympathyTitle) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnFreezeAccount = btnFreezeAccount;
    this.llButtons = llButtons;
    this.rbQuestion1 = rbQuestion1;
    this.rbQuestion2 = rbQuestion2;
    this.rbQuestion3 = rbQuestion3;
    this.rbQuestion4 = rbQuestion4;
    this.rgQuestions = rgQuestions;
    this.tvAttention = tvAttention;
    this.tvSympathyTitle = tvSympathyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout. addView attaches it
    // afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_deleting_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletingQuestionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // id tracks the lookup in progress. For example, if rbQuestion3 is absent, the two buttons,
    // llButtons, rbQuestion1 and rbQuestion2 have already been found, the break leaves id at
    // R.id.rbQuestion3, and the exception names rbQuestion3.
    missingId: {
      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnFreezeAccount;
      MaterialButton btnFreezeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFreezeAccount == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rbQuestion1;
      // findChildViewById searches the whole subtree below rootView, so the radio buttons are
      // found at any nesting depth under the root.
      RadioButton rbQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestion1 == null) {
        break missingId;
      }

      id = R.id.rbQuestion2;
      RadioButton rbQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestion2 == null) {
        break missingId;
      }

      id = R.id.rbQuestion3;
      RadioButton rbQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestion3 == null) {
        break missingId;
      }

      id = R.id.rbQuestion4;
      RadioButton rbQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestion4 == null) {
        break missingId;
      }

      id = R.id.rgQuestions;
      // Looked up after the radio buttons; all four must already exist before a missing
      // rgQuestions can be reported.
      RadioGroup rgQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestions == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvSympathyTitle;
      TextView tvSympathyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSympathyTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentAccountDeletingQuestionsBinding((LinearLayout) rootView, btnDeleteAccount,
          btnFreezeAccount, llButtons, rbQuestion1, rbQuestion2, rbQuestion3, rbQuestion4,
          rgQuestions, tvAttention, tvSympathyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
