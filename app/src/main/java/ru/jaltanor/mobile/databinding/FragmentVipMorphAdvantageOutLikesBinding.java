/*
 * Binds R.layout.fragment_vip_morph_advantage_out_likes to nine typed view fields: badge,
 * background, close image, icon, info text and container, more button and two titles. Both inflate
 * overloads end in bind, which finds the children by id in a fixed order. Bind returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentVipMorphAdvantageOutLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advantagesVipBadge;

  /**
   * Declared as View rather than a subclass, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Returned as found; whoever holds the binding sets any click listener on it.
   */
  @NonNull
  public final Button more;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private and called only from bind once every lookup has succeeded, so no field is null.
   */
  private FragmentVipMorphAdvantageOutLikesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView advantagesVipBadge, @NonNull View bottomBg, @NonNull ImageView close, @NonNull ImageView icon, @NonNull TextView info, @NonNull LinearLayout infoContainer, @NonNull Button more, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.advantagesVipBadge = advantagesVipBadge;
    this.bottomBg = bottomBg;
    this.close = close;
    this.icon = icon;
    this.info = info;
    this.infoContainer = infoContainer;
    this.more = more;
    this.title1 = title1;
    this.title2 = title2;
  }

  /**
   * Gives back the ConstraintLayout that bind received, the parent of every bound view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipMorphAdvantageOutLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphAdvantageOutLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the call still
    // returns the inflated root; attaching, if requested, is done just below.
    View root = inflater.inflate(R.layout.fragment_vip_morph_advantage_out_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipMorphAdvantageOutLikesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The shared id is overwritten before each lookup, and the first null result breaks out with
    // that id kept; if only title2 is absent, all eight earlier views are found and the message
    // names title2.
    missingId: {
      id = R.id.advantagesVipBadge;
      ImageView advantagesVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesVipBadge == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Built only after all nine lookups; a root that is not a ConstraintLayout makes the cast
      // throw ClassCastException.
      return new FragmentVipMorphAdvantageOutLikesBinding((ConstraintLayout) rootView, advantagesVipBadge, bottomBg, close, icon, info, infoContainer, more, title1, title2);
    }
    // The missing id is reported by resource name, for example ru.jaltanor.mobile:id/title2,
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
