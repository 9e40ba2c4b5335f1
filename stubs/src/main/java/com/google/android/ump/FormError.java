package com.google.android.ump;

/** Stand-in for the Google User Messaging Platform (consent) class of the same name (not served): only the members the app calls. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
