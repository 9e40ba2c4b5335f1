/*
 * Butter Knife view binding for MeetingFragment: the constructor looks up each bound view under
 * the source root, stores it in the fragment's fields and wires click handlers to the fragment's
 * methods, and unbind undoes all of this. Lookups go through Utils.findRequiredView and its typed
 * variants, which throw an exception naming the field or method when an id is missing, and
 * castView checks the view's type. Views that get a listener are also kept in fields of this
 * class, so unbind can detach their listeners. The binding works once: after unbind the target is
 * null and a second unbind throws.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.yuyakaido.android.cardstackview.CardStackView;

import eightbitlab.com.blurview.BlurView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.AdvIndicatorView;
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration;
import ru.jaltanor.mobile.ui.widgets.tasks.progress.TasksProgressView;

public class MeetingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MeetingFragment target;

  /**
   * Views with click listeners are kept here, apart from the fragment's fields, so unbind can
   * detach listeners even from views the fragment has no field for, such as ivLikes and
   * llLentaSubmit.
   */
  private View btnVipOfferView;

  private View ivFilterView;

  private View llLentaSuccessBubbleView;

  private View llLentaSubmitBubbleView;

  private View ibVipOfferSmallView;

  private View ivLikesView;

  private View llLentaSubmitView;

  /**
   * Every id must exist in the layout under source, or construction throws partway through and
   * leaves the fields set before that point in place.
   */
  public MeetingFragment_ViewBinding(final MeetingFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or has the
    // wrong type; here it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnVipOffer, "field 'btnVipOffer' and method 'onVipOfferClick'");
    target.btnVipOffer = Utils.castView(view, R.id.btnVipOffer, "field 'btnVipOffer'", Button.class);
    btnVipOfferView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes while an earlier click's
    // re-enable is still pending on the main thread, and that flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipOfferClick();
      }
    });
    // Views needed only as fields use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.cardStackView, "field 'cardStackView'", CardStackView.class);
    target.mLlCounter = Utils.findRequiredViewAsType(source, R.id.llCounter, "field 'mLlCounter'", LinearLayout.class);
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'mTvCounter'", TextView.class);
    target.limitOverlay = Utils.findRequiredViewAsType(source, R.id.limitOverlay, "field 'limitOverlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onFilterClicked'");
    target.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", ImageButton.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tvLimitTime, "field 'tvLimitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLentaSuccessBubble, "field 'mLlLentaSuccessBubble' and method 'onLentaSuccessBubbleClick'");
    target.mLlLentaSuccessBubble = Utils.castView(view, R.id.llLentaSuccessBubble, "field 'mLlLentaSuccessBubble'", LinearLayout.class);
    llLentaSuccessBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLentaSuccessBubbleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLentaSubmitBubble, "field 'mLlLentaSubmitBubble' and method 'onLentaSubmitBubbleClick'");
    target.mLlLentaSubmitBubble = Utils.castView(view, R.id.llLentaSubmitBubble, "field 'mLlLentaSubmitBubble'", LinearLayout.class);
    llLentaSubmitBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLentaSubmitBubbleClick();
      }
    });
    target.mTvLentaSubmitBubble = Utils.findRequiredViewAsType(source, R.id.tvLentaSubmitBubble, "field 'mTvLentaSubmitBubble'", TextView.class);
    target.mRlLenta = Utils.findRequiredViewAsType(source, R.id.rlLenta, "field 'mRlLenta'", RelativeLayout.class);
    target.mRvLenta = Utils.findRequiredViewAsType(source, R.id.rvLenta, "field 'mRvLenta'", RecyclerView.class);
    target.mRlLentaProgress = Utils.findRequiredViewAsType(source, R.id.rlLentaProgress, "field 'mRlLentaProgress'", RelativeLayout.class);
    target.mRlLentaSubmitReady = Utils.findRequiredViewAsType(source, R.id.rlLentaSubmitReady, "field 'mRlLentaSubmitReady'", RelativeLayout.class);
    target.mTvLentaSubmitCounter = Utils.findRequiredViewAsType(source, R.id.tvLentaSubmitCounter, "field 'mTvLentaSubmitCounter'", TextView.class);
    target.mLentaProgress = Utils.findRequiredViewAsType(source, R.id.lentaProgress, "field 'mLentaProgress'", CircularProgressBar.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // The field rlToolbar is bound to the id llToolbar and must be a RelativeLayout, or the cast
    // check throws.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.pbTasksProgress = Utils.findRequiredViewAsType(source, R.id.pbTasksProgress, "field 'pbTasksProgress'", TasksProgressView.class);
    // The small VIP button calls the same onVipOfferClick handler as btnVipOffer, so both buttons
    // behave the same.
    view = Utils.findRequiredView(source, R.id.ibVipOfferSmall, "field 'ibVipSmall' and method 'onVipOfferClick'");
    target.ibVipSmall = Utils.castView(view, R.id.ibVipOfferSmall, "field 'ibVipSmall'", AppCompatImageButton.class);
    ibVipOfferSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipOfferClick();
      }
    });
    target.ibTasks = Utils.findRequiredViewAsType(source, R.id.ibTasks, "field 'ibTasks'", AppCompatImageButton.class);
    target.ibFrcPromo = Utils.findRequiredViewAsType(source, R.id.ibFrcPromo, "field 'ibFrcPromo'", AppCompatImageButton.class);
    target.photoModerationView = Utils.findRequiredViewAsType(source, R.id.photoModerationView, "field 'photoModerationView'", MeetingPhotoModeration.class);
    target.mAdvIndicator = Utils.findRequiredViewAsType(source, R.id.mAdvIndicator, "field 'mAdvIndicator'", AdvIndicatorView.class);
    target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tvDebug, "field 'tvDebug'", TextView.class);
    target.llBooster = Utils.findRequiredViewAsType(source, R.id.llBooster, "field 'llBooster'", LinearLayout.class);
    target.ivBooster = Utils.findRequiredViewAsType(source, R.id.ivBooster, "field 'ivBooster'", ImageView.class);
    target.tvBooster = Utils.findRequiredViewAsType(source, R.id.tvBooster, "field 'tvBooster'", TextView.class);
    target.llNotifications = Utils.findRequiredViewAsType(source, R.id.llNotifications, "field 'llNotifications'", FrameLayout.class);
    target.llPromoImages = Utils.findRequiredViewAsType(source, R.id.llPromoImages, "field 'llPromoImages'", LinearLayout.class);
    target.flRewardLock = Utils.findRequiredViewAsType(source, R.id.flRewardLock, "field 'flRewardLock'", FrameLayout.class);
    target.blurRewardLock = Utils.findRequiredViewAsType(source, R.id.blurRewardLock, "field 'blurRewardLock'", BlurView.class);
    target.btnRewardLock = Utils.findRequiredViewAsType(source, R.id.btnRewardLock, "field 'btnRewardLock'", Button.class);
    // ivLikes and llLentaSubmit get only a click handler and no field on the fragment, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.ivLikes, "method 'onLikesClicked'");
    ivLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLentaSubmit, "method 'onLentaSubmit'");
    llLentaSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLentaSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingFragment target = this.target;
    // The target is checked and cleared first, so a second call throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding its views after unbinding.
    target.btnVipOffer = null;
    target.cardStackView = null;
    target.mLlCounter = null;
    target.mTvCounter = null;
    target.limitOverlay = null;
    target.ivFilter = null;
    target.tvLimitTime = null;
    target.mLlLentaSuccessBubble = null;
    target.mLlLentaSubmitBubble = null;
    target.mTvLentaSubmitBubble = null;
    target.mRlLenta = null;
    target.mRvLenta = null;
    target.mRlLentaProgress = null;
    target.mRlLentaSubmitReady = null;
    target.mTvLentaSubmitCounter = null;
    target.mLentaProgress = null;
    target.llHeader = null;
    target.rlToolbar = null;
    target.pbTasksProgress = null;
    target.ibVipSmall = null;
    target.ibTasks = null;
    target.ibFrcPromo = null;
    target.photoModerationView = null;
    target.mAdvIndicator = null;
    target.tvDebug = null;
    target.llBooster = null;
    target.ivBooster = null;
    target.tvBooster = null;
    target.llNotifications = null;
    target.llPromoImages = null;
    target.flRewardLock = null;
    target.blurRewardLock = null;
    target.btnRewardLock = null;

    // Listeners are removed because each anonymous listener holds a reference to the fragment; the
    // view fields are then cleared so this binding keeps no views either.
    btnVipOfferView.setOnClickListener(null);
    btnVipOfferView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    llLentaSuccessBubbleView.setOnClickListener(null);
    llLentaSuccessBubbleView = null;
    llLentaSubmitBubbleView.setOnClickListener(null);
    llLentaSubmitBubbleView = null;
    ibVipOfferSmallView.setOnClickListener(null);
    ibVipOfferSmallView = null;
    ivLikesView.setOnClickListener(null);
    ivLikesView = null;
    llLentaSubmitView.setOnClickListener(null);
    llLentaSubmitView = null;
  }
}
