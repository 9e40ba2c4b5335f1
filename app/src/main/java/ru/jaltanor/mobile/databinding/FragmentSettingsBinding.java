/*
 * Wraps the inflated settings layout, giving its RelativeLayout root and nineteen child views as
 * final fields so callers reach them without repeated lookups. A binding comes either from
 * inflate, which inflates the layout and passes the root to bind, or from calling bind directly on
 * a view that is already inflated. bind looks up each child by ID in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws and names the first absent ID. The
 * private constructor sets every field once.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the screen's
 * top-level view through getRoot.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type keeps the narrower RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers can act on the view but cannot change which view the field refers
   * to; after bind succeeds, none of the child fields is null.
   */
  @NonNull
  public final MaterialButton btnAppUpdate;

  @NonNull
  public final ImageView ivAppActualVersion;

  @NonNull
  public final MaterialCardView mcvUserId;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvAdmobConsent;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionUpdate;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvFullFS;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has passed its
   * null check first.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAppUpdate, @NonNull ImageView ivAppActualVersion,
      @NonNull MaterialCardView mcvUserId, @NonNull TextView tvAdmin,
      @NonNull TextView tvAdmobConsent, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAppVersionUpdate, @NonNull TextView tvDebug,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvFullFS, @NonNull TextView tvHelp,
      @NonNull TextView tvLang, @NonNull TextView tvLegal, @NonNull TextView tvLogout,
      @NonNull TextView tvNotifications, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscription, @NonNull TextView tvTerms, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnAppUpdate = btnAppUpdate;
    this.ivAppActualVersion = ivAppActualVersion;
    this.mcvUserId = mcvUserId;
    this.tvAdmin = tvAdmin;
    this.tvAdmobConsent = tvAdmobConsent;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionUpdate = tvAppVersionUpdate;
    this.tvDebug = tvDebug;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvFullFS = tvFullFS;
    this.tvHelp = tvHelp;
    this.tvLang = tvLang;
    this.tvLegal = tvLegal;
    this.tvLogout = tvLogout;
    this.tvNotifications = tvNotifications;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscription = tvSubscription;
    this.tvTerms = tvTerms;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the exact view that bind received, so adding it to a hierarchy shows the whole
   * settings layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to derive layout params from, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand only when asked; passing
   * parent still lets the inflater build the root's layout params from it. parent must be non-null
   * whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nineteen IDs; the root itself must be a
   * RelativeLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so at a break id names the view that was missing; if
    // both tvDebug and tvLogout are absent, the block stops at tvDebug and only that name is
    // reported.
    missingId: {
      id = R.id.btnAppUpdate;
      // findChildViewById searches the root's descendants and returns null when none has this ID;
      // the result is cast to the field's type, so a view of another class throws
      // ClassCastException here.
      MaterialButton btnAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnAppUpdate == null) {
        break missingId;
      }

      id = R.id.ivAppActualVersion;
      ImageView ivAppActualVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivAppActualVersion == null) {
        break missingId;
      }

      id = R.id.mcvUserId;
      MaterialCardView mcvUserId = ViewBindings.findChildViewById(rootView, id);
      if (mcvUserId == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvAdmobConsent;
      TextView tvAdmobConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmobConsent == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAppVersionUpdate;
      TextView tvAppVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvFullFS;
      TextView tvFullFS = ViewBindings.findChildViewById(rootView, id);
      if (tvFullFS == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new FragmentSettingsBinding((RelativeLayout) rootView, btnAppUpdate,
          ivAppActualVersion, mcvUserId, tvAdmin, tvAdmobConsent, tvAppVersion, tvAppVersionUpdate,
          tvDebug, tvDeleteAccount, tvFullFS, tvHelp, tvLang, tvLegal, tvLogout, tvNotifications,
          tvPrivacy, tvSubscription, tvTerms, tvUserId);
    }
    // Reached only through a break, so id holds the first missing ID, which getResourceName turns
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partial binding: either every view is bound or this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
