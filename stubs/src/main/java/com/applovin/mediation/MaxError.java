package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public interface MaxError {
    int getCode();

    String getMessage();

    String getMediatedNetworkErrorMessage();

    /** The stand-in has no waterfall to tell of. */
    Object getWaterfall();

    /** The stand-in's "no fill" error. */
    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return 204;
            }

            @Override
            public String getMessage() {
                return standin.AdNetworks.NO_FILL_MESSAGE;
            }

            @Override
            public String getMediatedNetworkErrorMessage() {
                return "";
            }

            @Override
            public Object getWaterfall() {
                return null;
            }

            @Override
            public String toString() {
                return "MaxError{code=204, message=" + getMessage() + "}";
            }
        };
    }
}
