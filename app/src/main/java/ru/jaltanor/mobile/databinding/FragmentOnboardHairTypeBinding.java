/*
 * Gives typed access to the hair type onboarding screen under a ConstraintLayout root. The screen
 * has six options (bald, black, brown, other, red and white), and each option has an emoji
 * ImageView, a LinearLayout card and a title TextView. It also has one further TextView,
 * tvHairTypeTitle, and a next-step button. inflate expands R.layout.fragment_onboard_hair_type and
 * passes the tree to bind. bind resolves all twenty children by id and returns a binding only when
 * every one exists; otherwise it throws, naming the first id missing, so the public fields are
 * never null on a returned instance.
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

public final class FragmentOnboardHairTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The next-step button; it is the first of the twenty children that bind checks.
   */
  @NonNull
  public final Button btnNextStep;

  /**
   * This field begins the six emoji images, one per option, declared in the same option order as
   * the cards and titles below.
   */
  @NonNull
  public final ImageView ivHairTypeBaldEmoji;

  @NonNull
  public final ImageView ivHairTypeBlackEmoji;

  @NonNull
  public final ImageView ivHairTypeBrownEmoji;

  @NonNull
  public final ImageView ivHairTypeOtherEmoji;

  @NonNull
  public final ImageView ivHairTypeRedEmoji;

  @NonNull
  public final ImageView ivHairTypeWhiteEmoji;

  /**
   * This field begins the six option cards, one LinearLayout each, matched by name to the emoji
   * and titles of the same option.
   */
  @NonNull
  public final LinearLayout llHairTypeBaldCard;

  @NonNull
  public final LinearLayout llHairTypeBlackCard;

  @NonNull
  public final LinearLayout llHairTypeBrownCard;

  @NonNull
  public final LinearLayout llHairTypeOtherCard;

  @NonNull
  public final LinearLayout llHairTypeRedCard;

  @NonNull
  public final LinearLayout llHairTypeWhiteCard;

  /**
   * This field begins the option titles; five follow the option order, and tvHairTypeTitle sits
   * between red and white.
   */
  @NonNull
  public final TextView tvHairTypeBaldTitle;

  @NonNull
  public final TextView tvHairTypeBlackTitle;

  @NonNull
  public final TextView tvHairTypeBrownTitle;

  @NonNull
  public final TextView tvHairTypeOtherTitle;

  @NonNull
  public final TextView tvHairTypeRedTitle;

  /**
   * The only TextView whose name includes no option; bind checks it between the red and white
   * titles.
   */
  @NonNull
  public final TextView tvHairTypeTitle;

  @NonNull
  public final TextView tvHairTypeWhiteTitle;

  /**
   * Only bind calls this, and only after all twenty lookups have succeeded. The argument order
   * must match the field order, since every argument is a view of a similar type.
   */
  private FragmentOnboardHairTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep, @NonNull ImageView ivHairTypeBaldEmoji, @NonNull ImageView ivHairTypeBlackEmoji, @NonNull ImageView ivHairTypeBrownEmoji, @NonNull ImageView ivHairTypeOtherEmoji, @NonNull ImageView ivHairTypeRedEmoji, @NonNull ImageView ivHairTypeWhiteEmoji, @NonNull LinearLayout llHairTypeBaldCard, @NonNull LinearLayout llHairTypeBlackCard, @NonNull LinearLayout llHairTypeBrownCard, @NonNull LinearLayout llHairTypeOtherCard, @NonNull LinearLayout llHairTypeRedCard, @NonNull LinearLayout llHairTypeWhiteCard, @NonNull TextView tvHairTypeBaldTitle, @NonNull TextView tvHairTypeBlackTitle, @NonNull TextView tvHairTypeBrownTitle, @NonNull TextView tvHairTypeOtherTitle, @NonNull TextView tvHairTypeRedTitle, @NonNull TextView tvHairTypeTitle, @NonNull TextView tvHairTypeWhiteTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivHairTypeBaldEmoji = ivHairTypeBaldEmoji;
    this.ivHairTypeBlackEmoji = ivHairTypeBlackEmoji;
    this.ivHairTypeBrownEmoji = ivHairTypeBrownEmoji;
    this.ivHairTypeOtherEmoji = ivHairTypeOtherEmoji;
    this.ivHairTypeRedEmoji = ivHairTypeRedEmoji;
    this.ivHairTypeWhiteEmoji = ivHairTypeWhiteEmoji;
    this.llHairTypeBaldCard = llHairTypeBaldCard;
    this.llHairTypeBlackCard = llHairTypeBlackCard;
    this.llHairTypeBrownCard = llHairTypeBrownCard;
    this.llHairTypeOtherCard = llHairTypeOtherCard;
    this.llHairTypeRedCard = llHairTypeRedCard;
    this.llHairTypeWhiteCard = llHairTypeWhiteCard;
    this.tvHairTypeBaldTitle = tvHairTypeBaldTitle;
    this.tvHairTypeBlackTitle = tvHairTypeBlackTitle;
    this.tvHairTypeBrownTitle = tvHairTypeBrownTitle;
    this.tvHairTypeOtherTitle = tvHairTypeOtherTitle;
    this.tvHairTypeRedTitle = tvHairTypeRedTitle;
    this.tvHairTypeTitle = tvHairTypeTitle;
    this.tvHairTypeWhiteTitle = tvHairTypeWhiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view a fragment would hand back as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardHairTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardHairTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root without attaching it; addView
    // below attaches it only when asked, and a parent is then needed.
    View root = inflater.inflate(R.layout.fragment_onboard_hair_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardHairTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block runs twenty lookups in field order: the button, six emoji images, six
    // cards, then seven titles. The first null breaks out with id naming that view. For example,
    // if llHairTypeRedCard is missing, eleven lookups succeed, the twelfth fails, and the
    // remaining eight are never tried.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ivHairTypeBaldEmoji;
      ImageView ivHairTypeBaldEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivHairTypeBaldEmoji == null) {
        break missingId;
      }

      id = R.id.ivHairTypeBlackEmoji;
      ImageView ivHairTypeBlackEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivHairTypeBlackEmoji == null) {
        break missingId;
      }

      id = R.id.ivHairTypeBrownEmoji;
      ImageView ivHairTypeBrownEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivHairTypeBrownEmoji == null) {
        break missingId;
      }

      id = R.id.ivHairTypeOtherEmoji;
      ImageView ivHairTypeOtherEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivHairTypeOtherEmoji == null) {
        break missingId;
      }

      id = R.id.ivHairTypeRedEmoji;
      ImageView ivHairTypeRedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivHairTypeRedEmoji == null) {
        break missingId;
      }

      id = R.id.ivHairTypeWhiteEmoji;
      ImageView ivHairTypeWhiteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivHairTypeWhiteEmoji == null) {
        break missingId;
      }

      // The card lookups start here. Each result is assigned to a LinearLayout, so an id that
      // belongs to a different widget class fails with ClassCastException instead of the
      // missing-view message.
      id = R.id.llHairTypeBaldCard;
      LinearLayout llHairTypeBaldCard = ViewBindings.findChildViewById(rootView, id);
      if (llHairTypeBaldCard == null) {
        break missingId;
      }

      id = R.id.llHairTypeBlackCard;
      LinearLayout llHairTypeBlackCard = ViewBindings.findChildViewById(rootView, id);
      if (llHairTypeBlackCard == null) {
        break missingId;
      }

      id = R.id.llHairTypeBrownCard;
      LinearLayout llHairTypeBrownCard = ViewBindings.findChildViewById(rootView, id);
      if (llHairTypeBrownCard == null) {
        break missingId;
      }

      id = R.id.llHairTypeOtherCard;
      LinearLayout llHairTypeOtherCard = ViewBindings.findChildViewById(rootView, id);
      if (llHairTypeOtherCard == null) {
        break missingId;
      }

      id = R.id.llHairTypeRedCard;
      LinearLayout llHairTypeRedCard = ViewBindings.findChildViewById(rootView, id);
      if (llHairTypeRedCard == null) {
        break missingId;
      }

      id = R.id.llHairTypeWhiteCard;
      LinearLayout llHairTypeWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (llHairTypeWhiteCard == null) {
        break missingId;
      }

      // The title lookups start here. Each one is checked for null before the next, so only the
      // first missing title is reported.
      id = R.id.tvHairTypeBaldTitle;
      TextView tvHairTypeBaldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeBaldTitle == null) {
        break missingId;
      }

      id = R.id.tvHairTypeBlackTitle;
      TextView tvHairTypeBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeBlackTitle == null) {
        break missingId;
      }

      id = R.id.tvHairTypeBrownTitle;
      TextView tvHairTypeBrownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeBrownTitle == null) {
        break missingId;
      }

      id = R.id.tvHairTypeOtherTitle;
      TextView tvHairTypeOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvHairTypeRedTitle;
      TextView tvHairTypeRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeRedTitle == null) {
        break missingId;
      }

      // This lookup is the only title check that is not tied to an option.
      id = R.id.tvHairTypeTitle;
      TextView tvHairTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvHairTypeWhiteTitle;
      TextView tvHairTypeWhiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTypeWhiteTitle == null) {
        break missingId;
      }

      // All twenty views were found, and the root is cast to ConstraintLayout to match getRoot. A
      // layout with any other root type throws ClassCastException here.
      return new FragmentOnboardHairTypeBinding((ConstraintLayout) rootView, btnNextStep, ivHairTypeBaldEmoji, ivHairTypeBlackEmoji, ivHairTypeBrownEmoji, ivHairTypeOtherEmoji, ivHairTypeRedEmoji, ivHairTypeWhiteEmoji, llHairTypeBaldCard, llHairTypeBlackCard, llHairTypeBrownCard, llHairTypeOtherCard, llHairTypeRedCard, llHairTypeWhiteCard, tvHairTypeBaldTitle, tvHairTypeBlackTitle, tvHairTypeBrownTitle, tvHairTypeOtherTitle, tvHairTypeRedTitle, tvHairTypeTitle, tvHairTypeWhiteTitle);
    }
    // Reached only through a break. getResourceName gives the missing view's full name, so a
    // missing tvHairTypeTitle produces a message ending in ":id/tvHairTypeTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
