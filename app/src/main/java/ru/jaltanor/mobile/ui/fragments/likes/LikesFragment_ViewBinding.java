/*
 * Connects LikesFragment's annotated view fields to the views of an inflated layout. The
 * constructor looks up each id in source and casts it, failing with an exception that names the
 * field when a view is missing or has another type. unbind clears the same seven fields and drops
 * the target.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TabButtonView;

public class LikesFragment_ViewBinding implements Unbinder {
  private LikesFragment target;

  /**
   * source must be the root of the likes layout, the view passed to ButterKnife.bind in
   * onViewCreated, so that all seven ids resolve.
   */
  public LikesFragment_ViewBinding(LikesFragment target, View source) {
    this.target = target;

    target.tabLikesIncoming = Utils.findRequiredViewAsType(source, R.id.tabLikesIncoming, "field 'tabLikesIncoming'", TabButtonView.class);
    target.tabLikesMutual = Utils.findRequiredViewAsType(source, R.id.tabLikesMutual, "field 'tabLikesMutual'", TabButtonView.class);
    target.tabGuests = Utils.findRequiredViewAsType(source, R.id.tabGuests, "field 'tabGuests'", TabButtonView.class);
    target.tabLikesOutgoing = Utils.findRequiredViewAsType(source, R.id.tabLikesOutgoing, "field 'tabLikesOutgoing'", TabButtonView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.llCoins = Utils.findRequiredViewAsType(source, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LikesFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why the show methods in
    // LikesFragment check a tab view before touching it.
    target.tabLikesIncoming = null;
    target.tabLikesMutual = null;
    target.tabGuests = null;
    target.tabLikesOutgoing = null;
    target.toolbar = null;
    target.tvBalance = null;
    target.llCoins = null;
  }
}
