/*
 * Contract for a mediation adapter. It reports its SDK and adapter versions, name and class name,
 * and is initialized with an activity and parameters, reporting the outcome to a listener. It then
 * loads and shows interstitial and rewarded ads through the matching listener, and is released
 * with destroy.
 */
package me.garrera.ads.common;

import android.app.Activity;

public interface YbiBaseMediationAdapter {
    String getSdkVersion();

    String getAdapterVersion();

    String getName();

    String getClassName();

    boolean isInitialized();

    void initialize(Activity activity, YbiAdapterInitializationParameters parameters, YbiAdapterInitializationListener callback);

    void loadInterstitial(Activity activity, YbiAdapterResponseParameters params, YbiInterstitialAdapterListener listener);

    void showInterstitial(Activity activity, YbiAdapterResponseParameters params, YbiInterstitialAdapterListener listener);

    void loadRewarded(Activity activity, YbiAdapterResponseParameters params, YbiRewardedAdapterListener listener);

    void showRewarded(Activity activity, YbiAdapterResponseParameters params, YbiRewardedAdapterListener listener);

    void destroy();
}
