/*
 * Holds typed references to the next-step button, the partner-profile list and its title from
 * R.layout.fragment_onboard_partner_profile_offer. The inflate overloads build that layout and
 * pass its root to bind. Bind looks up the three child views in order and either returns a binding
 * or throws naming the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardPartnerProfileOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPartnerProfiles;

  @NonNull
  public final TextView tvPartnerProfileTitle;

  private FragmentOnboardPartnerProfileOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep, @NonNull RecyclerView rvPartnerProfiles, @NonNull TextView tvPartnerProfileTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.rvPartnerProfiles = rvPartnerProfiles;
    this.tvPartnerProfileTitle = tvPartnerProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPartnerProfileOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPartnerProfileOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is the layout's own ConstraintLayout
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_onboard_partner_profile_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPartnerProfileOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still set to that view's id; with btnNextStep present and
    // rvPartnerProfiles absent, the message names rvPartnerProfiles.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.rvPartnerProfiles;
      RecyclerView rvPartnerProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerProfiles == null) {
        break missingId;
      }

      id = R.id.tvPartnerProfileTitle;
      TextView tvPartnerProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerProfileTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentOnboardPartnerProfileOfferBinding((ConstraintLayout) rootView, btnNextStep, rvPartnerProfiles, tvPartnerProfileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
