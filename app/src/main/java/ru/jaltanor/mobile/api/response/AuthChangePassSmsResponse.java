/*
 * Maps the auth.changePasswordSms reply, whose data object carries only the new access token,
 * reached through getData() then getAccessToken().
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth.changePasswordSms: the new session.
 */
public class AuthChangePassSmsResponse {

    private AuthChangePassSmsData data;

    public AuthChangePassSmsData getData() {
        return data;
    }

    public static class AuthChangePassSmsData {
        /**
         * JSON key access_token; stays null if the key is absent.
         */
        @SerializedName("access_token")
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
