/*
 * Unity Ads initialization callback kept as a lazily created singleton, made on the first
 * getInstance call. Both callbacks only write debug logs through Timber: one line on success, and
 * on failure the message plus the error value when it is not null.
 */
package ru.jaltanor.mobile.ui.adapters;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import timber.log.Timber;

public class FsUnityListener implements IUnityAdsInitializationListener {
    private static FsUnityListener instance;

    public static FsUnityListener getInstance() {
        if (instance == null) {
            instance = new FsUnityListener();
        }
        return instance;
    }

    private FsUnityListener() {
    }

    @Override
    public void onInitializationComplete() {
        Timber.d("Unity init complete");

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        Timber.d("Unity init error: " + s);
        if (unityAdsInitializationError != null) {
            Timber.d("Unity init error: " + unityAdsInitializationError);
        }

    }
}
