/*
 * Binds the six view fields of LikesFragment to views found by id in the fragment's root view.
 * unbind clears them again, so the fragment no longer refers to that view tree.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TabButtonView;

public class LikesFragment_ViewBinding implements Unbinder {
  private LikesFragment target;

  /**
   * A missing id or a view of the wrong type throws with the field's name. fragment_likes must
   * therefore hold all six ids, including tabGuests, even though the fragment may hide it
   * afterwards.
   */
  public LikesFragment_ViewBinding(LikesFragment target, View source) {
    this.target = target;

    target.tabLikesIncoming = Utils.findRequiredViewAsType(source, R.id.tabLikesIncoming, "field 'tabLikesIncoming'", TabButtonView.class);
    target.tabLikesMutual = Utils.findRequiredViewAsType(source, R.id.tabLikesMutual, "field 'tabLikesMutual'", TabButtonView.class);
    target.tabGuests = Utils.findRequiredViewAsType(source, R.id.tabGuests, "field 'tabGuests'", TabButtonView.class);
    target.tabLikesOutgoing = Utils.findRequiredViewAsType(source, R.id.tabLikesOutgoing, "field 'tabLikesOutgoing'", TabButtonView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    LikesFragment target = this.target;
    // Each binding can be unbound once; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLikesIncoming = null;
    target.tabLikesMutual = null;
    target.tabGuests = null;
    target.tabLikesOutgoing = null;
    target.toolbar = null;
    target.tvBalance = null;
  }
}
