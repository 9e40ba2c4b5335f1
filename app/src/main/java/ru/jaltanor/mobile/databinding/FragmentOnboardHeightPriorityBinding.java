/*
 * Wraps the height-priority onboarding layout so callers reach each card, each title and the
 * next-step button through typed final fields instead of separate id lookups. Both inflate
 * overloads build R.layout.fragment_onboard_height_priority and pass its root to bind. Bind looks
 * up all fourteen child views in one fixed order and calls the private constructor only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing id, so a
 * partly filled binding is never returned.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardHeightPriorityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so getRoot
   * can hand it back with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is non-null because the private constructor is reached
   * only from bind after each lookup has succeeded.
   */
  @NonNull
  public final Button btnNextStep;

  /**
   * The six LinearLayout card fields are plain references; this class sets no listeners or state
   * on them.
   */
  @NonNull
  public final LinearLayout llAnyHeightCard;

  @NonNull
  public final LinearLayout llHeightAbove180Card;

  @NonNull
  public final LinearLayout llHeightFrom151To160Card;

  @NonNull
  public final LinearLayout llHeightFrom161To170Card;

  @NonNull
  public final LinearLayout llHeightFrom171To180Card;

  @NonNull
  public final LinearLayout llHeightUpTo150Card;

  /**
   * The title fields line up with the cards one for one, plus tvHeightPriorityTitle, which has no
   * matching card.
   */
  @NonNull
  public final TextView tvAnyHeightTitle;

  @NonNull
  public final TextView tvHeightAbove180Title;

  @NonNull
  public final TextView tvHeightFrom151To160Title;

  @NonNull
  public final TextView tvHeightFrom161To170Title;

  @NonNull
  public final TextView tvHeightFrom171To180Title;

  @NonNull
  public final TextView tvHeightPriorityTitle;

  @NonNull
  public final TextView tvHeightUpTo150Title;

  /**
   * Private, so instances come only from bind; it just stores the references in the order bind
   * found them.
   */
  private FragmentOnboardHeightPriorityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep, @NonNull LinearLayout llAnyHeightCard, @NonNull LinearLayout llHeightAbove180Card, @NonNull LinearLayout llHeightFrom151To160Card, @NonNull LinearLayout llHeightFrom161To170Card, @NonNull LinearLayout llHeightFrom171To180Card, @NonNull LinearLayout llHeightUpTo150Card, @NonNull TextView tvAnyHeightTitle, @NonNull TextView tvHeightAbove180Title, @NonNull TextView tvHeightFrom151To160Title, @NonNull TextView tvHeightFrom161To170Title, @NonNull TextView tvHeightFrom171To180Title, @NonNull TextView tvHeightPriorityTitle, @NonNull TextView tvHeightUpTo150Title) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.llAnyHeightCard = llAnyHeightCard;
    this.llHeightAbove180Card = llHeightAbove180Card;
    this.llHeightFrom151To160Card = llHeightFrom151To160Card;
    this.llHeightFrom161To170Card = llHeightFrom161To170Card;
    this.llHeightFrom171To180Card = llHeightFrom171To180Card;
    this.llHeightUpTo150Card = llHeightUpTo150Card;
    this.tvAnyHeightTitle = tvAnyHeightTitle;
    this.tvHeightAbove180Title = tvHeightAbove180Title;
    this.tvHeightFrom151To160Title = tvHeightFrom151To160Title;
    this.tvHeightFrom161To170Title = tvHeightFrom161To170Title;
    this.tvHeightFrom171To180Title = tvHeightFrom171To180Title;
    this.tvHeightPriorityTitle = tvHeightPriorityTitle;
    this.tvHeightUpTo150Title = tvHeightUpTo150Title;
  }

  /**
   * Returns the same ConstraintLayout on every call, the view whose subtree holds every field
   * above.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to be resolved against.
   */
  @NonNull
  public static FragmentOnboardHeightPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardHeightPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the call returns the layout's own root rather than
    // parent and bind gets the ConstraintLayout it expects; parent is still passed so its layout
    // params apply.
    View root = inflater.inflate(R.layout.fragment_onboard_height_priority, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate; it must be a ConstraintLayout that contains all
   * fourteen ids, or bind throws.
   */
  @NonNull
  public static FragmentOnboardHeightPriorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id to the shared variable before searching, and a null result breaks
    // out of this block, so afterwards id holds the first missing id; if btnNextStep is found but
    // llAnyHeightCard is not, the error names llAnyHeightCard and no later id is searched.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.llAnyHeightCard;
      LinearLayout llAnyHeightCard = ViewBindings.findChildViewById(rootView, id);
      if (llAnyHeightCard == null) {
        break missingId;
      }

      id = R.id.llHeightAbove180Card;
      LinearLayout llHeightAbove180Card = ViewBindings.findChildViewById(rootView, id);
      if (llHeightAbove180Card == null) {
        break missingId;
      }

      id = R.id.llHeightFrom151To160Card;
      LinearLayout llHeightFrom151To160Card = ViewBindings.findChildViewById(rootView, id);
      if (llHeightFrom151To160Card == null) {
        break missingId;
      }

      id = R.id.llHeightFrom161To170Card;
      LinearLayout llHeightFrom161To170Card = ViewBindings.findChildViewById(rootView, id);
      if (llHeightFrom161To170Card == null) {
        break missingId;
      }

      id = R.id.llHeightFrom171To180Card;
      LinearLayout llHeightFrom171To180Card = ViewBindings.findChildViewById(rootView, id);
      if (llHeightFrom171To180Card == null) {
        break missingId;
      }

      id = R.id.llHeightUpTo150Card;
      LinearLayout llHeightUpTo150Card = ViewBindings.findChildViewById(rootView, id);
      if (llHeightUpTo150Card == null) {
        break missingId;
      }

      id = R.id.tvAnyHeightTitle;
      TextView tvAnyHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyHeightTitle == null) {
        break missingId;
      }

      id = R.id.tvHeightAbove180Title;
      TextView tvHeightAbove180Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightAbove180Title == null) {
        break missingId;
      }

      id = R.id.tvHeightFrom151To160Title;
      TextView tvHeightFrom151To160Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightFrom151To160Title == null) {
        break missingId;
      }

      id = R.id.tvHeightFrom161To170Title;
      TextView tvHeightFrom161To170Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightFrom161To170Title == null) {
        break missingId;
      }

      id = R.id.tvHeightFrom171To180Title;
      TextView tvHeightFrom171To180Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightFrom171To180Title == null) {
        break missingId;
      }

      id = R.id.tvHeightPriorityTitle;
      TextView tvHeightPriorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightPriorityTitle == null) {
        break missingId;
      }

      id = R.id.tvHeightUpTo150Title;
      TextView tvHeightUpTo150Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUpTo150Title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is another layout type.
      return new FragmentOnboardHeightPriorityBinding((ConstraintLayout) rootView, btnNextStep, llAnyHeightCard, llHeightAbove180Card, llHeightFrom151To160Card, llHeightFrom161To170Card, llHeightFrom171To180Card, llHeightUpTo150Card, tvAnyHeightTitle, tvHeightAbove180Title, tvHeightFrom151To160Title, tvHeightFrom161To170Title, tvHeightFrom171To180Title, tvHeightPriorityTitle, tvHeightUpTo150Title);
    }
    // getResourceName turns the int id into a readable package:type/entry name, such as
    // ru.jaltanor.mobile:id/llAnyHeightCard, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
