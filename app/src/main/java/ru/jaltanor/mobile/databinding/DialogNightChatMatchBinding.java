/*
 * Binds the match dialog layout: inflate builds the view tree, and bind looks up eleven children,
 * among them a ViewPager2, a PhotoIndicatorView, two plain Views and a loader, storing them in
 * public final fields. bind throws on the first id it cannot find, so callers get either every
 * view or an exception. No state is kept beyond these references and the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

public final class DialogNightChatMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangeOpponent;

  @NonNull
  public final MaterialButton btnGoToChat;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final PhotoIndicatorView photoIndicator;

  /**
   * rlLoader is a RelativeLayout in this layout; the lookup is limited to this root, so another
   * layout using the same id with a different type does not affect it.
   */
  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvNameAge;

  /**
   * vNextPhoto and vPrevPhoto are typed as plain View, so any view class at those ids passes the
   * lookup in bind.
   */
  @NonNull
  public final View vNextPhoto;

  @NonNull
  public final View vPrevPhoto;

  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Stores the eleven views resolved by bind and checks nothing, which is why it is private.
   */
  private DialogNightChatMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangeOpponent, @NonNull MaterialButton btnGoToChat,
      @NonNull ImageButton ibClose, @NonNull PhotoIndicatorView photoIndicator,
      @NonNull RelativeLayout rlLoader, @NonNull TextView tvCity, @NonNull TextView tvMatchInfo,
      @NonNull TextView tvNameAge, @NonNull View vNextPhoto, @NonNull View vPrevPhoto,
      @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.btnChangeOpponent = btnChangeOpponent;
    this.btnGoToChat = btnGoToChat;
    this.ibClose = ibClose;
    this.photoIndicator = photoIndicator;
    this.rlLoader = rlLoader;
    this.tvCity = tvCity;
    this.tvMatchInfo = tvMatchInfo;
    this.tvNameAge = tvNameAge;
    this.vNextPhoto = vNextPhoto;
    this.vPrevPhoto = vPrevPhoto;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNightChatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not added anywhere;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNightChatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root, not parent, which bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_night_chat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNightChatMatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup breaks out of this block with id holding that view's id; the checks run in
    // field order, so an earlier missing view hides later ones.
    missingId: {
      id = R.id.btnChangeOpponent;
      MaterialButton btnChangeOpponent = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOpponent == null) {
        break missingId;
      }

      id = R.id.btnGoToChat;
      MaterialButton btnGoToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToChat == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.photoIndicator;
      PhotoIndicatorView photoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoIndicator == null) {
        break missingId;
      }

      id = R.id.rlLoader;
      RelativeLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvMatchInfo;
      TextView tvMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInfo == null) {
        break missingId;
      }

      id = R.id.tvNameAge;
      TextView tvNameAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAge == null) {
        break missingId;
      }

      id = R.id.vNextPhoto;
      View vNextPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vNextPhoto == null) {
        break missingId;
      }

      id = R.id.vPrevPhoto;
      View vPrevPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPrevPhoto == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      // The assignment infers ViewPager2, so a view of another class at vpPhotos throws
      // ClassCastException rather than taking the missing-id path.
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogNightChatMatchBinding((ConstraintLayout) rootView, btnChangeOpponent,
          btnGoToChat, ibClose, photoIndicator, rlLoader, tvCity, tvMatchInfo, tvNameAge,
          vNextPhoto, vPrevPhoto, vpPhotos);
    }
    // For example, if only vpPhotos is absent, ten lookups succeed, the eleventh breaks out, and
    // the message names R.id.vpPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
