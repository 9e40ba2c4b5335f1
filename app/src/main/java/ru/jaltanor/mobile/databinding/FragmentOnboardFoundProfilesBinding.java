/*
 * Binds the views of the fragment_onboard_found_profiles layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind resolves the eight child ids in a fixed
 * order. It either builds the holder with every field set or throws, naming the first id it could
 * not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardFoundProfilesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to ConstraintLayout, so
   * a layout whose top element has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final RecyclerView rvFoundProfiles;

  @NonNull
  public final TextView tvFoundProfilesTitle;

  @NonNull
  public final TextView tvOnlineUsersCount;

  @NonNull
  public final TextView tvOnlineUsersTitle;

  @NonNull
  public final View viewRvHelper;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   * The constructor itself stores them without checks.
   */
  private FragmentOnboardFoundProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull LinearLayout linearLayout4,
      @NonNull ProgressBar pbOnboardProgress, @NonNull RecyclerView rvFoundProfiles,
      @NonNull TextView tvFoundProfilesTitle, @NonNull TextView tvOnlineUsersCount,
      @NonNull TextView tvOnlineUsersTitle, @NonNull View viewRvHelper) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.linearLayout4 = linearLayout4;
    this.pbOnboardProgress = pbOnboardProgress;
    this.rvFoundProfiles = rvFoundProfiles;
    this.tvFoundProfilesTitle = tvFoundProfilesTitle;
    this.tvOnlineUsersCount = tvOnlineUsersCount;
    this.tvOnlineUsersTitle = tvOnlineUsersTitle;
    this.viewRvHelper = viewRvHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardFoundProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardFoundProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // by hand below because inflating with attach set would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_onboard_found_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardFoundProfilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break out of this labelled block skips the return and lands at the throw, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.rv_found_profiles;
      RecyclerView rvFoundProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFoundProfiles == null) {
        break missingId;
      }

      id = R.id.tv_found_profiles_title;
      TextView tvFoundProfilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundProfilesTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_users_count;
      TextView tvOnlineUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUsersCount == null) {
        break missingId;
      }

      id = R.id.tv_online_users_title;
      TextView tvOnlineUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUsersTitle == null) {
        break missingId;
      }

      id = R.id.view_rv_helper;
      View viewRvHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewRvHelper == null) {
        break missingId;
      }

      return new FragmentOnboardFoundProfilesBinding((ConstraintLayout) rootView, btnNextStep,
          linearLayout4, pbOnboardProgress, rvFoundProfiles, tvFoundProfilesTitle,
          tvOnlineUsersCount, tvOnlineUsersTitle, viewRvHelper);
    }
    // Suppose every lookup succeeds up to R.id.linearLayout4 and that one returns null. The
    // message then ends with that id's resource name in package:id/linearLayout4 form, and later
    // ids are never tried, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
