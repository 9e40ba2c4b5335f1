/*
 * Binds the fragment_onboard_gender layout to typed final fields: the root plus eighteen child
 * views. Both inflate overloads funnel into bind. bind looks up the eighteen child ids one after
 * another and either returns a holder with every field filled or throws for the first id that is
 * absent. ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
 * nested views are found. The holder keeps no other state and does nothing after construction, and
 * callers read its public fields and getRoot directly.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardGenderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is whatever view was passed to bind, cast to ConstraintLayout, so the
   * layout's top element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ConstraintLayout clGenderPicker;

  @NonNull
  public final ImageView ivPreferredFemaleEmoji;

  @NonNull
  public final ImageView ivPreferredMaleEmoji;

  @NonNull
  public final ImageView ivUserFemaleEmoji;

  @NonNull
  public final ImageView ivUserMaleEmoji;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llPreferredFemaleCard;

  @NonNull
  public final LinearLayout llPreferredMaleCard;

  @NonNull
  public final LinearLayout llUserFemaleCard;

  @NonNull
  public final LinearLayout llUserMaleCard;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvPreferredFemaleTitle;

  @NonNull
  public final TextView tvPreferredGenderTitle;

  @NonNull
  public final TextView tvPreferredMaleTitle;

  @NonNull
  public final TextView tvUserFemaleTitle;

  @NonNull
  public final TextView tvUserGenderTitle;

  @NonNull
  public final TextView tvUserMaleTitle;

  /**
   * Only bind calls this, after confirming that none of the eighteen children is null. No further
   * validation happens here.
   */
  private FragmentOnboardGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull ConstraintLayout clGenderPicker,
      @NonNull ImageView ivPreferredFemaleEmoji, @NonNull ImageView ivPreferredMaleEmoji,
      @NonNull ImageView ivUserFemaleEmoji, @NonNull ImageView ivUserMaleEmoji,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llPreferredFemaleCard,
      @NonNull LinearLayout llPreferredMaleCard, @NonNull LinearLayout llUserFemaleCard,
      @NonNull LinearLayout llUserMaleCard, @NonNull ProgressBar pbOnboardProgress,
      @NonNull TextView tvPreferredFemaleTitle, @NonNull TextView tvPreferredGenderTitle,
      @NonNull TextView tvPreferredMaleTitle, @NonNull TextView tvUserFemaleTitle,
      @NonNull TextView tvUserGenderTitle, @NonNull TextView tvUserMaleTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.clGenderPicker = clGenderPicker;
    this.ivPreferredFemaleEmoji = ivPreferredFemaleEmoji;
    this.ivPreferredMaleEmoji = ivPreferredMaleEmoji;
    this.ivUserFemaleEmoji = ivUserFemaleEmoji;
    this.ivUserMaleEmoji = ivUserMaleEmoji;
    this.linearLayout4 = linearLayout4;
    this.llPreferredFemaleCard = llPreferredFemaleCard;
    this.llPreferredMaleCard = llPreferredMaleCard;
    this.llUserFemaleCard = llUserFemaleCard;
    this.llUserMaleCard = llUserMaleCard;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvPreferredFemaleTitle = tvPreferredFemaleTitle;
    this.tvPreferredGenderTitle = tvPreferredGenderTitle;
    this.tvPreferredMaleTitle = tvPreferredMaleTitle;
    this.tvUserFemaleTitle = tvUserFemaleTitle;
    this.tvUserGenderTitle = tvUserGenderTitle;
    this.tvUserMaleTitle = tvUserMaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false and done by hand, because inflating with attach true returns the
    // parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_onboard_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any break below jumps past the return to the throw. At that point id names the view whose
    // lookup just failed.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cl_gender_picker;
      // findChildViewById is generic, so the declared type here is the only type check. A view
      // with this id that is not a ConstraintLayout throws ClassCastException instead of taking
      // the missing-view path.
      ConstraintLayout clGenderPicker = ViewBindings.findChildViewById(rootView, id);
      if (clGenderPicker == null) {
        break missingId;
      }

      id = R.id.iv_preferred_female_emoji;
      ImageView ivPreferredFemaleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferredFemaleEmoji == null) {
        break missingId;
      }

      id = R.id.iv_preferred_male_emoji;
      ImageView ivPreferredMaleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferredMaleEmoji == null) {
        break missingId;
      }

      id = R.id.iv_user_female_emoji;
      ImageView ivUserFemaleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFemaleEmoji == null) {
        break missingId;
      }

      id = R.id.iv_user_male_emoji;
      ImageView ivUserMaleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMaleEmoji == null) {
        break missingId;
      }

      // The ids btn_next_step, linearLayout4 and pb_onboard_progress are also looked up by the
      // found-profiles binding. Each lookup is scoped to its own rootView, so the shared ids do
      // not cross layouts.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_preferred_female_card;
      LinearLayout llPreferredFemaleCard = ViewBindings.findChildViewById(rootView, id);
      if (llPreferredFemaleCard == null) {
        break missingId;
      }

      id = R.id.ll_preferred_male_card;
      LinearLayout llPreferredMaleCard = ViewBindings.findChildViewById(rootView, id);
      if (llPreferredMaleCard == null) {
        break missingId;
      }

      id = R.id.ll_user_female_card;
      LinearLayout llUserFemaleCard = ViewBindings.findChildViewById(rootView, id);
      if (llUserFemaleCard == null) {
        break missingId;
      }

      id = R.id.ll_user_male_card;
      LinearLayout llUserMaleCard = ViewBindings.findChildViewById(rootView, id);
      if (llUserMaleCard == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_preferred_female_title;
      TextView tvPreferredFemaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredFemaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_preferred_gender_title;
      TextView tvPreferredGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_preferred_male_title;
      TextView tvPreferredMaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredMaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_female_title;
      TextView tvUserFemaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFemaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_gender_title;
      TextView tvUserGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_male_title;
      TextView tvUserMaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMaleTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Neighbours often share a
      // type: four ImageViews, five LinearLayouts counting linearLayout4, and six TextViews. A
      // swap would still compile but bind the wrong view to a field.
      return new FragmentOnboardGenderBinding((ConstraintLayout) rootView, btnNextStep,
          clGenderPicker, ivPreferredFemaleEmoji, ivPreferredMaleEmoji, ivUserFemaleEmoji,
          ivUserMaleEmoji, linearLayout4, llPreferredFemaleCard, llPreferredMaleCard,
          llUserFemaleCard, llUserMaleCard, pbOnboardProgress, tvPreferredFemaleTitle,
          tvPreferredGenderTitle, tvPreferredMaleTitle, tvUserFemaleTitle, tvUserGenderTitle,
          tvUserMaleTitle);
    }
    // Suppose iv_user_male_emoji is absent. The six lookups before it have passed, the twelve
    // after it are skipped, and the NullPointerException message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
