/*
 * Binds the views of the fragment_onboard_ai_search layout: a LinearLayout, a Lottie heart
 * animation, a ProgressBar and two text views. The layout ids are snake_case, while the Java
 * fields are camelCase; for example, pb_onboard_progress is bound to pbOnboardProgress.
 * linearLayout4 keeps the same name in both. Callers either inflate, which creates the layout and
 * passes it to bind, or call bind on an existing tree. bind fails with an exception naming the
 * first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardAiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LottieAnimationView lottieHeartAnim;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvAiSearchTitle;

  @NonNull
  public final TextView tvSearchPercent;

  private FragmentOnboardAiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull LottieAnimationView lottieHeartAnim,
      @NonNull ProgressBar pbOnboardProgress, @NonNull TextView tvAiSearchTitle,
      @NonNull TextView tvSearchPercent) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.lottieHeartAnim = lottieHeartAnim;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvAiSearchTitle = tvAiSearchTitle;
    this.tvSearchPercent = tvSearchPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardAiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardAiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; bind needs that root, not
    // the parent it would get with true.
    View root = inflater.inflate(R.layout.fragment_onboard_ai_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardAiSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a lookup breaks out, id names the view that was
    // missing; for example, if pb_onboard_progress is absent, the message names it and both text
    // views are left unsearched.
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The layout id is lottie_heart_anim, but the field that receives it is lottieHeartAnim;
      // each lookup here uses the layout's id name.
      id = R.id.lottie_heart_anim;
      LottieAnimationView lottieHeartAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeartAnim == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_ai_search_title;
      TextView tvAiSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_percent;
      TextView tvSearchPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPercent == null) {
        break missingId;
      }

      // Every lookup has succeeded, so all public fields are non-null; the cast requires the root
      // to be a ConstraintLayout.
      return new FragmentOnboardAiSearchBinding((ConstraintLayout) rootView, linearLayout4,
          lottieHeartAnim, pbOnboardProgress, tvAiSearchTitle, tvSearchPercent);
    }
    // The failing numeric id is turned into its resource name so the exception identifies the
    // missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
