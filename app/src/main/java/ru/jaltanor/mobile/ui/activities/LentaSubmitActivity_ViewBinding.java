/*
 * Connects a LentaSubmitActivity to the views of its layout and routes their clicks to its handler
 * methods. The constructor looks up each required view by id under a root view, which by default
 * is the window's decor view, and stores it in the activity's fields. It also puts debounced click
 * listeners on thirteen views and keeps those views in its own fields. unbind reverses this
 * exactly once: it clears the activity's fields, removes every listener and drops its own
 * references.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class LentaSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set to null by unbind. That null is how a repeated unbind is
   * detected.
   */
  private LentaSubmitActivity target;

  /**
   * Views that get listeners are kept here so unbind can remove those listeners.
   * btnPremiumOfferPaid is also stored in an activity field; the others are kept only here.
   */
  private View btnPremiumOfferPaidView;

  private View btnFreeSubmitsView;

  private View btnFreeOfferView;

  private View ivClose1View;

  private View ivClose2View;

  private View btnPremiumOfferHasView;

  private View btnPremiumOfferVipView;

  private View interest1View;

  private View interest2View;

  private View interest3View;

  private View interest4View;

  private View interest5View;

  private View interest6View;

  public LentaSubmitActivity_ViewBinding(LentaSubmitActivity target) {
    // Uses the decor view as the root, so every id must exist somewhere in the window. Binding
    // before setContentView makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LentaSubmitActivity_ViewBinding(final LentaSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws IllegalStateException naming the quoted field.
    // findRequiredViewAsType also checks the class, so if rlOffers stops being a RelativeLayout,
    // binding fails here instead of at first use.
    target.rlOffers = Utils.findRequiredViewAsType(source, R.id.rlOffers, "field 'rlOffers'", RelativeLayout.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    target.llContainersWrapper = Utils.findRequiredViewAsType(source, R.id.llContainersWrapper, "field 'llContainersWrapper'", LinearLayout.class);
    target.llContainerNotVip = Utils.findRequiredViewAsType(source, R.id.llContainerNotVip, "field 'llContainerNotVip'", LinearLayout.class);
    target.llContainerIsVip = Utils.findRequiredViewAsType(source, R.id.llContainerIsVip, "field 'llContainerIsVip'", LinearLayout.class);
    target.tvNotVipTitle1 = Utils.findRequiredViewAsType(source, R.id.tvNotVipTitle1, "field 'tvNotVipTitle1'", TextView.class);
    target.tvNotVipTitle2 = Utils.findRequiredViewAsType(source, R.id.tvNotVipTitle2, "field 'tvNotVipTitle2'", TextView.class);
    target.tvVipTitle1 = Utils.findRequiredViewAsType(source, R.id.tvVipTitle1, "field 'tvVipTitle1'", TextView.class);
    target.tvVipTitle2 = Utils.findRequiredViewAsType(source, R.id.tvVipTitle2, "field 'tvVipTitle2'", TextView.class);
    target.llFreeOfferWrapper = Utils.findRequiredViewAsType(source, R.id.llFreeOfferWrapper, "field 'llFreeOfferWrapper'", LinearLayout.class);
    target.tvFreeOfferTarget = Utils.findRequiredViewAsType(source, R.id.tvFreeOfferTarget, "field 'tvFreeOfferTarget'", TextView.class);
    target.rlFreeOfferProgressbar = Utils.findRequiredViewAsType(source, R.id.rlFreeOfferProgressbar, "field 'rlFreeOfferProgressbar'", RelativeLayout.class);
    target.ivFreeOfferProgressbarFill = Utils.findRequiredViewAsType(source, R.id.ivFreeOfferProgressbarFill, "field 'ivFreeOfferProgressbarFill'", ImageView.class);
    target.llFreeSubmitsWrapper = Utils.findRequiredViewAsType(source, R.id.llFreeSubmitsWrapper, "field 'llFreeSubmitsWrapper'", FrameLayout.class);
    target.tutorialClick = Utils.findRequiredViewAsType(source, R.id.tutorialClick, "field 'tutorialClick'", ImageView.class);
    target.llPremiumOfferPaid = Utils.findRequiredViewAsType(source, R.id.llPremiumOfferPaid, "field 'llPremiumOfferPaid'", LinearLayout.class);
    target.llPremiumOfferHas = Utils.findRequiredViewAsType(source, R.id.llPremiumOfferHas, "field 'llPremiumOfferHas'", LinearLayout.class);
    target.llPremiumOfferVip = Utils.findRequiredViewAsType(source, R.id.llPremiumOfferVip, "field 'llPremiumOfferVip'", LinearLayout.class);
    // btnPremiumOfferPaid is both a field and a click source. The view is fetched once without a
    // type, then cast for the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnPremiumOfferPaid, "field 'btnPremiumOfferPaid' and method 'onPremiumSubmit'");
    target.btnPremiumOfferPaid = Utils.castView(view, R.id.btnPremiumOfferPaid, "field 'btnPremiumOfferPaid'", TextView.class);
    btnPremiumOfferPaidView = view;
    // Clicks are debounced: after one click, further clicks on any DebouncingOnClickListener are
    // ignored until the main thread runs the task posted to re-enable them. A fast double tap
    // therefore calls onPremiumSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPremiumSubmit();
      }
    });
    target.tvPremiumOfferHasCounter = Utils.findRequiredViewAsType(source, R.id.tvPremiumOfferHasCounter, "field 'tvPremiumOfferHasCounter'", TextView.class);
    target.tvPremiumOfferHasText = Utils.findRequiredViewAsType(source, R.id.tvPremiumOfferHasText, "field 'tvPremiumOfferHasText'", TextView.class);
    target.tvPremiumOfferVipCounter = Utils.findRequiredViewAsType(source, R.id.tvPremiumOfferVipCounter, "field 'tvPremiumOfferVipCounter'", TextView.class);
    target.tvPremiumOfferVipText = Utils.findRequiredViewAsType(source, R.id.tvPremiumOfferVipText, "field 'tvPremiumOfferVipText'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // btnFreeSubmits has no field in the activity. Only its listener is bound, and the view is
    // kept here just so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.btnFreeSubmits, "method 'onFreeSubmitClick'");
    btnFreeSubmitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeSubmitClick();
      }
    });
    // btnFreeOffer and both close icons (ivClose1, ivClose2) bind to the same onClose handler, so
    // all three lead to the same call.
    view = Utils.findRequiredView(source, R.id.btnFreeOffer, "method 'onClose'");
    btnFreeOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose1, "method 'onClose'");
    ivClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose2, "method 'onClose'");
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // btnPremiumOfferHas calls the same onPremiumSubmit as btnPremiumOfferPaid, so both premium
    // buttons run one handler.
    view = Utils.findRequiredView(source, R.id.btnPremiumOfferHas, "method 'onPremiumSubmit'");
    btnPremiumOfferHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPremiumSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPremiumOfferVip, "method 'onVipSubscribeClick'");
    btnPremiumOfferVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipSubscribeClick();
      }
    });
    // All six interest views share onSelectInterest and pass the clicked view v. The handler can
    // only tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.interest_1, "method 'onSelectInterest'");
    interest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectInterest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_2, "method 'onSelectInterest'");
    interest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectInterest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_3, "method 'onSelectInterest'");
    interest3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectInterest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_4, "method 'onSelectInterest'");
    interest4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectInterest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_5, "method 'onSelectInterest'");
    interest5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectInterest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_6, "method 'onSelectInterest'");
    interest6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectInterest(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any cleanup. A second unbind therefore
    // finds null and throws IllegalStateException.
    LentaSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.rlOffers = null;
    target.rlSubmit = null;
    target.llContainersWrapper = null;
    target.llContainerNotVip = null;
    target.llContainerIsVip = null;
    target.tvNotVipTitle1 = null;
    target.tvNotVipTitle2 = null;
    target.tvVipTitle1 = null;
    target.tvVipTitle2 = null;
    target.llFreeOfferWrapper = null;
    target.tvFreeOfferTarget = null;
    target.rlFreeOfferProgressbar = null;
    target.ivFreeOfferProgressbarFill = null;
    target.llFreeSubmitsWrapper = null;
    target.tutorialClick = null;
    target.llPremiumOfferPaid = null;
    target.llPremiumOfferHas = null;
    target.llPremiumOfferVip = null;
    target.btnPremiumOfferPaid = null;
    target.tvPremiumOfferHasCounter = null;
    target.tvPremiumOfferHasText = null;
    target.tvPremiumOfferVipCounter = null;
    target.tvPremiumOfferVipText = null;
    target.rlLoading = null;

    // Listeners are removed as well as references. Each anonymous listener captures the activity
    // as target, so a listener left on a view would keep the activity reachable.
    btnPremiumOfferPaidView.setOnClickListener(null);
    btnPremiumOfferPaidView = null;
    btnFreeSubmitsView.setOnClickListener(null);
    btnFreeSubmitsView = null;
    btnFreeOfferView.setOnClickListener(null);
    btnFreeOfferView = null;
    ivClose1View.setOnClickListener(null);
    ivClose1View = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    btnPremiumOfferHasView.setOnClickListener(null);
    btnPremiumOfferHasView = null;
    btnPremiumOfferVipView.setOnClickListener(null);
    btnPremiumOfferVipView = null;
    interest1View.setOnClickListener(null);
    interest1View = null;
    interest2View.setOnClickListener(null);
    interest2View = null;
    interest3View.setOnClickListener(null);
    interest3View = null;
    interest4View.setOnClickListener(null);
    interest4View = null;
    interest5View.setOnClickListener(null);
    interest5View = null;
    interest6View.setOnClickListener(null);
    interest6View = null;
  }
}
