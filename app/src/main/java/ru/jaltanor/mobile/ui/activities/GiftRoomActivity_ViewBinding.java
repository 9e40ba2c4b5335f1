/*
 * ButterKnife binding for GiftRoomActivity. The constructor looks up the five annotated views in a
 * source view, stores them in the activity's fields, and sends buy-button clicks to onBuyClick.
 * unbind reverses this by nulling the fields and removing the click listener, and it can run only
 * once.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class GiftRoomActivity_ViewBinding implements Unbinder {
  private GiftRoomActivity target;

  private View view7f0a0175;

  public GiftRoomActivity_ViewBinding(GiftRoomActivity target) {
    // With no source given, the activity window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GiftRoomActivity_ViewBinding(final GiftRoomActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout change fails here rather than later.
    target.mLlGiftroomPreloader = Utils.findRequiredViewAsType(source, R.id.llGiftroomPreloader, "field 'mLlGiftroomPreloader'", LinearLayout.class);
    target.mGvGiftroomGifts = Utils.findRequiredViewAsType(source, R.id.gvGiftroomGifts, "field 'mGvGiftroomGifts'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnGiftroomBuy, "field 'mBtnGiftroomBuy' and method 'onBuyClick'");
    target.mBtnGiftroomBuy = Utils.castView(view, R.id.btnGiftroomBuy, "field 'mBtnGiftroomBuy'", Button.class);
    // The button is also kept here so that unbind can detach its listener.
    view7f0a0175 = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps one tap from starting two
    // purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is cast back to Button to match onBuyClick's parameter.
        target.onBuyClick(Utils.castParam(clickedView, "doClick", 0, "onBuyClick", 0, Button.class));
      }
    });
    target.mTvGiftroomHeader = Utils.findRequiredViewAsType(source, R.id.tvGiftroomHeader, "field 'mTvGiftroomHeader'", TextView.class);
    target.mLlGiftroomHeader = Utils.findRequiredViewAsType(source, R.id.llGiftroomHeader, "field 'mLlGiftroomHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftRoomActivity target = this.target;
    // Clearing target on the first unbind is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGiftroomPreloader = null;
    target.mGvGiftroomGifts = null;
    target.mBtnGiftroomBuy = null;
    target.mTvGiftroomHeader = null;
    target.mLlGiftroomHeader = null;

    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
  }
}
