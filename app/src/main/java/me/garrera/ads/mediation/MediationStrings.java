/*
 * Shared log tag and fixed status messages used by the mediation code.
 */
package me.garrera.ads.mediation;

public abstract class MediationStrings {
    public static final String TAG = "GarreraAds";

    public static final String adIsAlreadyLoading = "Ad is already loading.";
    public static final String adIsAlreadyShowing = "Ad is already showing.";
    public static final String adIsNotLoadedYet = "Ad is not loaded yet.";
}
