/*
 * Holds the log tag under which SdkCore writes its debug messages.
 */
package me.garrera.ads;

abstract class SdkStrings {
    protected static final String TAG = "GarreraAds";
}
