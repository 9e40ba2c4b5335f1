package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
