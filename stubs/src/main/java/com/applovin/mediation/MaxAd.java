package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;
    private final MaxNativeAd nativeAd;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }

    /** The stand-in earns nothing. */
    public double getRevenue() {
        return 0;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format + ", placement=" + placement + ", revenue=0}";
    }
}
