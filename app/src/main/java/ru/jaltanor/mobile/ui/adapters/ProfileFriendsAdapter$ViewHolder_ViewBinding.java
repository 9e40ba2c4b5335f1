/*
 * Links the two view fields of the friend-list ViewHolder to views found by id in its row layout,
 * and clears them again on unbind. The constructor fails if either view is missing or has the
 * wrong class.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfileFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileFriendsAdapter.ViewHolder target;

  public ProfileFriendsAdapter$ViewHolder_ViewBinding(ProfileFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivProfileFriendAva, "field 'imageView'", ImageView.class);
    target.lastFriendOverlay = Utils.findRequiredViewAsType(source, R.id.llProfileFriendLastOverlay, "field 'lastFriendOverlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFriendsAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because the target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.imageView = null;
    target.lastFriendOverlay = null;
  }
}
