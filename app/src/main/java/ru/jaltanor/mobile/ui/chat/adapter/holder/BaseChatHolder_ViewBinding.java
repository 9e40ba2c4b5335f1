/*
 * Fills BaseChatHolder's view fields and margin from a row view, and clears them again on unbind.
 * Each view is looked up optionally, so a layout that lacks one leaves that field null, which is
 * why the holder's helpers check for null.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class BaseChatHolder_ViewBinding implements Unbinder {
  private BaseChatHolder target;

  @UiThread
  public BaseChatHolder_ViewBinding(BaseChatHolder target, View source) {
    this.target = target;

    target.stateImage = Utils.findOptionalViewAsType(source, R.id.stateImage, "field 'stateImage'", ImageView.class);
    target.messageLayout = Utils.findOptionalViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
    target.messageRoot = Utils.findOptionalViewAsType(source, R.id.messageRoot, "field 'messageRoot'", LinearLayout.class);
    target.dateLayout = Utils.findOptionalViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    Context context = source.getContext();
    // Converted to whole pixels through the row's resources.
    target.margin = context.getResources().getDimensionPixelSize(R.dimen.chat_item_left_or_right_margin);
  }

  /**
   * A second call throws, because the first one clears target; margin keeps its value. Subclasses
   * must call this after clearing their own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateImage = null;
    target.messageLayout = null;
    target.messageRoot = null;
    target.dateLayout = null;
    target.date = null;
  }
}
