/*
 * Fills the five view fields of a ContactsAdapter.ContactHolder from its row view and clears them
 * again on unbind. The constructor looks up each id in the source view, and unbind may run only
 * once per binding.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class ContactsAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ContactHolder target;

  public ContactsAdapter$ContactHolder_ViewBinding(ContactsAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, so the row
    // layout must hold all five ids with these view types.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", EmojiTextView.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.ContactHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivOnline = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvLastMessage = null;
  }
}
