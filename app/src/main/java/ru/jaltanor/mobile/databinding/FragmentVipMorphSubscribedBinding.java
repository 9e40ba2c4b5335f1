/*
 * Holds typed references to the nine required child views of the fragment_vip_morph_subscribed
 * layout, plus its ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order and either returns a fully populated instance or
 * throws with the name of the first id it could not find. Instances never change after
 * construction, and no other state is shared.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentVipMorphSubscribedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView advantages;

  @NonNull
  public final TextView advantagesBadge;

  @NonNull
  public final ConstraintLayout advantagesContainer;

  @NonNull
  public final ImageView advantagesVipBadge;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final View topBg;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private FragmentVipMorphSubscribedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantages, @NonNull TextView advantagesBadge,
      @NonNull ConstraintLayout advantagesContainer, @NonNull ImageView advantagesVipBadge,
      @NonNull ImageView close, @NonNull NestedScrollView scroll, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull View topBg) {
    this.rootView = rootView;
    this.advantages = advantages;
    this.advantagesBadge = advantagesBadge;
    this.advantagesContainer = advantagesContainer;
    this.advantagesVipBadge = advantagesVipBadge;
    this.close = close;
    this.scroll = scroll;
    this.title1 = title1;
    this.title2 = title2;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the result is detached, and its root gets no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static FragmentVipMorphSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // while still returning the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_vip_morph_subscribed, parent, false);
    // A true flag with a null parent fails on addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipMorphSubscribedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the missing view for the message.
    int id;
    // Each failed lookup breaks to the shared error path below. For example, if title1 is absent,
    // the first six lookups pass, id becomes R.id.title1, and later ids are never checked.
    missingId: {
      id = R.id.advantages;
      RecyclerView advantages = ViewBindings.findChildViewById(rootView, id);
      if (advantages == null) {
        break missingId;
      }

      id = R.id.advantagesBadge;
      TextView advantagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesBadge == null) {
        break missingId;
      }

      id = R.id.advantagesContainer;
      ConstraintLayout advantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (advantagesContainer == null) {
        break missingId;
      }

      id = R.id.advantagesVipBadge;
      ImageView advantagesVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesVipBadge == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root element fails here even when
      // every child was found.
      return new FragmentVipMorphSubscribedBinding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, advantagesVipBadge, close, scroll, title1, title2,
          topBg);
    }
    // Converts the id to its full resource name, so the exception states which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
