/*
 * Wraps the views of the item_found_profile layout in typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated view to bind. Both paths end in bind, which looks up each
 * required child by id, throws on the first one that is missing, and otherwise hands every view to
 * the private constructor. The root card is also exposed a second time as llProfileCard.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

/**
 * Сгенерированный ViewBinding для res/layout/item_found_profile.xml.
 */
public final class ItemFoundProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in
   * llProfileCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivProfileOnline;

  @NonNull
  public final ImageView ivProfilePhoto;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final MaterialCardView llProfileCard;

  @NonNull
  public final LinearLayout llPurposesCard;

  @NonNull
  public final HorizontalScrollView svPurposesCard;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileOnline;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after it has checked that no view argument is null.
   */
  private ItemFoundProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivProfileOnline, @NonNull ImageView ivProfilePhoto,
      @NonNull MaterialCardView llProfileCard, @NonNull LinearLayout llPurposesCard,
      @NonNull HorizontalScrollView svPurposesCard, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileOnline, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivProfileOnline = ivProfileOnline;
    this.ivProfilePhoto = ivProfilePhoto;
    this.llProfileCard = llProfileCard;
    this.llPurposesCard = llPurposesCard;
    this.svPurposesCard = svPurposesCard;
    this.tvProfileName = tvProfileName;
    this.tvProfileOnline = tvProfileOnline;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for that container, and
    // attaching is always false here because it is done by hand below. Because of that, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_found_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_profile_online;
      ImageView ivProfileOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileOnline == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      // No lookup is made here; a root that is not a MaterialCardView fails this cast with
      // ClassCastException instead of the missing-view error.
      MaterialCardView llProfileCard = (MaterialCardView) rootView;

      id = R.id.ll_purposes_card;
      LinearLayout llPurposesCard = ViewBindings.findChildViewById(rootView, id);
      if (llPurposesCard == null) {
        break missingId;
      }

      id = R.id.sv_purposes_card;
      HorizontalScrollView svPurposesCard = ViewBindings.findChildViewById(rootView, id);
      if (svPurposesCard == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_online;
      TextView tvProfileOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileOnline == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemFoundProfileBinding((MaterialCardView) rootView, ivProfileOnline,
          ivProfilePhoto, llProfileCard, llPurposesCard, svPurposesCard, tvProfileName,
          tvProfileOnline, viewDivider);
    }
    // Reached only through a break. getResourceName turns the id into package:type/name form, so a
    // missing photo view gives a message ending in :id/iv_profile_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
