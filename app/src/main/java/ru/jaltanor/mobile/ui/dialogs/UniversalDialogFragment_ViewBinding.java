/*
 * Connects UniversalDialogFragment to its inflated layout. The constructor looks up each view by
 * id, assigns it to the fragment's fields, and attaches click listeners that call onButtonClick
 * and onCloseClick. unbind reverses all of this. The fragment's fields must be visible in this
 * package, and the layout must contain all six ids.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

@SuppressLint("ResourceType")
public class UniversalDialogFragment_ViewBinding implements Unbinder {
  private UniversalDialogFragment target;

  private View btnOkView;

  private View ibCloseView;

  @UiThread
  public UniversalDialogFragment_ViewBinding(final UniversalDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    // The view is kept here so unbind can still remove its listener after the fragment's fields
    // are nulled.
    btnOkView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap runs onButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onCloseClick'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.bgView = Utils.findRequiredView(source, R.id.bgview, "field 'bgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvText = null;
    target.btnOk = null;
    target.ibClose = null;
    target.bgView = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
