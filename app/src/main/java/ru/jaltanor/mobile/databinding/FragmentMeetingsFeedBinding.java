/*
 * Wraps the fragment_meetings_feed layout so that callers reach its 43 child views through typed,
 * final fields instead of calling findViewById themselves. A caller gets an instance from one of
 * the inflate overloads or from bind; both inflate overloads end in bind, which looks up every
 * required id under the root and fails fast on the first one it cannot find. Once an instance
 * exists, every field holds a non-null view from the same inflated tree, and getRoot returns the
 * RelativeLayout at its top. The class holds no other state and never changes a field after
 * construction.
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
import com.google.android.material.textview.MaterialTextView;
import com.yuyakaido.android.cardstackview.CardStackView;

import eightbitlab.com.blurview.BlurView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.AdvIndicatorView;
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration;
import ru.jaltanor.mobile.ui.widgets.SwipeProgress;
import ru.jaltanor.mobile.ui.widgets.crown.CrownProgressView;
import ru.jaltanor.mobile.ui.widgets.tasks.progress.TasksProgressView;

/**
 * Instances exist only through bind, since the constructor is private; that is what lets every
 * public field keep its non-null guarantee.
 */
public final class FragmentMeetingsFeedBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout, so a layout whose root is another
   * type fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurRewardLock;

  @NonNull
  public final Button btnRewardLock;

  @NonNull
  public final Button btnVipOffer;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final CrownProgressView crownProgress;

  @NonNull
  public final FrameLayout flLikes;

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
  public final LinearLayout llFeaturesBadges;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeartCoin;

  @NonNull
  public final LinearLayout llIndicatorContainer;

  /**
   * Typed as RelativeLayout although most ll-prefixed fields here are LinearLayout; the layout
   * element with this id must really be a RelativeLayout or bind fails on the cast at assignment.
   */
  @NonNull
  public final RelativeLayout llLentaSubmit;

  @NonNull
  public final LinearLayout llLentaSubmitBubble;

  @NonNull
  public final LinearLayout llLentaSuccessBubble;

  /**
   * Typed as FrameLayout despite the ll prefix; bind enforces the type in the same way as for
   * llLentaSubmit.
   */
  @NonNull
  public final FrameLayout llNotifications;

  @NonNull
  public final LinearLayout llPromoImages;

  @NonNull
  public final LinearLayout llToolbar;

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
  public final RecyclerView rvLenta;

  @NonNull
  public final TextView tvBooster;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvHeartCoin;

  @NonNull
  public final TextView tvLentaSubmitBubble;

  @NonNull
  public final TextView tvLentaSubmitCounter;

  /**
   * Typed as MaterialTextView rather than plain TextView, so the layout element must be that class
   * or a subclass.
   */
  @NonNull
  public final MaterialTextView tvLikesCounter;

  @NonNull
  public final TextView tvLimitTime;

  /**
   * Takes the root and all 42 child views in the exact order bind passes them; adding a view means
   * adding it here, in the field list and in bind, in matching positions.
   */
  private FragmentMeetingsFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurRewardLock, @NonNull Button btnRewardLock, @NonNull Button btnVipOffer,
      @NonNull CardStackView cardStackView, @NonNull CrownProgressView crownProgress,
      @NonNull FrameLayout flLikes, @NonNull FrameLayout flRewardLock,
      @NonNull AppCompatImageButton ibFrcPromo, @NonNull AppCompatImageButton ibTasks,
      @NonNull AppCompatImageButton ibVipOfferSmall, @NonNull ImageView ivBooster,
      @NonNull ImageButton ivFilter, @NonNull ImageView ivLentaSubmitIco,
      @NonNull ImageButton ivLikes, @NonNull CircularProgressBar lentaProgress,
      @NonNull RelativeLayout limitOverlay, @NonNull LinearLayout llBooster,
      @NonNull LinearLayout llFeaturesBadges, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHeartCoin, @NonNull LinearLayout llIndicatorContainer,
      @NonNull RelativeLayout llLentaSubmit, @NonNull LinearLayout llLentaSubmitBubble,
      @NonNull LinearLayout llLentaSuccessBubble, @NonNull FrameLayout llNotifications,
      @NonNull LinearLayout llPromoImages, @NonNull LinearLayout llToolbar,
      @NonNull AdvIndicatorView mAdvIndicator, @NonNull SwipeProgress pbSwipes,
      @NonNull TasksProgressView pbTasksProgress,
      @NonNull MeetingPhotoModeration photoModerationView, @NonNull RelativeLayout rlLenta,
      @NonNull RelativeLayout rlLentaProgress, @NonNull RelativeLayout rlLentaSubmitReady,
      @NonNull RecyclerView rvLenta, @NonNull TextView tvBooster, @NonNull TextView tvDebug,
      @NonNull TextView tvHeartCoin, @NonNull TextView tvLentaSubmitBubble,
      @NonNull TextView tvLentaSubmitCounter, @NonNull MaterialTextView tvLikesCounter,
      @NonNull TextView tvLimitTime) {
    // Plain assignments with no checks; non-null values are guaranteed only because bind never
    // reaches the constructor when any lookup returned null.
    this.rootView = rootView;
    this.blurRewardLock = blurRewardLock;
    this.btnRewardLock = btnRewardLock;
    this.btnVipOffer = btnVipOffer;
    this.cardStackView = cardStackView;
    this.crownProgress = crownProgress;
    this.flLikes = flLikes;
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
    this.llFeaturesBadges = llFeaturesBadges;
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
    this.rvLenta = rvLenta;
    this.tvBooster = tvBooster;
    this.tvDebug = tvDebug;
    this.tvHeartCoin = tvHeartCoin;
    this.tvLentaSubmitBubble = tvLentaSubmitBubble;
    this.tvLentaSubmitCounter = tvLentaSubmitCounter;
    this.tvLikesCounter = tvLikesCounter;
    this.tvLimitTime = tvLimitTime;
  }

  /**
   * Returns the same root object on every call, narrowed from View to RelativeLayout so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: passes no parent and no attach, so the inflated root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentMeetingsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is dereferenced directly
   * when adding the root.
   */
  @NonNull
  public static FragmentMeetingsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the root stays detached; attaching here instead would make inflate return the parent rather
    // than this layout's root.
    View root = inflater.inflate(R.layout.fragment_meetings_feed, parent, false);
    // Attaching is done by hand after inflation so the root view itself, not the parent, reaches
    // bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the root is already in the parent's hierarchy when the
    // lookups run.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 43 ids, not only one built by inflate, for example a
   * root inflated elsewhere by a fragment.
   */
  @NonNull
  public static FragmentMeetingsFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the error path with id still holding the failing lookup.
    missingId: {
      // Storing the id before each search is what the error path relies on: after a break, id
      // names exactly the view that was not found.
      id = R.id.blurRewardLock;
      // The search covers the descendants of rootView; the result is cast to the declared variable
      // type, so a view with the right id but the wrong class throws ClassCastException instead of
      // breaking.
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

      id = R.id.crownProgress;
      CrownProgressView crownProgress = ViewBindings.findChildViewById(rootView, id);
      if (crownProgress == null) {
        break missingId;
      }

      id = R.id.flLikes;
      FrameLayout flLikes = ViewBindings.findChildViewById(rootView, id);
      if (flLikes == null) {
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
      // CircularProgressBar is a library widget; the layout must declare that exact class, or a
      // subclass, for this id.
      CircularProgressBar lentaProgress = ViewBindings.findChildViewById(rootView, id);
      if (lentaProgress == null) {
        break missingId;
      }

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

      id = R.id.llFeaturesBadges;
      LinearLayout llFeaturesBadges = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturesBadges == null) {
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
      // The variable type here must stay in step with the llLentaSubmit field; changing one
      // without the other stops this class from compiling.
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
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvLikesCounter;
      // Same lookup pattern as the rest; a plain TextView with this id would throw
      // ClassCastException at this assignment.
      MaterialTextView tvLikesCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCounter == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      // Lookups run in field order, so when several ids are missing, only the first in this
      // sequence is reported; later ones surface after it is fixed.
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded; the root is cast to RelativeLayout here, which
      // is where a layout with a different root type fails.
      return new FragmentMeetingsFeedBinding((RelativeLayout) rootView, blurRewardLock, btnRewardLock,
          btnVipOffer, cardStackView, crownProgress, flLikes, flRewardLock, ibFrcPromo, ibTasks,
          ibVipOfferSmall, ivBooster, ivFilter, ivLentaSubmitIco, ivLikes, lentaProgress,
          limitOverlay, llBooster, llFeaturesBadges, llHeader, llHeartCoin, llIndicatorContainer,
          llLentaSubmit, llLentaSubmitBubble, llLentaSuccessBubble, llNotifications, llPromoImages,
          llToolbar, mAdvIndicator, pbSwipes, pbTasksProgress, photoModerationView, rlLenta,
          rlLentaProgress, rlLentaSubmitReady, rvLenta, tvBooster, tvDebug, tvHeartCoin,
          tvLentaSubmitBubble, tvLentaSubmitCounter, tvLikesCounter, tvLimitTime);
    }
    // Only reachable through a break, so id always holds a real lookup id; getResourceName turns
    // it into the readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
