package com.vungle.ads;

/** Stand-in for the Vungle (Liftoff) SDK 7 class of the same name (not served): only the members the app calls. */
public class VungleError extends Exception {
    private final String errorMessage;

    public VungleError(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
