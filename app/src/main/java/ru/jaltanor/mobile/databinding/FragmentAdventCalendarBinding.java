/*
 * Holds typed references to the sixteen child views of the fragment_advent_calendar layout, plus
 * its ConstraintLayout root. Through them a screen reaches its card widget, buttons, scroll and
 * refresh containers, list and text views directly. inflate builds the view tree from the layout
 * and passes it to bind. bind looks up each child by id in a fixed order and either calls the
 * private constructor with all of them or throws, naming the first one it could not find. After
 * construction the object only hands out these references.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.advent.AdventCardView;

public final class FragmentAdventCalendarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives; getRoot returns this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AdventCardView comes from the app's ui.widgets.advent package. bind finds it with the same
   * by-id lookup as the platform views, so the layout element with id adventCard must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdventCardView adventCard;

  @NonNull
  public final MaterialButton btnVip;

  @NonNull
  public final FrameLayout flScroll;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibHelp;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialButton mbGifts;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvCalendarList;

  /**
   * Named spinnerBase in Java but looked up through R.id.spinner_base, the layout id with an
   * underscore, so searching the ids for spinnerBase will not find it.
   */
  @NonNull
  public final FrameLayout spinnerBase;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvDebugCalendarId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and all sixteen children in the order bind resolved them; bind is the only
   * caller, so each argument has already been checked for null.
   */
  private FragmentAdventCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdventCardView adventCard, @NonNull MaterialButton btnVip,
      @NonNull FrameLayout flScroll, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageButton ibHelp, @NonNull ImageView imageView10,
      @NonNull ImageView ivLogo, @NonNull MaterialButton mbGifts,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvCalendarList,
      @NonNull FrameLayout spinnerBase, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvCardTitle, @NonNull TextView tvDateInfo,
      @NonNull TextView tvDebugCalendarId, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adventCard = adventCard;
    this.btnVip = btnVip;
    this.flScroll = flScroll;
    this.ibBack = ibBack;
    this.ibHelp = ibHelp;
    this.imageView10 = imageView10;
    this.ivLogo = ivLogo;
    this.mbGifts = mbGifts;
    this.nsvContainer = nsvContainer;
    this.rvCalendarList = rvCalendarList;
    this.spinnerBase = spinnerBase;
    this.srl = srl;
    this.tvCardTitle = tvCardTitle;
    this.tvDateInfo = tvDateInfo;
    this.tvDebugCalendarId = tvDebugCalendarId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent's type while leaving the tree detached. addView then attaches it only on request, and
    // a null parent with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_advent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdventCalendarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The sixteen lookups run in field order, and the labeled block lets any failure jump past the
    // constructor call to the error path with id still set to the failing id. For example, if only
    // tvDebugCalendarId is absent, the first thirteen lookups succeed, the fourteenth breaks out,
    // and tvTitle is never searched.
    missingId: {
      id = R.id.adventCard;
      AdventCardView adventCard = ViewBindings.findChildViewById(rootView, id);
      if (adventCard == null) {
        break missingId;
      }

      id = R.id.btnVip;
      MaterialButton btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.flScroll;
      FrameLayout flScroll = ViewBindings.findChildViewById(rootView, id);
      if (flScroll == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibHelp;
      AppCompatImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mbGifts;
      MaterialButton mbGifts = ViewBindings.findChildViewById(rootView, id);
      if (mbGifts == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rvCalendarList;
      RecyclerView rvCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarList == null) {
        break missingId;
      }

      id = R.id.spinner_base;
      FrameLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDateInfo;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvDebugCalendarId;
      TextView tvDebugCalendarId = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugCalendarId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the cast throws ClassCastException
      // if the root of the supplied tree is not a ConstraintLayout.
      return new FragmentAdventCalendarBinding((ConstraintLayout) rootView, adventCard, btnVip,
          flScroll, ibBack, ibHelp, imageView10, ivLogo, mbGifts, nsvContainer, rvCalendarList,
          spinnerBase, srl, tvCardTitle, tvDateInfo, tvDebugCalendarId, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the exception text points at the layout
    // entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
