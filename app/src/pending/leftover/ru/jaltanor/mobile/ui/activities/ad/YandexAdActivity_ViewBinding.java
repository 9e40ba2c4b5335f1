/*
 * Binds the activity's three banner containers (old, second and third) from its view hierarchy and
 * clears them again on unbind. One constructor uses the window's decor view as the search root,
 * and the other takes any root view.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class YandexAdActivity_ViewBinding implements Unbinder {
  private YandexAdActivity target;

  @UiThread
  public YandexAdActivity_ViewBinding(YandexAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YandexAdActivity_ViewBinding(YandexAdActivity target, View source) {
    this.target = target;

    target.mRlOldBanner = Utils.findRequiredViewAsType(source, R.id.rlOldBanner, "field 'mRlOldBanner'", RelativeLayout.class);
    target.mRlSecondBanner = Utils.findRequiredViewAsType(source, R.id.rlSecondBanner, "field 'mRlSecondBanner'", RelativeLayout.class);
    target.mRlThirdBanner = Utils.findRequiredViewAsType(source, R.id.rlThirdBanner, "field 'mRlThirdBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YandexAdActivity target = this.target;
    // Unbinding twice fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlOldBanner = null;
    target.mRlSecondBanner = null;
    target.mRlThirdBanner = null;
  }
}
