package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
