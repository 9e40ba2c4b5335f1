/*
 * ButterKnife view binding for YandexNativeAppInstallActivity. It looks up nineteen views by id
 * and assigns them to the activity's fields with type checks. These include the Yandex
 * NativeAdView container and MediaView, the app's RatingView, and the shared close, timer, disable
 * and overlay controls. Construction needs the content view already set, because every lookup is
 * required and fails with an exception naming the field. unbind detaches the target once and nulls
 * every field it set; calling it again throws IllegalStateException. The ids, and not the field
 * names, decide which views are found.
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
import ru.jaltanor.mobile.ui.widgets.RatingView;

public class YandexNativeAppInstallActivity_ViewBinding implements Unbinder {
  private YandexNativeAppInstallActivity target;

  public YandexNativeAppInstallActivity_ViewBinding(YandexNativeAppInstallActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public YandexNativeAppInstallActivity_ViewBinding(YandexNativeAppInstallActivity target, View source) {
    this.target = target;

    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    // Typed as the Yandex NativeAdView, so the nativeAdView id in this layout must be that class.
    // The myTarget screen's LinearLayout under the same id would not pass.
    target.adView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'adView'", NativeAdView.class);
    target.tvSponsored = Utils.findRequiredViewAsType(source, R.id.tvSponsored, "field 'tvSponsored'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", MediaView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // RatingView is the app's own widget class, so the layout must use it or a subclass for this
    // cast to pass.
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'ratingView'", RatingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    // Bound as TextView even though the name suggests a button, so any TextView subclass in the
    // layout passes, including Button.
    target.btnCallToAction = Utils.findRequiredViewAsType(source, R.id.btnCallToAction, "field 'btnCallToAction'", TextView.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.ivFeedback, "field 'ivFeedback'", ImageView.class);
    target.ivFavicon = Utils.findRequiredViewAsType(source, R.id.ivFavicon, "field 'ivFavicon'", ImageView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tvDomain, "field 'tvDomain'", TextView.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
    target.tvOverlayTimer = Utils.findRequiredViewAsType(source, R.id.tvOverlayTimer, "field 'tvOverlayTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    YandexNativeAppInstallActivity target = this.target;
    // The guard makes a double unbind fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, so adding a view means adding a
    // line in both places.
    target.tvDisable = null;
    target.ivClose = null;
    target.tvTimer = null;
    target.ivBackground = null;
    target.adView = null;
    target.tvSponsored = null;
    target.tvAge = null;
    target.mediaView = null;
    target.ivIcon = null;
    target.ratingView = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.tvWarning = null;
    target.btnCallToAction = null;
    target.ivFeedback = null;
    target.ivFavicon = null;
    target.tvDomain = null;
    target.llOverlay = null;
    target.tvOverlayTimer = null;
  }
}
