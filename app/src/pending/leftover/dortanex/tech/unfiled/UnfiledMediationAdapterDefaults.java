/*
 * Fallback behaviour for adapters without banner support. Loading or showing a banner reports an
 * AdException with code 9 to the listener's onAdLoadFailed, while destroyBanner and
 * setAnalyticTracker do nothing.
 */
package dortanex.tech.unfiled;

import android.app.Activity;

public final class UnfiledMediationAdapterDefaults {
    public static void loadBanner(UnfiledMediationAdapter adapter, Activity context, BannerAdapterParameters bannerAdapterParameters, BannerAdapterListener bannerAdapterListener){
        bannerAdapterListener.onAdLoadFailed(new AdException(9,"Adapter does not support banner ad."));
    }

    public static void showBanner(UnfiledMediationAdapter adapter, Activity context, BannerAdapterParameters bannerAdapterParameters, BannerAdapterListener bannerAdapterListener){
        // showBanner also reports through onAdLoadFailed, so a listener gets the same failure
        // callback for a show as for a load.
        bannerAdapterListener.onAdLoadFailed(new AdException(9,"Adapter does not support banner ad."));
    }

    public static void destroyBanner(UnfiledMediationAdapter adapter) {
    }

    public static void setAnalyticTracker(UnfiledMediationAdapter adapter, AnalyticTracker analyticTracker){
    }

}
