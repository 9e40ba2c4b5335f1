package me.garrera.ads;

/**
 * Common parent of the app-facing listeners (YbiInterstitialListener, YbiRewardedListener); a
 * waterfall is typed by the listener it reports to.
 */
public interface YbiAdListener {
}
