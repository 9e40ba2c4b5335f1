/*
 * Binds the views of the purpose-selection onboarding layout to typed, final fields, so callers do
 * not repeat view lookups. Both inflate overloads inflate R.layout.fragment_onboard_purpose and
 * pass the root to bind. bind finds the twenty-two required child views in a fixed order and only
 * then calls the private constructor. A binding therefore exists only when every view was found;
 * otherwise bind throws before any object is created. The fields never change after construction,
 * and the root must be a ConstraintLayout.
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

public final class FragmentOnboardPurposeBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, unlike the child views,
   * which are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * Held as a ConstraintLayout, so the view under R.id.cl_gender_picker must be of that class. A
   * view of any other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout clGenderPicker;

  @NonNull
  public final ImageView ivFlirtEmoji;

  @NonNull
  public final ImageView ivGamesEmoji;

  @NonNull
  public final ImageView ivMeetingsEmoji;

  @NonNull
  public final ImageView ivOnlineConversationsEmoji;

  @NonNull
  public final ImageView ivRelationshipsEmoji;

  @NonNull
  public final ImageView ivTargetHitEmoji;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llFlirtCard;

  @NonNull
  public final LinearLayout llGamesCard;

  @NonNull
  public final LinearLayout llMeetingsCard;

  @NonNull
  public final LinearLayout llOnlineConversationsCard;

  @NonNull
  public final LinearLayout llRelationshipsCard;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvFlirtTitle;

  @NonNull
  public final TextView tvGamesTitle;

  @NonNull
  public final TextView tvMeetingsTitle;

  @NonNull
  public final TextView tvOnlineConversationsTitle;

  @NonNull
  public final TextView tvPurposeDescription;

  @NonNull
  public final TextView tvPurposeTitle;

  @NonNull
  public final TextView tvRelationshipsTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores the
   * references and does no checking of its own.
   */
  private FragmentOnboardPurposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull ConstraintLayout clGenderPicker,
      @NonNull ImageView ivFlirtEmoji, @NonNull ImageView ivGamesEmoji,
      @NonNull ImageView ivMeetingsEmoji, @NonNull ImageView ivOnlineConversationsEmoji,
      @NonNull ImageView ivRelationshipsEmoji, @NonNull ImageView ivTargetHitEmoji,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llFlirtCard,
      @NonNull LinearLayout llGamesCard, @NonNull LinearLayout llMeetingsCard,
      @NonNull LinearLayout llOnlineConversationsCard, @NonNull LinearLayout llRelationshipsCard,
      @NonNull ProgressBar pbOnboardProgress, @NonNull TextView tvFlirtTitle,
      @NonNull TextView tvGamesTitle, @NonNull TextView tvMeetingsTitle,
      @NonNull TextView tvOnlineConversationsTitle, @NonNull TextView tvPurposeDescription,
      @NonNull TextView tvPurposeTitle, @NonNull TextView tvRelationshipsTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.clGenderPicker = clGenderPicker;
    this.ivFlirtEmoji = ivFlirtEmoji;
    this.ivGamesEmoji = ivGamesEmoji;
    this.ivMeetingsEmoji = ivMeetingsEmoji;
    this.ivOnlineConversationsEmoji = ivOnlineConversationsEmoji;
    this.ivRelationshipsEmoji = ivRelationshipsEmoji;
    this.ivTargetHitEmoji = ivTargetHitEmoji;
    this.linearLayout4 = linearLayout4;
    this.llFlirtCard = llFlirtCard;
    this.llGamesCard = llGamesCard;
    this.llMeetingsCard = llMeetingsCard;
    this.llOnlineConversationsCard = llOnlineConversationsCard;
    this.llRelationshipsCard = llRelationshipsCard;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvFlirtTitle = tvFlirtTitle;
    this.tvGamesTitle = tvGamesTitle;
    this.tvMeetingsTitle = tvMeetingsTitle;
    this.tvOnlineConversationsTitle = tvOnlineConversationsTitle;
    this.tvPurposeDescription = tvPurposeDescription;
    this.tvPurposeTitle = tvPurposeTitle;
    this.tvRelationshipsTitle = tvRelationshipsTitle;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout attributes written on the root in XML
   * are therefore not turned into LayoutParams until a caller adds the root to a container.
   */
  @NonNull
  public static FragmentOnboardPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root gets LayoutParams suited to that
   * parent. The inflater is always told not to attach; attaching happens afterwards through
   * addView. A true attachToParent therefore needs a non-null parent, and the root is already
   * added before bind runs.
   */
  @NonNull
  public static FragmentOnboardPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree. Each required id is searched below rootView with
   * ViewBindings.findChildViewById, and the first null result jumps out of the labelled block with
   * id still holding that view's id.
   */
  @NonNull
  public static FragmentOnboardPurposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path below. Only
    // a complete set of views ever reaches the constructor.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // Lookups stop at the first miss. Example: if btn_next_step is found but cl_gender_picker is
      // not, the break leaves id equal to R.id.cl_gender_picker. The remaining twenty ids are
      // never searched, so one failure reports only one missing view.
      id = R.id.cl_gender_picker;
      ConstraintLayout clGenderPicker = ViewBindings.findChildViewById(rootView, id);
      if (clGenderPicker == null) {
        break missingId;
      }

      id = R.id.iv_flirt_emoji;
      ImageView ivFlirtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivFlirtEmoji == null) {
        break missingId;
      }

      id = R.id.iv_games_emoji;
      ImageView ivGamesEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivGamesEmoji == null) {
        break missingId;
      }

      id = R.id.iv_meetings_emoji;
      ImageView ivMeetingsEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingsEmoji == null) {
        break missingId;
      }

      id = R.id.iv_online_conversations_emoji;
      ImageView ivOnlineConversationsEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineConversationsEmoji == null) {
        break missingId;
      }

      id = R.id.iv_relationships_emoji;
      ImageView ivRelationshipsEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipsEmoji == null) {
        break missingId;
      }

      id = R.id.iv_target_hit_emoji;
      ImageView ivTargetHitEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetHitEmoji == null) {
        break missingId;
      }

      // linearLayout4, btn_next_step and pb_onboard_progress also appear as ids in the other
      // onboarding bindings. Each binding searches for them only inside its own root.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_flirt_card;
      LinearLayout llFlirtCard = ViewBindings.findChildViewById(rootView, id);
      if (llFlirtCard == null) {
        break missingId;
      }

      id = R.id.ll_games_card;
      LinearLayout llGamesCard = ViewBindings.findChildViewById(rootView, id);
      if (llGamesCard == null) {
        break missingId;
      }

      id = R.id.ll_meetings_card;
      LinearLayout llMeetingsCard = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingsCard == null) {
        break missingId;
      }

      id = R.id.ll_online_conversations_card;
      LinearLayout llOnlineConversationsCard = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineConversationsCard == null) {
        break missingId;
      }

      id = R.id.ll_relationships_card;
      LinearLayout llRelationshipsCard = ViewBindings.findChildViewById(rootView, id);
      if (llRelationshipsCard == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_flirt_title;
      TextView tvFlirtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlirtTitle == null) {
        break missingId;
      }

      id = R.id.tv_games_title;
      TextView tvGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesTitle == null) {
        break missingId;
      }

      id = R.id.tv_meetings_title;
      TextView tvMeetingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_conversations_title;
      TextView tvOnlineConversationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineConversationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_purpose_description;
      TextView tvPurposeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeDescription == null) {
        break missingId;
      }

      id = R.id.tv_purpose_title;
      TextView tvPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeTitle == null) {
        break missingId;
      }

      id = R.id.tv_relationships_title;
      TextView tvRelationshipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipsTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views. The cast throws
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentOnboardPurposeBinding((ConstraintLayout) rootView, btnNextStep,
          clGenderPicker, ivFlirtEmoji, ivGamesEmoji, ivMeetingsEmoji, ivOnlineConversationsEmoji,
          ivRelationshipsEmoji, ivTargetHitEmoji, linearLayout4, llFlirtCard, llGamesCard,
          llMeetingsCard, llOnlineConversationsCard, llRelationshipsCard, pbOnboardProgress,
          tvFlirtTitle, tvGamesTitle, tvMeetingsTitle, tvOnlineConversationsTitle,
          tvPurposeDescription, tvPurposeTitle, tvRelationshipsTitle);
    }
    // id still holds the id of the failed lookup. getResourceName expands it into its full
    // package, type and entry name, so the message names the view instead of a bare integer. This
    // local shares the name missingId with the label without clashing, because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the fixed prefix followed by the
    // resource name. No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
