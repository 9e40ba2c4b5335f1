// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry here serves.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** Settings chain returned by {@link BlurView#setupWith}. */
public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
