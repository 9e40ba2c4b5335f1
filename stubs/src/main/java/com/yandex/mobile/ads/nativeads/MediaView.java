// Stand-in for the Yandex Mobile Ads SDK's media slot (com.yandex.mobile.ads.nativeads), which no
// registry here serves: a plain FrameLayout the ad's image is shown in.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
