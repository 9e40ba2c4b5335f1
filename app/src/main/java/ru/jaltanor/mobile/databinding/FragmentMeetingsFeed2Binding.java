/*
 * Holds typed references to the views of the fragment_meetings_feed2 layout, so callers can reach
 * them without doing their own id lookups. A caller gets an instance in one of two ways: inflate
 * inflates the layout and hands its root to bind, or bind is called directly on a root that is
 * already inflated. bind looks up every required id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Only when every view is present does it
 * call the private constructor, which stores each view in a public final field, while the root
 * stays private behind getRoot.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.yuyakaido.android.cardstackview.CardStackView;

import eightbitlab.com.blurview.BlurView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.AdvIndicatorView;
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration;
import ru.jaltanor.mobile.ui.widgets.SwipeProgress;
import ru.jaltanor.mobile.ui.widgets.tasks.progress.TasksProgressView;

/**
 * Instances do not change after construction: every field is final and is set only by the
 * constructor. Only bind calls that constructor, and only after every lookup has succeeded, so no
 * field is null on an instance handed to a caller.
 */
public final class FragmentMeetingsFeed2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its static type is RelativeLayout because bind casts
   * the inflated root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is filled from the matching R.id lookup in bind. The
   * annotation holds because bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final BlurView blurRewardLock;

  @NonNull
  public final Button btnRewardLock;

  @NonNull
  public final Button btnVipOffer;

  /**
   * The lookup in bind is generic, so the declared type here is the type the found view is cast
   * to. A view of another class under this id would raise ClassCastException at that assignment in
   * bind, not the missing-view error.
   */
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final FrameLayout flRewardLock;

  @NonNull
  public final AppCompatImageButton ibFrcPromo;

  @NonNull
  public final AppCompatImageButton ibTasks;

  @NonNull
  public final AppCompatImageButton ibVipOfferSmall;

  @NonNull
  public final ImageView ivBooster;

  @NonNull
  public final ImageButton ivFilter;

  @NonNull
  public final ImageView ivLentaSubmitIco;

  @NonNull
  public final ImageButton ivLikes;

  @NonNull
  public final CircularProgressBar lentaProgress;

  @NonNull
  public final RelativeLayout limitOverlay;

  @NonNull
  public final LinearLayout llBooster;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llFeaturesBadges;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeartCoin;

  @NonNull
  public final LinearLayout llIndicatorContainer;

  /**
   * Declared RelativeLayout, unlike most of the ll fields around it, so the view with id
   * llLentaSubmit in the layout must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout llLentaSubmit;

  @NonNull
  public final LinearLayout llLentaSubmitBubble;

  @NonNull
  public final LinearLayout llLentaSuccessBubble;

  /**
   * Declared FrameLayout, so the view with id llNotifications must be a FrameLayout or a subclass;
   * llToolbar below carries the same rule with RelativeLayout.
   */
  @NonNull
  public final FrameLayout llNotifications;

  @NonNull
  public final LinearLayout llPromoImages;

  @NonNull
  public final RelativeLayout llToolbar;

  /**
   * The types from ru.jaltanor.mobile.ui.widgets are bound the same way as the platform views.
   * bind only checks that each one is present and does no setup of its own on any view.
   */
  @NonNull
  public final AdvIndicatorView mAdvIndicator;

  @NonNull
  public final SwipeProgress pbSwipes;

  @NonNull
  public final TasksProgressView pbTasksProgress;

  @NonNull
  public final MeetingPhotoModeration photoModerationView;

  @NonNull
  public final RelativeLayout rlLenta;

  @NonNull
  public final RelativeLayout rlLentaProgress;

  @NonNull
  public final RelativeLayout rlLentaSubmitReady;

  @NonNull
  public final RelativeLayout rlLikes;

  /**
   * Stored exactly as found; nothing here sets an adapter or layout manager, so the caller has to
   * attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvLenta;

  @NonNull
  public final TextView tvBooster;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvHeartCoin;

  @NonNull
  public final TextView tvLentaSubmitBubble;

  @NonNull
  public final TextView tvLentaSubmitCounter;

  @NonNull
  public final TextView tvLimitTime;

  /**
   * Private, so instances come only from bind. The parameters follow the same alphabetical order
   * as the fields. Adding a view means adding it in four places: the field list, this parameter
   * list, the assignments below and the constructor call in bind.
   */
  private FragmentMeetingsFeed2Binding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurRewardLock, @NonNull Button btnRewardLock, @NonNull Button btnVipOffer,
      @NonNull CardStackView cardStackView, @NonNull FrameLayout flRewardLock,
      @NonNull AppCompatImageButton ibFrcPromo, @NonNull AppCompatImageButton ibTasks,
      @NonNull AppCompatImageButton ibVipOfferSmall, @NonNull ImageView ivBooster,
      @NonNull ImageButton ivFilter, @NonNull ImageView ivLentaSubmitIco,
      @NonNull ImageButton ivLikes, @NonNull CircularProgressBar lentaProgress,
      @NonNull RelativeLayout limitOverlay, @NonNull LinearLayout llBooster,
      @NonNull LinearLayout llCounter, @NonNull LinearLayout llFeaturesBadges,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHeartCoin, @NonNull LinearLayout llIndicatorContainer,
      @NonNull RelativeLayout llLentaSubmit, @NonNull LinearLayout llLentaSubmitBubble,
      @NonNull LinearLayout llLentaSuccessBubble, @NonNull FrameLayout llNotifications,
      @NonNull LinearLayout llPromoImages, @NonNull RelativeLayout llToolbar,
      @NonNull AdvIndicatorView mAdvIndicator, @NonNull SwipeProgress pbSwipes,
      @NonNull TasksProgressView pbTasksProgress, @NonNull MeetingPhotoModeration photoModerationView,
      @NonNull RelativeLayout rlLenta, @NonNull RelativeLayout rlLentaProgress,
      @NonNull RelativeLayout rlLentaSubmitReady, @NonNull RelativeLayout rlLikes,
      @NonNull RecyclerView rvLenta, @NonNull TextView tvBooster, @NonNull TextView tvCounter,
      @NonNull TextView tvDebug, @NonNull TextView tvHeartCoin,
      @NonNull TextView tvLentaSubmitBubble, @NonNull TextView tvLentaSubmitCounter,
      @NonNull TextView tvLimitTime) {
    // These are plain stores with no checks; bind has already ruled out null for every argument
    // before calling here.
    this.rootView = rootView;
    this.blurRewardLock = blurRewardLock;
    this.btnRewardLock = btnRewardLock;
    this.btnVipOffer = btnVipOffer;
    this.cardStackView = cardStackView;
    this.flRewardLock = flRewardLock;
    this.ibFrcPromo = ibFrcPromo;
    this.ibTasks = ibTasks;
    this.ibVipOfferSmall = ibVipOfferSmall;
    this.ivBooster = ivBooster;
    this.ivFilter = ivFilter;
    this.ivLentaSubmitIco = ivLentaSubmitIco;
    this.ivLikes = ivLikes;
    this.lentaProgress = lentaProgress;
    this.limitOverlay = limitOverlay;
    this.llBooster = llBooster;
    this.llCounter = llCounter;
    this.llFeaturesBadges = llFeaturesBadges;
    this.llFilters = llFilters;
    this.llHeader = llHeader;
    this.llHeartCoin = llHeartCoin;
    this.llIndicatorContainer = llIndicatorContainer;
    this.llLentaSubmit = llLentaSubmit;
    this.llLentaSubmitBubble = llLentaSubmitBubble;
    this.llLentaSuccessBubble = llLentaSuccessBubble;
    this.llNotifications = llNotifications;
    this.llPromoImages = llPromoImages;
    this.llToolbar = llToolbar;
    this.mAdvIndicator = mAdvIndicator;
    this.pbSwipes = pbSwipes;
    this.pbTasksProgress = pbTasksProgress;
    this.photoModerationView = photoModerationView;
    this.rlLenta = rlLenta;
    this.rlLentaProgress = rlLentaProgress;
    this.rlLentaSubmitReady = rlLentaSubmitReady;
    this.rlLikes = rlLikes;
    this.rvLenta = rvLenta;
    this.tvBooster = tvBooster;
    this.tvCounter = tvCounter;
    this.tvDebug = tvDebug;
    this.tvHeartCoin = tvHeartCoin;
    this.tvLentaSubmitBubble = tvLentaSubmitBubble;
    this.tvLentaSubmitCounter = tvLentaSubmitCounter;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, since the field is final.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the returned root
   * somewhere.
   */
  @NonNull
  public static FragmentMeetingsFeed2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the root are not applied. The caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its root; the returned binding's getRoot is the inflated layout
   * root, never parent.
   */
  @NonNull
  public static FragmentMeetingsFeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false for
    // attachment makes inflate return the layout root itself rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_meetings_feed2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Adding it here after inflating gives the same attachment while keeping the
    // returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind, whether for a missing view or a wrong root type, passes through
    // unchanged. A view already added to parent above stays added.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and wraps them in a new binding. rootView must be
   * the root of fragment_meetings_feed2 or an equivalent tree. It may be any View, but the final
   * cast requires a RelativeLayout.
   */
  @NonNull
  public static FragmentMeetingsFeed2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor call.
    missingId: {
      // Ids are checked in the alphabetical order of the field names, and only the first absent
      // one is reported. If both ibTasks and tvDebug were missing, the message would name ibTasks
      // alone.
      id = R.id.blurRewardLock;
      // findChildViewById returns null when no view with this id is found under rootView. That
      // null is the only case that reaches the break.
      BlurView blurRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (blurRewardLock == null) {
        break missingId;
      }

      id = R.id.btnRewardLock;
      Button btnRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardLock == null) {
        break missingId;
      }

      id = R.id.btnVipOffer;
      Button btnVipOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnVipOffer == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.flRewardLock;
      FrameLayout flRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (flRewardLock == null) {
        break missingId;
      }

      id = R.id.ibFrcPromo;
      AppCompatImageButton ibFrcPromo = ViewBindings.findChildViewById(rootView, id);
      if (ibFrcPromo == null) {
        break missingId;
      }

      id = R.id.ibTasks;
      AppCompatImageButton ibTasks = ViewBindings.findChildViewById(rootView, id);
      if (ibTasks == null) {
        break missingId;
      }

      id = R.id.ibVipOfferSmall;
      AppCompatImageButton ibVipOfferSmall = ViewBindings.findChildViewById(rootView, id);
      if (ibVipOfferSmall == null) {
        break missingId;
      }

      id = R.id.ivBooster;
      ImageView ivBooster = ViewBindings.findChildViewById(rootView, id);
      if (ivBooster == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageButton ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivLentaSubmitIco;
      ImageView ivLentaSubmitIco = ViewBindings.findChildViewById(rootView, id);
      if (ivLentaSubmitIco == null) {
        break missingId;
      }

      id = R.id.ivLikes;
      ImageButton ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.lentaProgress;
      CircularProgressBar lentaProgress = ViewBindings.findChildViewById(rootView, id);
      if (lentaProgress == null) {
        break missingId;
      }

      // A view found with an unexpected class does not break the block; it fails at this kind of
      // assignment with ClassCastException instead.
      id = R.id.limitOverlay;
      RelativeLayout limitOverlay = ViewBindings.findChildViewById(rootView, id);
      if (limitOverlay == null) {
        break missingId;
      }

      id = R.id.llBooster;
      LinearLayout llBooster = ViewBindings.findChildViewById(rootView, id);
      if (llBooster == null) {
        break missingId;
      }

      id = R.id.llCounter;
      LinearLayout llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      id = R.id.llFeaturesBadges;
      LinearLayout llFeaturesBadges = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturesBadges == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llHeartCoin;
      LinearLayout llHeartCoin = ViewBindings.findChildViewById(rootView, id);
      if (llHeartCoin == null) {
        break missingId;
      }

      id = R.id.llIndicatorContainer;
      LinearLayout llIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.llLentaSubmit;
      RelativeLayout llLentaSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llLentaSubmit == null) {
        break missingId;
      }

      id = R.id.llLentaSubmitBubble;
      LinearLayout llLentaSubmitBubble = ViewBindings.findChildViewById(rootView, id);
      if (llLentaSubmitBubble == null) {
        break missingId;
      }

      id = R.id.llLentaSuccessBubble;
      LinearLayout llLentaSuccessBubble = ViewBindings.findChildViewById(rootView, id);
      if (llLentaSuccessBubble == null) {
        break missingId;
      }

      id = R.id.llNotifications;
      FrameLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.llPromoImages;
      LinearLayout llPromoImages = ViewBindings.findChildViewById(rootView, id);
      if (llPromoImages == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.mAdvIndicator;
      AdvIndicatorView mAdvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mAdvIndicator == null) {
        break missingId;
      }

      id = R.id.pbSwipes;
      SwipeProgress pbSwipes = ViewBindings.findChildViewById(rootView, id);
      if (pbSwipes == null) {
        break missingId;
      }

      id = R.id.pbTasksProgress;
      TasksProgressView pbTasksProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbTasksProgress == null) {
        break missingId;
      }

      id = R.id.photoModerationView;
      MeetingPhotoModeration photoModerationView = ViewBindings.findChildViewById(rootView, id);
      if (photoModerationView == null) {
        break missingId;
      }

      id = R.id.rlLenta;
      RelativeLayout rlLenta = ViewBindings.findChildViewById(rootView, id);
      if (rlLenta == null) {
        break missingId;
      }

      id = R.id.rlLentaProgress;
      RelativeLayout rlLentaProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlLentaProgress == null) {
        break missingId;
      }

      id = R.id.rlLentaSubmitReady;
      RelativeLayout rlLentaSubmitReady = ViewBindings.findChildViewById(rootView, id);
      if (rlLentaSubmitReady == null) {
        break missingId;
      }

      id = R.id.rlLikes;
      RelativeLayout rlLikes = ViewBindings.findChildViewById(rootView, id);
      if (rlLikes == null) {
        break missingId;
      }

      // Each lookup repeats the same two steps. It first writes the id, so that a break leaves the
      // failing id in place, then tests the result for null.
      id = R.id.rvLenta;
      RecyclerView rvLenta = ViewBindings.findChildViewById(rootView, id);
      if (rvLenta == null) {
        break missingId;
      }

      id = R.id.tvBooster;
      TextView tvBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvBooster == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvHeartCoin;
      TextView tvHeartCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartCoin == null) {
        break missingId;
      }

      id = R.id.tvLentaSubmitBubble;
      TextView tvLentaSubmitBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvLentaSubmitBubble == null) {
        break missingId;
      }

      id = R.id.tvLentaSubmitCounter;
      TextView tvLentaSubmitCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvLentaSubmitCounter == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every constructor argument below is known to be
      // non-null.
      id = R.id.tvLimitTime;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another class raises
      // ClassCastException, which bind does not catch.
      return new FragmentMeetingsFeed2Binding((RelativeLayout) rootView, blurRewardLock,
          btnRewardLock, btnVipOffer, cardStackView, flRewardLock, ibFrcPromo, ibTasks,
          ibVipOfferSmall, ivBooster, ivFilter, ivLentaSubmitIco, ivLikes, lentaProgress,
          limitOverlay, llBooster, llCounter, llFeaturesBadges, llFilters, llHeader, llHeartCoin,
          llIndicatorContainer, llLentaSubmit, llLentaSubmitBubble, llLentaSuccessBubble,
          llNotifications, llPromoImages, llToolbar, mAdvIndicator, pbSwipes, pbTasksProgress,
          photoModerationView, rlLenta, rlLentaProgress, rlLentaSubmitReady, rlLikes, rvLenta,
          tvBooster, tvCounter, tvDebug, tvHeartCoin, tvLentaSubmitBubble, tvLentaSubmitCounter,
          tvLimitTime);
    }
    // Reached only through a break, so id holds the first id whose lookup failed. getResourceName
    // turns it into a readable name. For example, if blurRewardLock and btnRewardLock are found
    // but btnVipOffer is not, the third check breaks and the name ends in id/btnVipOffer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what keeps bind's non-null result true. The
    // caller gets an exception and never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
