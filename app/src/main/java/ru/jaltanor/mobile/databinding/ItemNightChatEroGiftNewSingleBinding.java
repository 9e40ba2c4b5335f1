/*
 * Holds typed references to the views of the item_night_chat_ero_gift_new_single layout, whose
 * root is a MaterialCardView. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind looks up each required child by id, throws on the first one it cannot find, and
 * otherwise builds an immutable holder. The root card can be reached two ways, through getRoot and
 * through mcvBuyAll.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class ItemNightChatEroGiftNewSingleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final MaterialButton mbOpen;

  @NonNull
  public final MaterialCardView mcvBuyAll;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextViewFsSpan tvInfo;

  private ItemNightChatEroGiftNewSingleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPhotos, @NonNull MaterialButton mbOpen,
      @NonNull MaterialCardView mcvBuyAll, @NonNull TextView tvBadge,
      @NonNull TextViewFsSpan tvInfo) {
    this.rootView = rootView;
    this.ivPhotos = ivPhotos;
    this.mbOpen = mbOpen;
    this.mcvBuyAll = mcvBuyAll;
    this.tvBadge = tvBadge;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroGiftNewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroGiftNewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the line below. A true attachToParent therefore needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_night_chat_ero_gift_new_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroGiftNewSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPhotos;
      ImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.mbOpen;
      MaterialButton mbOpen = ViewBindings.findChildViewById(rootView, id);
      if (mbOpen == null) {
        break missingId;
      }

      // mcvBuyAll is not looked up, because it is the root card itself. It needs no missing-id
      // check, and a root that is not a MaterialCardView fails here with a ClassCastException.
      MaterialCardView mcvBuyAll = (MaterialCardView) rootView;

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextViewFsSpan tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemNightChatEroGiftNewSingleBinding((MaterialCardView) rootView, ivPhotos, mbOpen,
          mcvBuyAll, tvBadge, tvInfo);
    }
    // This is reached only through a break, and id still holds the view that was not found. For
    // example, if tvBadge is absent, the resource name of R.id.tvBadge goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
