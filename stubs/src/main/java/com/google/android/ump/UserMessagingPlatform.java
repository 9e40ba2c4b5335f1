package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import standin.AdNetworks;

/** Stand-in for the Google User Messaging Platform (consent) class of the same name (not served): only the members the app calls. */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** No form is required: the listener hears at once that nothing was shown. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        AdNetworks.post(() -> listener.onConsentFormDismissed(null));
    }

    /** There are no privacy options to show: the listener gets that error. */
    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        AdNetworks.post(() -> listener.onConsentFormDismissed(new FormError(3, "No privacy options form")));
    }
}
