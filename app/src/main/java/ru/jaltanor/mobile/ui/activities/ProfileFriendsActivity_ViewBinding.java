/*
 * Binds the list and header views of ProfileFriendsActivity by id into its fields and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView; a missing or wrongly typed view makes the lookup fail.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfileFriendsActivity_ViewBinding implements Unbinder {
  private ProfileFriendsActivity target;

  public ProfileFriendsActivity_ViewBinding(ProfileFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileFriendsActivity_ViewBinding(ProfileFriendsActivity target, View source) {
    this.target = target;

    target.mLvFriends = Utils.findRequiredViewAsType(source, R.id.lvFriends, "field 'mLvFriends'", ListView.class);
    target.mTvFriends = Utils.findRequiredViewAsType(source, R.id.tvFriends, "field 'mTvFriends'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFriendsActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvFriends = null;
    target.mTvFriends = null;
  }
}
