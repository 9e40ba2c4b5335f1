package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth.checkSms: the user whose password may now be changed, and the hash that allows it.
 */
public class AuthRecoverSmsResponse {

    private AuthRecoverSmsData data;

    public AuthRecoverSmsData getData() {
        return data;
    }

    public static class AuthRecoverSmsData {
        @SerializedName("user_id")
        private long userId;
        @SerializedName("user_hash")
        private String userHash;

        public long getUserId() {
            return userId;
        }

        public String getUserHash() {
            return userHash;
        }
    }
}
