/*
 * Gives typed access to the help dialog's views: a close button and two TextViewFsSpan views for
 * the title and the text, under a LinearLayout root. inflate expands R.layout.dialog_help and
 * hands the tree to bind. bind looks up each required child by id and throws as soon as one is
 * absent, so the public fields are non-null whenever an instance exists.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextViewFsSpan tvText;

  @NonNull
  public final TextViewFsSpan tvTitle;

  private DialogHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClose, @NonNull TextViewFsSpan tvText, @NonNull TextViewFsSpan tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the parent supply the root's layout
    // params without adding the root to it. The root is added below only when asked, and a parent
    // is then required.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block checks the children in order. The first one missing leaves its id in id
    // and breaks out, which skips the constructor. For example, if tvText is absent, ibClose is
    // still found, but id holds R.id.tvText and the exception message ends in ":id/tvText".
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextViewFsSpan tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewFsSpan tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogHelpBinding((LinearLayout) rootView, ibClose, tvText, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
