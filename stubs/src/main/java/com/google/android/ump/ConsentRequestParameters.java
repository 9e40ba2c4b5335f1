package com.google.android.ump;

/** Stand-in for the Google User Messaging Platform (consent) class of the same name (not served): only the members the app calls. */
public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
