/*
 * Looks up ChatGiftActivity's views by id, assigns them to its fields and routes taps on the two
 * send buttons to its onClick. The one-argument constructor searches the window's decor view, so
 * it has to run after the content view is set. A lookup throws when an id is missing or its view
 * has the wrong type, and the message names the field. unbind nulls every field and detaches both
 * listeners.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ru.jaltanor.mobile.R;

/**
 * Binds ChatGiftActivity's views and click handlers (ButterKnife's generated form). unbind clears them and may
 * run only once.
 */
public class ChatGiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind uses null here as its already-cleared marker.
   */
  private ChatGiftActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the listener after it has
   * nulled those fields.
   */
  private View btnChatGiftSendGiftView;
  private View btnChatGiftSendMsgView;

  public ChatGiftActivity_ViewBinding(ChatGiftActivity target) {
    // The decor view holds the whole window, so ids are found anywhere in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGiftActivity_ViewBinding(final ChatGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mIvChatGift = Utils.findRequiredViewAsType(source, R.id.ivChatGift, "field 'mIvChatGift'", ImageView.class);
    target.mIvChatGiftBg = Utils.findRequiredViewAsType(source, R.id.ivChatGiftBg, "field 'mIvChatGiftBg'", ImageView.class);
    target.mIvChatGiftPopularAva = Utils.findRequiredViewAsType(source, R.id.ivChatGiftPopularAva, "field 'mIvChatGiftPopularAva'", ImageView.class);
    target.mTvChatGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvChatGiftTitle, "field 'mTvChatGiftTitle'", TextView.class);
    target.mTvChatGiftSubtitle = Utils.findRequiredViewAsType(source, R.id.tvChatGiftSubtitle, "field 'mTvChatGiftSubtitle'", TextView.class);
    target.mTvChatGiftPrice = Utils.findRequiredViewAsType(source, R.id.tvChatGiftPrice, "field 'mTvChatGiftPrice'", TextView.class);
    target.mTvPrivacyBlockText = Utils.findRequiredViewAsType(source, R.id.tvPrivacyBlockText, "field 'mTvPrivacyBlockText'", TextView.class);
    target.mTvChatGiftPopularText = Utils.findRequiredViewAsType(source, R.id.tvChatGiftPopularText, "field 'mTvChatGiftPopularText'", TextView.class);
    target.mTvChatGiftPopularSendGiftText = Utils.findRequiredViewAsType(source, R.id.tvChatGiftPopularSendGiftText, "field 'mTvChatGiftPopularSendGiftText'", TextView.class);
    target.mEtChatGiftText = Utils.findRequiredViewAsType(source, R.id.etChatGiftText, "field 'mEtChatGiftText'", EditText.class);
    // The send buttons are found as plain Views first and cast afterwards, so an error message can
    // name both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.btnChatGiftSendMsg, "field 'mBtnChatGiftSendMsg' and method 'onClick'");
    target.mBtnChatGiftSendMsg = Utils.castView(view, R.id.btnChatGiftSendMsg, "field 'mBtnChatGiftSendMsg'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnChatGiftSendGift, "field 'mBtnChatGiftSendGift' and method 'onClick'");
    target.mBtnChatGiftSendGift = Utils.castView(view, R.id.btnChatGiftSendGift, "field 'mBtnChatGiftSendGift'", Button.class);
    target.mllPrivacyBlock = Utils.findRequiredViewAsType(source, R.id.llPrivacyBlock, "field 'mllPrivacyBlock'", LinearLayout.class);
    target.mLlTitlesWrap = Utils.findRequiredViewAsType(source, R.id.llTitlesWrap, "field 'mLlTitlesWrap'", LinearLayout.class);
    target.mLlChatGiftPopularBlock = Utils.findRequiredViewAsType(source, R.id.llChatGiftPopularBlock, "field 'mLlChatGiftPopularBlock'", LinearLayout.class);
    target.mLlChatGiftPreloader = Utils.findRequiredViewAsType(source, R.id.llChatGiftPreloader, "field 'mLlChatGiftPreloader'", LinearLayout.class);
    // The same button is looked up again for its listener and returns the view already assigned to
    // mBtnChatGiftSendGift.
    view = Utils.findRequiredView(source, R.id.btnChatGiftSendGift, "method 'onClick'");
    btnChatGiftSendGiftView = view;
    // DebouncingOnClickListener ignores taps that come after one until the main thread re-enables
    // it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the tapped view to Button for onClick's parameter and throws, naming
        // doClick and onClick, if it is not a Button.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatGiftSendMsg, "method 'onClick'");
    btnChatGiftSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    ChatGiftActivity target = this.target;
    // The check comes before anything is cleared, so a repeat call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChatGift = null;
    target.mIvChatGiftBg = null;
    target.mIvChatGiftPopularAva = null;
    target.mTvChatGiftTitle = null;
    target.mTvChatGiftSubtitle = null;
    target.mTvChatGiftPrice = null;
    target.mTvPrivacyBlockText = null;
    target.mTvChatGiftPopularText = null;
    target.mTvChatGiftPopularSendGiftText = null;
    target.mEtChatGiftText = null;
    target.mBtnChatGiftSendMsg = null;
    target.mBtnChatGiftSendGift = null;
    target.mllPrivacyBlock = null;
    target.mLlTitlesWrap = null;
    target.mLlChatGiftPopularBlock = null;
    target.mLlChatGiftPreloader = null;

    // Removing the listeners stops the buttons from holding the target through the anonymous
    // listener classes after unbind.
    btnChatGiftSendGiftView.setOnClickListener(null);
    btnChatGiftSendGiftView = null;

    btnChatGiftSendMsgView.setOnClickListener(null);
    btnChatGiftSendMsgView = null;
  }
}
