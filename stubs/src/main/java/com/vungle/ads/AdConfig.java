package com.vungle.ads;

/** Stand-in for the Vungle (Liftoff) SDK 7 class of the same name (not served): only the members the app calls. */
public class AdConfig {
    private int adOrientation;

    public int getAdOrientation() {
        return adOrientation;
    }

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }
}
