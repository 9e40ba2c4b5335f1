/*
 * Looks up the eighteen views of the native content ad screen by resource id and stores each in
 * the matching YandexNativeContentActivity field. unbind later nulls those same fields, so the
 * activity no longer holds the view tree. The one-argument constructor searches the window's decor
 * view; the two-argument one takes any root view. The layout must be set before binding, or the
 * lookups fail.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import ru.jaltanor.mobile.R;

public class YandexNativeContentActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private YandexNativeContentActivity target;

  public YandexNativeContentActivity_ViewBinding(YandexNativeContentActivity target) {
    // Needs the activity's window to exist, so call it only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public YandexNativeContentActivity_ViewBinding(YandexNativeContentActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, makes ButterKnife throw.
    // The layout must therefore hold all eighteen ids with matching types. The quoted string only
    // names the field in that error message.
    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    // The field adView is filled from the id nativeAdView. Because the names differ, renaming
    // either the field or the id means updating this line.
    target.adView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'adView'", NativeAdView.class);
    target.tvSponsored = Utils.findRequiredViewAsType(source, R.id.tvSponsored, "field 'tvSponsored'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", MediaView.class);
    target.ivFavicon = Utils.findRequiredViewAsType(source, R.id.ivFavicon, "field 'ivFavicon'", ImageView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tvDomain, "field 'tvDomain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.ivFeedback, "field 'ivFeedback'", ImageView.class);
    target.btnCallToAction = Utils.findRequiredViewAsType(source, R.id.btnCallToAction, "field 'btnCallToAction'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
    target.tvOverlayTimer = Utils.findRequiredViewAsType(source, R.id.tvOverlayTimer, "field 'tvOverlayTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    YandexNativeContentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent; the local copy is still used to clear the fields below.
    this.target = null;

    // Nulls exactly the fields the constructor set, so any field added there must also be added
    // here.
    target.tvDisable = null;
    target.ivClose = null;
    target.tvTimer = null;
    target.ivBackground = null;
    target.adView = null;
    target.tvSponsored = null;
    target.tvAge = null;
    target.mediaView = null;
    target.ivFavicon = null;
    target.tvDomain = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.tvWarning = null;
    target.ivFeedback = null;
    target.btnCallToAction = null;
    target.ivIcon = null;
    target.llOverlay = null;
    target.tvOverlayTimer = null;
  }
}
