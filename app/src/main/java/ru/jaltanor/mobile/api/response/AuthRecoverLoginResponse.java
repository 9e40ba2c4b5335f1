/*
 * Maps the auth.recoverLogin reply into three flags that tell whether the code went out by e-mail,
 * SMS or call.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth.recoverLogin: which way the recovery code went out.
 */
public class AuthRecoverLoginResponse {

    private AuthRecoverLoginData data;

    public AuthRecoverLoginData getData() {
        return data;
    }

    public static class AuthRecoverLoginData {
        /**
         * Each flag is a primitive boolean, so a missing key reads as false, the same value as a
         * channel that was not used.
         */
        @SerializedName("email_sent")
        private boolean emailSent;
        @SerializedName("sms_sent")
        private boolean smsSent;
        @SerializedName("call_sent")
        private boolean callSent;

        public boolean getEmailSent() {
            return emailSent;
        }

        public boolean getSmsSent() {
            return smsSent;
        }

        public boolean getCallSent() {
            return callSent;
        }
    }
}
