/*
 * Connects a BaseChatHolder to its row views. The constructor looks up each optional view by id,
 * stores it in the holder's fields and reads the margin dimension in pixels; unbind clears the
 * view fields again. Subclass bindings call this constructor first and this unbind last.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class BaseChatHolder_ViewBinding implements Unbinder {
  private BaseChatHolder target;

  public BaseChatHolder_ViewBinding(BaseChatHolder target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks that id, which is why the holder
    // null-checks these views.
    target.stateImage = Utils.findOptionalViewAsType(source, R.id.stateImage, "field 'stateImage'", ImageView.class);
    target.messageLayout = Utils.findOptionalViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
    target.messageRoot = Utils.findOptionalViewAsType(source, R.id.messageRoot, "field 'messageRoot'", LinearLayout.class);
    target.dateLayout = Utils.findOptionalViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    Context context = source.getContext();

    target.margin = context.getResources().getDimensionPixelSize(R.dimen.chat_item_left_or_right_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChatHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateImage = null;
    target.messageLayout = null;
    target.messageRoot = null;
    target.dateLayout = null;
    target.date = null;
  }
}
