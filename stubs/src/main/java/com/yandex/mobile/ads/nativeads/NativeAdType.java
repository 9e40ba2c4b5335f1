package com.yandex.mobile.ads.nativeads;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public enum NativeAdType {
    CONTENT, APP_INSTALL, MEDIA
}
