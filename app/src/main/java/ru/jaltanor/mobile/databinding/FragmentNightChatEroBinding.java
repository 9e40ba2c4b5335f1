/*
 * Binds the chat layout fragment_night_chat_ero to public typed fields. These include project
 * widgets such as NightChatConnectionView and ToggleImageButton, and library views for emoji
 * input, Lottie animation and circular images. The static inflate overloads produce a root view
 * and hand it to bind. bind resolves each child by id in field order, stops at the first one that
 * is absent and throws with its resource name, and otherwise calls the private constructor.
 * Callers reach the views only through the returned instance, and getRoot gives the
 * ConstraintLayout to attach or return.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vanniktech.emoji.EmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.NightChatConnectionView;
import ru.jaltanor.mobile.ui.widgets.ToggleImageButton;

/**
 * Holds the 31 views of fragment_night_chat_ero. All are required, so any layout resource of this
 * name that lacks one of these ids makes every bind of it throw.
 */
public final class FragmentNightChatEroBinding implements ViewBinding {
  /**
   * Unlike the child fields it is private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final EmojiEditText etMessage;

  @NonNull
  public final FrameLayout flGiftSend;

  /**
   * A ConstraintLayout Group whose visibility is applied to each view it references, so one call
   * on it shows or hides all of them.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageButton ibReplyClose;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final ToggleImageButton ibSmile;

  @NonNull
  public final ImageButton ibToolbarBack;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final LottieAnimationView lavGiftSend;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final NightChatConnectionView ncConnection;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlLimit;

  @NonNull
  public final RelativeLayout rlReply;

  /**
   * The binding sets no adapter on this list. Whatever fills it must set one on the field after
   * bind returns.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvEmptyInfo;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvLimitInfo;

  @NonNull
  public final TextView tvLimitTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyText;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserId;

  /**
   * Listed after tvUserId, outside the alphabetical order of the fields above it. bind also checks
   * these two last, so if one of them and an earlier view are both missing, the error names the
   * earlier view.
   */
  @NonNull
  public final LinearLayout llUserBalance;

  @NonNull
  public final TextView tvBalance;

  /**
   * Takes the root plus the children in the same order as the field list, and bind passes them by
   * position. Reordering parameters without changing that call would silently swap same-typed
   * views, such as the many TextViews, with no compile error.
   */
  private FragmentNightChatEroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull EmojiEditText etMessage,
      @NonNull FrameLayout flGiftSend, @NonNull Group groupEmpty,
      @NonNull ImageButton ibReplyClose, @NonNull ImageButton ibSend,
      @NonNull ToggleImageButton ibSmile, @NonNull ImageButton ibToolbarBack,
      @NonNull ImageView ivBgImage, @NonNull ImageView ivLimit, @NonNull ImageView ivPhotos,
      @NonNull ImageView ivReply, @NonNull LottieAnimationView lavGiftSend,
      @NonNull LinearLayout llDebug, @NonNull LinearLayout llToolbar,
      @NonNull NightChatConnectionView ncConnection, @NonNull RelativeLayout rlBottomBar,
      @NonNull RelativeLayout rlLimit, @NonNull RelativeLayout rlReply, @NonNull RecyclerView rvChat,
      @NonNull TextView tvEmptyInfo, @NonNull TextView tvEmptyTitle, @NonNull TextView tvLimitInfo,
      @NonNull TextView tvLimitTitle, @NonNull TextView tvName, @NonNull TextView tvReplyText,
      @NonNull TextView tvReplyTitle, @NonNull TextView tvStatus, @NonNull TextView tvUserId,
      @NonNull LinearLayout llUserBalance, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.etMessage = etMessage;
    this.flGiftSend = flGiftSend;
    this.groupEmpty = groupEmpty;
    this.ibReplyClose = ibReplyClose;
    this.ibSend = ibSend;
    this.ibSmile = ibSmile;
    this.ibToolbarBack = ibToolbarBack;
    this.ivBgImage = ivBgImage;
    this.ivLimit = ivLimit;
    this.ivPhotos = ivPhotos;
    this.ivReply = ivReply;
    this.lavGiftSend = lavGiftSend;
    this.llDebug = llDebug;
    this.llToolbar = llToolbar;
    this.ncConnection = ncConnection;
    this.rlBottomBar = rlBottomBar;
    this.rlLimit = rlLimit;
    this.rlReply = rlReply;
    this.rvChat = rvChat;
    this.tvEmptyInfo = tvEmptyInfo;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvLimitInfo = tvLimitInfo;
    this.tvLimitTitle = tvLimitTitle;
    this.tvName = tvName;
    this.tvReplyText = tvReplyText;
    this.tvReplyTitle = tvReplyTitle;
    this.tvStatus = tvStatus;
    this.tvUserId = tvUserId;
    this.llUserBalance = llUserBalance;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout through the covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentNightChatEroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, so no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatEroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because passing true would make it return parent
    // rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_night_chat_ero, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatEroBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept in id and reported after the block.
    int id;
    // Each step assigns id before its lookup, so it always matches the view just tested. Views
    // found before a break are locals of this block and are discarded.
    missingId: {
      id = R.id.civAvatar;
      // findChildViewById returns null when no view with this id is found, and that is the only
      // case that breaks out of the block.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EmojiEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flGiftSend;
      FrameLayout flGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (flGiftSend == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.ibReplyClose;
      ImageButton ibReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ibReplyClose == null) {
        break missingId;
      }

      id = R.id.ibSend;
      ImageButton ibSend = ViewBindings.findChildViewById(rootView, id);
      if (ibSend == null) {
        break missingId;
      }

      id = R.id.ibSmile;
      // The lookup is generic, so the type check happens at this assignment. A view with this id
      // that is not a ToggleImageButton throws ClassCastException here rather than producing the
      // missing-view message.
      ToggleImageButton ibSmile = ViewBindings.findChildViewById(rootView, id);
      if (ibSmile == null) {
        break missingId;
      }

      id = R.id.ibToolbarBack;
      ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivLimit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.ivPhotos;
      ImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.lavGiftSend;
      LottieAnimationView lavGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (lavGiftSend == null) {
        break missingId;
      }

      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ncConnection;
      NightChatConnectionView ncConnection = ViewBindings.findChildViewById(rootView, id);
      if (ncConnection == null) {
        break missingId;
      }

      id = R.id.rlBottomBar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rlLimit;
      RelativeLayout rlLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlLimit == null) {
        break missingId;
      }

      id = R.id.rlReply;
      RelativeLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvEmptyInfo;
      TextView tvEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvLimitInfo;
      TextView tvLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInfo == null) {
        break missingId;
      }

      id = R.id.tvLimitTitle;
      TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReplyText;
      TextView tvReplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyText == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.llUserBalance;
      LinearLayout llUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (llUserBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with another root type fails here even when
      // all 31 children were found.
      return new FragmentNightChatEroBinding((ConstraintLayout) rootView, civAvatar, etMessage,
          flGiftSend, groupEmpty, ibReplyClose, ibSend, ibSmile, ibToolbarBack, ivBgImage, ivLimit,
          ivPhotos, ivReply, lavGiftSend, llDebug, llToolbar, ncConnection, rlBottomBar, rlLimit,
          rlReply, rvChat, tvEmptyInfo, tvEmptyTitle, tvLimitInfo, tvLimitTitle, tvName,
          tvReplyText, tvReplyTitle, tvStatus, tvUserId, llUserBalance, tvBalance);
    }
    // Example: if only tvReplyTitle is absent, the first 26 lookups succeed, id becomes
    // R.id.tvReplyTitle, and the null result breaks out. The message then ends with that id's
    // resource name in the package:type/entry form. When several views are missing, only the
    // earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind get no compile-time prompt
    // to handle it. The message is the only place the missing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
