/*
 * Chrome client for video ad WebViews; it replaces the default video poster with a small blank
 * bitmap.
 */
package dortanex.tech.dsp.presentation.ads;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

public final class VideoChromeClient extends WebChromeClient {
    final AbstractVideoAd owner;

    public VideoChromeClient(AbstractVideoAd ad) {
        owner = ad;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A new ARGB_8888 bitmap starts with all pixels transparent, so no poster image shows
        // before playback.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }
}
