// Stand-in for the Yandex Mobile Ads SDK's native ad container (com.yandex.mobile.ads.nativeads),
// which no registry here serves: a plain FrameLayout that holds the ad's views.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
