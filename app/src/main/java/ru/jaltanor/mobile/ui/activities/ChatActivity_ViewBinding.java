/*
 * Connects a chat screen object to the views of its layout and routes their clicks to its handler
 * methods, and can undo this on demand. The constructor looks up each view by resource id under a
 * source view, which defaults to the window's decor view. It stores the views in the screen's
 * fields and attaches click listeners. Views that have handlers but no field on the screen are
 * kept only in this object's own fields. unbind reverses both steps: it nulls the screen's view
 * fields and detaches listeners from the kept views, and it works once per binding.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.ToggleImageButton;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Each of these fields keeps a view that was given a listener, so that unbind can detach it
   * later, including views the screen itself has no field for.
   */
  private View btnAdvDebugView;

  private View opponentNameView;

  private View opponentStatusView;

  private View opponentAvatarView;

  private View sendButtonView;

  private View ibCameraView;

  private View smileToggleView;

  private View giftButtonView;

  private View btnHiAutomessageView;

  private View btnSuperLikeView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the whole window's decor view, so the screen's layout must already be in place or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws with the quoted description naming the field
    // and methods, and a view of the wrong class fails in the cast.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    // The same view object serves as both the field value and the listener host, so it is found
    // once and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.btnAdvDebug, "field 'btnAdvDebug' and method 'onShowAdvDebug'");
    target.btnAdvDebug = Utils.castView(view, R.id.btnAdvDebug, "field 'btnAdvDebug'", Button.class);
    btnAdvDebugView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main loop
    // re-enables them, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAdvDebug();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Name, status and avatar all call the same handler and pass it the tapped view, so the
    // handler can tell the three apart by that argument.
    view = Utils.findRequiredView(source, R.id.opponentName, "field 'opponentName' and method 'onOpponentInfoClicked'");
    target.opponentName = Utils.castView(view, R.id.opponentName, "field 'opponentName'", TextView.class);
    opponentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpponentInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opponentStatus, "field 'opponentStatus' and method 'onOpponentInfoClicked'");
    target.opponentStatus = Utils.castView(view, R.id.opponentStatus, "field 'opponentStatus'", TextView.class);
    opponentStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpponentInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opponentAvatar, "field 'opponentAvatar', method 'onOpponentInfoClicked', and method 'onOpponentLongClick'");
    target.opponentAvatar = Utils.castView(view, R.id.opponentAvatar, "field 'opponentAvatar'", CircleImageView.class);
    opponentAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpponentInfoClicked(v);
      }
    });
    // Returning true marks the long press as consumed, so lifting the finger afterwards does not
    // also fire the avatar's click handler.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onOpponentLongClick();
        return true;
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.infoMessage, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", ImageButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibCamera, "field 'ibCamera' and method 'showImageChooser'");
    target.ibCamera = Utils.castView(view, R.id.ibCamera, "field 'ibCamera'", ImageButton.class);
    ibCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showImageChooser();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.smileToggle, "field 'smileToggle' and method 'onSmileToggleClicked'");
    target.smileToggle = Utils.castView(view, R.id.smileToggle, "field 'smileToggle'", ToggleImageButton.class);
    smileToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSmileToggleClicked();
      }
    });
    // These views only become fields and get no listener here, so unbind nulls them but has
    // nothing to detach from them.
    target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
    target.llAutomessage = Utils.findRequiredViewAsType(source, R.id.llAutomessage, "field 'llAutomessage'", LinearLayout.class);
    target.rlSuperLike = Utils.findRequiredViewAsType(source, R.id.rlSuperLike, "field 'rlSuperLike'", RelativeLayout.class);
    target.tvSlCount = Utils.findRequiredViewAsType(source, R.id.tvSlCount, "field 'tvSlCount'", TextView.class);
    target.ivAvatarAutoMessage = Utils.findRequiredViewAsType(source, R.id.ivAvatarAutoMessage, "field 'ivAvatarAutoMessage'", CircleImageView.class);
    target.tvNameAutomessage = Utils.findRequiredViewAsType(source, R.id.tvNameAutomessage, "field 'tvNameAutomessage'", TextView.class);
    target.llAdvPopup = Utils.findRequiredViewAsType(source, R.id.llAdvPopup, "field 'llAdvPopup'", LinearLayout.class);
    target.flNotificationPermission = Utils.findRequiredViewAsType(source, R.id.flNotificationPermission, "field 'flNotificationPermission'", FrameLayout.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.sendLayout, "field 'sendLayout'", ConstraintLayout.class);
    target.clAfmBanner = Utils.findRequiredViewAsType(source, R.id.clAfmBanner, "field 'clAfmBanner'", ConstraintLayout.class);
    // The gift, greeting and super-like buttons have handlers but no field on the screen, so the
    // reference kept here is what unbind uses to remove their listeners.
    view = Utils.findRequiredView(source, R.id.giftButton, "method 'onGiftButtonClicked'");
    giftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHiAutomessage, "method 'autoMessageSayHi'");
    btnHiAutomessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.autoMessageSayHi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSuperLike, "method 'onSuperLikeClick'");
    btnSuperLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuperLikeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears it before anything else, so a second call finds null
    // and throws instead of running the teardown again.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen's fields drops its view references; code on the screen that reads these
    // fields after unbind gets null.
    target.rootLayout = null;
    target.btnAdvDebug = null;
    target.toolbar = null;
    target.opponentName = null;
    target.opponentStatus = null;
    target.opponentAvatar = null;
    target.recycler = null;
    target.message = null;
    target.sendButton = null;
    target.ibCamera = null;
    target.messageText = null;
    target.smileToggle = null;
    target.superlike = null;
    target.llAutomessage = null;
    target.rlSuperLike = null;
    target.tvSlCount = null;
    target.ivAvatarAutoMessage = null;
    target.tvNameAutomessage = null;
    target.llAdvPopup = null;
    target.flNotificationPermission = null;
    target.sendLayout = null;
    target.clAfmBanner = null;

    // The anonymous listeners hold the screen, so detaching them drops the views' references back
    // to it; the avatar needs both its click and long-click listeners cleared.
    btnAdvDebugView.setOnClickListener(null);
    btnAdvDebugView = null;
    opponentNameView.setOnClickListener(null);
    opponentNameView = null;
    opponentStatusView.setOnClickListener(null);
    opponentStatusView = null;
    opponentAvatarView.setOnClickListener(null);
    opponentAvatarView.setOnLongClickListener(null);
    opponentAvatarView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    ibCameraView.setOnClickListener(null);
    ibCameraView = null;
    smileToggleView.setOnClickListener(null);
    smileToggleView = null;
    giftButtonView.setOnClickListener(null);
    giftButtonView = null;
    btnHiAutomessageView.setOnClickListener(null);
    btnHiAutomessageView = null;
    btnSuperLikeView.setOnClickListener(null);
    btnSuperLikeView = null;
  }
}
