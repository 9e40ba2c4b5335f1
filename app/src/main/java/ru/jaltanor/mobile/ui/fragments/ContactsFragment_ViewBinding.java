/*
 * Binds ContactsFragment's view fields to views in an inflated layout through ButterKnife, and
 * clears them again on unbind.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import ru.jaltanor.mobile.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * Each lookup throws when the id is missing or the view has a different type, and names the
   * field in the message. viewPromoInclude is bound to the includeFrc id as a plain View, so no
   * type check applies to it.
   */
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
    target.llStateContacts = Utils.findRequiredViewAsType(source, R.id.llStateContacts, "field 'llStateContacts'", ViewGroup.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", ViewGroup.class);
    target.llWantToTalk = Utils.findRequiredViewAsType(source, R.id.llWantToTalk, "field 'llWantToTalk'", ViewGroup.class);
    target.rvWantToTalk = Utils.findRequiredViewAsType(source, R.id.rvWantToTalk, "field 'rvWantToTalk'", ShimmerRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.clNightChat = Utils.findRequiredViewAsType(source, R.id.clNightChat, "field 'clNightChat'", ConstraintLayout.class);
    target.viewPromoInclude = Utils.findRequiredView(source, R.id.includeFrc, "field 'viewPromoInclude'");
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently. target is cleared before the fields so
    // the binding no longer holds the fragment, and nulling the fields lets the old views be
    // released while the fragment is still alive.
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.llStateContacts = null;
    target.llStateEmpty = null;
    target.llWantToTalk = null;
    target.rvWantToTalk = null;
    target.srl = null;
    target.clNightChat = null;
    target.viewPromoInclude = null;
  }
}
