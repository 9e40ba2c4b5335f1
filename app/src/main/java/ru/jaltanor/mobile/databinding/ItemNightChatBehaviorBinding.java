/*
 * Binds the thirteen views of the item_night_chat_behavior layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate creates the view tree, optionally adds it to a
 * parent, and passes it to bind. bind then resolves the children by id in a fixed order and stops
 * at the first one missing. Only a fully resolved set of views reaches the private constructor, so
 * every public field of a returned instance is non-null.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.InfoScrollView;

/**
 * Сгенерированный ViewBinding для res/layout/item_night_chat_behavior.xml.
 */
public final class ItemNightChatBehaviorBinding implements ViewBinding {
  /**
   * Root view of the layout; it is not one of the looked-up children and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialCardView cvBack;

  @NonNull
  public final MaterialCardView cvFront;

  @NonNull
  public final ImageButton ibBackClose;

  @NonNull
  public final ImageButton ibQuestion;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as the app's InfoScrollView. findChildViewById returns its result cast to the declared
   * type, so if the view with this id is of another class, bind throws ClassCastException at that
   * assignment.
   */
  @NonNull
  public final InfoScrollView scrollInfo;

  @NonNull
  public final TextView tvBackBadge;

  @NonNull
  public final TextView tvBackInfo;

  @NonNull
  public final TextView tvBackTitle;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields.
   */
  private ItemNightChatBehaviorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGo, @NonNull MaterialCardView cvBack,
      @NonNull MaterialCardView cvFront, @NonNull ImageButton ibBackClose,
      @NonNull ImageButton ibQuestion, @NonNull ImageView ivImage,
      @NonNull InfoScrollView scrollInfo, @NonNull TextView tvBackBadge,
      @NonNull TextView tvBackInfo, @NonNull TextView tvBackTitle, @NonNull TextView tvBadge,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cvBack = cvBack;
    this.cvFront = cvFront;
    this.ibBackClose = ibBackClose;
    this.ibQuestion = ibQuestion;
    this.ivImage = ivImage;
    this.scrollInfo = scrollInfo;
    this.tvBackBadge = tvBackBadge;
    this.tvBackInfo = tvBackInfo;
    this.tvBackTitle = tvBackTitle;
    this.tvBadge = tvBadge;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no container; its root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: it is false here and done with addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_night_chat_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatBehaviorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can report which id failed.
    int id;
    // A labeled block works as a single exit: any failed lookup breaks out to the shared error
    // code, while success returns from inside and never reaches it.
    missingId: {
      id = R.id.btnGo;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cvBack;
      MaterialCardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvFront;
      MaterialCardView cvFront = ViewBindings.findChildViewById(rootView, id);
      if (cvFront == null) {
        break missingId;
      }

      id = R.id.ibBackClose;
      ImageButton ibBackClose = ViewBindings.findChildViewById(rootView, id);
      if (ibBackClose == null) {
        break missingId;
      }

      id = R.id.ibQuestion;
      ImageButton ibQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ibQuestion == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.scrollInfo;
      InfoScrollView scrollInfo = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfo == null) {
        break missingId;
      }

      id = R.id.tvBackBadge;
      TextView tvBackBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBadge == null) {
        break missingId;
      }

      id = R.id.tvBackInfo;
      TextView tvBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBackInfo == null) {
        break missingId;
      }

      id = R.id.tvBackTitle;
      TextView tvBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTitle == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must itself be a
      // ConstraintLayout, or this cast throws.
      return new ItemNightChatBehaviorBinding((ConstraintLayout) rootView, btnGo, cvBack, cvFront,
          ibBackClose, ibQuestion, ivImage, scrollInfo, tvBackBadge, tvBackInfo, tvBackTitle,
          tvBadge, tvInfo, tvTitle);
    }
    // Lookups stop at the first miss. If tvBackInfo is absent, the message ends in :id/tvBackInfo,
    // and later ids such as tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
