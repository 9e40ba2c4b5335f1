/*
 * One-shot global layout listener that sizes the ad card once its container has been measured. The
 * ad's dp width and height are converted to pixels with LayoutUtils.dpToPx and clamped to the
 * container's measured size.
 */
package dortanex.tech.dsp.presentation.activities;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import dortanex.tech.dsp.unfiled.AdResponse2;
import utils.LayoutUtils;

public final class CardSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FullscreenAdActivity activity;
    final LinearLayout layout;
    final AdResponse2 ad;
    final float density;
    final CardView card;

    public CardSizeListener(FullscreenAdActivity activity, LinearLayout layout, AdResponse2 ad, float density, CardView card) {
        this.activity = activity;
        this.layout = layout;
        this.ad = ad;
        this.density = density;
        this.card = card;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so it acts on a single layout pass. Otherwise the
        // setLayoutParams call below would trigger it again on the next pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int adWidth = LayoutUtils.dpToPx(ad.getWidthDp(), density);
        int adHeight = LayoutUtils.dpToPx(ad.getHeightDp(), density);

        ViewGroup.LayoutParams params = card.getLayoutParams();
        // Clamping keeps the card inside the container: if the ad needs 640px and the container
        // measures 600px, the card gets 600px.
        params.width = Math.min(adWidth, layout.getMeasuredWidth());
        params.height = Math.min(adHeight, layout.getMeasuredHeight());

        card.setLayoutParams(params);
    }
}
