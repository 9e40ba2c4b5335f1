/*
 * Binds the fragment_night_chat_dark layout by holding its root ConstraintLayout and 30 views
 * found by ID under it, so callers reach each view through a final field instead of looking it up
 * again. Control runs one way: the one-argument inflate delegates to the three-argument inflate,
 * which inflates the layout, optionally attaches it to a parent and then calls bind. bind either
 * finds every view and calls the private constructor, or throws NullPointerException naming the
 * first ID it could not find. No partial binding is ever produced, and no state is shared between
 * instances.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.EmojiEditText;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.NightChatConnectionView;
import ru.jaltanor.mobile.ui.widgets.ToggleImageButton;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a binding exists.
 */
public final class FragmentNightChatDarkBinding implements ViewBinding {
  /**
   * Root the lookups in bind were made under; kept private and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnSkipExitChat;

  @NonNull
  public final MaterialButton btnSkipReturnSearch;

  @NonNull
  public final EmojiEditText etMessage;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one unit.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupSkip;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final ToggleImageButton ibSmile;

  @NonNull
  public final ImageButton ibToolbarBack;

  @NonNull
  public final ImageButton ibToolbarMenu;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivSkipIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final NightChatConnectionView ncConnection;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvEmptyInfo;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvSkipInfo;

  @NonNull
  public final TextView tvSkipTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vName;

  @NonNull
  public final View vSubName;

  /**
   * Stores the references without any checks; bind is the only caller and passes only views it has
   * already found non-null.
   */
  private FragmentNightChatDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpen, @NonNull MaterialButton btnSkip,
      @NonNull MaterialButton btnSkipExitChat, @NonNull MaterialButton btnSkipReturnSearch,
      @NonNull EmojiEditText etMessage, @NonNull Group groupEmpty, @NonNull Group groupSkip,
      @NonNull ImageButton ibSend, @NonNull ToggleImageButton ibSmile,
      @NonNull ImageButton ibToolbarBack, @NonNull ImageButton ibToolbarMenu,
      @NonNull ImageView ivBgImage, @NonNull ImageView ivSkipIcon, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llDebug, @NonNull LinearLayout llTimer, @NonNull LinearLayout llToolbar,
      @NonNull NightChatConnectionView ncConnection, @NonNull RelativeLayout rlBottomBar,
      @NonNull RecyclerView rvChat, @NonNull TextView tvEmptyInfo, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvSkipInfo, @NonNull TextView tvSkipTitle, @NonNull TextView tvTimer,
      @NonNull TextView tvTimerTitle, @NonNull TextView tvUserId, @NonNull View vAvatar,
      @NonNull View vName, @NonNull View vSubName) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnSkip = btnSkip;
    this.btnSkipExitChat = btnSkipExitChat;
    this.btnSkipReturnSearch = btnSkipReturnSearch;
    this.etMessage = etMessage;
    this.groupEmpty = groupEmpty;
    this.groupSkip = groupSkip;
    this.ibSend = ibSend;
    this.ibSmile = ibSmile;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarMenu = ibToolbarMenu;
    this.ivBgImage = ivBgImage;
    this.ivSkipIcon = ivSkipIcon;
    this.llButtons = llButtons;
    this.llDebug = llDebug;
    this.llTimer = llTimer;
    this.llToolbar = llToolbar;
    this.ncConnection = ncConnection;
    this.rlBottomBar = rlBottomBar;
    this.rvChat = rvChat;
    this.tvEmptyInfo = tvEmptyInfo;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSkipInfo = tvSkipInfo;
    this.tvSkipTitle = tvSkipTitle;
    this.tvTimer = tvTimer;
    this.tvTimerTitle = tvTimerTitle;
    this.tvUserId = tvUserId;
    this.vAvatar = vAvatar;
    this.vName = vName;
    this.vSubName = vSubName;
  }

  /**
   * Returns the same root bind received, narrowed to ConstraintLayout through the covariant return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentNightChatDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params suit that container, but attaches with
   * addView afterwards; attachToParent true therefore needs a non-null parent. The attach happens
   * before bind, so if a view is missing the exception comes after the root is already inside
   * parent.
   */
  @NonNull
  public static FragmentNightChatDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, and bind needs
    // that root as its lookup root.
    View root = inflater.inflate(R.layout.fragment_night_chat_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 30 IDs in a fixed order and returns a binding only if all are found. rootView must
   * be a ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentNightChatDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if both etMessage and rvChat are absent, only etMessage is reported, because it is
    // checked fifth and rvChat twentieth.
    missingId: {
      id = R.id.btnOpen;
      // findChildViewById searches the children of rootView, not rootView itself. A view found
      // under the ID but of another class fails the assignment with ClassCastException rather than
      // giving null.
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnSkipExitChat;
      MaterialButton btnSkipExitChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipExitChat == null) {
        break missingId;
      }

      id = R.id.btnSkipReturnSearch;
      MaterialButton btnSkipReturnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipReturnSearch == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EmojiEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.groupSkip;
      Group groupSkip = ViewBindings.findChildViewById(rootView, id);
      if (groupSkip == null) {
        break missingId;
      }

      id = R.id.ibSend;
      ImageButton ibSend = ViewBindings.findChildViewById(rootView, id);
      if (ibSend == null) {
        break missingId;
      }

      id = R.id.ibSmile;
      ToggleImageButton ibSmile = ViewBindings.findChildViewById(rootView, id);
      if (ibSmile == null) {
        break missingId;
      }

      id = R.id.ibToolbarBack;
      ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibToolbarMenu;
      ImageButton ibToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivSkipIcon;
      ImageView ivSkipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipIcon == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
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

      id = R.id.tvSkipInfo;
      TextView tvSkipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipInfo == null) {
        break missingId;
      }

      id = R.id.tvSkipTitle;
      TextView tvSkipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vName;
      View vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vSubName;
      View vSubName = ViewBindings.findChildViewById(rootView, id);
      if (vSubName == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed. The arguments must follow the constructor's
      // parameter order; many neighbours share a type, so a swapped pair would still compile.
      return new FragmentNightChatDarkBinding((ConstraintLayout) rootView, btnOpen, btnSkip,
          btnSkipExitChat, btnSkipReturnSearch, etMessage, groupEmpty, groupSkip, ibSend, ibSmile,
          ibToolbarBack, ibToolbarMenu, ivBgImage, ivSkipIcon, llButtons, llDebug, llTimer,
          llToolbar, ncConnection, rlBottomBar, rvChat, tvEmptyInfo, tvEmptyTitle, tvSkipInfo,
          tvSkipTitle, tvTimer, tvTimerTitle, tvUserId, vAvatar, vName, vSubName);
    }
    // getResourceName turns the failed ID into its package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended, and nothing
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
