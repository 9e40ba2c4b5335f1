/*
 * Connects the contact row's view fields to the views in its layout and releases them again. The
 * constructor looks up each id in the given row view and stores it in the holder; unbind nulls the
 * same fields and works once.
 */
package ru.jaltanor.mobile.ui.adapters.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class ContactsAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ContactHolder target;

  @UiThread
  public ContactsAdapter$ContactHolder_ViewBinding(ContactsAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing from the
    // layout or the view is of another class, so layout changes surface when the holder is
    // created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
    target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", EmojiTextView.class);
    target.toxicAlert = Utils.findRequiredViewAsType(source, R.id.toxicAlert, "field 'toxicAlert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ContactHolder target = this.target;
    // A second unbind throws, since the first cleared target; clearing it before the fields keeps
    // that check valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivVip = null;
    target.ivOnline = null;
    target.superlike = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvLastMessage = null;
    target.toxicAlert = null;
  }
}
