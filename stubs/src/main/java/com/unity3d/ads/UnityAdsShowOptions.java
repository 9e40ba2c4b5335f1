package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK class of the same name (not served): only the members the app calls. */
public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
