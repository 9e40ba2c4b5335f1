/*
 * Finds the four views of a friend row by id and stores them in the holder's fields;
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * those fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class FriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendsAdapter.ViewHolder target;

  public FriendsAdapter$ViewHolder_ViewBinding(FriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error message raised when the view cannot be found or
    // cast.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivFriendListAva, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvFriendListName, "field 'tvName'", TextView.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.llFriendListOnline, "field 'llOnline'", LinearLayout.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvFriendListOnline, "field 'tvOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.llOnline = null;
    target.tvOnline = null;
  }
}
