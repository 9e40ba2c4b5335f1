package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public class ResponseInfo {
    /** The stand-in mediates nothing. */
    public String getMediationAdapterClassName() {
        return null;
    }
}
