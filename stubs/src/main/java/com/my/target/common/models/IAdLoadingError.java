package com.my.target.common.models;

/** Stand-in for the myTarget SDK class of the same name (not served): only the members the app calls. */
public interface IAdLoadingError {
    int getCode();

    String getMessage();

    /** The stand-in's "no ad" reason. */
    static IAdLoadingError noAd() {
        return new IAdLoadingError() {
            @Override
            public int getCode() {
                return standin.AdNetworks.NO_FILL;
            }

            @Override
            public String getMessage() {
                return standin.AdNetworks.NO_FILL_MESSAGE;
            }
        };
    }
}
