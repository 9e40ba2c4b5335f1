/*
 * Hooks on the host screen: a loader shown while an ad is pending, and native-ad rendering.
 */
package ru.jaltanor.mobile.fsAd;

import android.os.Bundle;

public interface FsAdActivity {

    void presentNativeAd(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, Bundle args);

    void showAdLoader();

    void hideAdLoader();
}
