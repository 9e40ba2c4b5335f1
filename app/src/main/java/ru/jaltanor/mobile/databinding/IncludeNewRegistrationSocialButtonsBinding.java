/*
 * Binds a layout that is inflated straight into a parent supplied by the caller instead of getting
 * a root of its own, then finds its five required children under that parent. Because the parent
 * itself becomes the root, inflate takes no attach flag and has no overload without a parent.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.AuthButtonGoogleHuaweiNew;

public final class IncludeNewRegistrationSocialButtonsBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view is given to bind. It is typed as plain View
   * because it is the caller's container, not a view taken from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AuthButtonGoogleHuaweiNew googleHuawei;

  @NonNull
  public final LinearLayout llSocialButtons;

  @NonNull
  public final AppCompatImageButton mailRu;

  @NonNull
  public final AppCompatImageButton more;

  @NonNull
  public final AppCompatImageButton vk;

  private IncludeNewRegistrationSocialButtonsBinding(@NonNull View rootView,
      @NonNull AuthButtonGoogleHuaweiNew googleHuawei, @NonNull LinearLayout llSocialButtons,
      @NonNull AppCompatImageButton mailRu, @NonNull AppCompatImageButton more,
      @NonNull AppCompatImageButton vk) {
    this.rootView = rootView;
    this.googleHuawei = googleHuawei;
    this.llSocialButtons = llSocialButtons;
    this.mailRu = mailRu;
    this.more = more;
    this.vk = vk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewRegistrationSocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they are in the hierarchy
    // as soon as this returns.
    inflater.inflate(R.layout.include_new_registration_social_buttons, parent);
    // bind receives parent, not the inflated result, so lookups cover everything inside parent. If
    // parent already holds another view with one of these ids, the first match in parent's child
    // order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static IncludeNewRegistrationSocialButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run googleHuawei, llSocialButtons, mailRu, more, vk. The first missing one ends the
    // search, and its id is reported.
    missingId: {
      id = R.id.googleHuawei;
      AuthButtonGoogleHuaweiNew googleHuawei = ViewBindings.findChildViewById(rootView, id);
      if (googleHuawei == null) {
        break missingId;
      }

      id = R.id.llSocialButtons;
      LinearLayout llSocialButtons = ViewBindings.findChildViewById(rootView, id);
      if (llSocialButtons == null) {
        break missingId;
      }

      id = R.id.mailRu;
      AppCompatImageButton mailRu = ViewBindings.findChildViewById(rootView, id);
      if (mailRu == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.vk;
      AppCompatImageButton vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      // No cast of the root is needed, because the root field is plain View.
      return new IncludeNewRegistrationSocialButtonsBinding(rootView, googleHuawei, llSocialButtons,
          mailRu, more, vk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
