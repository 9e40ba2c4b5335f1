/*
 * ButterKnife view binding for MyTargetNativeAdActivity. The constructor looks up each of the
 * sixteen @BindView ids under a root view and assigns the result to the matching activity field,
 * checking its type. ButterKnife.bind(this) in onCreate creates it after setContentView, so the
 * ids are found in the ad layout. unbind clears the stored target and then nulls every bound
 * field, and a second unbind throws. Field names are only labels in error messages; the R.id value
 * alone decides which view is found.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.target.nativeads.views.MediaAdView;

import ru.jaltanor.mobile.R;

public class MyTargetNativeAdActivity_ViewBinding implements Unbinder {
  private MyTargetNativeAdActivity target;

  public MyTargetNativeAdActivity_ViewBinding(MyTargetNativeAdActivity target) {
    // Searches from the window's decor view, so it needs the content view already set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyTargetNativeAdActivity_ViewBinding(MyTargetNativeAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    // The adView field is bound to the nativeAdView id. This is the container that bindAd passes
    // to registerView.
    target.adView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'adView'", LinearLayout.class);
    target.llAdChoises = Utils.findRequiredViewAsType(source, R.id.llAdChoises, "field 'llAdChoises'", LinearLayout.class);
    target.tvSponsored = Utils.findRequiredViewAsType(source, R.id.tvSponsored, "field 'tvSponsored'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    // The id here differs from the field name, so renaming the layout id means changing it in both
    // the activity annotation and this binding.
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.nativeads_media_view, "field 'mediaView'", MediaAdView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
    // Bound as Button, so the layout view must be a Button or a subclass of it.
    target.btnCallToAction = Utils.findRequiredViewAsType(source, R.id.btnCallToAction, "field 'btnCallToAction'", Button.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
    target.tvOverlayTimer = Utils.findRequiredViewAsType(source, R.id.tvOverlayTimer, "field 'tvOverlayTimer'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyTargetNativeAdActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that still touches them
    // would fail with a NullPointerException.
    target.tvDisable = null;
    target.ivClose = null;
    target.tvTimer = null;
    target.adView = null;
    target.llAdChoises = null;
    target.tvSponsored = null;
    target.tvAge = null;
    target.mediaView = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.btnCallToAction = null;
    target.llOverlay = null;
    target.tvOverlayTimer = null;
    target.tvUrl = null;
    target.ivImage = null;
  }
}
