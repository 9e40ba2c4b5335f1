package com.google.android.ump;

import android.app.Activity;

import standin.AdNetworks;

/**
 * Stand-in for the Google User Messaging Platform (consent) class of the same name (not served): only
 * the members the app calls. No consent form is ever required here: the update succeeds with status
 * NOT_REQUIRED.
 */
public class ConsentInformation {
    private boolean updated;

    ConsentInformation() {
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        AdNetworks.post(() -> {
            updated = true;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public void reset() {
        updated = false;
    }
}
